/*
 * Stand-in for the UI engine's message reply: D receives the decoded reply to a message.
 */
package i4;

public interface c_2 {
    void D(Object message);
}
