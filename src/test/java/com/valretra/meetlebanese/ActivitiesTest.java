/*
 * Tests the activities list against seeded views and likes. Scrolling to the end takes the list
 * from ten rows to eleven, and a tap starts Profile with the member's id and name. When the server
 * can't be reached, the tap instead brings up a dialog in the member's language. Records are added
 * to the server's seed before each test, and the Rows helpers wait on row counts and read cells.
 */
package com.valretra.meetlebanese;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import server.ApiServer;

/** Activities: two pages, a tap opens the member's profile; an offline server shows its dialog in the member's language. */
@RunWith(RobolectricTestRunner.class)
public class ActivitiesTest {

    /** Rania visits five profiles and likes two more: with the seed's four, eleven activities (two pages). */
    @Before
    public void server() throws Exception {
        ApiServer server = AppHost.startServer();
        // Seven tab-separated records go in one add call, one per line; added to the seed they
        // make eleven entries, so the second page holds a single row.
        server.add("view\t2\t4\t1\nview\t2\t5\t2\nview\t2\t7\t3\nview\t2\t8\t4\nview\t2\t9\t5\nlike\t2\t3\t6\nlike\t2\t10\t7");
    }

    @Test
    public void twoPagesAndATapOpensTheProfile() {
        Activities activities = AppHost.launch(Activities.class, InboxTest.rania());
        ListView list = Rows.of(activities);
        Rows.await(list, 10);
        assertEquals("You viewed the profile of Maya", Rows.text(list, 0, R.id.content));

        // Scrolling to the end asks for the next page in the background, so the test waits for
        // eleven rows instead of reading at once.
        Rows.toEnd(list);
        Rows.await(list, 11);
        assertEquals("You viewed the profile of Nadine", Rows.text(list, 10, R.id.content));

        Rows.tap(list, 10);
        Intent profile = AppHost.started();
        assertEquals(Profile.class.getName(), profile.getComponent().getClassName());
        // In this data Nadine is member 6; the intent carries her id and name as the extras
        // Profile reads.
        assertEquals("6", profile.getStringExtra("ilotr"));
        assertEquals("Nadine", profile.getStringExtra("ulotr"));
    }

    @Test
    public void offlineServerShowsTheDialogInTheMembersLanguage() {
        Activities activities = AppHost.launch(Activities.class, InboxTest.rania().putExtra("getlangue", "fr"));
        ListView list = Rows.of(activities);
        Rows.await(list, 10);

        // The list is loaded first and only then is the server setting pointed at a port where
        // nothing answers, so only the tap's request fails. The message is the French string
        // picked from getlangue, and the button shows the ok_en string.
        System.setProperty("meetlebanese.server", "http://127.0.0.1:1/");
        Rows.tap(list, 0);
        AppHost.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activities.getString(R.string.internetpb_fr), shadowOf(dialog).getMessage().toString());
        assertEquals(activities.getString(R.string.ok_en), dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
    }
}
