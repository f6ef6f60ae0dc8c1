/*
 * Walks the app's start and each ad format once under Robolectric, printing what happens rather
 * than asserting. The splash activity is built and drained, and the intent it started builds the
 * game's MainActivity, whose root view receives a fresh container per ad. One printing listener on
 * the ChannelCallbackHelper singleton serves every later ad, while the splash ad reports through
 * its own ISplashAdListener. Ad answers are posted to the main looper, so each load is followed by
 * idle() before its views are read.
 */
package com.zeus.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.mingya.ambulance.MainActivity;
import com.zeus.sdk.ad.M4399BannerAd;
import com.zeus.sdk.ad.M4399InterstitialAd;
import com.zeus.sdk.ad.M4399SplashAd;
import com.zeus.sdk.ad.M4399VideoAd;
import com.zeus.sdk.ad.base.ISplashAdListener;
import com.zeus.sdk.ad.plugin.ChannelCallbackHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The start: what Android and the game do. Launches the splash, then the game's MainActivity that it
 * opened, where the game shows each ad once. Run with -Dtest=GameExample.
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {

    @Test
    public void run() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        View image = splash.findViewById(splash.getResources().getIdentifier("ares_splash_img", "id", splash.getPackageName()));
        System.out.println("splash shows " + splash.getResources().getResourceEntryName(image.getId()) + ", fade done: " + (image.getAnimation() == null));
        idle();
        // The shadow returns the intent of the next recorded startActivity; if it were null the
        // next line would throw.
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("splash started " + next.getComponent().getClassName() + ", splash finishing: " + splash.isFinishing());
        // Building the game from the splash's own intent keeps whatever extras it carried.
        MainActivity game = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // The first child of android.R.id.content is the root view the game set, where the ad
        // containers go.
        ViewGroup screen = (ViewGroup) ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);

        // The helper keeps one listener, so this lambda replaces any earlier one and receives
        // events for the rest of the run.
        ChannelCallbackHelper.getInstance().setAdCallbackListener((type, code, msg, adType, eventType, state) ->
                System.out.println("game got " + adType + " " + type + " code=" + code + " msg=" + msg + " event=" + eventType));

        System.out.println("--- splash ad");
        FrameLayout splashBox = addContainer(game, screen);
        new M4399SplashAd(game, splashBox, "1101152570", "8863364436303842593", new ISplashAdListener() {
            public void onAdShow() { System.out.println("game got splash ad shown"); }
            public void onAdClick() { System.out.println("game got splash ad clicked"); }
            public void onAdClose() { System.out.println("game got splash ad closed"); }
            public void onAdFailed(String msg) { System.out.println("game got splash ad failed: " + msg); }
        });
        idle();
        splashBox.getChildAt(0).performClick();
        // Advancing the paused clock by five seconds lets delayed tasks run, among them the splash
        // ad's close.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        System.out.println("--- banner");
        FrameLayout bannerBox = addContainer(game, screen);
        M4399BannerAd banner = new M4399BannerAd(game, bannerBox, "1101152570", "9079537218417626401");
        // The event name and flag set here come back as eventType and state in each banner
        // callback.
        banner.setParams("level_end", true);
        banner.loadAd();
        idle();
        ViewGroup bannerView = (ViewGroup) bannerBox.getChildAt(0);
        bannerView.performClick();
        // The banner's first child is its close control, so this click should report CLOSE_AD.
        bannerView.getChildAt(0).performClick();
        banner.destroyAd();

        System.out.println("--- interstitial");
        M4399InterstitialAd interstitial = new M4399InterstitialAd(game, "1101152570", "8575134060152130849");
        interstitial.loadAd();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0).performClick();
        dialog.dismiss();
        idle();
        // The interstitial reloads two seconds after it closes, so hasInterstitial should print
        // true.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        System.out.println("hasInterstitial: " + interstitial.hasInterstitial());
        interstitial.destroyAd();

        System.out.println("--- video");
        FrameLayout videoBox = addContainer(game, screen);
        M4399VideoAd video = new M4399VideoAd(game, "1101152570", "5000709048439488", videoBox);
        video.loadAd();
        idle();
        System.out.println("hasVideo: " + video.hasVideo());
        video.show();
        videoBox.getChildAt(0).performClick();
        videoBox.getChildAt(0).performClick();
        System.out.println("hasVideo after show: " + video.hasVideo());
        video.destroyAd();
    }

    private static FrameLayout addContainer(MainActivity game, ViewGroup screen) {
        FrameLayout container = new FrameLayout(game);
        screen.addView(container);
        return container;
    }

    /**
     * idle() runs only the tasks already due; unlike idleFor, it never moves the clock.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
