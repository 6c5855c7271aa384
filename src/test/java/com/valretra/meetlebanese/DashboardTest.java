/*
 * Tests the dashboard. It covers its counters and the new-messages notification, a blocked account
 * being told and signed out, and sign-out itself. It also covers the drawer's titles per language
 * and the screens each item starts, the empty seen list, and the double-back exit with its ad
 * variant. Each test stores a session through AppHost, then builds the dashboard with dashboard(),
 * which hands back the controller so lifecycle steps can be replayed. Counters come from
 * background requests, so values are awaited before they are read. The drawer helper and the
 * fixture uids are also used by AboutTest.
 */
package com.valretra.meetlebanese;

import static com.valretra.meetlebanese.MemberScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import java.util.HashMap;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import library.DatabaseHandler;
import library.UserFunctions;
import server.ApiServer;

/**
 * The dashboard: its counters and the new-messages notification, the blocked-account logout,
 * sign-out, the drawer per language and its items, the double-back exit.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    /**
     * Seeded members' uids; sessions pair them with member ids 1 (admin), 2 (Rania), 3 (Karim) and
     * 4 (Maya).
     */
    static final String ADMIN_UID = "a7f3c1e09b2d4e51", RANIA_UID = "5c0e9d27f4a81b36",
            KARIM_UID = "e41b7a90c3d25f68", MAYA_UID = "0d6a2f58e97c13b4";

    private ApiServer server;

    @Before
    public void server() {
        server = AppHost.startServer();
    }

    /**
     * Runs setup with mIsPremium set to the given value and returns the controller, so a test can
     * pause, stop or resume the same dashboard later; the tests pass "0" or "1", and with "0" some
     * of them wait for an interstitial ad.
     */
    static ActivityController<DashboardActivity> dashboard(String premium) {
        Intent intent = new Intent(AppHost.app(), DashboardActivity.class).putExtra("mIsPremium", premium);
        return Robolectric.buildActivity(DashboardActivity.class, intent).setup();
    }

    /**
     * Fires the item's action as a tap in the drawer would; the assertion fails when no menu item
     * with that id handles it.
     */
    static void drawerItem(DashboardActivity d, int id) {
        NavigationView nav = d.findViewById(R.id.nav_view);
        assertTrue(nav.getMenu().performIdentifierAction(id, 0));
    }

    /**
     * Reads the notification posted under id 123 from the shadow NotificationManager; null when
     * none was posted.
     */
    private static Notification messagesNotification() {
        NotificationManager nm = (NotificationManager) AppHost.app().getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(nm).getNotification(123);
    }

    @Test
    public void countersShowOnTheirBadgesWithTheMessagesNotification() {
        // admin: 4 online, no unread message, 1 unread assistance message, 2 pictures awaiting
        AppHost.session("Admin", ADMIN_UID, "1", "en");
        DashboardActivity admin = dashboard("0").get();
        // The counters arrive from background requests, so the test waits on the pictures badge
        // and reads the others after it.
        AppHost.await(() -> text(admin, R.id.newpics).equals("2"));
        assertEquals(View.VISIBLE, admin.findViewById(R.id.newpics).getVisibility());
        assertEquals("4", text(admin, R.id.online));
        assertEquals("0", text(admin, R.id.inbox));
        assertEquals("0", text(admin, R.id.notif));
        assertEquals(View.VISIBLE, admin.findViewById(R.id.assistancenot).getVisibility());
        assertEquals("1", text(admin, R.id.assistancenot));
        assertNull(messagesNotification());

        // Rania: 3 online (Karim, Nadine, Omar), 1 unread message, 7 notifications (views, likes, request)
        AppHost.session("Rania", RANIA_UID, "2", "en");
        DashboardActivity rania = dashboard("0").get();
        AppHost.await(() -> text(rania, R.id.inbox).equals("1"));
        assertEquals(Color.YELLOW, ((TextView) rania.findViewById(R.id.inbox)).getCurrentTextColor());
        assertEquals("3", text(rania, R.id.online));
        assertEquals("7", text(rania, R.id.notif));
        assertEquals(View.GONE, rania.findViewById(R.id.newpics).getVisibility());
        Notification n = messagesNotification();
        assertNotNull(n);
        // One unread message gives the title "1 new messages" and a notification number of 1; the
        // count goes into the text as is.
        assertEquals("1 new messages", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(1, n.number);
    }

    @Test
    public void assistanceBadgeHiddenAtZeroShowsAgainWhenAMessageArrives() {
        AppHost.session("Karim", KARIM_UID, "3", "en");
        ActivityController<DashboardActivity> c = dashboard("1");
        DashboardActivity karim = c.get();
        AppHost.await(() -> text(karim, R.id.online).equals("3"));
        // After the online counter is ready, a further 300 ms lets the assistance counter settle,
        // so GONE is not read too early.
        AppHost.idle(300);
        assertEquals(View.GONE, karim.findViewById(R.id.assistancenot).getVisibility());

        // the admin answers through assistance; the counters reload when the dashboard comes back
        new UserFunctions().sendassis("en", "1", "3", ADMIN_UID, "Welcome Karim", "1", "1");
        c.pause().resume();
        // The badge was GONE at zero and must turn visible again, showing 1, after the resume
        // reloads the counters.
        AppHost.await(() -> karim.findViewById(R.id.assistancenot).getVisibility() == View.VISIBLE);
        assertEquals("1", text(karim, R.id.assistancenot));
    }

    @Test
    public void offlineServerShowsTheReloadButtonAndTheOfflinePage() {
        AppHost.session("Karim", KARIM_UID, "3", "fr");
        // Stopping the server before the dashboard is built makes its requests fail: the reload
        // button appears, the web view loads the offline page for the session's French, and the
        // inbox stays at 0.
        server.stop();
        DashboardActivity karim = dashboard("1").get();
        View reload = karim.findViewById(R.id.reloadbutton);
        AppHost.await(() -> reload.getVisibility() == View.VISIBLE);
        WebView web = karim.findViewById(R.id.webmarquee);
        assertEquals("file:///android_asset/www/noconnection_fr.html", shadowOf(web).getLastLoadedUrl());
        assertEquals("0", text(karim, R.id.inbox));
    }

    @Test
    public void blockedAccountIsToldAndSignedOut() {
        // the admin bans Rania through picture moderation
        assertEquals(1, new UserFunctions().TreatPic("1", ADMIN_UID, "2", "1", "3"));
        AppHost.session("Rania", RANIA_UID, "2", "fr");
        DashboardActivity rania = dashboard("0").get();
        AppHost.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        String message = rania.getString(R.string.blocked_account_fr);
        assertEquals(message, shadowOf(dialog).getMessage().toString());
        // The same blocked message is shown both in the dialog and as a toast.
        assertEquals(message, ShadowToast.getTextOfLatestToast());

        // Confirming starts LoginActivity and finishes the dashboard; session field 4 is emptied
        // while field 3 keeps "fr".
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent login = AppHost.started();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(rania.isFinishing());
        String[] row = new DatabaseHandler(AppHost.app()).getUserDetails();
        assertEquals("", row[4]);
        assertEquals("fr", row[3]);
    }

    @Test
    public void signOutEmptiesTheSessionKeepingTheLanguage() {
        AppHost.session("Karim", KARIM_UID, "3", "fr");
        DashboardActivity karim = dashboard("1").get();
        // Signing out finishes the dashboard and empties fields 1, 2 and 4 while field 3 keeps
        // "fr"; the login screen it starts then shows the French sign-in text.
        drawerItem(karim, R.id.action_signout);
        assertTrue(karim.isFinishing());
        String[] row = new DatabaseHandler(AppHost.app()).getUserDetails();
        assertEquals("", row[4]);
        assertEquals("", row[1]);
        assertEquals("", row[2]);
        assertEquals("fr", row[3]);

        LoginActivity login = (LoginActivity) AppHost.open(AppHost.started());
        assertEquals(login.getString(R.string.signin_fr),
                ((TextView) login.findViewById(R.id.email_sign_in_button)).getText().toString());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void drawerHoldsTheLanguagesMenuAndOpensEachScreen() {
        AppHost.session("Karim", KARIM_UID, "3", "fr");
        // Two dashboards are built in turn, so the menu titles follow whichever language the
        // session holds when each one is created.
        NavigationView fr = dashboard("1").get().findViewById(R.id.nav_view);
        assertEquals("Mon profil", fr.getMenu().findItem(R.id.action_profile).getTitle().toString());
        assertEquals("Se déconnecter", fr.getMenu().findItem(R.id.action_signout).getTitle().toString());

        AppHost.session("Karim", KARIM_UID, "3", "en");
        DashboardActivity karim = dashboard("1").get();
        NavigationView en = karim.findViewById(R.id.nav_view);
        assertEquals("My profile", en.getMenu().findItem(R.id.action_profile).getTitle().toString());
        assertEquals("Sign out", en.getMenu().findItem(R.id.action_signout).getTitle().toString());

        // the drawer's toggle hides the keyboard when the drawer closes
        AppHost.idle(100);
        DrawerLayout drawer = karim.findViewById(R.id.drawer_layout);
        InputMethodManager imm = (InputMethodManager) karim.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(drawer, 0);
        assertTrue(shadowOf(imm).isSoftInputVisible());
        // Opening and closing without animation reaches the closed state at once, so the keyboard
        // must already be hidden when the next line checks.
        drawer.openDrawer(GravityCompat.START, false);
        drawer.closeDrawer(GravityCompat.START, false);
        assertFalse(shadowOf(imm).isSoftInputVisible());

        // Each drawer item starts its screen, and AppHost.started takes each intent off the queue
        // in turn, so each assertion sees the intent of the item just fired.
        drawerItem(karim, R.id.action_profile);
        Intent profile = AppHost.started();
        assertEquals(MyProfile.class.getName(), profile.getComponent().getClassName());
        assertEquals("karim@example.com", profile.getStringExtra("email"));
        assertEquals("France", profile.getStringExtra("livingin"));

        drawerItem(karim, R.id.action_seen);
        Intent seen = AppHost.started();
        assertEquals(Seenlist.class.getName(), seen.getComponent().getClassName());
        List<HashMap<String, String>> viewers = (List<HashMap<String, String>>) seen.getSerializableExtra("contactList");
        assertEquals("Rania", viewers.get(0).get("usernamei"));

        drawerItem(karim, R.id.action_about);
        Intent about = AppHost.started();
        assertEquals(about.class.getName(), about.getComponent().getClassName());
        assertEquals("en", about.getStringExtra("getlangue"));

        drawerItem(karim, R.id.action_websearch);
        Intent settings = AppHost.started();
        assertEquals(settings.class.getName(), settings.getComponent().getClassName());
        assertEquals("1", settings.getStringExtra("notif"));
        // Only after the websearch item starts settings is the dashboard checked for finishing.
        assertTrue(karim.isFinishing());
    }

    @Test
    public void nobodySeenShowsTheEmptyFolder() {
        AppHost.session("Maya", MAYA_UID, "4", "en");
        DashboardActivity maya = dashboard("0").get();
        drawerItem(maya, R.id.action_seen);
        AppHost.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("EMPTY FOLDER", shadowOf(dialog).getTitle().toString());
        assertEquals(maya.getString(R.string.emptyfolder_en), shadowOf(dialog).getMessage().toString());
        assertNull(shadowOf(AppHost.app()).getNextStartedActivity());
    }

    /**
     * The dashboard exits by moving its task back, not by finishing, so the shadow's moved-back
     * flag is what shows an exit.
     */
    private static boolean movedBack(DashboardActivity d) {
        return shadowOf(d).isTaskMovedToBack();
    }

    @Test
    public void doubleBackExitsOnceAndOneBackAfterComingBackStays() {
        AppHost.session("Karim", KARIM_UID, "3", "en");
        ActivityController<DashboardActivity> c = dashboard("1");
        DashboardActivity karim = c.get();
        // Toasts counted before this test's presses, so later checks can count only the new ones.
        int toasts = ShadowToast.shownToastCount();

        karim.onBackPressed();
        assertEquals(karim.getString(R.string.onemoretime_en), ShadowToast.getTextOfLatestToast());
        karim.onBackPressed(); // too soon: the toast again, still here
        assertFalse(movedBack(karim));
        assertEquals(toasts + 2, ShadowToast.shownToastCount());

        // Two quick presses each gave a toast without leaving; after 600 ms of looper clock a
        // single press moves the task back, and the dashboard is still not finishing.
        AppHost.idle(600);
        karim.onBackPressed();
        assertTrue(movedBack(karim));
        assertFalse(karim.isFinishing());

        // the person comes back to the app: one Back shows the toast and stays
        ReflectionHelpers.setField(shadowOf(karim), "isTaskMovedToBack", false);
        c.pause().stop().restart().start().resume();
        AppHost.idle(600);
        // Even after 600 ms, the first press after the return must show a third toast and stay, so
        // the return disarms the exit.
        karim.onBackPressed();
        assertFalse(movedBack(karim));
        assertEquals(toasts + 3, ShadowToast.shownToastCount());
    }

    @Test
    public void freeMembersFirstDelayShowsTheAdInsteadOfArmingTheExit() {
        AppHost.session("Rania", RANIA_UID, "2", "en");
        DashboardActivity rania = dashboard("0").get();
        // For a free member the test waits until the ad has loaded; the first press then shows the
        // ad instead of a toast, and the ad field is null 600 ms later.
        AppHost.await(() -> rania.getMInterstitialAd() != null);
        rania.onBackPressed();
        AppHost.idle(600);
        assertNull(rania.getMInterstitialAd()); // shown and dismissed
        // With the ad dismissed, one press arms the exit without leaving, and a press 600 ms later
        // moves the task back.
        rania.onBackPressed();
        assertFalse(movedBack(rania));
        AppHost.idle(600);
        rania.onBackPressed();
        assertTrue(movedBack(rania));
    }
}
