/*
 * Walks the Gold account path under Robolectric with a signed-in session and the local test
 * server. The settings screen's Gold button opens the intro, whose footer buttons reach search,
 * chat, inbox and profile, and whose purchase button opens the offers list. The offers come from a
 * BillingProcessor that a test can mark as owning a product. That mark sits in a static set, which
 * the after-test hook empties. Purchases are clicked but end cancelled, and the server is asked
 * each time whether the member became gold.
 */
package com.valretra.meetlebanese;

import static com.valretra.meetlebanese.MemberScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;

import com.anjlab.android.iab.v3.BillingProcessor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import library.UserFunctions;

/** Gold: settings → intro (its footer through the server) → offers; purchases end unpaid. */
@RunWith(RobolectricTestRunner.class)
public class GoldTest {

    /**
     * The uid of the session member set up before each test, also used to ask the server about
     * gold status.
     */
    private static final String UID = "5c0e9d27f4a81b36";

    @Before
    public void server() {
        AppHost.startServer();
        AppHost.session("Rania", UID, "2", "en");
    }

    /** What a test marked owned stays owned for the process; forget it for the next test. */
    @After
    public void forgetOwned() throws Exception {
        // OWNED is a private static field, so reflection is needed to reach and clear it. Without
        // this, a mark from one test would show as an active subscription in the next.
        java.lang.reflect.Field owned = BillingProcessor.class.getDeclaredField("OWNED");
        owned.setAccessible(true);
        ((Set<?>) owned.get(null)).clear();
    }

    /** The intro's footer buttons (no ids): 0 home, 1 search, 2 chat, 3 inbox, 4 profile. */
    private static View footer(Activity intro, int index) {
        // The footer buttons have no ids, so every ImageButton in the window is gathered in
        // depth-first child order. The back button is then taken out, leaving the footer buttons
        // at indexes 0 to 4.
        List<ImageButton> found = new ArrayList<ImageButton>();
        collect(intro.getWindow().getDecorView(), found);
        found.remove(intro.findViewById(R.id.goback));
        return found.get(index);
    }

    private static void collect(View view, List<ImageButton> out) {
        // An ImageButton is collected without looking inside it; any other group is searched child
        // by child.
        if (view instanceof ImageButton) {
            out.add((ImageButton) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static ListView offers(Inapp inapp) {
        ListView list = inapp.getListView();
        // The adapter is set only once the offers have loaded, so the list is polled until it has
        // one.
        AppHost.await(() -> list.getAdapter() != null);
        return list;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void settingsGoldShowsTheOffersAndPurchasesEndUnpaid() {
        settings s = AppHost.launch(settings.class, new Intent().putExtra("notif", "1").putExtra("username", "Rania"));
        s.findViewById(R.id.goldaccount).performClick();
        InApp_intro intro = (InApp_intro) AppHost.open(AppHost.started(InApp_intro.class));
        assertTrue(text(intro.getWindow().getDecorView(), R.id.free_or_premium).startsWith("The Gold account offers"));

        // the intro's footer search asks the server and opens the results
        footer(intro, 1).performClick();
        Intent search = AppHost.started(Searchlist.class);
        // The results handed to Searchlist come from the server, so more than one entry shows that
        // the footer search really asked it.
        assertTrue(((ArrayList<HashMap<String, String>>) search.getSerializableExtra("contactList")).size() > 1);

        intro.findViewById(R.id.button_purchase).performClick();
        Inapp inapp = (Inapp) AppHost.open(AppHost.started(Inapp.class));
        ListView list = offers(inapp);
        // The five expected titles in list order; each row below must match its title by position.
        int[] titles = {R.string.gold_monthly_en, R.string.gold_monthly2_en, R.string.gold_monthly3_en,
                R.string.gold_yearly_en, R.string.premium_en};
        assertEquals(titles.length, list.getAdapter().getCount());
        List<View> rows = new ArrayList<View>();
        for (int i = 0; i < titles.length; i++) {
            View row = list.getAdapter().getView(i, null, list);
            assertEquals(inapp.getString(titles[i]), text(row, R.id.producttitle));
            assertEquals("$4.99", text(row, R.id.productprice));
            // issubscribed stays hidden because nothing is owned here, since forgetOwned cleared
            // the set after any earlier test.
            assertEquals(View.GONE, row.findViewById(R.id.issubscribed).getVisibility());
            rows.add(row);
        }

        // The first offer, then the fifth, is clicked; each purchase ends in one toast, so the
        // toast count tells when each flow has finished.
        list.performItemClick(rows.get(0), 0, 0);
        AppHost.await(() -> ShadowToast.shownToastCount() == 1);
        list.performItemClick(rows.get(4), 4, 4);
        AppHost.await(() -> ShadowToast.shownToastCount() == 2);
        // The latest toast says cancelled and no alert is left over, so the purchase ended without
        // payment.
        assertEquals(inapp.getString(R.string.cancelled_en), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // The server still reports 0 for gold after both attempts.
        assertEquals(0, new UserFunctions().isGold(UID, "2"));
    }

    @Test
    public void introFooterOfAMemberWithAnEmptyInboxSaysSoAndOpensHisProfile() {
        // This session, for a member with an empty inbox, replaces the one set up in server().
        AppHost.session("Maya", "0d6a2f58e97c13b4", "4", "en");
        InApp_intro intro = AppHost.launch(InApp_intro.class, new Intent());
        footer(intro, 3).performClick();
        // The emptiness is learned from the server, so the alert is awaited rather than read at
        // once.
        AppHost.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog empty = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("EMPTY FOLDER", shadowOf(empty).getTitle().toString());
        assertEquals(intro.getString(R.string.emptyfolder_en), shadowOf(empty).getMessage().toString());

        footer(intro, 4).performClick();
        assertEquals("maya@example.com", AppHost.started(MyProfile.class).getStringExtra("email"));
    }

    @Test
    public void backFromChatTheIntroIsNoLongerCoveredByItsWaitOverlay() {
        // Built through a controller rather than launched, so the test can drive the lifecycle
        // through stop and restart by hand.
        ActivityController<InApp_intro> controller =
                Robolectric.buildActivity(InApp_intro.class, new Intent(AppHost.app(), InApp_intro.class)).setup();
        InApp_intro intro = controller.get();
        footer(intro, 2).performClick();
        AppHost.started(Chat.class);
        // Leaving for chat and coming back: pause, stop, restart, start and resume, in that order.
        controller.pause().stop().restart().start().resume();
        // The wait overlay shown when chat was opened must be hidden again after the return.
        assertEquals(View.GONE, intro.findViewById(R.id.screen_wait).getVisibility());
    }

    @Test
    public void anOwnedSubscriptionShowsAlreadyMemberWithoutMakingGold() {
        // Must come before the launch, so the billing check made at start already finds the yearly
        // subscription owned.
        BillingProcessor.markOwnedForTest(Inapp.SKU_GOLD_YEARLY);
        Inapp inapp = AppHost.launch(Inapp.class, new Intent());
        ListView list = offers(inapp);
        // The already-subscribed warning is up by the time the offers are listed.
        AlertDialog already = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(inapp.getString(R.string.goldaccount_en), shadowOf(already).getTitle().toString());
        assertEquals("Warning: You already have an active subscription", shadowOf(already).getMessage().toString());
        // Row 3 is the yearly offer in the title order used above, so only its issubscribed label
        // shows; row 0 stays hidden.
        View yearly = list.getAdapter().getView(3, null, list);
        assertEquals(inapp.getString(R.string.alreadysubscribed_en), text(yearly, R.id.issubscribed));
        assertEquals(View.GONE, list.getAdapter().getView(0, null, list).findViewById(R.id.issubscribed).getVisibility());
        // Owning the product through billing does not make the account gold on the server.
        assertEquals(0, new UserFunctions().isGold(UID, "2"));
    }
}
