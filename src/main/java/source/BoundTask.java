/*
 * Answers a picked image on the UI thread (kind 2): only if the result is still the holder's
 * parked one, which is cleared first so it is answered once.
 */
package source;

import app.notify.ActivityHolder;

import channel.MethodResult;

import java.util.HashMap;
import java.util.Map;

public final class BoundTask implements Runnable {
    public final ActivityHolder holder;
    public final MethodResult result;
    public final byte[] bytes;
    public final String mimeType;
    public final int kind;

    public BoundTask(ActivityHolder holder, MethodResult result, byte[] bytes, String mimeType, int kind) {
        this.holder = holder;
        this.result = result;
        this.bytes = bytes;
        this.mimeType = mimeType;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (holder.callback == result) {
            holder.callback = null;
            Map<String, Object> image = new HashMap<>();
            image.put("bytes", bytes);
            image.put("mimeType", mimeType);
            result.success(image);
        }
    }
}
