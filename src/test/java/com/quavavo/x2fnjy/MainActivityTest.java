/*
 * Launches the app through StartApp.launch, then checks that the activity it returns is exactly
 * MainActivity and that the lifecycle monitor reports it resumed.
 */
package com.quavavo.x2fnjy;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The launcher opens the app: its intent resolves to MainActivity, which starts and resumes.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherStartsAndResumesMainActivity() throws ClassNotFoundException {
        Activity activity = StartApp.launch();
        assertEquals(MainActivity.class, activity.getClass());
        // RESUMED holds only because launch calls setup(), which drives create, start and resume.
        assertEquals(Stage.RESUMED,
                ActivityLifecycleMonitorRegistry.getInstance().getLifecycleStageOf(activity));
    }
}
