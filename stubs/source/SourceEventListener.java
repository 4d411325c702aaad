/*
 * Stand-in for the media player's source event listener: keeps the load data it received.
 */
package source;

public final class SourceEventListener {
    public int windowIndex;
    public PeriodId periodId;
    public LoadData loadData;

    public void onLoadData(int windowIndex, PeriodId periodId, LoadData loadData) {
        this.windowIndex = windowIndex;
        this.periodId = periodId;
        this.loadData = loadData;
    }
}
