/*
 * Drives friend requests end to end under Robolectric against the local test server. One seeded
 * member signs in, finds another through the dashboard search and presses the profile's friends
 * button. The button's icon is read back as a drawable resource id to follow the request through
 * its states. A second sign-in plays the other member, who meets the invitation as a dialog on
 * opening the asker's profile. Results are checked on screen and by asking the server directly
 * through UserFunctions.checkfriends; later tests cover a block, the dashboard friends list and
 * the empty-folder alert.
 */
package com.valretra.meetlebanese;

import static com.valretra.meetlebanese.MemberScreens.KARIM;
import static com.valretra.meetlebanese.MemberScreens.MAYA;
import static com.valretra.meetlebanese.MemberScreens.NADINE;
import static com.valretra.meetlebanese.MemberScreens.RANIA;
import static com.valretra.meetlebanese.MemberScreens.dialogAfter;
import static com.valretra.meetlebanese.MemberScreens.icon;
import static com.valretra.meetlebanese.MemberScreens.message;
import static com.valretra.meetlebanese.MemberScreens.names;
import static com.valretra.meetlebanese.MemberScreens.profile;
import static com.valretra.meetlebanese.MemberScreens.signIn;
import static com.valretra.meetlebanese.MemberScreens.tap;
import static com.valretra.meetlebanese.MemberScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.GridView;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import library.UserFunctions;

/** Friends through the profile's friends button, seen from both members, and the dashboard's friends list. */
@RunWith(RobolectricTestRunner.class)
public class FriendsTest {

    @Before
    public void server() {
        // Each test calls this before its first sign-in, since every screen and UserFunctions call
        // below talks to this server.
        AppHost.startServer();
    }

    /**
     * The state is read from the drawable the button was last given: followic before any request,
     * waiting once asked, followicy once friends, as the tests below expect.
     */
    private static int friends(Profile profile) {
        return icon(profile.findViewById(R.id.makefriends));
    }

    /** Opens the member's profile and waits for the friends state the server gives. */
    private static Profile profileIn(String name, int state) {
        Profile profile = profile(name);
        // The profile gets the state from the server after it opens, so the icon is polled rather
        // than read at once.
        AppHost.await(() -> friends(profile) == state);
        return profile;
    }

    /** The friends button, then the confirmation's Yes; returns the question asked. */
    private static String press(Profile profile) {
        // dialogAfter waits for a new, showing alert that is not a progress dialog, which here is
        // the confirmation raised by the click.
        AlertDialog confirm = dialogAfter(() -> profile.findViewById(R.id.makefriends).performClick());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Lets the work queued by Yes run before returning; callers still poll the icon with
        // await.
        AppHost.idle(1);
        // The question depends on the state: youwantadd before a request, youwantcancel while
        // waiting, youwantremove once friends.
        return message(confirm);
    }

    /** The invitation the asked member sees on opening the asker's profile, answered. */
    private static Profile answer(String asker, int button) {
        // A one-element array, because the lambda cannot assign a local and still has to hand back
        // the profile it opens.
        Profile[] profile = new Profile[1];
        AlertDialog invitation = dialogAfter(() -> profile[0] = profile(asker));
        // The invitation reads as the asker's name, a space and the sentfriednreq string.
        assertEquals(asker + " " + profile[0].getString(R.string.sentfriednreq_en), message(invitation));
        invitation.getButton(button).performClick();
        AppHost.idle(1);
        return profile[0];
    }

    @Test
    public void askThenTheOtherAccepts() {
        signIn(KARIM);
        Profile nadine = profileIn("Nadine", R.drawable.followic);
        // Not friends yet, so the confirmation asks whether to add.
        assertEquals(nadine.getString(R.string.youwantadd_en), press(nadine));
        AppHost.await(() -> friends(nadine) == R.drawable.waiting);

        signIn(NADINE);
        // BUTTON_POSITIVE accepts the invitation.
        Profile karim = answer("Karim", AlertDialog.BUTTON_POSITIVE);
        AppHost.await(() -> friends(karim) == R.drawable.followicy);
        // Arguments are the asker's iduser and uid, then the other member's iduser; the server
        // answers 1 once they are friends.
        assertEquals(1, new UserFunctions().checkfriends(KARIM[2], KARIM[1], NADINE[2]));
    }

    @Test
    public void cancelRejectAndRemove() {
        signIn(KARIM);
        Profile nadine = profileIn("Nadine", R.drawable.followic);
        press(nadine);
        AppHost.await(() -> friends(nadine) == R.drawable.waiting);
        // A second press while waiting withdraws the request, so the icon returns to followic and
        // the server shows nothing between the two.
        assertEquals(nadine.getString(R.string.youwantcancel_en), press(nadine));
        AppHost.await(() -> friends(nadine) == R.drawable.followic);
        // This time the server is asked from the asked member's side.
        assertEquals(0, new UserFunctions().checkfriends(NADINE[2], NADINE[1], KARIM[2]));

        press(nadine);
        AppHost.await(() -> friends(nadine) == R.drawable.waiting);
        signIn(NADINE);
        // BUTTON_NEGATIVE rejects the invitation.
        answer("Karim", AlertDialog.BUTTON_NEGATIVE);
        // the button shows followic while the invitation is asked too, so wait on the server's answer
        AppHost.await(() -> new UserFunctions().checkfriends(KARIM[2], KARIM[1], NADINE[2]) == 0);

        // The seeded data already makes these two members friends, so the button starts at
        // followicy.
        Profile rania = profileIn("Rania", R.drawable.followicy);
        assertEquals(rania.getString(R.string.youwantremove_en), press(rania));
        AppHost.await(() -> friends(rania) == R.drawable.followic);
        assertEquals(0, new UserFunctions().checkfriends(RANIA[2], RANIA[1], NADINE[2]));
    }

    @Test
    public void askingMemberWhoBlockedMeIsRefused() {
        signIn(KARIM);
        Profile maya = profileIn("Maya", R.drawable.followic);
        // The block is set on the server directly, after the profile loaded as followic, so only
        // the request itself meets it.
        new UserFunctions().blocknow(MAYA[1], MAYA[2], KARIM[2], "1");
        AlertDialog confirm = dialogAfter(() -> maya.findViewById(R.id.makefriends).performClick());
        // The refusal is a second alert raised after Yes, so that click runs inside dialogAfter,
        // which waits for an alert other than the confirmation.
        AlertDialog refused = dialogAfter(() -> {
            confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            AppHost.idle(1);
        });
        assertEquals(maya.getString(R.string.notwant_en), message(refused));
        // The refused request leaves the button as it was.
        assertEquals(R.drawable.followic, friends(maya));
    }

    @Test
    public void friendsListShowsFriendsAndRequestsAndOpensAProfile() {
        signIn(RANIA);
        Friendslist list = (Friendslist) MemberScreens.fromDashboard(R.id.friendsb);
        GridView grid = list.findViewById(R.id.gridview);
        // The grid shows the signed-in member's friends and requests in this order, as the seeded
        // data gives them.
        assertEquals(Arrays.asList("Karim", "Nadine", "Sara"), names(grid));
        assertEquals("France", text(grid.getAdapter().getView(0, null, grid), R.id.lastseent));
        tap(grid, "Nadine");
        Profile nadine = (Profile) AppHost.follow();
        assertEquals("Nadine, 29", text(nadine, R.id.usernamet));
        AppHost.await(() -> friends(nadine) == R.drawable.followicy);
    }

    @Test
    public void memberWithoutFriendsGetsTheEmptyFolder() {
        signIn(MAYA);
        // dashboard() first drains earlier started-activity records, so the check at the end sees
        // only what this click started.
        DashboardActivity dashboard = MemberScreens.dashboard();
        AlertDialog alert = dialogAfter(() -> dashboard.findViewById(R.id.friendsb).performClick());
        assertEquals("EMPTY FOLDER", String.valueOf(shadowOf(alert).getTitle()));
        assertEquals(dashboard.getString(R.string.emptyfolder_en), message(alert));
        // No friends screen is started; the alert takes its place.
        assertNull(shadowOf(AppHost.app()).getNextStartedActivity());
    }
}
