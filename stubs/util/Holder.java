/*
 * Stand-in for the media player's holder of one object (value).
 */
package util;

public final class Holder {
    public final Object value;

    public Holder(Object value) {
        this.value = value;
    }
}
