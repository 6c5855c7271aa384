/*
 * Robolectric tests of how the Firebase messaging service handles chat pushes. Each test builds a
 * push map as the site sends it and passes it to a freshly created MyFirebaseMessagingService
 * through onMessageReceived. It then reads posted notifications from the shadow
 * NotificationManager and the next started service from the shadow application. The static
 * UserFunctions.shouldreload is reset before each test; the job sets it and it is false again once
 * the chat has reloaded.
 */
package com.valretra.meetlebanese;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.widget.ListView;

import com.google.firebase.messaging.RemoteMessage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import library.UserFunctions;
import server.ApiServer;

/**
 * Push messages: one from the partner of the open chat posts its notification and schedules the
 * reload job, which makes the chat show his new message; one from another member only notifies;
 * one missing a key posts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /**
     * Kept so push() can build thumbnail URLs on the running server's base URL.
     */
    private ApiServer server;

    @Before
    public void server() {
        server = AppHost.startServer();
        // Static state would otherwise carry over between tests run in the same JVM.
        UserFunctions.shouldreload = false;
    }

    /** A chat message push as the site sends it, from the member notifId, with his thumbnail. */
    private Map<String, String> push(String notifId, String title) {
        // Every key is filled here; the second test removes "w" to check that a push missing a key
        // posts nothing.
        Map<String, String> data = new HashMap<String, String>();
        data.put("message", title + ": Are you there?");
        data.put("title", title);
        data.put("thumb", server.url() + "users/thumbs/" + notifId + ".jpg");
        data.put("sound", "1");
        data.put("badge", "2");
        data.put("NotifID", notifId);
        data.put("inp", "0");
        data.put("app", "meetlebanese");
        data.put("w", "site");
        return data;
    }

    private static void receive(Map<String, String> data) {
        // Uses a new service instance per push, created through Robolectric so its lifecycle has
        // run before onMessageReceived.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get()
                .onMessageReceived(new RemoteMessage(data));
    }

    private static List<Notification> posted() {
        return shadowOf(AppHost.app().getSystemService(NotificationManager.class)).getAllNotifications();
    }

    @Test
    public void pushFromTheOpenChatsPartnerNotifiesAndReloadsTheChat() {
        ChatPrivateActivity chat = ChatTest.open(0);
        ListView list = Rows.of(chat);
        // Waits until ChatPrivateActivity.ispushon is set, so the push arrives while the chat
        // counts as open.
        AppHost.await(() -> ChatPrivateActivity.ispushon);
        // The message is stored on the server first, so the reload has a fourth row to find; after
        // idle(1000) the chat still shows three, so it does not pick the message up by itself.
        new UserFunctions().sendmessage("en", "3", "2", ChatTest.KARIM, "Are you there?", "", "");
        AppHost.idle(1000);
        assertEquals(3, Rows.count(list));

        receive(push("3", "Karim"));
        assertEquals(1, posted().size());
        assertEquals("Karim", posted().get(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Karim: Are you there?", posted().get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // The push starts MyJobService, which the test runs by hand because Robolectric only
        // records started services.
        Intent job = shadowOf(AppHost.app()).getNextStartedService();
        assertEquals(MyJobService.class.getName(), job.getComponent().getClassName());
        Robolectric.buildService(MyJobService.class, job).create().startCommand(0, 1);
        // The job sets the flag, the chat reloads to four rows, and the flag is then back to
        // false.
        assertTrue(UserFunctions.shouldreload);
        Rows.await(list, 4);
        assertEquals("Are you there?", Rows.text(list, 3, R.id.messagec));
        assertFalse(UserFunctions.shouldreload);
    }

    @Test
    public void pushFromAnotherMemberOnlyNotifiesAndAPushMissingAKeyPostsNothing() {
        ChatTest.open(0);
        receive(push("8", "Layla"));
        assertEquals(1, posted().size());
        // Layla (id 8) is not the open chat's partner, so only a notification is posted and no job
        // starts.
        assertNull(shadowOf(AppHost.app()).getNextStartedService());

        Map<String, String> broken = push("3", "Karim");
        broken.remove("w");
        receive(broken);
        // Still one notification, so the push without "w" added none.
        assertEquals(1, posted().size());
        assertNull(shadowOf(AppHost.app()).getNextStartedService());
    }
}
