/*
 * Routes platform callbacks to three lazily built helpers, made by BridgeFactory modes 0, 1 and 2:
 * a handler for Google sign-in redirects, a holder of event and permission callbacks, and an image
 * picker holder. A pending result callback is answered and then cleared when a result arrives, when
 * a permission answer arrives, or when the activity is destroyed.
 */
package com.taldafen.taldafen_mobile;

import app.batch.ChannelHandler;
import app.batch.JobTask;

import channel.MethodBridge;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import channel.MethodResult;

import lazy.LazyValue;

import app.notify.ActivityBindings;
import app.notify.ActivityHolder;
import app.notify.BridgeFactory;
import app.notify.GoogleAuthHandler;
import app.notify.LinkBridgeHandler;
import app.notify.NotificationHelper;

import dart.Messenger;

import engine.EngineHost;

import host.HostActivity;

public final class MainActivity extends HostActivity {
    public static final int NO_REQUEST = 0;

    /**
     * Each LazyValue builds its helper on the first get, so a callback that arrives before any
     * other use still obtains an instance.
     */
    public final LazyValue returnHandler = new LazyValue(new BridgeFactory(this, 0));
    public final LazyValue eventHandler = new LazyValue(new BridgeFactory(this, 1));
    public final LazyValue imagePicker = new LazyValue(new BridgeFactory(this, 2));

    public MainActivity() {
    }

    /**
     * Registers the five method channels on the activity's engine; the sign-in and notifications
     * channels are kept so that new intents can invoke them.
     */
    @Override
    public void configureFlutterEngine(EngineHost engine) {
        Messenger messenger = engine.executor.messenger;
        GoogleAuthHandler googleHandler = (GoogleAuthHandler) returnHandler.get();
        googleHandler.authFlow = new MethodBridge(messenger, "taldafen/google_auth");
        googleHandler.authFlow.setHandler(new ChannelHandler(17, googleHandler));
        new MethodBridge(messenger, "taldafen/image_picker").setHandler(new ChannelHandler(16, imagePicker.get()));
        ActivityBindings bindings = (ActivityBindings) eventHandler.get();
        bindings.authFlow = new MethodBridge(messenger, "taldafen/notifications");
        bindings.authFlow.setHandler(new ChannelHandler(18, bindings));
        new MethodBridge(messenger, "taldafen/links").setHandler(new LinkBridgeHandler(this, 0));
        new MethodBridge(messenger, "taldafen/auto_downloads").setHandler(new LinkBridgeHandler(this, 1));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The holder is fetched before the request-code check, so any result, even an unrelated
        // one, builds the picker helper.
        ActivityHolder holder = (ActivityHolder) imagePicker.get();
        // 4182 is the image picker's request code
        if (requestCode != 4182) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        MethodResult completion = holder.callback;
        if (completion == null) {
            return;
        }

        Uri uri = null;
        if (data != null) {
            uri = data.getData();
        }

        if (resultCode == Activity.RESULT_OK && uri != null) {
            // A picked URI is processed on a new background thread by JobTask mode 3, which
            // receives the completion; the field is not cleared on this path.
            new Thread(new JobTask(holder, uri, completion, 3)).start();
            return;
        }

        // For a cancelled or empty pick, the field is cleared before success(null) so a later
        // result cannot reuse the same callback.
        holder.callback = null;
        completion.success(null);
    }

    @Override
    public void onDestroy() {
        ActivityBindings bindings = (ActivityBindings) eventHandler.get();
        MethodResult completion = bindings.callback;
        if (completion != null) {
            // Failing pending callbacks here keeps their callers from waiting on a result that can
            // no longer arrive.
            completion.error("closed", "Activity closed", null);
        }
        bindings.callback = null;
        ActivityHolder pickerHandler = (ActivityHolder) imagePicker.get();
        MethodResult pickerCompletion = pickerHandler.callback;
        if (pickerCompletion != null) {
            pickerCompletion.error("picker_closed", "Image picker closed", null);
        }
        pickerHandler.callback = null;
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this intent rather than the one that
        // launched the activity.
        setIntent(intent);
        ActivityBindings bindings = (ActivityBindings) eventHandler.get();
        String notificationAccount = intent.getStringExtra("notificationAccount");
        if (notificationAccount != null && bindings.authFlow != null) {
            bindings.authFlow.invoke("open", notificationAccount, null);
        }
        GoogleAuthHandler googleHandler = (GoogleAuthHandler) returnHandler.get();
        // Only an intent whose data is a Google auth redirect, and only while an auth flow is
        // attached, sends the returned event.
        if (GoogleAuthHandler.isGoogleAuthUri(intent.getData()) && googleHandler.authFlow != null) {
            googleHandler.authFlow.invoke("returned", null, null);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        ActivityBindings bindings = (ActivityBindings) eventHandler.get();
        // 4184 is the notification permission request code
        if (requestCode != 4184) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }

        MethodResult completion = bindings.callback;
        if (completion != null) {
            Context context = bindings.activity;
            int sdk = Build.VERSION.SDK_INT;
            boolean allowed = false;
            // This is the same test the notification job uses. For example, on API 32 with
            // notifications enabled and no updates channel yet, allowed becomes true, while a
            // channel at importance 0 makes it false.
            if ((sdk < 33 || context.checkSelfPermission("android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED)
                    && context.getSystemService(NotificationManager.class).areNotificationsEnabled()) {
                if (sdk >= 26) {
                    NotificationChannel channel = NotificationHelper.getUpdatesChannel(context.getSystemService(NotificationManager.class));
                    if (channel == null || channel.getImportance() != NotificationManager.IMPORTANCE_NONE) {
                        allowed = true;
                    }
                } else {
                    allowed = true;
                }
            }
            completion.success(allowed);
        }
        // The field is cleared even when no callback was waiting, so each permission request
        // answers at most one caller.
        bindings.callback = null;
    }
}
