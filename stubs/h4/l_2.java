/*
 * Stand-in for the UI engine's method-call result: a answers success, b "not implemented" and c
 * an error with its code, message and details.
 */
package h4;

public interface l_2 {
    void a(Object result);

    void b();

    void c(String code, String message, Object details);
}
