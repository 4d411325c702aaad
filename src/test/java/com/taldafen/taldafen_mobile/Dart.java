/*
 * Plays the Dart side in the tests: calls a channel by name and keeps its answer.
 */
package com.taldafen.taldafen_mobile;

import android.app.job.JobParameters;
import android.os.Looper;
import android.os.PersistableBundle;

import channel.MethodResult;

import java.lang.reflect.Constructor;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * Records the single answer a call gets. answered turns true on any of the three callbacks, and
 * the outcome lands in value, error or notImplemented.
 */
public final class Dart implements MethodResult {
    public boolean answered;
    public boolean notImplemented;
    public Object value;
    public String error;

    public static Dart call(dart.Messenger messenger, String channel, String method, Object... keysAndValues) {
        Map<String, Object> arguments = new HashMap<>();
        for (int index = 0; index < keysAndValues.length; index += 2) {
            // Even positions are keys and the next position is the value. An odd count throws
            // ArrayIndexOutOfBoundsException, and a key that is not a String throws
            // ClassCastException.
            arguments.put((String) keysAndValues[index], keysAndValues[index + 1]);
        }
        Dart reply = new Dart();
        // The answer may come back later from another thread, so a caller can wait on it with
        // await.
        messenger.call(channel, method, arguments, reply);
        return reply;
    }

    /** Runs the main looper until this call is answered from another thread. */
    public Dart await() throws InterruptedException {
        // It gives up after 500 rounds of 10 ms, about five seconds, and returns unanswered rather
        // than failing.
        for (int tries = 0; !answered && tries < 500; tries++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return this;
    }

    /** The system's job parameters, which apps can't make, with these extras. */
    public static JobParameters params(PersistableBundle extras) throws Exception {
        Constructor<?> constructor = Arrays.stream(JobParameters.class.getConstructors())
                .max(Comparator.comparingInt(Constructor::getParameterCount)).get();
        Object[] arguments = new Object[constructor.getParameterCount()];
        Class<?>[] types = constructor.getParameterTypes();
        for (int index = 0; index < arguments.length; index++) {
            // Each PersistableBundle slot gets the extras, booleans get false, ints get 0 and
            // every other type gets null.
            arguments[index] = types[index] == PersistableBundle.class ? extras
                    : types[index] == boolean.class ? false : types[index] == int.class ? 0 : null;
        }
        return (JobParameters) constructor.newInstance(arguments);
    }

    @Override
    public void success(Object result) {
        answered = true;
        value = result;
    }

    @Override
    public void notImplemented() {
        answered = true;
        notImplemented = true;
    }

    @Override
    public void error(String code, String message, Object details) {
        answered = true;
        // Only the error code is kept; the message and details are dropped.
        error = code;
    }
}
