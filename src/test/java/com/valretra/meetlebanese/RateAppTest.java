/*
 * Robolectric test of the rate-the-app prompt shown from the dashboard, reading the counters it
 * keeps in the "apprater" shared preferences. The dashboard is opened repeatedly, and the stored
 * first-launch date is moved back four days to meet the day rule. The prompt's decline button is
 * then found by its text in the dialog's view tree.
 */
package com.valretra.meetlebanese;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The rate-the-app prompt: each dashboard opening counts; after 7 openings and 3 days it asks; "No, thanks" ends it. */
@RunWith(RobolectricTestRunner.class)
public class RateAppTest {

    @Before
    public void server() {
        AppHost.startServer();
        AppHost.session("Karim", DashboardTest.KARIM_UID, "3", "en");
    }

    private static Button button(View view, String text) {
        // Depth-first search of the view tree for a Button whose text equals the given text,
        // returning the first match, or null if none.
        if (view instanceof Button && ((Button) view).getText().toString().equals(text)) {
            return (Button) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            Button b = button(((ViewGroup) view).getChildAt(i), text);
            if (b != null) {
                return b;
            }
        }
        return null;
    }

    @Test
    public void promptAfterSevenOpeningsAndThreeDaysUntilNoThanks() {
        SharedPreferences prefs = AppHost.app().getSharedPreferences("apprater", 0);
        // seven openings on the first day: each counted, no prompt yet
        for (int i = 1; i <= 7; i++) {
            DashboardTest.dashboard("1");
            assertEquals(i, prefs.getLong("launch_count", 0));
        }
        // No dialog yet: seven openings are reached, but not three days.
        assertNull(ShadowDialog.getLatestDialog());

        // four days later
        long first = prefs.getLong("date_firstlaunch", 0);
        // Moves the first launch back 4 × 24 × 3600 × 1000 = 345,600,000 ms, four days; the
        // trailing L makes the last multiplication long.
        prefs.edit().putLong("date_firstlaunch", first - 4 * 24 * 3600 * 1000L).commit();
        DashboardTest.dashboard("1");
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());

        // The decline button is matched by its French label, "Non, merci".
        button(prompt.getWindow().getDecorView(), "Non, merci").performClick();
        assertFalse(prompt.isShowing());
        assertTrue(prefs.getBoolean("dontshowagain", false));
        DashboardTest.dashboard("1");
        // The same dialog is still the latest, so no new prompt was shown, yet the opening was
        // still counted as the eighth.
        assertEquals(prompt, ShadowDialog.getLatestDialog());
        assertEquals(8, prefs.getLong("launch_count", 0));
    }
}
