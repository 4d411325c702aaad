/*
 * Stand-in for the media player's event dispatcher: the window and period its events are for.
 */
package drm;

import source.PeriodId;

public final class EventDispatcherBase {
    public final int windowIndex;
    public final PeriodId periodId;

    public EventDispatcherBase(int windowIndex, PeriodId periodId) {
        this.windowIndex = windowIndex;
        this.periodId = periodId;
    }
}
