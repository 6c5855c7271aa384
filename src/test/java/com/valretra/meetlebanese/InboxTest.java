/*
 * Exercises one seeded member's inbox against the local test server. Before each test, the server
 * gains ten more members who each have one message to that member, so the conversations fill two
 * pages of ten. The tests page forward through the next button and its page label, and break the
 * server address mid-request to check that leaving drops the pending page. Others swipe a row to
 * delete a conversation, checked on the server, and open a long conversation to see which messages
 * it is handed. A member with no conversations gets the empty-folder alert.
 */
package com.valretra.meetlebanese;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import library.UserFunctions;
import server.ApiServer;

/**
 * Inbox: two pages of conversations, a page past the end refused, a page asked offline given up
 * when the inbox is left, swipe and delete, a long conversation opened on its last 20 messages; an
 * empty inbox.
 */
@RunWith(RobolectricTestRunner.class)
public class InboxTest {

    /**
     * This uid goes with iduser 2 in every inbox request below.
     */
    static final String RANIA = "5c0e9d27f4a81b36";
    private ApiServer server;

    /** Ten more members, each with a message to Rania: with Karim and Nadine, twelve conversations (two pages). */
    @Before
    public void server() throws Exception {
        server = AppHost.startServer();
        // Ids 12 to 21 make ten members. Each record is tab separated: a member line, then a msg
        // line from that id to iduser 2.
        for (int id = 12; id <= 21; id++) {
            server.add("member\tid=" + id + "\tuser=Member" + id + "\tuid=u" + id + "\tsex=m\tage=30\tphoto=0\tseen=50\n"
                    + "msg\t" + id + "\t2\t60\t1\tHello from " + id);
        }
    }

    /**
     * The extras Inboxlist reads for the signed-in member: username, iduser, uid and language.
     */
    static Intent rania() {
        return new Intent().putExtra("username", "Rania").putExtra("iduser", "2").putExtra("uid", RANIA)
                .putExtra("getlangue", "en");
    }

    @Test
    public void twoPagesThenThePageAfterTheLastIsRefused() {
        Inboxlist inbox = AppHost.launch(Inboxlist.class, rania());
        ListView list = Rows.of(inbox);
        TextView label = inbox.findViewById(R.id.pgnb);
        // A full first page holds 10 rows, and twelve conversations leave 2 for the second, hence
        // the labels 1/2 and then 2/2.
        Rows.await(list, 10);
        assertEquals("1/2", label.getText().toString());
        assertEquals("Member21", Rows.text(list, 0, R.id.usernamei));

        inbox.findViewById(R.id.next).performClick();
        AppHost.await(() -> label.getText().toString().equals("2/2"));
        Rows.await(list, 2);
        assertEquals("Karim", Rows.text(list, 0, R.id.usernamei));
        assertEquals("Nadine", Rows.text(list, 1, R.id.usernamei));

        inbox.findViewById(R.id.next).performClick();
        // Read without waiting, so the lastpage alert is raised by the click itself, and the label
        // stays at 2/2.
        AlertDialog last = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(inbox.getString(R.string.lastpage_en), shadowOf(last).getMessage().toString());
        assertEquals("2/2", label.getText().toString());
    }

    @Test
    public void aPageAskedOfflineIsNoLongerFetchedOnceTheInboxIsLeft() {
        Inboxlist inbox = AppHost.launch(Inboxlist.class, rania());
        ListView list = Rows.of(inbox);
        TextView label = inbox.findViewById(R.id.pgnb);
        Rows.await(list, 10);

        // Points the app at an address with no server behind it, so the next page request cannot
        // get an answer.
        System.setProperty("meetlebanese.server", "http://127.0.0.1:1/");
        inbox.findViewById(R.id.next).performClick();
        AppHost.idle(500);
        inbox.onBackPressed();
        // Settling both before and after the address is restored gives a pending or retried
        // request time to land; page 1 must still be shown afterwards.
        settle();
        System.setProperty("meetlebanese.server", server.url());
        settle();
        assertEquals("1/2", label.getText().toString());
        assertEquals("Member21", Rows.text(list, 0, R.id.usernamei));
    }

    /** Lets the tasks under way end, for about a second, with the app's clock held. */
    static void settle() {
        // Fifty idle(0) steps run pending work without advancing the clock.
        for (int i = 0; i < 50; i++) {
            AppHost.idle(0);
        }
    }

    @Test
    public void swipeShowsDeleteAndDeleteRemovesTheConversation() {
        Inboxlist inbox = AppHost.launch(Inboxlist.class, rania());
        ListView list = Rows.of(inbox);
        Rows.await(list, 10);
        assertEquals("Member20", Rows.text(list, 1, R.id.usernamei));

        // The swipe on row 1 reveals that row's delete button.
        View row = Rows.swipe(list, 1);
        View delete = row.findViewById(R.id.supprimer);
        assertEquals(View.VISIBLE, delete.getVisibility());
        list.performItemClick(row, 1, 1);
        delete.performClick();
        // Item 0 of the confirmation dialog is the one that deletes.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);

        // The list reloads from the server, so the next member moves up into row 1.
        AppHost.await(() -> Rows.text(list, 1, R.id.usernamei).equals("Member19"));
        assertFalse(conversations().contains("20"));
        // Twelve conversations less the one deleted.
        assertEquals(11, conversations().size());
    }

    @Test
    public void anEmptyInboxSaysSo() {
        // A member with no conversations on the server.
        Inboxlist inbox = AppHost.launch(Inboxlist.class, new Intent().putExtra("username", "Omar")
                .putExtra("iduser", "9").putExtra("uid", "b5f1d7a2e06c9384").putExtra("getlangue", "en"));
        AppHost.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("EMPTY FOLDER", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(0, Rows.count(Rows.of(inbox)));
    }

    /** The ids of Rania's conversations on the server, both pages. */
    private static ArrayList<String> conversations() {
        ArrayList<String> ids = new ArrayList<String>();
        for (String page : new String[]{"1", "2"}) {
            for (HashMap<String, String> row : new UserFunctions().GetInbox(RANIA, "Rania", "2", page)) {
                // Rows without idchat are skipped, so only real conversations are counted.
                if (row.get("idchat") != null) {
                    ids.add(row.get("idchat"));
                }
            }
        }
        return ids;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aLongConversationOpensOnItsLast20Messages() throws Exception {
        for (int i = 1; i <= 25; i++) {
            // Twenty-five messages between iduser 2 and 3, alternating direction by parity of i.
            // As i runs from 1 to 25, the third field runs from 29 down to 5.
            server.add("msg\t" + (i % 2 == 0 ? "2\t3" : "3\t2") + "\t" + (30 - i) + "\t1\tline " + i);
        }
        Inboxlist inbox = AppHost.launch(Inboxlist.class, rania());
        ListView list = Rows.of(inbox);
        Rows.await(list, 10);
        // Those messages put that conversation at the top of page 1.
        assertEquals("Karim", Rows.text(list, 0, R.id.usernamei));

        Rows.tap(list, 0);
        Intent open = AppHost.started();
        ArrayList<HashMap<String, String>> handed =
                (ArrayList<HashMap<String, String>>) open.getSerializableExtra("contactList");
        assertEquals(20, handed.size());
        assertEquals("line 6", handed.get(0).get("message"));
        assertEquals("line 25", handed.get(19).get("message"));
        // The chat screen opened from that intent lists all 20, with the newest at index 19.
        ListView shown = Rows.of(AppHost.open(open));
        assertEquals(20, Rows.count(shown));
        assertEquals("line 25", Rows.text(shown, 19, R.id.messagec));
    }
}
