/*
 * Adapts one object to many callback interfaces: the int type fixed at construction picks which
 * branch of each method runs, and payload holds the object that branch casts and acts on.
 * onMethodCall serves channel calls for an auth link flow, image picking and notification
 * permissions. Each call is
 * answered through result, or result is parked in a callback field until a later activity answer
 * arrives. The other methods forward key replies, events, listener updates and media values to the
 * payload. A type and payload that do not match throw ClassCastException at first use.
 */
package app.batch;

import app.batch.i0_2;
import app.batch.i_2;
import app.batch.m_2;
import app.batch.o;
import app.batch.v1_2;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;

import app.notify.ActivityBindings;
import app.notify.ActivityHolder;
import app.notify.GoogleAuthHandler;
import app.notify.NotificationHelper;
import app.notify.ScheduleUpdateTask;

import channel.KeyEventResponder;
import channel.MessageReply;
import channel.MethodCallHandler;
import channel.MethodResult;
import app.notify.NotificationState;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;
import util.Util;
import common.Format;

public final class ChannelHandler implements t2.h_2, w.f_2, MessageReply, j0.y_2, MethodCallHandler, w.c_2, v1_2, u0.e_2 {
    /**
     * Selects the branch in onMethodCall, accept, b and get; a value not listed in a switch falls to
     * that switch's default.
     */
    public final int type;
    public final Object payload;

    /**
     * Always tags the instance 10, which is the no-op branch of b.
     */
    public ChannelHandler(b0.a_2 seek, Object media, long file) {
        this.type = 10;
        this.payload = media;
    }

    @Override
    public void reply(Object message) {
        // The payload is itself a ChannelHandler whose own payload takes the reply, so both casts
        // must match.
        ChannelHandler item = (ChannelHandler) this.payload;
        // Stays false when message is null or the handled key is missing or not boolean, so a
        // reply is still sent.
        boolean handled = false;
        if (message != null) {
            try {
                handled = ((JSONObject) message).getBoolean("handled");
            } catch (JSONException error) {
                Log.e("KeyEventChannel", "Unable to unpack JSON message: " + error);
            }
        }
        ((KeyEventResponder) item.payload).onResponse(handled);
    }

    @Override
    public void onMethodCall(o call, MethodResult result) {
        switch (this.type) {
            case 17 -> {
                GoogleAuthHandler value = (GoogleAuthHandler) this.payload;
                String mode = (String) call.method;
                // takeCallback returns the launch intent's data only if it passes isGoogleAuthUri,
                // then clears it so the same link is handed out once; otherwise the reply is null.
                if (mode.equals("takeCallback")) {
                    Intent intent = value.activity.getIntent();
                    Uri callback = intent != null ? intent.getData() : null;
                    if (GoogleAuthHandler.isGoogleAuthUri(callback)) {
                        value.activity.getIntent().setData(null);
                        result.success(String.valueOf(callback));
                    } else {
                        result.success(null);
                    }
                } else if (mode.equals("open")) {
                    String link = (String) call.argument("url");
                    // A missing url parses as an empty Uri, whose null scheme fails the checks
                    // below and yields invalid_url.
                    Uri destination = Uri.parse(link != null ? link : "");
                    // Every part must match: https scheme, exact host, default or 443 port, exact
                    // path and no user info. A link on port 8443 is refused, and so is one
                    // carrying a user name before the host.
                    if (Intrinsics.areEqual(destination.getScheme(), "https")
                            && Intrinsics.areEqual(destination.getHost(), "accounts.example")
                            && (destination.getPort() == -1 || destination.getPort() == 443)
                            && Intrinsics.areEqual(destination.getPath(), "/auth/google/start")
                            && destination.getUserInfo() == null) {
                        // Any launch failure, such as no activity able to view the link, becomes
                        // browser_unavailable instead of propagating.
                        try {
                            value.activity.startActivity(new Intent(Intent.ACTION_VIEW, destination));
                            result.success(null);
                        } catch (Exception error) {
                            result.error("browser_unavailable", "No browser available", null);
                        }
                    } else {
                        result.error("invalid_url", "Unsupported authorization URL", null);
                    }
                } else {
                    result.notImplemented();
                }
            }
            case 16 -> {
                ActivityHolder value = (ActivityHolder) this.payload;
                String mode = (String) call.method;
                if (mode.equals("pick")) {
                    // Only one pick may be pending: result waits in value.callback until the
                    // picker answers, and a second call meanwhile gets picker_busy.
                    if (value.callback != null) {
                        result.error("picker_busy", "Image selection is already open", null);
                    } else {
                        value.callback = result;
                        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                        intent.setType("image/*");
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        // The generic image type opens the picker, and this extra narrows
                        // selection to JPEG, PNG and WebP.
                        intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/jpeg", "image/png", "image/webp"});
                        try {
                            value.activity.startActivityForResult(intent, 4182);
                        } catch (Exception error) {
                            // Clear the parked callback so one failed launch does not block every
                            // later pick with picker_busy.
                            value.callback = null;
                            result.error("picker_unavailable", "Image picker is unavailable", null);
                        }
                    }
                } else {
                    result.notImplemented();
                }
            }
            default -> {
                ActivityBindings value = (ActivityBindings) this.payload;
                // Any exception thrown in these branches is answered with notifications_failed
                // instead of escaping to the caller.
                try {
                    String mode = (String) call.method;
                    // Dispatch first on the name's hash code, then confirm with equals, so a name
                    // that only shares a hash still ends at result.notImplemented().
                    int marker = mode.hashCode();
                    if (marker != -804429082) {
                        if (marker != -644861071) {
                            if (marker != -517618225) {
                                if (marker != 746581438) {
                                    if (marker != 1434631203) {
                                        result.notImplemented();
                                    } else if (mode.equals("settings")) {
                                        // API 26 and later open the app's notification settings by
                                        // package extra; older versions fall back to the app
                                        // details screen addressed by a package: URI.
                                        Intent intent = Build.VERSION.SDK_INT >= 26
                                                ? new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                                                .putExtra(Settings.EXTRA_APP_PACKAGE, value.activity.getPackageName())
                                                : new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + value.activity.getPackageName()));
                                        value.activity.startActivity(intent);
                                        result.success(null);
                                    } else {
                                        result.notImplemented();
                                    }
                                } else if (mode.equals("requestPermission")) {
                                    // A system prompt is shown only on API 33+ when canNotify is false;
                                    // otherwise the reply is canNotify's value at once. While a prompt
                                    // waits, further requests get request_pending.
                                    if (!NotificationState.canNotify(value.activity) && Build.VERSION.SDK_INT >= 33) {
                                        if (value.callback != null) {
                                            result.error("request_pending", "Permission request is pending", null);
                                        } else {
                                            value.callback = result;
                                            value.activity.requestPermissions(new String[]{"android.permission.POST_NOTIFICATIONS"}, 4184);
                                        }
                                    } else {
                                        result.success(NotificationState.canNotify(value.activity));
                                    }
                                } else {
                                    result.notImplemented();
                                }
                            } else if (mode.equals("permission")) {
                                // Counts as granted below API 33, where no runtime notification
                                // permission exists.
                                boolean permitted = Build.VERSION.SDK_INT < 33 || value.activity.checkSelfPermission("android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED;
                                // Also requires notifications enabled for the app and, on API 26+,
                                // the updates channel not blocked; a channel that does not exist
                                // yet passes.
                                permitted = permitted && value.activity.getSystemService(NotificationManager.class).areNotificationsEnabled();
                                if (permitted && Build.VERSION.SDK_INT >= 26) {
                                    NotificationChannel channel = NotificationHelper.getUpdatesChannel(value.activity.getSystemService(NotificationManager.class));
                                    permitted = permitted && (channel == null || channel.getImportance() != NotificationManager.IMPORTANCE_NONE);
                                }
                                result.success(permitted);
                            } else {
                                result.notImplemented();
                            }
                        } else if (mode.equals("takeOpen")) {
                            // Read then remove the extra, so a later takeOpen on the same intent
                            // returns null.
                            String account = value.activity.getIntent().getStringExtra("notificationAccount");
                            value.activity.getIntent().removeExtra("notificationAccount");
                            result.success(account);
                        } else {
                            result.notImplemented();
                        }
                    } else if (mode.equals("configure")) {
                        // Missing arguments default: account and revision to an empty string,
                        // available and enabled to false.
                        String name = (String) call.argument("account");
                        String account = name != null ? name : "";
                        Boolean permitted = (Boolean) call.argument("available");
                        boolean available = permitted != null && permitted;
                        Boolean request = (Boolean) call.argument("enabled");
                        boolean enabled = request != null && request;
                        String revision = (String) call.argument("revision");
                        String state = revision != null ? revision : "";
                        // createChannel runs before the task goes to withState, whose return value is
                        // sent back as a Boolean.
                        NotificationState.createChannel(value.activity);
                        Boolean scheduled = (Boolean) NotificationState.withState(
                                value.activity,
                                new ScheduleUpdateTask(account, state, available, enabled, value.activity)
                        );
                        result.success(scheduled);
                    } else {
                        result.notImplemented();
                    }
                } catch (Exception error) {
                    result.error("notifications_failed", "Notification operation failed", null);
                }
            }
        }
    }

    @Override
    public int a(Object candidate) {
        Format value = (Format) this.payload;
        j0.l_2 event = (j0.l_2) candidate;
        // Returns 0 unless event.b equals value.sampleMimeType or the value from j0.z_2.b; on a match,
        // 1 only when event.c(value, false) is true.
        if (!event.b.equals(value.sampleMimeType) && !event.b.equals(j0.z_2.b(value))) {
            return 0;
        }
        return event.c(value, false) ? 1 : 0;
    }

    @Override
    public void accept(Object state) {
        switch (this.type) {
            case 19 -> {
                r1.h_2 value = (r1.h_2) this.payload;
                r1.a_2 event = (r1.a_2) state;
                // Every event is stored in value.c but reaches value.a only when value.j is
                // -9223372036854775807 or event.b is not below it. With value.j at 5000, an event
                // at 4000 is only stored, while one at 5000 is also forwarded.
                r1.g_2 bundle = new r1.g_2(event.b, q0.g_2.k(event.a, event.c));
                value.c.add(bundle);
                long length = value.j;
                if (length != -9223372036854775807L && event.b < length) {
                    return;
                }
                value.a(bundle);
            }
            default -> ((u2.z_2) this.payload).a((r1.a_2) state);
        }
    }

    @Override
    public void b(Object listener) {
        switch (this.type) {
            case 10 -> {
                // Nothing to update for this event.
            }
            case 9 -> {
                t.f0_2 value = (t.f0_2) this.payload;
                ((b0.k_2) listener).n = value;
            }
            case 8 -> {
                i_2 value = (i_2) this.payload;
                b0.k_2 state = (b0.k_2) listener;
                // Shifts the listener by the payload offsets: x of 10 with g of 3 becomes 13, and
                // y grows by e likewise.
                state.x = value.g + state.x;
                state.y = value.e + state.y;
            }
            case 7 -> {
                List value = (List) this.payload;
                ((t.i0_2) listener).n(value);
            }
            case 6 -> {
                t.c0_2 value = (t.c0_2) this.payload;
                ((t.i0_2) listener).D(value);
            }
            case 5 -> {
                i0_2 value = (i0_2) this.payload;
                ((t.i0_2) listener).t(value.a.K);
            }
            case 4 -> {
                v.c_2 value = (v.c_2) this.payload;
                ((t.i0_2) listener).E(value);
            }
            case 3 -> {
                t.e_2 value = (t.e_2) this.payload;
                ((t.i0_2) listener).i(value);
            }
            case 2 -> {
                t.a0_2 value = (t.a0_2) this.payload;
                ((t.i0_2) listener).t(value);
            }
            default -> {
                m0.b0_2 value = (m0.b0_2) this.payload;
                b0.k_2 state = (b0.k_2) listener;
                // Any type not listed above copies value.a into the listener's v field.
                state.v = value.a;
            }
        }
    }

    @Override
    public long e(long timestampUs) {
        u0.q_2 format = (u0.q_2) this.payload;
        // Scales microseconds by format.e per second, multiplying before dividing to keep
        // precision, then hands the result with 0 and format.j - 1 to Util.constrainValue. For example,
        // 1,500,000 us at 48,000 gives 72,000.
        return Util.constrainValue(timestampUs * format.e / 1_000_000L, 0L, format.j - 1);
    }

    @Override
    public Object get() {
        return switch (this.type) {
            // Type 0 returns the payload as m_2 and every other type as a ChannelHandler, so a
            // mismatched payload throws here.
            case 0 -> (m_2) this.payload;
            default -> (ChannelHandler) this.payload;
        };
    }

    @Override
    public Renderer[] n(Handler handler, i0_2 video, i0_2 audio, i0_2 text, i0_2 metadata) {
        t3.b_2 value = (t3.b_2) this.payload;
        // Appends one t3.a_2 after the renderers built by o, so four delegate renderers yield five
        // with the new one last.
        Renderer[] delegate = new o(value.i, 0).n(handler, video, audio, text, metadata);
        Renderer[] renderers = Arrays.copyOf(delegate, delegate.length + 1);
        renderers[delegate.length] = new t3.a_2(value);
        return renderers;
    }

    /**
     * Both constructors keep the given type and payload unchanged.
     */
    public ChannelHandler(b0.a_2 seek, Object payload, int type) {
        this.type = type;
        this.payload = payload;
    }

    public ChannelHandler(int type, Object payload) {
        this.type = type;
        this.payload = payload;
    }

    /**
     * Always tags the instance 11 and keeps only payload.
     */
    public ChannelHandler(b0.a_2 seek, m0.w_2 load, m0.b0_2 payload, IOException error, boolean cancelled) {
        this.type = 11;
        this.payload = payload;
    }
}
