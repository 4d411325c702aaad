/*
 * Stand-in for the UI engine's message reply: reply receives the decoded reply to a message.
 */
package channel;

public interface MessageReply {
    void reply(Object message);
}
