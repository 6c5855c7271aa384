/*
 * Tests picture moderation and photo rotation against the local test server, signed in as the
 * admin member unless a test replaces the session. An admin reaches the waiting pictures from the
 * dashboard badge, opens a member's profile and from it NewPic. There the admin accepts, rejects,
 * bans or fakes, and each action is answered by a Success or Error dialog that the dialog helper
 * waits for and closes. The effect of each action is then checked by asking the server through
 * UserFunctions. Rotation on Profile is checked by comparing the picture's bytes and counting
 * cache keys of reloads.
 */
package com.valretra.meetlebanese;

import static com.valretra.meetlebanese.MemberScreens.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import library.UserFunctions;
import server.ApiServer;

/** Admin picture moderation (badge → waiting pictures → NewPic) and photo rotation on Profile. */
@RunWith(RobolectricTestRunner.class)
public class ModerationTest {

    /**
     * The admin's uid and a regular member's, used with iduser 1 and 2.
     */
    private static final String ADMIN_UID = "a7f3c1e09b2d4e51", RANIA_UID = "5c0e9d27f4a81b36";

    private ApiServer server;
    private final UserFunctions uf = new UserFunctions();

    @Before
    public void server() {
        server = AppHost.startServer();
        AppHost.session("Admin", ADMIN_UID, "1", "en");
    }

    /** Waits for the shown dialog with this title and message, and closes it. */
    private static void dialog(String title, String message) {
        // Matching on the message, not just on whichever dialog is latest, passes over earlier
        // alerts the shadow still records.
        AppHost.await(() -> {
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            return d != null && d.isShowing() && message.equals(String.valueOf(shadowOf(d).getMessage()));
        });
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(title, shadowOf(d).getTitle().toString());
        // Dismissed so that it no longer counts as showing when the next action is awaited.
        d.dismiss();
    }

    /** NewPic as Profile's checkad opens it. */
    private NewPic newPic(String ilotr, String ulotr) {
        // thumb points at the waiting-pictures folder for this ilotr, the same address Profile
        // hands over in the first test.
        return AppHost.launch(NewPic.class, new Intent().putExtra("ilotr", ilotr).putExtra("ulotr", ulotr)
                .putExtra("thumb", server.url() + "users/profileswaiting/" + ilotr + ".jpg"));
    }

    /** Profile as the lists open it, with the server's profile fields. */
    private static Profile profile(String uid, String iduser, String ilotr) {
        Intent i = new Intent().putExtra("getlangue", "en").putExtra("username", "me").putExtra("iduser", iduser)
                .putExtra("uid", uid);
        // Each field of the server's first profile row becomes an extra, matching the shape the
        // lists pass in.
        for (Map.Entry<String, String> e : new UserFunctions().getInfoProfile("en", uid, iduser, ilotr, "", "")
                .get(0).entrySet()) {
            i.putExtra(e.getKey(), e.getValue());
        }
        return AppHost.launch(Profile.class, i);
    }

    private ArrayList<HashMap<String, String>> waiting() {
        // The admin's pics list is the queue of waiting pictures; it shrinks as each one is
        // treated.
        return uf.getFriends("en", ADMIN_UID, "Admin", "1", "pics");
    }

    private byte[] picture(String path) throws IOException {
        // Read straight from the server, so rotations can be compared byte for byte.
        try (InputStream in = new URL(server.url() + path).openStream()) {
            return in.readAllBytes();
        }
    }

    @Test
    public void adminAcceptsAWaitingPictureFromTheBadge() {
        DashboardActivity dash = AppHost.launch(DashboardActivity.class, new Intent().putExtra("mIsPremium", "0"));
        TextView badge = dash.findViewById(R.id.newpics);
        // The count comes from the server, so it is polled; 2 matches the two waiting pictures
        // listed next.
        AppHost.await(() -> "2".equals(badge.getText().toString()));
        badge.performClick();
        Friendslist list = (Friendslist) AppHost.open(AppHost.started(Friendslist.class));
        GridView grid = list.findViewById(R.id.gridview);
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals("Georges", text(grid.getAdapter().getView(1, null, grid), R.id.usernamei));
        View elie = grid.getAdapter().getView(0, null, grid);
        assertEquals("Elie", text(elie, R.id.usernamei));
        grid.performItemClick(elie, 0, 0);

        Profile profile = (Profile) AppHost.open(AppHost.started(Profile.class));
        // This image on the profile opens NewPic with the waiting picture's address.
        profile.findViewById(R.id.imageView10).performClick();
        Intent toCheck = AppHost.started(NewPic.class);
        assertEquals(server.url() + "users/profileswaiting/5.jpg", toCheck.getStringExtra("thumb"));
        NewPic pic = (NewPic) AppHost.open(toCheck);
        // The username arrives from the server, so it is awaited before any button is pressed.
        AppHost.await(() -> "Elie".equals(text(pic.getWindow().getDecorView(), R.id.usernamet)));

        pic.findViewById(R.id.accept).performClick();
        dialog("Success", "Picture Accepted");
        assertEquals(1, waiting().size());
        assertEquals("Georges", waiting().get(0).get("usernamei"));

        // a picture already treated is refused
        pic.findViewById(R.id.accept).performClick();
        dialog("Error", pic.getString(R.string.dataerror_en));
    }

    @Test
    public void rejectBanAndFakeEachChangeTheMember() throws Exception {
        NewPic pic = newPic("7", "Georges");
        AppHost.await(() -> "Georges".equals(text(pic.getWindow().getDecorView(), R.id.usernamet)));

        pic.findViewById(R.id.reject).performClick();
        dialog("Success", "Picture Rejected");
        assertEquals("Elie", waiting().get(0).get("usernamei"));
        assertEquals(1, waiting().size());
        // After the rejection, the member's photo field on the server reads 2.
        assertEquals("2", uf.getInfoProfile("en", ADMIN_UID, "1", "7", "", "").get(0).get("photo"));

        pic.findViewById(R.id.ban).performClick();
        dialog("Success", "Profile Banned");
        // The fifth value jsonnow returns reads 100 after the ban.
        assertEquals(100, uf.jsonnow("c2a97e4f6b0d8315", "7", "1")[4]);

        pic.findViewById(R.id.fake).performClick();
        dialog("Success", "Profile Faked");
        // The er field of additionalinfo reads 3 after faking.
        assertEquals("3", uf.additionalinfo("en", "7", "1", ADMIN_UID).getString("er"));
    }

    /** How many pictures of the member were loaded again after a rotation (their "?t=" address). */
    private long reloads(String ilotr) {
        // Only in-memory cache keys are counted, so each rotation must load the picture under a
        // new t value to reach 1 and then 2.
        return com.nostra13.universalimageloader.core.ImageLoader.getInstance().getMemoryCache().keys().stream()
                .filter(k -> k.startsWith(server.url() + "users/profiles/" + ilotr + ".jpg?t=")).count();
    }

    @Test
    public void adminRotatesAPictureLeftAndRight() throws Exception {
        Profile profile = profile(ADMIN_UID, "1", "2");
        byte[] upright = picture("users/profiles/2.jpg");
        profile.findViewById(R.id.rotateleft).performClick();
        dialog("Success", "Rotation done");
        // Rotating left changes the stored bytes, and rotating right afterwards restores the exact
        // original.
        assertFalse(java.util.Arrays.equals(upright, picture("users/profiles/2.jpg")));
        AppHost.await(() -> reloads("2") == 1);

        profile.findViewById(R.id.rotateright).performClick();
        dialog("Success", "Rotation done");
        assertArrayEquals(upright, picture("users/profiles/2.jpg"));
        AppHost.await(() -> reloads("2") == 2);
    }

    @Test
    public void aMemberWhoIsNotAdminCanNeitherModerateNorRotate() throws Exception {
        // The admin session is replaced by a regular member before NewPic opens.
        AppHost.session("Rania", RANIA_UID, "2", "en");
        NewPic pic = newPic("7", "Georges");
        // On opening, NewPic's own load is refused for this member and shows PROBLEM.
        dialog("PROBLEM", pic.getString(R.string.dataerror_en));
        pic.findViewById(R.id.accept).performClick();
        dialog("Error", pic.getString(R.string.dataerror_en));
        // Both waiting pictures remain on the server.
        assertEquals(2, waiting().size());

        Profile profile = profile(RANIA_UID, "2", "5");
        assertEquals(View.GONE, profile.findViewById(R.id.rotateleft).getVisibility());
        assertEquals(View.GONE, profile.findViewById(R.id.rotateright).getVisibility());
        // even clicked, the hidden button sends nothing (the server's refusal would show a dialog)
        profile.findViewById(R.id.rotateleft).performClick();
        AppHost.idle(500);
        // The latest recorded alert is the one already closed, so no new dialog came up.
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void aProfileLoadFailingAfterTheScreenWasLeftShowsNoAlert() {
        // The server is stopped first so the profile load fails.
        server.stop();
        // created only, so the load's answer waits on the main looper until the screen is left
        NewPic pic = Robolectric.buildActivity(NewPic.class, new Intent(AppHost.app(), NewPic.class)
                .putExtra("ilotr", "7").putExtra("ulotr", "Georges")).create().get();
        // Leaves through the home menu item before the failed answer is handled.
        shadowOf(pic).clickMenuItem(R.id.action_home);
        // The progress bar turning INVISIBLE marks that the load has finished.
        AppHost.await(() -> pic.findViewById(R.id.progressBar1).getVisibility() == View.INVISIBLE);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
