/*
 * Robolectric tests that drive MainActivity through the messenger of its engine. Each test sends a
 * call on a channel with the Dart helper and checks how it was answered: its value, its error, or
 * just that it answered. Calls left waiting are then settled by calling the activity's callbacks
 * directly: onActivityResult, onRequestPermissionsResult, newIntent and destroy. The shadow
 * records the activities started and the permissions requested. Each test gets a new activity from
 * the field initialisers.
 */
package com.taldafen.taldafen_mobile;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.Settings;

import dart.Messenger;

import java.io.ByteArrayInputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    static final String AUTH = "taldafen/google_auth", PICKER = "taldafen/image_picker",
            NOTIFICATIONS = "taldafen/notifications";
    static final String START = "https://accounts.example/auth/google/start";
    static final String REDIRECT = "com.taldafen.app://auth/google?code=1";

    /**
     * setup() takes the activity through create, start and resume, so its engine and channel
     * handlers exist before the fields below read them.
     */
    ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    MainActivity activity = controller.get();
    /**
     * Field initialisers run in order, so messenger and shadow belong to the activity built above.
     * A test that builds another activity must reassign messenger, as
     * takeCallbackAnswersTheLaunchRedirectOnce does.
     */
    Messenger messenger = activity.engine.executor.messenger;
    ShadowActivity shadow = shadowOf(activity);

    /**
     * Arguments are given as alternating keys and values, as in call(AUTH, "open", "url", START).
     */
    Dart call(String channel, String method, Object... arguments) {
        return Dart.call(messenger, channel, method, arguments);
    }

    @Test
    public void startAnswersOnEachOfItsChannels() {
        // Both sides are compared as lists, so the key set must also iterate in this order.
        assertEquals(List.of(AUTH, PICKER, NOTIFICATIONS, "taldafen/links", "taldafen/auto_downloads"),
                List.copyOf(messenger.handlers.keySet()));
        for (String channel : messenger.handlers.keySet()) {
            // Even an unknown method must get an answer on every channel rather than be left
            // pending. The channel name is the failure message.
            assertTrue(channel, call(channel, "unknown").answered);
        }
    }

    @Test
    public void signInOpensOnlyTheStartPage() {
        // A null error means success. START is then the data of the next started activity.
        assertTrue(call(AUTH, "open", "url", START).error == null);
        assertEquals(START, shadow.getNextStartedActivity().getDataString());
        // A port, user info or plain http each make the URL differ from START, and each one must
        // be refused.
        for (String url : new String[]{"https://accounts.example:8443/auth/google/start",
                "https://user@accounts.example/auth/google/start", "http://accounts.example/auth/google/start"}) {
            assertEquals(url, "invalid_url", call(AUTH, "open", "url", url).error);
        }
        // A call with no url argument at all is refused the same way.
        assertEquals("invalid_url", call(AUTH, "open").error);
        // checkActivities(true) makes Robolectric fail when no activity resolves an intent.
        // Opening the browser then fails, and the answer is browser_unavailable.
        shadowOf(activity.getApplication()).checkActivities(true);
        assertEquals("browser_unavailable", call(AUTH, "open", "url", START).error);
    }

    @Test
    public void takeCallbackAnswersTheLaunchRedirectOnce() {
        // This activity is built with the redirect as its launch intent, instead of receiving it
        // through newIntent.
        activity = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(REDIRECT))).setup().get();
        messenger = activity.engine.executor.messenger;
        assertEquals(REDIRECT, call(AUTH, "takeCallback").value);
        // The second take still answers, but with null, so the redirect is handed over only once.
        Dart again = call(AUTH, "takeCallback");
        assertTrue(again.answered);
        assertNull(again.value);
    }

    @Test
    public void newIntentsTellTheUiOfARedirectAndATappedNotification() {
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(REDIRECT)));
        controller.newIntent(new Intent().putExtra("notificationAccount", "reader"));
        // Each invoke toward Dart is logged as channel, method and arguments. The redirect is
        // pushed as "returned" with null arguments, and the tap as "open" with its account.
        assertEquals(List.of(AUTH + " returned null", NOTIFICATIONS + " open reader"),
                messenger.invoked.stream().map(c -> c[0] + " " + c[1] + " " + c[2]).toList());
        assertEquals("reader", call(NOTIFICATIONS, "takeOpen").value);
        // The tapped account is also kept until takeOpen takes it, once.
        assertNull(call(NOTIFICATIONS, "takeOpen").value);
    }

    /** Answers a content uri's type from its "type" query parameter. */
    public static final class Images extends ContentProvider {
        public boolean onCreate() { return true; }
        /**
         * The MIME type comes from the uri itself, so ?type=image%2FPNG gives image/PNG.
         */
        public String getType(Uri uri) { return uri.getQueryParameter("type"); }
        public Cursor query(Uri uri, String[] columns, String selection, String[] arguments, String order) { return null; }
        public Uri insert(Uri uri, ContentValues values) { return null; }
        public int delete(Uri uri, String selection, String[] arguments) { return 0; }
        public int update(Uri uri, ContentValues values, String selection, String[] arguments) { return 0; }
    }

    /**
     * This helper needs Images registered under the authority "images" first. It returns the
     * answer after the result arrives with RESULT_OK.
     */
    Dart pick(String type, byte[] bytes) throws InterruptedException {
        Dart pick = call(PICKER, "pick");
        Uri uri = Uri.parse("content://images/1?type=" + Uri.encode(type));
        shadowOf(activity.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(bytes));
        // 4182 is the picker's request code, as pickAnswersTheImageAndItsType checks.
        activity.onActivityResult(4182, Activity.RESULT_OK, new Intent().setData(uri));
        return pick.await();
    }

    @Test
    public void pickAnswersTheImageAndItsType() throws InterruptedException {
        Robolectric.setupContentProvider(Images.class, "images");
        Dart pick = call(PICKER, "pick");
        assertEquals(4182, shadow.getNextStartedActivityForResult().requestCode);
        // A second pick while one is still waiting is refused.
        assertEquals("picker_busy", call(PICKER, "pick").error);
        Uri uri = Uri.parse("content://images/1?type=image%2FPNG");
        shadowOf(activity.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(new byte[]{1, 2}));
        activity.onActivityResult(4182, Activity.RESULT_OK, new Intent().setData(uri));
        Map<?, ?> image = (Map<?, ?>) pick.await().value;
        // The uri said image/PNG, but the answer says image/png, so the type is lowercased.
        assertEquals("image/png", image.get("mimeType"));
        assertArrayEquals(new byte[]{1, 2}, (byte[]) image.get("bytes"));
    }

    @Test
    public void pickRefusesWhatItCannotAnswer() throws InterruptedException {
        Robolectric.setupContentProvider(Images.class, "images");
        assertEquals("unsupported_image", pick("image/gif", new byte[]{1}).error);
        assertEquals("image_unavailable", pick("image/jpeg", new byte[0]).error);
        // The limit is 5 MiB inclusive. 5,242,880 bytes pass, while 5,242,881 give
        // image_too_large.
        assertEquals("image_too_large", pick("image/webp", new byte[5 * 1024 * 1024 + 1]).error);
        assertNull(pick("image/webp", new byte[5 * 1024 * 1024]).error);
        Dart cancelled = call(PICKER, "pick");
        // A cancelled pick answers null, not an error.
        activity.onActivityResult(4182, Activity.RESULT_CANCELED, null);
        assertTrue(cancelled.answered);
        assertNull(cancelled.value);
        shadowOf(activity.getApplication()).checkActivities(true);
        // When no picker activity resolves, the pick fails as picker_unavailable.
        assertEquals("picker_unavailable", call(PICKER, "pick").error);
    }

    @Test
    public void notificationPermissionIsAskedAndAnswered() {
        shadowOf(activity.getApplication()).denyPermissions("android.permission.POST_NOTIFICATIONS");
        assertEquals(false, call(NOTIFICATIONS, "permission").value);
        Dart request = call(NOTIFICATIONS, "requestPermission");
        assertEquals(4184, shadow.getLastRequestedPermission().requestCode);
        // A second request while the first is pending is refused.
        assertEquals("request_pending", call(NOTIFICATIONS, "requestPermission").error);
        shadowOf(activity.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
        // Grant result 0 is PackageManager.PERMISSION_GRANTED.
        activity.onRequestPermissionsResult(4184, new String[]{"android.permission.POST_NOTIFICATIONS"}, new int[]{0});
        assertEquals(true, request.value);
        assertEquals(true, call(NOTIFICATIONS, "permission").value);
        // Once the permission is granted, requestPermission answers true straight away.
        assertEquals(true, call(NOTIFICATIONS, "requestPermission").value);
        call(NOTIFICATIONS, "settings");
        Intent settings = shadow.getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        assertEquals(activity.getPackageName(), settings.getStringExtra(Settings.EXTRA_APP_PACKAGE));
    }

    @Test
    public void closingAnswersWhatWaits() {
        shadowOf(activity.getApplication()).denyPermissions("android.permission.POST_NOTIFICATIONS");
        Dart request = call(NOTIFICATIONS, "requestPermission");
        Dart pick = call(PICKER, "pick");
        controller.destroy();
        // Destroying the activity answers each waiting call with its own error code.
        assertEquals(Arrays.asList("closed", "picker_closed"), Arrays.asList(request.error, pick.error));
    }
}
