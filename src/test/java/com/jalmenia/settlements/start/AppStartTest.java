/*
 * Checks a cold start without a signed-in user. The Application Robolectric builds must give
 * WorkManager a configuration with a worker factory. MainActivity must come up with its drawer and
 * navigation view and start on the intro destination.
 */
package com.jalmenia.settlements.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.work.Configuration;

import com.jalmenia.settlements.App;
import com.jalmenia.settlements.R;
import com.jalmenia.settlements.TestBackend;
import com.jalmenia.settlements.ui.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** App (DI graph, WorkManager config) and MainActivity with its drawer start; a first run shows the intro. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * JUnit requires this method to be static; the backend is started once before any test in the
     * class.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        TestBackend.ensureStarted();
    }

    @Test
    public void firstRunStartsAtTheIntro() {
        // Robolectric creates the application class named in the manifest, so the cast to App
        // holds.
        App app = (App) RuntimeEnvironment.getApplication();
        Configuration workConfig = app.getWorkManagerConfiguration();
        assertNotNull(workConfig.getWorkerFactory());

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling lets the navigation host attach its graph before the current destination is read.
        ShadowLooper.idleMainLooper();

        assertNotNull(activity.findViewById(R.id.drawer_layout));
        assertNotNull(activity.<View>findViewById(R.id.nv_main_navigation));
        NavController navController = Navigation.findNavController(activity, R.id.main_nav_host_fragment);
        // With nobody signed in, the start destination must be the intro host, not a settlements
        // screen.
        assertEquals(R.id.introHostFragment, navController.getCurrentDestination().getId());
    }
}
