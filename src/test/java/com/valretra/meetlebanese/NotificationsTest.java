/*
 * Robolectric tests of Rania's notifications list, whose first page shows ten rows, and of the
 * empty case for a member with none. Before each test the server is started and given six extra
 * "like" records, so Rania has thirteen notifications over two pages. The main test scrolls to
 * load the second page, taps a row to open a profile, then swipes and deletes the first row. It
 * checks both the list and the notifications still on the server, read through UserFunctions.
 */
package com.valretra.meetlebanese;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import library.UserFunctions;
import server.ApiServer;

/** Notifications: two pages, a tap opens the member's profile, swipe and delete; a member without notifications is told so. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    /** Six more members like Rania's profile: with the seed's seven, thirteen notifications (two pages). */
    @Before
    public void server() throws Exception {
        ApiServer server = AppHost.startServer();
        // Member ids of the six likers; each is added as a tab-separated record "like", id, "2"
        // and a running number from 1 to 6.
        int[] likers = {4, 5, 6, 7, 8, 10};
        for (int i = 0; i < likers.length; i++) {
            server.add("like\t" + likers[i] + "\t2\t" + (i + 1));
        }
    }

    @Test
    public void twoPagesTapOpensTheProfileSwipeDeletes() {
        Notifications notifications = AppHost.launch(Notifications.class, InboxTest.rania());
        ListView list = Rows.of(notifications);
        // The first page holds ten rows; scrolling to the end below brings in the remaining three.
        Rows.await(list, 10);
        assertEquals("Maya likes your profile", Rows.text(list, 0, R.id.content));

        Rows.toEnd(list);
        Rows.await(list, 13);
        assertEquals("Layla viewed your profile", Rows.text(list, 12, R.id.content));

        Rows.tap(list, 12);
        Intent profile = AppHost.started();
        assertEquals(Profile.class.getName(), profile.getComponent().getClassName());
        // Row 12, Layla's, opens Profile with her id "8" as "ilotr" and her name as "ulotr".
        assertEquals("8", profile.getStringExtra("ilotr"));
        assertEquals("Layla", profile.getStringExtra("ulotr"));

        View row = Rows.swipe(list, 0);
        View delete = row.findViewById(R.id.supprimer);
        assertEquals(View.VISIBLE, delete.getVisibility());
        list.performItemClick(row, 0, 0);
        delete.performClick();
        Rows.await(list, 12);
        // After Maya's row is deleted the list reloads with twelve rows, and the former second row
        // is now first.
        assertEquals("Elie likes your profile", Rows.text(list, 0, R.id.content));
        ArrayList<String> left = texts();
        assertEquals(12, left.size());
        assertFalse(left.contains("Maya likes your profile"));
    }

    /** The texts of Rania's notifications on the server, both pages. */
    private static ArrayList<String> texts() {
        // Reads both pages straight from the server and keeps only rows with a "c" value, so rows
        // without one do not count toward the twelve.
        ArrayList<String> texts = new ArrayList<String>();
        for (int page = 1; page <= 2; page++) {
            for (HashMap<String, String> row : new UserFunctions().listNotifications("en", InboxTest.RANIA, "2", page)) {
                if (row.get("c") != null) {
                    texts.add(row.get("c"));
                }
            }
        }
        return texts;
    }

    @Test
    public void noNotificationsShowsTheEmptyFolderDialogWhoseOkLeaves() {
        // Omar's session is given entirely in the intent, and his list is expected to be empty, so
        // the empty-folder dialog appears.
        Notifications notifications = AppHost.launch(Notifications.class, new Intent().putExtra("username", "Omar")
                .putExtra("iduser", "9").putExtra("uid", "b5f1d7a2e06c9384").putExtra("getlangue", "en"));
        // The dialog appears only after the list request returns, so the test waits for it instead
        // of checking at once.
        AppHost.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(notifications.getString(R.string.emptyfolder_en), shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Pressing OK finishes the screen; this is awaited because it may happen after the click
        // returns.
        AppHost.await(notifications::isFinishing);
    }
}
