/*
 * The start (README): launches MainActivity under Robolectric, the app's host here, and prints
 * the method channels that it registered on its engine.
 */
package com.taldafen.taldafen_mobile;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStart {
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(AppStart.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println("MainActivity started; channels registered:");
        activity.engine.executor.messenger.handlers.keySet().forEach(name -> System.out.println("  " + name));
    }
}
