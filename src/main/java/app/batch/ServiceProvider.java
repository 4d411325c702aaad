/*
 * Supplies one of three objects chosen by the kind fixed at construction: 0 builds a y1_2, 1 a
 * fresh p0.q_2 for the context, and any other value a q0.f_2 shared across the process.
 */
package app.batch;

import app.batch.y1_2;

import android.content.Context;

import java.util.HashMap;
import util.Clock;

public final class ServiceProvider implements t2.h_2 {
    public final Context context;
    public final int kind;

    public ServiceProvider(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    private q0.f_2 getOnlineCache() {
        Context context = this.context;
        // Reads a static field of q0.f_2 before the shared instance is built.
        u2.r0_2 defaults = q0.f_2.n;
        q0.f_2 instance;
        // The null check runs under the class lock, so concurrent callers build q0.f_2.t only
        // once; later calls get that instance whatever context they hold.
        synchronized (q0.f_2.class) {
            if (q0.f_2.t == null) {
                j0.b_2 builder = new j0.b_2(context);
                Context builderContext = (Context) builder.k;
                HashMap values = (HashMap) builder.l;
                int count = builder.i;
                Clock clock = (Clock) builder.m;
                boolean enabled = builder.j;
                q0.f_2.t = new q0.f_2(builderContext, values, count, clock, enabled);
            }
            instance = q0.f_2.t;
        }
        return instance;
    }

    private y1_2 getExoPlayer() {
        Context context = this.context;
        var exoPlayer = new u0.k_2();
        var cacheDataSource = new p3.b_2(8);
        Context appContext = context.getApplicationContext();
        var dataSourceFactory = new y1_2(19);
        var cacheWriter = new HashMap();
        var closedTracks = new HashMap();
        cacheWriter.clear();
        closedTracks.clear();
        return dataSourceFactory;
    }

    private p0.q_2 getEnhancer() {
        return new p0.q_2(this.context);
    }

    @Override
    public final Object get() {
        return switch (kind) {
            case 0 -> getExoPlayer();
            case 1 -> getEnhancer();
            // Any kind other than 0 or 1, including negatives, returns the shared instance.
            default -> getOnlineCache();
        };
    }
}
