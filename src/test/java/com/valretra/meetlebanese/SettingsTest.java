/*
 * Exercises the settings screen as Rania, whose session AppHost stores before each test, after the
 * server has started. Settings is opened either from the dashboard's drawer or directly with notif
 * and username extras. Push changes are checked on the server through UserFunctions.getNotif, and
 * language and session changes in the local DatabaseHandler row. Some steps wait on dialogs:
 * awaitDone waits for the newest dialog to close, and the offline test points the app at a closed
 * loopback port through a system property.
 */
package com.valretra.meetlebanese;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import library.DatabaseHandler;
import library.UserFunctions;

/** Settings: push on/off on the server, language, deactivation, rating. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Rania's uid, used both for the stored session and for the getNotif checks on the server.
     */
    private static final String UID = "5c0e9d27f4a81b36";

    @Before
    public void server() {
        AppHost.startServer();
        AppHost.session("Rania", UID, "2", "en");
    }

    /**
     * Fires the drawer's action_websearch item, which starts settings, then creates the screen
     * that was started.
     */
    private static settings fromDashboard(android.app.Activity dash) {
        ((NavigationView) dash.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.action_websearch, 0);
        return (settings) AppHost.open(AppHost.started(settings.class));
    }

    private static settings open(String notif) {
        // Opens settings with the given notif extra and Rania's username; these tests pass "1" or
        // "0".
        return AppHost.launch(settings.class, new Intent().putExtra("notif", notif).putExtra("username", "Rania"));
    }

    private static void awaitDone() {
        // Takes the newest dialog at once, the one the toggle click just opened, and waits until
        // it closes.
        Dialog wait = ShadowDialog.getLatestDialog();
        AppHost.await(() -> !wait.isShowing());
    }

    /**
     * Collects every Button under the view depth-first in child order, so list indices follow the
     * layout's order.
     */
    private static void buttons(View view, List<Button> out) {
        if (view instanceof Button) {
            out.add((Button) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                buttons(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void drawerOpensSettingsAndTheToggleSwitchesPushOnTheServer() {
        settings s = fromDashboard(AppHost.launch(DashboardActivity.class, new Intent().putExtra("mIsPremium", "0")));
        ToggleButton toggle = s.findViewById(R.id.notificationtoggle);
        assertTrue(toggle.isChecked());

        toggle.performClick();
        awaitDone();
        assertFalse(toggle.isChecked());
        assertEquals(0, new UserFunctions().getNotif(UID, "2"));

        // back to the dashboard and into settings again: getNotif reads the new value back
        s.findViewById(R.id.goback).performClick();
        settings again = fromDashboard(AppHost.open(AppHost.started(DashboardActivity.class)));
        ToggleButton toggle2 = again.findViewById(R.id.notificationtoggle);
        assertFalse(toggle2.isChecked());
        toggle2.performClick();
        awaitDone();
        assertTrue(toggle2.isChecked());
        assertEquals(1, new UserFunctions().getNotif(UID, "2"));
    }

    @Test
    public void toggleWithTheServerOfflineShowsTheInternetError() {
        settings s = open("1");
        // Port 1 on loopback refuses connections, so the toggle's request cannot reach the server;
        // the property is set after the screen has opened.
        System.setProperty("meetlebanese.server", "http://127.0.0.1:1/");
        s.findViewById(R.id.notificationtoggle).performClick();
        // ProgressDialog is an AlertDialog too, so the wait dialog is skipped until the error
        // alert is the newest one.
        AppHost.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof android.app.ProgressDialog));
        AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Error", shadowOf(error).getTitle().toString());
        assertEquals(s.getString(R.string.internetpb_en), shadowOf(error).getMessage().toString());
    }

    @Test
    public void languageChoiceRelaunchesSettingsInThatLanguageWithTheUsername() {
        // Stores es before opening, so settings shows the Spanish gold-account text.
        new DatabaseHandler(AppHost.app()).updateLanguage("es");
        settings es = open("1");
        Button gold = es.findViewById(R.id.goldaccount);
        assertEquals(es.getString(R.string.goldaccount_es), gold.getText().toString());

        es.findViewById(R.id.langues).performClick();
        // Item 0 of the language list gives French and item 1 gives German, as the checks below
        // show; each choice starts a new settings with the same username and notif.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent fr = AppHost.started(settings.class);
        assertEquals("Rania", fr.getStringExtra("username"));
        assertEquals("1", fr.getStringExtra("notif"));
        settings french = (settings) AppHost.open(fr);
        assertEquals(es.getString(R.string.goldaccount_fr),
                ((Button) french.findViewById(R.id.goldaccount)).getText().toString());

        french.findViewById(R.id.langues).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        settings german = (settings) AppHost.open(AppHost.started(settings.class));
        assertEquals(es.getString(R.string.lang_de), ((TextView) german.findViewById(R.id.text_lang)).getText().toString());
        assertEquals("Rania", german.getIntent().getStringExtra("username"));

        // cancel keeps the language and opens nothing
        german.findViewById(R.id.langues).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        AppHost.idle(100);
        assertNull(shadowOf(AppHost.app()).getNextStartedActivity());
        // Index 3 of the stored row is the language, which is still de after cancel.
        assertEquals("de", new DatabaseHandler(AppHost.app()).getUserDetails()[3]);
    }

    @Test
    public void languageChoiceReplacesTheOldSettingsScreen() {
        settings en = open("1");
        en.findViewById(R.id.langues).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        AppHost.started(settings.class);
        // The old settings finishes itself, so it does not stay under the new one.
        assertTrue(en.isFinishing());
    }

    @Test
    public void deactivateAfterConfirmLogsOutAndCancelKeepsTheSession() {
        settings s = open("1");
        s.findViewById(R.id.disableb).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        AppHost.idle(200);
        assertNull(shadowOf(AppHost.app()).getNextStartedActivity());
        // Index 1 of the stored row is the uid; it is still set, so the session survives cancel.
        assertEquals(UID, new DatabaseHandler(AppHost.app()).getUserDetails()[1]);
        assertEquals(1, new UserFunctions().getNotif(UID, "2"));

        s.findViewById(R.id.disableb).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(ask).getMessage().toString().startsWith("If you deactivate your account"));
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHost.started(LoginActivity.class);
        assertTrue(s.isFinishing());
        String[] user = new DatabaseHandler(AppHost.app()).getUserDetails();
        assertEquals("", user[1]);
        assertEquals("en", user[3]);
        // the server refuses the deactivated account (50 is its "not authorized")
        assertEquals(50, new UserFunctions().getNotif(UID, "2"));
    }

    @Test
    public void rateDialogOpensTheStoreOnlyFromItsFirstButton() {
        settings s = open("0");
        s.findViewById(R.id.rateus).performClick();
        Dialog later = ShadowDialog.getLatestDialog();
        List<Button> choices = new ArrayList<Button>();
        buttons(later.getWindow().getDecorView(), choices);
        assertEquals(3, choices.size());
        assertEquals("Remind me later", choices.get(1).getText().toString());
        choices.get(1).performClick();
        assertFalse(later.isShowing());
        assertNull(shadowOf(AppHost.app()).getNextStartedActivity());

        s.findViewById(R.id.rateus).performClick();
        Dialog rate = ShadowDialog.getLatestDialog();
        choices.clear();
        buttons(rate.getWindow().getDecorView(), choices);
        assertEquals("Let me do it", choices.get(0).getText().toString());
        choices.get(0).performClick();
        Intent store = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.valretra.meetlebanese", store.getDataString());
        assertFalse(rate.isShowing());
    }
}
