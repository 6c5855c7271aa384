/*
 * Robolectric tests of actions Karim takes on other members' profiles, each starting with a fresh
 * server and Karim signed in. Each test opens a profile by name, clicks one of its buttons, and
 * checks the screen: the icon drawable, the dialog message or the started activity. It also checks
 * the server's state through a separate UserFunctions client. Screen checks go through
 * AppHost.await because they follow server replies.
 */
package com.valretra.meetlebanese;

import static com.valretra.meetlebanese.MemberScreens.KARIM;
import static com.valretra.meetlebanese.MemberScreens.LAYLA;
import static com.valretra.meetlebanese.MemberScreens.MAYA;
import static com.valretra.meetlebanese.MemberScreens.dialogAfter;
import static com.valretra.meetlebanese.MemberScreens.icon;
import static com.valretra.meetlebanese.MemberScreens.message;
import static com.valretra.meetlebanese.MemberScreens.profile;
import static com.valretra.meetlebanese.MemberScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.Gallery;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import library.UserFunctions;

/** What a member does on another member's profile: like, block and report, the album viewer, writing. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Before
    public void server() {
        AppHost.startServer();
        MemberScreens.signIn(KARIM);
    }

    private static int like(Profile profile) {
        // Reads the like button's current drawable id through MemberScreens.icon, to compare with
        // R.drawable.likeno or likeyes.
        return icon(profile.findViewById(R.id.rate));
    }

    @Test
    public void likeThenUnlikeTurnsTheIcon() {
        Profile maya = profile("Maya");
        // Maya starts unliked; waiting for that icon lets the profile's status request finish
        // before the click.
        AppHost.await(() -> like(maya) == R.drawable.likeno);
        maya.findViewById(R.id.rate).performClick();
        AppHost.await(() -> like(maya) == R.drawable.likeyes);
        // Confirms the like on the server: doilike returns 1 for Karim's id and uid against Maya's
        // id.
        assertEquals(1, new UserFunctions().doilike(KARIM[2], KARIM[1], MAYA[2]));

        Profile rania = profile("Rania");
        // Rania starts liked, so two clicks check both directions of the toggle.
        AppHost.await(() -> like(rania) == R.drawable.likeyes);
        rania.findViewById(R.id.rate).performClick();
        AppHost.await(() -> like(rania) == R.drawable.likeno);
        rania.findViewById(R.id.rate).performClick();
        AppHost.await(() -> like(rania) == R.drawable.likeyes);
    }

    @Test
    public void likingMemberWhoBlockedMeIsRefused() {
        Profile maya = profile("Maya");
        AppHost.await(() -> like(maya) == R.drawable.likeno);
        // Maya's block of Karim is stored on the server after her profile is already showing, so
        // the screen still offers the like.
        new UserFunctions().blocknow(MAYA[1], MAYA[2], KARIM[2], "1");
        AlertDialog alert = dialogAfter(() -> maya.findViewById(R.id.rate).performClick());
        assertEquals(maya.getString(R.string.notwant_en), message(alert));
        // The refused like leaves the icon unchanged.
        assertEquals(R.drawable.likeno, like(maya));
    }

    @Test
    public void blockUnblockAndReportTwice() {
        Profile layla = profile("Layla");
        layla.findViewById(R.id.block).performClick();
        Blocking blocking = (Blocking) AppHost.follow();
        // The Blocking label is compared exactly, including the "\r" separator.
        assertEquals("You did not blocked Layla. \rDo you wish to block this profile?", text(blocking, R.id.lblRateMe));

        AlertDialog blocked = dialogAfter(() -> blocking.findViewById(R.id.btnSubmit).performClick());
        assertEquals("This member has been blocked", message(blocked));
        assertEquals("Unlock", text(blocking, R.id.btnSubmit));
        UserFunctions laylaSide = new UserFunctions();
        // Seen from Layla's side, getInfoProfile reports "er" as "100" while the block holds and
        // "0" after it is released.
        assertEquals("100", laylaSide.getInfoProfile("en", LAYLA[1], LAYLA[2], KARIM[2], "Karim", "1").get(0).get("er"));

        AlertDialog released = dialogAfter(() -> blocking.findViewById(R.id.btnSubmit).performClick());
        assertEquals("This member has been released", message(released));
        assertEquals("Block", text(blocking, R.id.btnSubmit));
        assertEquals("0", laylaSide.getInfoProfile("en", LAYLA[1], LAYLA[2], KARIM[2], "Karim", "1").get(0).get("er"));

        // The first report is accepted; the second, on the same Blocking screen, is refused as
        // already reported.
        assertEquals("The profile has been reported and our agents are informed and will proceed to the necessary",
                message(report(blocking)));
        assertEquals("You have already reported this member in the past", message(report(blocking)));
    }

    private static AlertDialog report(Blocking blocking) {
        // A report takes two dialogs: the report button asks for confirmation, and its positive
        // button sends the report. The result comes back as a second dialog, which is returned;
        // idle(1) gives the reply time to show it before dialogAfter looks.
        AlertDialog confirm = dialogAfter(() -> blocking.findViewById(R.id.reportb).performClick());
        return dialogAfter(() -> {
            confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            AppHost.idle(1);
        });
    }

    @Test
    public void albumOfTwelvePicturesOpensInTheViewer() {
        Profile nadine = profile("Nadine");
        nadine.findViewById(R.id.imguser).performClick();
        galleryp viewer = (galleryp) AppHost.follow();
        Gallery gallery = viewer.findViewById(R.id.gallery);
        galleryp.PicAdapter pictures = (galleryp.PicAdapter) gallery.getAdapter();
        // Nadine's album has twelve pictures, each loaded into the adapter.
        assertEquals(12, pictures.getCount());
        for (int i = 0; i < 12; i++) {
            assertNotNull("picture " + (i + 1), pictures.getPic(i));
        }
        ImageView large = viewer.findViewById(R.id.picture);
        // Cleared first, so a non-null drawable after the click shows the click set the large
        // picture.
        large.setImageBitmap(null);
        // Clicks the last picture, at position 11, using its own adapter view.
        gallery.performItemClick(pictures.getView(11, null, gallery), 11, 11);
        assertNotNull(large.getDrawable());
    }

    @Test
    public void emptyAlbumShowsTheEmptyFolder() {
        Profile maya = profile("Maya");
        AlertDialog alert = dialogAfter(() -> maya.findViewById(R.id.imguser).performClick());
        assertEquals(maya.getString(R.string.emptyfolder_en), message(alert));
        // No started activity: the empty album opens no viewer.
        assertNull(shadowOf(AppHost.app()).getNextStartedActivity());
    }

    @Test
    public void writeOpensTheChatWithTheLastTwentyMessages() {
        UserFunctions client = new UserFunctions();
        for (int i = 1; i <= 25; i++) {
            // Twenty-five messages alternate: odd numbers go from Karim to Maya and even ones
            // back, so message 1 is the oldest.
            String[] from = i % 2 == 1 ? KARIM : MAYA;
            String[] to = i % 2 == 1 ? MAYA : KARIM;
            client.sendmessage("en", from[2], to[2], from[1], "message " + i, "1.0", "1");
        }
        Profile maya = profile("Maya");
        maya.findViewById(R.id.write).performClick();
        // read as Profile sends it, before the chat screen's own adapter trims the same list
        Intent[] sent = new Intent[1];
        // Captures the intent as it is started, before the chat screen exists to trim the list;
        // the one-slot array lets the lambda assign it.
        AppHost.await(() -> (sent[0] = shadowOf(AppHost.app()).getNextStartedActivity()) != null);
        @SuppressWarnings("unchecked")
        ArrayList<HashMap<String, String>> shown =
                (ArrayList<HashMap<String, String>>) sent[0].getSerializableExtra("contactList");
        List<String> texts = new ArrayList<String>();
        shown.forEach(row -> texts.add(row.get("message")));
        List<String> last = new ArrayList<String>();
        // Expects messages 6 to 25 in order, the last twenty of twenty-five, oldest first.
        for (int i = 6; i <= 25; i++) {
            last.add("message " + i);
        }
        assertEquals(last, texts);
        ChatPrivateActivity chat = (ChatPrivateActivity) AppHost.open(sent[0]);
        assertEquals("Maya", text(chat, R.id.usernamem));
        // The chat adapter's twenty rows match the twenty messages handed over.
        assertEquals(20, chat.getListView().getAdapter().getCount());
    }

    @Test
    public void writeToMemberWithoutConversationOpensAnEmptyChat() {
        Profile maya = profile("Maya");
        maya.findViewById(R.id.write).performClick();
        // With no messages between the two members, the chat opens with zero rows.
        ChatPrivateActivity chat = (ChatPrivateActivity) AppHost.follow();
        assertEquals("Maya", text(chat, R.id.usernamem));
        assertEquals(0, chat.getListView().getAdapter().getCount());
    }
}
