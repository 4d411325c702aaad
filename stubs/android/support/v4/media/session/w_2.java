/*
 * Stand-in for the UI engine's process-wide injector: V() is the one instance, and i its engine
 * loader.
 */
package android.support.v4.media.session;

import loader.EngineLoader;

public final class w_2 {
    private static final w_2 instance = new w_2();
    public final Object i = new EngineLoader();

    public static w_2 V() {
        return instance;
    }
}
