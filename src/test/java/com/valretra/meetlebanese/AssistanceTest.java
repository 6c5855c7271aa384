/*
 * Tests the Assistance list and the AssistanceChat it opens, for the admin and for a member.
 * Before each test, ten members with ids 12 to 21 are added, each with one assistance question.
 * With the seed's Rania and Sara, the admin then has twelve conversations over two pages. Screens
 * are driven through AppHost and Rows. Server state is checked with direct UserFunctions calls
 * against the same server, and the chat's polling is measured with server.asked request counts.
 */
package com.valretra.meetlebanese;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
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

/**
 * Assistance: the admin's list of conversations on two pages, one opened and answered; a member's
 * questions read by the admin refresh her open chat once, which goes on asking once per 10 s; a
 * member's offline server shows its dialog in her language.
 */
@RunWith(RobolectricTestRunner.class)
public class AssistanceTest {

    /**
     * The admin's uid, the same value as DashboardTest.ADMIN_UID, passed both as the screen's uid
     * extra and to UserFunctions when acting as the admin.
     */
    static final String ADMIN = "a7f3c1e09b2d4e51";
    /**
     * Kept per test so a test can add records and read request counts after setup.
     */
    private ApiServer server;

    /** Ten more members, each with a question to the assistance: with Rania and Sara, twelve conversations (two pages). */
    @Before
    public void server() throws Exception {
        server = AppHost.startServer();
        // Ids 12 to 21 inclusive give ten members; each iteration joins a member record and its
        // assist record with a newline into one add call.
        for (int id = 12; id <= 21; id++) {
            server.add("member\tid=" + id + "\tuser=Member" + id + "\tuid=u" + id + "\tsex=f\tage=25\tphoto=0\tseen=50\n"
                    + "assist\t" + id + "\t1\t50\t0\tQuestion from " + id);
        }
    }

    @Test
    public void adminListsTwoPagesOpensAConversationAndAnswers() {
        Assistance assistance = AppHost.launch(Assistance.class, new Intent().putExtra("username", "Admin")
                .putExtra("iduser", "1").putExtra("uid", ADMIN).putExtra("getlangue", "en"));
        ListView list = Rows.of(assistance);
        Rows.await(list, 10);
        // With ten rows a page, the first page starts at Member21, and Sara and Rania only appear
        // after scrolling, as rows 10 and 11.
        assertEquals("Member21", Rows.text(list, 0, R.id.username));

        Rows.toEnd(list);
        Rows.await(list, 12);
        assertEquals("Sara", Rows.text(list, 10, R.id.username));
        assertEquals("Rania", Rows.text(list, 11, R.id.username));

        // Rania's conversation opens with her two seeded messages. The admin's answer is then
        // checked from her side: the last entry getChatAssistance returns for her must be that
        // text.
        Rows.tap(list, 11);
        AssistanceChat chat = (AssistanceChat) AppHost.follow();
        ListView messages = Rows.of(chat);
        assertEquals(2, Rows.count(messages));
        ((EditText) chat.findViewById(R.id.sendchat)).setText("Tap Edit under your picture.");
        chat.findViewById(R.id.sendb).performClick();
        Rows.await(messages, 3);
        ArrayList<HashMap<String, String>> hers =
                new UserFunctions().getChatAssistance("en", "2", InboxTest.RANIA, "1", "Assistance", "1", 0, 0, -1);
        assertEquals("Tap Edit under your picture.", hers.get(hers.size() - 1).get("message"));
    }

    @Test
    public void questionsReadByTheAdminRefreshTheMembersChatOnceAndItGoesOnAskingOncePer10s() throws Exception {
        // Three more questions from member 2; added to the seed's two, the opened chat must show
        // five messages.
        server.add("assist\t2\t1\t30\t0\tA second question\nassist\t2\t1\t20\t0\tA third question\n"
                + "assist\t2\t1\t10\t0\tA fourth question");
        new UserFunctions().updateNotif(InboxTest.RANIA, "2", "0");
        Assistance assistance = AppHost.launch(Assistance.class, InboxTest.rania());
        ListView list = Rows.of(assistance);
        Rows.await(list, 1);
        Rows.tap(list, 0);
        AssistanceChat chat = (AssistanceChat) AppHost.follow();
        assertEquals(5, Rows.count(Rows.of(chat)));

        // The admin reads Rania's conversation directly. Her open chat is then expected to make at
        // least two more chatassistance requests, counted from the value taken just before.
        new UserFunctions().getChatAssistance("en", "1", ADMIN, "1", "Rania", "2", 0, 0, -1);
        int read = server.asked("chatassistance");
        AppHost.await(() -> server.asked("chatassistance") >= read + 2);
        InboxTest.settle();
        int asked = server.asked("chatassistance");
        // 200 idles of 50 ms run 10 000 ms of looper clock, i.e. 10 s, so exactly one more
        // chatassistance request may arrive in that span.
        for (int i = 0; i < 200; i++) {
            AppHost.idle(50);
        }
        InboxTest.settle();
        assertEquals(asked + 1, server.asked("chatassistance"));
    }

    @Test
    public void offlineServerShowsTheDialogInTheMembersLanguage() {
        Intent rania = InboxTest.rania().putExtra("getlangue", "fr");
        Assistance assistance = AppHost.launch(Assistance.class, rania);
        Rows.await(Rows.of(assistance), 1);

        // The server setting is redirected only after the list has loaded, so the profile icon's
        // request is the one that fails; the message, ok and cancel texts must all be the French
        // strings.
        System.setProperty("meetlebanese.server", "http://127.0.0.1:1/");
        assistance.findViewById(R.id.profileicon).performClick();
        AppHost.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(assistance.getString(R.string.internetpb_fr), shadowOf(dialog).getMessage().toString());
        assertEquals(assistance.getString(R.string.ok_fr), dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertEquals(assistance.getString(R.string.cancel_fr), dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
    }
}
