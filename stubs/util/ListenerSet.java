/*
 * Stand-in for the media player's listener set: keeps the last event it was asked to send.
 */
package util;

public final class ListenerSet {
    public int sentId;
    public Object sentEvent;

    public void sendEvent(int eventId, Object event) {
        sentId = eventId;
        sentEvent = event;
    }
}
