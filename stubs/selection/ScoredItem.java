/*
 * Stand-in for a track candidate with a score.
 */
package selection;

public final class ScoredItem {
    public final int score;

    public ScoredItem(int score) {
        this.score = score;
    }
}
