/*
 * Checks that SplashActivity, once set up, starts the game's MainActivity and finishes, whether or
 * not its image keeps the ares_splash_img id.
 */
package com.zeus.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void fadeEndOpensTheGameAndFinishes() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        // No idling comes first, so the test expects the start to have happened within setup().
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals("com.mingya.ambulance.MainActivity", next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void imageWithoutItsIdIsFoundAsTheLayoutsFirstChild() {
        SplashActivity splash = Robolectric.buildActivity(SplashWithoutImageId.class).setup().get();

        assertEquals("com.mingya.ambulance.MainActivity", shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    /** A game's splash layout whose image lacks the ares_splash_img id. */
    public static class SplashWithoutImageId extends SplashActivity {
        /**
         * Runs after the layout is inflated, so the image exists to lose its id; the splash must
         * then find it as the layout's first child.
         */
        @Override
        public void setContentView(int layoutResID) {
            super.setContentView(layoutResID);
            findViewById(getResources().getIdentifier("ares_splash_img", "id", getPackageName())).setId(View.NO_ID);
        }
    }
}
