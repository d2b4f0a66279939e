/*
 * Gives the tests one way to launch the app. launch asks the package manager for this package's
 * launch intent, loads the activity class its component names, and drives it through Robolectric's
 * setup to the resumed state. MainActivityTest reuses launch, while start only prints the result.
 */
package com.quavavo.x2fnjy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app the way the launcher does, under Robolectric: resolves the packaged manifest's
 * MAIN/LAUNCHER intent, starts that activity and prints which one it started and its lifecycle
 * state. It is the start, not a test: it asserts nothing, and the default test run leaves it out
 * by its name (run it with {@code mvn -q test -Dtest=StartApp}).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /** Resolves this package's launcher intent and brings its activity to the resumed state. */
    static Activity launch() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage returns null when the manifest declares no MAIN/LAUNCHER
        // activity, and then intent.getComponent() on the next line throws NullPointerException.
        Intent intent =
                context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // asSubclass makes a class that is not an Activity fail here with ClassCastException.
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void start() throws ClassNotFoundException {
        Activity activity = launch();
        System.out.println("Started " + activity.getClass().getName() + ", state "
                + ActivityLifecycleMonitorRegistry.getInstance().getLifecycleStageOf(activity));
    }
}
