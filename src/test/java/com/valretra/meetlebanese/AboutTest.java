/*
 * Checks the about screen reached from the dashboard's drawer. It checks the screen's text for
 * each session language, that its back button returns to the dashboard, and that it still opens
 * when an interstitial ad has loaded. The aboutFromDrawer helper stores a session through AppHost,
 * builds a dashboard, fires the drawer's about item and creates whatever activity that starts. The
 * text helper then reads the screen's main TextView. Each test starts a fresh server first, so the
 * seeded members are in their seed state.
 */
package com.valretra.meetlebanese;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The about screen, opened from the dashboard's drawer, in the language, and its way home. */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    @Before
    public void server() {
        AppHost.startServer();
    }

    /**
     * Each call replaces the stored session before building a new dashboard, so one test can open
     * the screen in several languages in turn; the class check fails if the drawer item starts any
     * other screen.
     */
    private static Activity aboutFromDrawer(String language) {
        AppHost.session("Karim", DashboardTest.KARIM_UID, "3", language);
        DashboardActivity karim = DashboardTest.dashboard("1").get();
        DashboardTest.drawerItem(karim, R.id.action_about);
        Activity about = AppHost.follow();
        assertEquals(about.class, about.getClass());
        return about;
    }

    private static String text(Activity about) {
        return ((TextView) about.findViewById(R.id.textView1)).getText().toString();
    }

    @Test
    public void aboutShowsTheSiteAndPhoneInTheLanguageAndGoesHome() {
        // The site and phone are read from string resources, so the expected donate links follow
        // whatever those resources hold: "fr" expects the /fr/donate path, "en" the /en/donate
        // one.
        String site = AppHost.app().getString(R.string.inURL), phone = AppHost.app().getString(R.string.phonenb);
        String fr = text(aboutFromDrawer("fr"));
        assertTrue(fr.contains("Nous contacter"));
        assertTrue(fr.contains("https://www." + site + "/fr/donate"));
        assertTrue(fr.contains(phone));

        Activity en = aboutFromDrawer("en");
        assertTrue(text(en).contains("Contact US"));
        assertTrue(text(en).contains("https://www." + site + "/en/donate"));
        assertTrue(text(en).contains(phone));

        // One click must both start the dashboard and finish the about screen;
        // getNextStartedActivity takes the intent off the queue, so the later follow() waits for a
        // new one.
        en.findViewById(R.id.goback).performClick();
        Intent home = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(en.isFinishing());

        // a language without its own about text shows the English one
        assertTrue(text(aboutFromDrawer("ar")).contains("Contact US"));
    }

    @Test
    public void withAnAdLoadedAboutOpensOnceTheAdIsDismissed() {
        AppHost.session("Rania", DashboardTest.RANIA_UID, "2", "en");
        DashboardActivity rania = DashboardTest.dashboard("0").get();
        // Waiting until the interstitial ad is non-null makes the drawer tap go through the ad
        // path; follow then keeps running the looper until the about screen's intent appears.
        AppHost.await(() -> rania.getMInterstitialAd() != null);
        DashboardTest.drawerItem(rania, R.id.action_about);
        assertEquals(about.class, AppHost.follow().getClass());
    }
}
