/*
 * Checks the dashboard's visitors action for Rania and for Maya against the test server. Setup
 * only starts the server; each test signs its own member in, because the first test records
 * viewers before Rania signs in. Visitor pages are read from the grid and from the pgnb label,
 * which shows page and page count as "page/total". Going past either end shows an alert dialog and
 * keeps the label unchanged.
 */
package com.valretra.meetlebanese;

import static com.valretra.meetlebanese.MemberScreens.GEORGES;
import static com.valretra.meetlebanese.MemberScreens.MAYA;
import static com.valretra.meetlebanese.MemberScreens.NADINE;
import static com.valretra.meetlebanese.MemberScreens.RANIA;
import static com.valretra.meetlebanese.MemberScreens.SARA;
import static com.valretra.meetlebanese.MemberScreens.dialogAfter;
import static com.valretra.meetlebanese.MemberScreens.message;
import static com.valretra.meetlebanese.MemberScreens.names;
import static com.valretra.meetlebanese.MemberScreens.text;
import static com.valretra.meetlebanese.MemberScreens.turn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.GridView;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import library.UserFunctions;

/** Who saw me: the dashboard's visitors action, a page at a time. */
@RunWith(RobolectricTestRunner.class)
public class SeenTest {

    @Before
    public void server() {
        AppHost.startServer();
    }

    @Test
    public void visitorsComePageByPage() {
        // Rania was seen by Karim, Elie, Layla and Omar (seed); four more members look at her profile now.
        for (String[] viewer : new String[][] {MAYA, NADINE, GEORGES, SARA}) {
            // Each call, made with the viewer's own entries, records a visit to Rania, which
            // brings her to eight viewers.
            new UserFunctions().getInfoProfile("en", viewer[1], viewer[2], RANIA[2], RANIA[0], "1");
        }
        MemberScreens.signIn(RANIA);
        Seenlist list = (Seenlist) MemberScreens.fromDashboard(R.id.visitorsb);
        GridView grid = list.findViewById(R.id.gridview);
        // Eight visitors at six per page make two pages; page 1 is compared as a set, so its order
        // is not checked.
        assertEquals("1/2", text(list, R.id.pgnb));
        assertEquals(new HashSet<String>(Arrays.asList("Maya", "Nadine", "Georges", "Sara", "Omar", "Karim")),
                new HashSet<String>(names(grid)));

        turn(list, R.id.next);
        assertEquals("2/2", text(list, R.id.pgnb));
        // Page 2 holds the remaining two members, in this order.
        assertEquals(Arrays.asList("Elie", "Layla"), names(grid));
        // Next on the last page shows lastpage_en instead of turning the page.
        AlertDialog last = dialogAfter(() -> list.findViewById(R.id.next).performClick());
        assertEquals(list.getString(R.string.lastpage_en), message(last));
        assertEquals("2/2", text(list, R.id.pgnb));

        turn(list, R.id.previous);
        assertEquals("1/2", text(list, R.id.pgnb));
        // Previous on page 1 shows firstpage_en in the same way.
        AlertDialog first = dialogAfter(() -> list.findViewById(R.id.previous).performClick());
        assertEquals(list.getString(R.string.firstpage_en), message(first));
    }

    @Test
    public void memberNobodySawGetsTheEmptyFolder() {
        MemberScreens.signIn(MAYA);
        DashboardActivity dashboard = MemberScreens.dashboard();
        AlertDialog alert = dialogAfter(() -> dashboard.findViewById(R.id.visitorsb).performClick());
        assertEquals(dashboard.getString(R.string.emptyfolder_en), message(alert));
        assertNull(shadowOf(AppHost.app()).getNextStartedActivity());
    }
}
