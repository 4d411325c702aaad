/*
 * Stand-in for the media player's timeline period: where the period starts in its window.
 */
package common;

public final class TimelinePeriod {
    public long positionInWindowUs;
}
