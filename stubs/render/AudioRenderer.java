/*
 * Stand-in for the media player's audio renderer: its event dispatcher.
 */
package render;

public final class AudioRenderer {
    public final RendererEventDispatcher eventDispatcher;

    public AudioRenderer(RendererEventDispatcher eventDispatcher) {
        this.eventDispatcher = eventDispatcher;
    }
}
