/*
 * Drives the search grid through Robolectric against the app's test server, with Karim signed in
 * before each test. Each test reaches the Searchlist from the dashboard, either directly or
 * through the Filtering screen, whose list dialogs are answered by the text of the shown entry.
 * Assertions read member names off the grid and the page number off its pgnb label, and
 * MemberScreens' turn moves one page before the next check. Profile-view and block checks go to
 * the server through UserFunctions, so they rest on the server's seeded members and on the setup
 * running before every test.
 */
package com.valretra.meetlebanese;

import static com.valretra.meetlebanese.MemberScreens.KARIM;
import static com.valretra.meetlebanese.MemberScreens.NADINE;
import static com.valretra.meetlebanese.MemberScreens.dialogAfter;
import static com.valretra.meetlebanese.MemberScreens.icon;
import static com.valretra.meetlebanese.MemberScreens.message;
import static com.valretra.meetlebanese.MemberScreens.names;
import static com.valretra.meetlebanese.MemberScreens.tap;
import static com.valretra.meetlebanese.MemberScreens.text;
import static com.valretra.meetlebanese.MemberScreens.turn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import library.UserFunctions;

/** Search with pages, the filtered search, and opening a member's profile from the grid. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /**
     * Starts the server, then signs Karim in, so every test begins from his session on a running
     * server.
     */
    @Before
    public void server() {
        AppHost.startServer();
        MemberScreens.signIn(KARIM);
    }

    /**
     * Opens the search list from the dashboard's imageButton; the cast throws ClassCastException
     * if that button opens any other screen.
     */
    private static Searchlist search() {
        return (Searchlist) MemberScreens.fromDashboard(R.id.imageButton);
    }

    private static GridView grid(Searchlist list) {
        return list.findViewById(R.id.gridview);
    }

    /** Picks an entry of the list dialog the view opens. */
    private static void pick(Filtering filter, int view, String entry) {
        filter.findViewById(view).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(dialog).clickOnItem(Arrays.asList(shadowOf(dialog).getItems()).indexOf(entry));
    }

    /**
     * Goes from the search list through filterb to Filtering and clicks radio1 there before
     * returning, so every filter test starts from that choice.
     */
    private static Filtering filtering() {
        Searchlist list = search();
        list.findViewById(R.id.filterb).performClick();
        Filtering filter = (Filtering) AppHost.follow();
        filter.findViewById(R.id.radio1).performClick();
        return filter;
    }

    @Test
    public void dashboardSearchShowsPagesAndRefusesPastTheLast() {
        Searchlist list = search();
        assertEquals(Arrays.asList("Rania", "Nadine", "Omar", "Layla", "Maya", "Tony"), names(grid(list)));
        assertEquals("1", text(list, R.id.pgnb));
        // Maya has no photo: her cell draws the no-photo picture, not the error one. The grid's own
        // loads end first, so none of them pushes her picture out of the memory cache afterwards.
        AppHost.await(() -> {
            // Waits until no visible cell still shows the loading picture, so all of the grid's
            // own loads have ended.
            for (int c = 0; c < grid(list).getChildCount(); c++) {
                if (icon(grid(list).getChildAt(c).findViewById(R.id.profilimg)) == R.drawable.loadingimage) {
                    return false;
                }
            }
            return true;
        });
        // Builds Maya's cell, position 4 of page 1, afresh from the adapter so that its load
        // starts after the grid's; the next line waits for that load to end.
        ImageView maya = grid(list).getAdapter().getView(4, null, grid(list)).findViewById(R.id.profilimg);
        AppHost.await(() -> icon(maya) != R.drawable.loadingimage);
        assertNotEquals(R.drawable.ic_error, icon(maya));
        assertFalse(MemoryCacheUtils.findCachedBitmapsForImageUri("drawable://" + R.drawable.nophoto1,
                ImageLoader.getInstance().getMemoryCache()).isEmpty());

        turn(list, R.id.next);
        assertEquals("2", text(list, R.id.pgnb));
        assertEquals(Arrays.asList("Elie", "Sara", "Georges", "Lara", "Joelle", "Rita"), names(grid(list)));

        // A plain click instead of turn, then half a second of idling: page 2 is the last, so the
        // label stays "2" and Elie stays first.
        list.findViewById(R.id.next).performClick();
        AppHost.idle(500);
        assertEquals("2", text(list, R.id.pgnb));
        assertEquals("Elie", names(grid(list)).get(0));

        turn(list, R.id.previous);
        assertEquals(Arrays.asList("Rania", "Nadine", "Omar", "Layla", "Maya", "Tony"), names(grid(list)));
    }

    @Test
    public void filterShowsOnlyMatchingMembersOnEveryPage() {
        Filtering filter = filtering();
        pick(filter, R.id.ageminc, "20");
        pick(filter, R.id.agemaxc, "35");
        filter.findViewById(R.id.avecphoto).performClick();
        filter.findViewById(R.id.filternow).performClick();

        Searchlist list = (Searchlist) AppHost.follow();
        // The filtered search list is opened with the extra filtered set to "1".
        assertEquals("1", list.getIntent().getStringExtra("filtered"));
        assertEquals(Arrays.asList("Rania", "Nadine", "Layla", "Sara", "Lara", "Joelle"), names(grid(list)));
        turn(list, R.id.next);
        assertEquals(Arrays.asList("Rita"), names(grid(list)));

        // search starts again at page 1 of the unfiltered search, and paging follows it
        list.findViewById(R.id.imageButton).performClick();
        // Omar was left out by the filter, so his name appearing shows that the unfiltered page 1
        // has loaded.
        AppHost.await(() -> names(grid(list)).contains("Omar"));
        assertEquals("1", text(list, R.id.pgnb));
        turn(list, R.id.next);
        assertEquals(Arrays.asList("Elie", "Sara", "Georges", "Lara", "Joelle", "Rita"), names(grid(list)));
    }

    @Test
    public void filterByCountryAndCity() {
        Filtering filter = filtering();
        // The country comes from a list dialog and the city from a dialog holding a text field,
        // confirmed with its positive button; idle(1) lets the result labels update before they
        // are read.
        pick(filter, R.id.livingin, "Lebanon");
        filter.findViewById(R.id.livinginc).performClick();
        AlertDialog city = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(city).getView()).setText("Beirut");
        city.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHost.idle(1);
        assertEquals("Lebanon", text(filter, R.id.countryres));
        assertEquals("Beirut", text(filter, R.id.cityres));
        filter.findViewById(R.id.filternow).performClick();

        Searchlist list = (Searchlist) AppHost.follow();
        // Only Rania and Rita match both Lebanon and Beirut.
        assertEquals(Arrays.asList("Rania", "Rita"), names(grid(list)));
    }

    @Test
    public void filterMatchingNobodyShowsTheEmptyFolder() {
        Filtering filter = filtering();
        pick(filter, R.id.ageminc, "40");
        pick(filter, R.id.agemaxc, "45");
        AlertDialog alert = dialogAfter(() -> filter.findViewById(R.id.filternow).performClick());
        assertEquals("EMPTY FOLDER", String.valueOf(shadowOf(alert).getTitle()));
        assertEquals(filter.getString(R.string.emptyfolder_en), message(alert));
        assertNull(shadowOf(AppHost.app()).getNextStartedActivity());
    }

    @Test
    public void tappingMembersOpensTheirProfilesAndRecordsTheView() {
        Searchlist list = search();
        tap(grid(list), "Nadine");
        Profile nadine = (Profile) AppHost.follow();
        assertEquals("Nadine, 29", text(nadine, R.id.usernamet));
        assertEquals("Berlin, Germany", text(nadine, R.id.locationt));
        assertEquals("Designer", text(nadine, R.id.job));
        assertEquals("Marriage", text(nadine, R.id.lookingfor));
        assertEquals("Family matters to me.", text(nadine, R.id.annonce2));

        tap(grid(list), "Omar");
        Profile omar = (Profile) AppHost.follow();
        assertEquals("Omar, 27", text(omar, R.id.usernamet));
        assertEquals("Photographer", text(omar, R.id.job));

        // Asks the server for Nadine's viewers using the entries of MemberScreens.NADINE;
        // usernamei of the first row is the viewer's name.
        ArrayList<HashMap<String, String>> seen = new UserFunctions().getInfoForSeen("en", NADINE[1], NADINE[0],
                NADINE[2], "1");
        List<String> viewers = new ArrayList<String>();
        seen.forEach(row -> viewers.add(row.get("usernamei")));
        assertEquals("Karim", viewers.get(0));
    }

    @Test
    public void tappingMemberWhoBlockedMeShowsTheDataError() {
        Searchlist list = search();
        new UserFunctions().blocknow(NADINE[1], NADINE[2], KARIM[2], "1");
        AlertDialog alert = dialogAfter(() -> tap(grid(list), "Nadine"));
        assertEquals(list.getString(R.string.dataerror_en), message(alert));
        assertNull(shadowOf(AppHost.app()).getNextStartedActivity());
        assertTrue(names(grid(list)).contains("Nadine"));
    }
}
