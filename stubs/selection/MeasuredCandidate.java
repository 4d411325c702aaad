/*
 * Stand-in for a measured track candidate: two match flags and two values; compareCandidates
 * ranks a primary match first, then a secondary match.
 */
package selection;

public final class MeasuredCandidate {
    public final boolean primaryMatch;
    public final boolean secondaryMatch;
    public final int primaryValue;
    public final int secondaryValue;

    public MeasuredCandidate(boolean primaryMatch, boolean secondaryMatch, int primaryValue, int secondaryValue) {
        this.primaryMatch = primaryMatch;
        this.secondaryMatch = secondaryMatch;
        this.primaryValue = primaryValue;
        this.secondaryValue = secondaryValue;
    }

    public static int compareCandidates(MeasuredCandidate first, MeasuredCandidate second) {
        int result = Boolean.compare(first.primaryMatch, second.primaryMatch);
        return result != 0 ? result : Boolean.compare(first.secondaryMatch, second.secondaryMatch);
    }
}
