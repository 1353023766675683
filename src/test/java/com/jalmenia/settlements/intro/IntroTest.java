/*
 * Checks the intro of a newly launched MainActivity page by page, idling the main looper after
 * each click so that the page change has taken effect before it is checked. Two forward clicks
 * reach the last page. Its sign-up button must start SignInActivity, and one more forward click
 * must leave the intro for the my-settlements destination.
 */
package com.jalmenia.settlements.intro;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.viewpager2.widget.ViewPager2;

import com.jalmenia.settlements.R;
import com.jalmenia.settlements.TestBackend;
import com.jalmenia.settlements.ui.MainActivity;
import com.jalmenia.settlements.ui.signin.SignInActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Paging through the intro; its last page offers sign-up (SignInActivity), and going on leaves the intro. */
@RunWith(RobolectricTestRunner.class)
public class IntroTest {

    /**
     * Runs once for the class, before the test.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        TestBackend.ensureStarted();
    }

    @Test
    public void pagingThroughLeadsToSignUpAndOn() {
        // setup takes the activity through create, start and resume.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        ViewPager2 pager = activity.findViewById(R.id.intro_vp);
        View forward = activity.findViewById(R.id.forward_btn);

        forward.performClick();
        ShadowLooper.idleMainLooper();
        forward.performClick();
        ShadowLooper.idleMainLooper();
        // Two forward clicks from the first page, index 0, land on index 2.
        assertEquals(2, pager.getCurrentItem());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.skip_btn).getVisibility());

        // The button is searched within the pager, so it comes from a page the pager holds; the
        // started intent is then taken from the activity's shadow and removed from its queue.
        pager.findViewById(R.id.btn_sign_up).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SignInActivity.class.getName(), started.getComponent().getClassName());

        // Forward on the last page leaves the intro.
        forward.performClick();
        ShadowLooper.idleMainLooper();
        NavController navController = Navigation.findNavController(activity, R.id.main_nav_host_fragment);
        assertEquals(R.id.mySettlementsFragment, navController.getCurrentDestination().getId());
    }
}
