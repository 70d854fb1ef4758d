/*
 * Drives MainActivity under Robolectric the way a user would: each test opens a screen by its menu
 * title, runs the main looper so the fragment transaction commits, and then inspects that
 * fragment's view. Page loads are checked through the shadow WebView's last loaded URL. Link
 * handling is checked by calling the installed WebViewClient's shouldOverrideUrlLoading directly
 * and reading which activity, if any, was started. Because launch runs before every test, each
 * test begins on a fresh activity showing the live screen.
 */
package com.example.ym.sattamatka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * These are the four menu titles whose screens carry a banner and send phone and messenger
     * links outside the app; Privacy policy is left out because it behaves differently.
     */
    private static final String[] CHARTS = {"Live result", "Kuber matka chart", "Main bazar panel chart", "Rajdhani night panel chart"};

    private MainActivity activity;

    @Before
    public void launch() {
        // setup() takes the activity through create, start, resume and visible, so the options
        // menu is built and the first fragment is committed before any test runs.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Picks a screen from the options menu as a user would, and returns its view. */
    private View open(String title) {
        ShadowActivity shadow = shadowOf(activity);
        Menu menu = shadow.getOptionsMenu();
        for (int i = 0; i < menu.size(); i++) {
            // A title that matches no item clicks nothing, so screen() returns whatever was
            // already showing and the mismatch surfaces later in an assertion.
            if (menu.getItem(i).getTitle().equals(title)) {
                shadow.clickMenuItem(menu.getItem(i).getItemId());
            }
        }
        // commit() is asynchronous; idling the main looper runs the pending transaction so that
        // findFragmentById sees the new fragment and its view exists.
        shadowOf(Looper.getMainLooper()).idle();
        return screen().getView();
    }

    private Fragment screen() {
        return activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    private static void assertLoads(View screen, String url) {
        WebView webView = screen.findViewById(R.id.webView);
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        // getLastLoadedUrl reports the URL most recently passed to loadUrl, so a later link that
        // loads in place replaces it, which the chart test relies on.
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
    }

    /** Taps a link in the screen's page; returns whether the WebViewClient consumed it. */
    private static boolean tap(View screen, String url) {
        WebView webView = screen.findViewById(R.id.webView);
        return shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, url);
    }

    private Intent started() {
        // getNextStartedActivity takes the intent off the shadow's queue and returns null when
        // none is left, so an intent left over from an earlier tap would break a later assertNull.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void startsOnLiveResultsWithEveryScreenInTheMenu() {
        assertTrue(screen() instanceof livefragment);
        Menu menu = shadowOf(activity).getOptionsMenu();
        // Five entries, one for each fragment MainActivity can show; index 4 is the last.
        assertEquals(5, menu.size());
        assertEquals("Privacy policy", menu.getItem(4).getTitle());
    }

    @Test
    public void liveResults() {
        assertLoads(open("Live result"), "http://results.example#liveResult");
    }

    @Test
    public void kuberMatkaChart() {
        assertLoads(open("Kuber matka chart"), "http://results.example/matka-chart.php");
    }

    @Test
    public void mainBazarPanelChart() {
        assertLoads(open("Main bazar panel chart"), "http://results.example/main-bazar-panel-chart.php");
    }

    @Test
    public void rajdhaniNightPanelChart() {
        assertLoads(open("Rajdhani night panel chart"), "http://results.example/rajdhani-night-panel-chart.php");
    }

    @Test
    public void privacyPolicy() {
        assertLoads(open("Privacy policy"), "http://results.example/privacy-policy.php");
    }

    @Test
    public void chartScreensDialTelOpenMessengersOutsideAndLoadOtherLinksInPlace() {
        for (String title : CHARTS) {
            View screen = open(title);
            assertTrue(title, tap(screen, "tel:+911234567890"));
            Intent dial = started();
            assertEquals(Intent.ACTION_DIAL, dial.getAction());
            assertEquals("tel:+911234567890", dial.getDataString());

            // The return value is ignored here; what is checked is that no activity starts and the
            // WebView itself loads the page.
            tap(screen, "http://results.example/jodi-chart.php");
            assertNull(title, started());
            assertEquals(title, "http://results.example/jodi-chart.php", shadowOf((WebView) screen.findViewById(R.id.webView)).getLastLoadedUrl());

            for (String messenger : new String[] {"https://telegram.me/results", "whatsapp://send?text=hi"}) {
                assertTrue(messenger, tap(screen, messenger));
                Intent view = started();
                assertEquals(Intent.ACTION_VIEW, view.getAction());
                assertEquals(messenger, view.getDataString());
            }
        }
        // With checkActivities(true), startActivity throws when no activity resolves the intent,
        // so the assertions below require the client to still report these links as consumed
        // without the failure escaping.
        shadowOf(activity.getApplication()).checkActivities(true); // no dialer or messenger app installed
        for (String title : CHARTS) {
            assertTrue(title, tap(open(title), "tel:+911234567890"));
            assertTrue(title, tap(open(title), "whatsapp://send?text=hi"));
        }
    }

    @Test
    public void privacyPolicyKeepsWebLinksAndHandsOtherSchemesToTheSystem() {
        View screen = open("Privacy policy");
        // false means the WebView keeps the https link and loads it itself, so no activity is
        // started.
        assertEquals(false, tap(screen, "https://results.example/terms.php"));
        assertNull(started());

        assertTrue(tap(screen, "mailto:help@results.example"));
        Intent mail = started();
        assertEquals(Intent.ACTION_VIEW, mail.getAction());
        assertEquals("mailto:help@results.example", mail.getDataString());
    }

    @Test
    public void chartScreensShowABannerAdAndPrivacyPolicyNone() {
        for (String title : CHARTS) {
            LinearLayout linear = open(title).findViewById(R.id.linear);
            assertEquals(title, 1, linear.getChildCount());
            AdView ad = (AdView) linear.getChildAt(0);
            // This text is the AdView stub's placeholder, so it confirms the size and unit id the
            // screen set and that loadAd was called.
            assertEquals("Ad 320x50: ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", ad.getText().toString());
        }
        // findViewById gives null because the privacy policy screen has no view with the id
        // linear.
        assertNull(open("Privacy policy").findViewById(R.id.linear));
    }
}
