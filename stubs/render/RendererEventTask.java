/*
 * Stand-in for the media player's posted renderer event: keeps what it was built with.
 */
package render;

public final class RendererEventTask implements Runnable {
    public final RendererEventDispatcher dispatcher;
    public final TrackInfo track;
    public final int kind;

    public RendererEventTask(RendererEventDispatcher dispatcher, TrackInfo track, int kind) {
        this.dispatcher = dispatcher;
        this.track = track;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
