/*
 * Tests the chat list of members online and the private chat a row opens. It covers the last 20
 * messages handed over in the intent, reading and sending, an empty message being refused, and a
 * partner's message arriving through the reload loop. It also covers an unreachable server, a
 * conversation with no messages yet, and a message that is refused or fails to send. The chatList
 * and open helpers build Rania's list and create the chat from the intent it starts. Direct
 * UserFunctions calls act for Rania or Karim against the same server to check or change state the
 * screens poll.
 */
package com.valretra.meetlebanese;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
 * Chat list (members online) and the private chat it opens: a long conversation handed on its last
 * 20 messages; reading, sending, an empty message refused, the partner's message brought by the
 * reload loop; an offline server, an empty conversation, a refused and an unsent message.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    /**
     * The uids of Rania (member 2) and Karim (member 3), the same values as in DashboardTest, used
     * when calling UserFunctions as those members.
     */
    static final String RANIA = "5c0e9d27f4a81b36", KARIM = "e41b7a90c3d25f68";
    private ApiServer server;

    @Before
    public void server() {
        server = AppHost.startServer();
    }

    /** Rania's chat list, loaded with the members online: Karim, Nadine and Omar. */
    static ListView chatList() {
        Chat chat = AppHost.launch(Chat.class, InboxTest.rania());
        ListView list = Rows.of(chat);
        // Rania's seed has three members online, so the list is ready once it holds three rows.
        Rows.await(list, 3);
        return list;
    }

    /** Opens Rania's chat with the member in the chat list's row pos. */
    static ChatPrivateActivity open(int pos) {
        Rows.tap(chatList(), pos);
        // The tap only queues an intent; opening it creates the chat with the extras the list
        // attached, including the messages handed over.
        return (ChatPrivateActivity) AppHost.open(AppHost.started());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void chatListRowOpensTheConversationOnItsLast20Messages() throws Exception {
        // i runs from 1 to 25: even lines go from member 2 to 3, odd ones from 3 to 2, and the
        // third field falls from 29 to 5 as i rises.
        for (int i = 1; i <= 25; i++) {
            server.add("msg\t" + (i % 2 == 0 ? "2\t3" : "3\t2") + "\t" + (30 - i) + "\t1\tline " + i);
        }
        ListView list = chatList();
        assertEquals("Karim", Rows.text(list, 0, R.id.usernamei));
        assertEquals("Nadine", Rows.text(list, 1, R.id.usernamei));
        assertEquals("Omar", Rows.text(list, 2, R.id.usernamei));

        Rows.tap(list, 0);
        Intent open = AppHost.started();
        assertEquals(ChatPrivateActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("Karim", open.getStringExtra("titre"));
        assertEquals("3", open.getStringExtra("idchat"));
        ArrayList<HashMap<String, String>> handed =
                (ArrayList<HashMap<String, String>>) open.getSerializableExtra("contactList");
        assertEquals(20, handed.size());
        assertEquals("line 6", handed.get(0).get("message"));
        assertEquals("line 25", handed.get(19).get("message"));
    }

    @Test
    public void privateChatReadsSendsRefusesAnEmptyMessageAndReloads() {
        UserFunctions rania = new UserFunctions();
        // Element 2 of jsonnow's result is 1 before the chat is opened and must read 0 after, so
        // opening the conversation is what clears it.
        rania.updateNotif(RANIA, "2", "0");
        assertEquals(1, rania.jsonnow(RANIA, "2", "")[2]);

        ChatPrivateActivity chat = open(0);
        ListView list = Rows.of(chat);
        assertEquals(3, Rows.count(list));
        assertEquals("Great! Would you like a coffee when I am in Beirut?", Rows.text(list, 2, R.id.messagec));
        assertEquals(0, rania.jsonnow(RANIA, "2", "")[2]);

        EditText field = chat.findViewById(R.id.sendchat);
        field.setText("See you on Saturday");
        chat.findViewById(R.id.sendb).performClick();
        // The sent text shows as a fourth row only after the server call; Karim's inbox is read
        // too, to prove it reached the server and not only the list.
        Rows.await(list, 4);
        assertEquals("See you on Saturday", Rows.text(list, 3, R.id.messagec));
        assertEquals("See you on Saturday", lastMessageTo(KARIM, "Karim", "3"));

        // A message of spaces alone is refused before any request: the progress bar stays hidden,
        // and after half a second the list and Karim's last message are unchanged.
        field.setText("   ");
        chat.findViewById(R.id.sendb).performClick();
        assertEquals(View.INVISIBLE, chat.findViewById(R.id.progressBar1).getVisibility());
        AppHost.idle(500);
        assertEquals(4, Rows.count(list));
        assertEquals("See you on Saturday", lastMessageTo(KARIM, "Karim", "3"));

        // Karim answers outside the screen; the chat's reload loop must bring it in as a fifth row
        // with no action from Rania.
        new UserFunctions().sendmessage("en", "3", "2", KARIM, "Saturday is fine", "", "");
        Rows.await(list, 5);
        assertEquals("Saturday is fine", Rows.text(list, 4, R.id.messagec));
    }

    /** The last message of the member's latest conversation, as his inbox shows it. */
    static String lastMessageTo(String uid, String username, String iduser) {
        // Takes row 0 of GetInbox's result as the latest conversation and reads its messagei
        // field.
        return new UserFunctions().GetInbox(uid, username, iduser, "1").get(0).get("messagei");
    }

    @Test
    public void offlineServerLeavesTheChatListEmptyAndMarkedNotConnected() {
        // The server is unreachable from launch, so the list stays empty and the test waits until
        // the internet icon shows the notconnected drawable.
        System.setProperty("meetlebanese.server", "http://127.0.0.1:1/");
        Chat chat = AppHost.launch(Chat.class, InboxTest.rania());
        ImageView internet = chat.findViewById(R.id.internet);
        AppHost.await(() -> internet.getDrawable() != null
                && shadowOf(internet.getDrawable()).getCreatedFromResId() == R.drawable.notconnected);
        assertEquals(0, Rows.count(Rows.of(chat)));
        assertEquals(View.VISIBLE, chat.findViewById(R.id.activityv).getVisibility());
    }

    @Test
    public void noConversationYetOpensAnEmptyChatWhereARefusedAndAnUnsentMessageAreShown() throws Exception {
        // Row 2 is Omar, who has no conversation with Rania, so the chat opens with no rows.
        ChatPrivateActivity chat = open(2);
        assertEquals("Omar", chat.getIntent().getStringExtra("titre"));
        ListView list = Rows.of(chat);
        assertEquals(0, Rows.count(list));

        // The block is added after the chat opened, so it is the send that is refused: a dialog
        // naming Omar, no new row, and the first entry of getChatPrivate3 carrying "3" in er.
        server.add("block\t9\t2");
        ((EditText) chat.findViewById(R.id.sendchat)).setText("Hello Omar");
        chat.findViewById(R.id.sendb).performClick();
        AppHost.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("Omar does not accept your messages.",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(0, Rows.count(list));
        assertTrue(new UserFunctions().getChatPrivate3("en", "2", RANIA, "1", "Omar", "9", 0, 0, -1)
                .get(0).get("er").equals("3"));

        // The text is still in the field, so the second click retries the same message against an
        // unreachable server and must show the not-sent bar with notsentt_en.
        System.setProperty("meetlebanese.server", "http://127.0.0.1:1/");
        chat.findViewById(R.id.sendb).performClick();
        AppHost.await(() -> chat.findViewById(R.id.relnotsent).getVisibility() == View.VISIBLE);
        assertEquals(chat.getString(R.string.notsentt_en), ((TextView) chat.findViewById(R.id.notsent)).getText().toString());
    }
}
