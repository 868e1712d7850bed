/*
 * Robolectric tests that drive a fully set-up ChapterActivity through its chapter list, banner,
 * interstitial retries, navigation drawer, rating dialog and back button. JUnit builds a new
 * instance for each test, so every test gets its own activity. The helpers build on one another:
 * choose opens the drawer and picks an item, settle runs the drawer's slide between those steps,
 * rate goes through choose, and install registers apps so intents can resolve. Toasts and started
 * activities are read back through Robolectric's shadows rather than shown or launched.
 */
package com.vc.rsaggarwalclass12.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Menu;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.material.navigation.NavigationView;
import com.vc.rsaggarwalclass12.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ChapterActivityTest {

    /**
     * Read before the activity is built, and the clock does not move during setup, so the retry
     * test can treat this as the moment the first interstitial load fails.
     */
    private final long created = SystemClock.uptimeMillis();
    /**
     * setup takes the activity through creation to resumed, so the list, drawer and ads are in
     * place before any test runs.
     */
    private final ActivityController<ChapterActivity> controller =
            Robolectric.buildActivity(ChapterActivity.class).setup();
    private final ChapterActivity activity = controller.get();

    /**
     * Builds the row fresh from the adapter, with no recycled view, and reads its chptext, so it
     * checks the adapter's output rather than what is laid out on screen.
     */
    private String row(ListView list, int position) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.chptext))
                .getText().toString();
    }

    @Test
    public void listsThe33ChaptersInOrderAboveTheBanner() {
        ListView list = activity.findViewById(R.id.chptrs);
        assertEquals(33, list.getCount());
        assertEquals("1. Relations", row(list, 0));
        assertEquals("5. Matrices", row(list, 4));
        assertEquals("33. Linear Programming", row(list, 32));
        LinearLayout banner = activity.findViewById(R.id.banner_adaptive_container);
        // The banner container's first child is the ad view that the activity adds.
        assertTrue(banner.getChildAt(0) instanceof MaxAdView);
    }

    @Test
    public void failedInterstitialLoadRetriesAfterDoublingDelaysUpTo64Seconds() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        Duration failed = Duration.ofMillis(created);
        // Each interstitial load fails at once, so each retry fails and schedules the next one;
        // the delays double from 2 s and then stay at 64 s.
        for (long seconds : new long[] {2, 4, 8, 16, 32, 64, 64}) {
            Duration retry = looper.getNextScheduledTaskTime();
            // For example, on the second pass the failure is at created+2 s and the next task is
            // at created+6 s, a difference of 4 s.
            assertEquals(Duration.ofSeconds(seconds), retry.minus(failed));
            // Idling exactly up to the retry's due time runs it, and its load fails at that
            // instant, so the next delay is measured from the retry.
            looper.idleFor(retry.minusMillis(SystemClock.uptimeMillis()));
            failed = retry;
        }
    }

    @Test
    public void closingTheInterstitialLoadsTheNextOne() throws Exception {
        // Reflection reaches the activity's private ad and that ad's listener, so the test can
        // fire onAdHidden as if the user had closed a shown ad.
        Field ad = ChapterActivity.class.getDeclaredField("interstitialAd");
        ad.setAccessible(true);
        Field listener = MaxInterstitialAd.class.getDeclaredField("listener");
        listener.setAccessible(true);
        // Taken before the hidden callback, whose reload fails at this same instant.
        Duration closed = Duration.ofMillis(SystemClock.uptimeMillis());
        ((MaxAdListener) listener.get(ad.get(activity))).onAdHidden(null);
        // That load fails too, so its retry (the second) is due 4 s after the close.
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Idling 3 s runs what was due within that time, such as the retry that setup's failed
        // load left due 2 s after creation, so the task checked next is the one the close
        // scheduled.
        looper.idleFor(Duration.ofSeconds(3));
        assertEquals(closed.plusSeconds(4), looper.getNextScheduledTaskTime());
    }

    /** Installs an app whose one screen takes the given filter. */
    private void install(String name, IntentFilter filter) {
        ShadowPackageManager packages = shadowOf(activity.getPackageManager());
        ComponentName screen = new ComponentName(name, name + ".Main");
        // Only a component that the shadow package manager knows can carry an intent filter, so it
        // is added first.
        packages.addActivityIfNotPresent(screen);
        packages.addIntentFilterForActivity(screen, filter);
    }

    private DrawerLayout drawer() {
        return activity.findViewById(R.id.drawer_layout);
    }

    /** Lets the drawer's slide finish: Robolectric draws no frames by itself. */
    private void settle() {
        // The bitmap serves only as a drawing target: each draw advances the drawer's slide, and
        // the 20 steps of 50 ms give it one second of time.
        Canvas canvas = new Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 20; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            activity.getWindow().getDecorView().draw(canvas);
        }
    }

    /** Opens the drawer with the toolbar's toggle and chooses the item with the given id. */
    private void choose(int id) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // Clicks each image button on the toolbar, and the drawer toggle is one of them.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        settle();
        assertTrue(drawer().isDrawerOpen(GravityCompat.START));
        NavigationView nav = activity.findViewById(R.id.nav_view);
        // Runs the item's selection handler as a tap would; the assertion that follows expects
        // that handler to close the drawer.
        nav.getMenu().performIdentifierAction(id, 0);
        settle();
        assertFalse(drawer().isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void drawerListsRateShareAndMoreApps() {
        Menu menu = ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu();
        assertEquals("Rate", menu.findItem(R.id.nav_rate).getTitle());
        assertEquals("Share", menu.findItem(R.id.nav_share).getTitle());
        assertEquals("More Apps", menu.findItem(R.id.nav_more).getTitle());
    }

    /** Opens the rating dialog, gives it the rating and presses the button with the given id. */
    private void rate(float rating, int button) {
        choose(R.id.nav_rate);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((RatingBar) dialog.findViewById(R.id.ratingbar)).setRating(rating);
        dialog.findViewById(button).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void rateThanksUpToThreeStarsAndOpensTheStoreAboveThem() {
        // Later closes the dialog without any feedback, whatever the rating.
        rate(5, R.id.later);
        assertNull(ShadowToast.getLatestToast());

        // Three stars only thanks the user and opens nothing; 3.5 opens the store, so the cut lies
        // above 3.
        rate(3, R.id.submitrating);
        assertEquals("Thank you for your Feedback", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        rate(3.5f, R.id.submitrating);
        assertEquals("Opening PlayStore...", ShadowToast.getTextOfLatestToast());
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // Without activity checks the market link is started even though no app handles it.
        assertEquals("market://details?id=com.vc.rsaggarwalclass12", store.getDataString());

        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        install("browser", web);
        // With checks on, starting an intent needs an installed handler, and only the https
        // browser is installed, so the test expects the web store page instead.
        shadowOf(activity.getApplication()).checkActivities(true);
        rate(4, R.id.submitrating);
        assertEquals("https://play.google.com/store/apps/details?id=com.vc.rsaggarwalclass12",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void shareOffersTheStoreLink() throws Exception {
        choose(R.id.nav_share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share Using", chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The chooser wraps the real send intent, which the test reads from EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)
                .endsWith("https://play.google.com/store/apps/details?id=com.vc.rsaggarwalclass12"));
        IntentFilter text = new IntentFilter(Intent.ACTION_SEND);
        text.addCategory(Intent.CATEGORY_DEFAULT);
        text.addDataType("text/plain");
        install("messages", text);
        // The installed filter matches only text/plain, so exactly one match shows that the send
        // intent carries that type.
        assertEquals(1, activity.getPackageManager().queryIntentActivities(share, 0).size());
    }

    @Test
    public void moreAppsOpensTheDeveloperPage() {
        choose(R.id.nav_more);
        assertEquals("Opening More Apps", ShadowToast.getTextOfLatestToast());
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://play.google.com/store/apps/dev?id=0000000000000000000", page.getDataString());
    }

    @Test
    public void backClosesTheDrawerFirstThenExitsOnTheSecondPress() {
        // Opening without animation leaves the drawer fully open at once, so no settle is needed
        // here.
        drawer().openDrawer(GravityCompat.START, false);
        // With the drawer open, back only closes it and shows no toast.
        activity.onBackPressed();
        settle();
        assertFalse(drawer().isDrawerOpen(GravityCompat.START));
        assertNull(ShadowToast.getLatestToast());

        activity.onBackPressed();
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
        // After a pause and resume, the earlier press no longer counts: the next back does not
        // exit, and only the one after it does.
        controller.pause().resume();
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
