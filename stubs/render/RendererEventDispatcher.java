/*
 * Stand-in for the media player's renderer event dispatcher: its listener and handler.
 */
package render;

import android.os.Handler;

import app.batch.ComponentListener;

public final class RendererEventDispatcher {
    public final ComponentListener listener;
    public Handler handler;

    public RendererEventDispatcher(ComponentListener listener, Handler handler) {
        this.listener = listener;
        this.handler = handler;
    }
}
