/*
 * Tests the four ad wrappers against the com.qq.e classes, which answer on the main looper, so
 * every test moves time with idle(). setUp builds a fresh game activity, a container that already
 * holds one placeholder view, and a ChannelCallbackHelper listener that turns each event into one
 * string in mEvents, which the assertions compare. Video checks read the SDK's log lines back
 * through stubLog, and splash checks use RecordingSplashListener.
 */
package com.zeus.sdk.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.mingya.ambulance.MainActivity;
import com.qq.e.comm.util.StubService;
import com.zeus.sdk.ad.base.ISplashAdListener;
import com.zeus.sdk.ad.plugin.ChannelCallbackHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class M4399AdsTest {
    private final List<String> mEvents = new ArrayList<>();
    private MainActivity mGame;
    private FrameLayout mContainer;

    @Before
    public void setUp() {
        mGame = Robolectric.buildActivity(MainActivity.class).setup().get();
        mContainer = new FrameLayout(mGame);
        // The placeholder shows which wrappers clear the container: banner and video leave only
        // their own view at index 0, while the splash ad lands beside it at index 1.
        mContainer.addView(new View(mGame));
        // Success events (code 0) keep eventType and state, and failures keep the message, so an
        // interstitial success reads "INTERSTITIAL READY_AD 0 null false".
        ChannelCallbackHelper.getInstance().setAdCallbackListener((type, code, msg, adType, eventType, state) ->
                mEvents.add(adType + " " + type + " " + code + (code == 0 ? " " + eventType + " " + state : " " + msg)));
    }

    @Test
    public void bannerReportsItsEventsAndIsGoneAfterDestroy() {
        M4399BannerAd banner = new M4399BannerAd(mGame, mContainer, "app", "banner");
        banner.setParams("level", true);
        banner.loadAd();
        idle(0);
        assertEquals(1, mContainer.getChildCount());
        ViewGroup bannerView = (ViewGroup) mContainer.getChildAt(0);
        bannerView.performClick();
        bannerView.getChildAt(0).performClick();
        // READY and SHOW come from the load, CLICK from the banner itself, and CLOSE from its
        // first child, the close control.
        assertEquals(List.of("BANNER READY_AD 0 level true", "BANNER SHOW_AD 0 level true",
                "BANNER CLICK_AD 0 level true", "BANNER CLOSE_AD 0 level true"), mEvents);

        banner.destroyAd();
        // After destroyAd a new load must neither add a view nor report, so the count stays at
        // four.
        banner.loadAd();
        idle(0);
        assertEquals(0, mContainer.getChildCount());
        assertEquals(4, mEvents.size());
    }

    @Test
    public void failedLoadsReport1302WithTheSdkError() {
        new M4399BannerAd(mGame, mContainer, "app", "").loadAd();
        new M4399InterstitialAd(mGame, "", "interstitial").loadAd();
        idle(0);
        String sdkError = ",code=" + StubService.NO_AD + ",msg=no ad";
        // REQUEST_AD comes first although the banner's failure was queued earlier, so it is
        // reported during loadAd itself; the two failures then arrive in queue order.
        assertEquals("INTERSTITIAL REQUEST_AD 0 null false", mEvents.get(0));
        // startsWith is used because the SDK's message goes on past "no ad" with the ids.
        assertTrue(mEvents.get(1).startsWith("BANNER ERROR_AD 1302 banner ad error" + sdkError));
        assertTrue(mEvents.get(2).startsWith("INTERSTITIAL ERROR_AD 1302 interstitial ad error" + sdkError));
    }

    @Test
    public void interstitialShowsAtOnceThenRecachesTwoSecondsAfterClose() {
        M4399InterstitialAd interstitial = new M4399InterstitialAd(mGame, "app", "interstitial");
        interstitial.loadAd();
        idle(0);
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        ((ViewGroup) ad.findViewById(android.R.id.content)).getChildAt(0).performClick();
        ad.dismiss();
        idle(0);
        assertEquals(List.of("INTERSTITIAL REQUEST_AD 0 null false", "INTERSTITIAL READY_AD 0 null false",
                "INTERSTITIAL SHOW_AD 0 null false", "INTERSTITIAL CLICK_AD 0 null false",
                "INTERSTITIAL CLOSE_AD 0 null false"), mEvents);

        mEvents.clear();
        // The recache is due two seconds after the close: nothing has happened at 1.5 s, and a
        // request and fill have arrived by 2 s.
        idle(1500);
        assertEquals(List.of(), mEvents);
        idle(500);
        assertEquals(List.of("INTERSTITIAL REQUEST_AD 0 null false", "INTERSTITIAL READY_AD 0 null false"), mEvents);
        assertTrue(interstitial.hasInterstitial());

        // With an ad cached, loadAd shows it at once and without a new request, so exactly one
        // event is added before any idling.
        interstitial.loadAd();
        assertEquals("INTERSTITIAL SHOW_AD 0 null false", mEvents.get(2));
        assertEquals(3, mEvents.size());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void laterShowRequestShowsWhenLoadedEvenIfACacheRequestComesMeanwhile() {
        M4399InterstitialAd interstitial = new M4399InterstitialAd(mGame, "app", "interstitial");
        interstitial.loadAd();
        idle(0);
        ShadowDialog.getLatestDialog().dismiss();
        // The dismissal queued a recache two seconds away, but this show request loads now;
        // hasInterstitial answers false and itself asks for a cache load.
        interstitial.loadAd();
        assertFalse(interstitial.hasInterstitial());
        idle(0);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(2, mEvents.stream().filter("INTERSTITIAL SHOW_AD 0 null false"::equals).count());
    }

    @Test
    public void hasInterstitialWithNoneStartsACacheLoadThatDoesNotShow() {
        M4399InterstitialAd interstitial = new M4399InterstitialAd(mGame, "app", "interstitial");
        // A negative answer starts a load that caches without showing, so no dialog exists
        // afterwards.
        assertFalse(interstitial.hasInterstitial());
        idle(0);
        assertEquals(List.of("INTERSTITIAL REQUEST_AD 0 null false", "INTERSTITIAL READY_AD 0 null false"), mEvents);
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(interstitial.hasInterstitial());
    }

    @Test
    public void splashAdTellsTheGamesListener() {
        new M4399SplashAd(mGame, mContainer, "app", "splash", new RecordingSplashListener());
        new M4399SplashAd(mGame, new FrameLayout(mGame), "app", "", new RecordingSplashListener());
        idle(0);
        mContainer.getChildAt(1).performClick();
        // The ad stays for 4.5 s and is gone by 5 s, when close is reported.
        idle(4500);
        assertEquals(2, mContainer.getChildCount());
        idle(500);
        assertEquals(1, mContainer.getChildCount());
        assertEquals(List.of("show", "failed code=" + StubService.NO_AD + ",msg=no ad for app id 'app', position id ''",
                "click", "close"), mEvents);
    }

    @Test
    public void videoIsPreloadedPlayedWithSoundInFullScreenAndUsedOnce() {
        M4399VideoAd video = new M4399VideoAd(mGame, "app", "video", mContainer);
        assertFalse(video.hasVideo());
        idle(0);
        assertTrue(video.hasVideo());

        video.show();
        View mediaView = mContainer.getChildAt(0);
        mediaView.performClick();
        mediaView.performClick();
        // Entering full screen turns the sound on and leaving turns it off, each after the SDK's
        // own full-screen line.
        assertEquals(List.of("video playing", "video full screen: true", "video sound on",
                "video full screen: false", "video sound off"), stubLog());
        assertFalse(video.hasVideo());
        idle(0);
        assertTrue(video.hasVideo());

        video.destroyAd();
        assertEquals(0, mContainer.getChildCount());
    }

    @Test
    public void videoStaysUnavailableWhenTheLoadFails() {
        M4399VideoAd video = new M4399VideoAd(mGame, "app", "", mContainer);
        video.loadAd();
        idle(0);
        assertFalse(video.hasVideo());
    }

    /**
     * Collects the messages the SDK wrote to android.util.Log under its tag, as recorded by
     * Robolectric's ShadowLog.
     */
    private List<String> stubLog() {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(StubService.TAG)) {
            lines.add(item.msg);
        }
        return lines;
    }

    /**
     * idleFor advances the paused main-looper clock by millis and runs every task due by then;
     * with 0 it runs only what is due now.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * An inner, non-static class, so each method can append to this test's mEvents.
     */
    private class RecordingSplashListener implements ISplashAdListener {
        public void onAdShow() { mEvents.add("show"); }
        public void onAdClick() { mEvents.add("click"); }
        public void onAdClose() { mEvents.add("close"); }
        public void onAdFailed(String msg) { mEvents.add("failed " + msg); }
    }
}
