/*
 * Stand-in for the media player's period id: the period's uid and its ad group (-1 when not an
 * ad); equal when both match.
 */
package source;

import java.util.Objects;

public final class PeriodId {
    public final Object periodUid;
    public final int adGroupIndex;

    public PeriodId(Object periodUid, int adGroupIndex) {
        this.periodUid = periodUid;
        this.adGroupIndex = adGroupIndex;
    }

    public boolean isAd() {
        return adGroupIndex != -1;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PeriodId && Objects.equals(periodUid, ((PeriodId) other).periodUid)
                && adGroupIndex == ((PeriodId) other).adGroupIndex;
    }

    @Override
    public int hashCode() {
        return Objects.hash(periodUid, adGroupIndex);
    }
}
