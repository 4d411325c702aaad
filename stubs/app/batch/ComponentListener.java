/*
 * Stand-in for the media player's component listener: the player it reports to.
 */
package app.batch;

public final class ComponentListener {
    public final PlayerImpl player;

    public ComponentListener(PlayerImpl player) {
        this.player = player;
    }
}
