/*
 * Stand-in for the UI engine's method-call result: success answers a value, notImplemented
 * answers "not implemented" and error an error with its code, message and details.
 */
package channel;

public interface MethodResult {
    void success(Object result);

    void notImplemented();

    void error(String code, String message, Object details);
}
