package com.valretra.meetlebanese;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowAlertDialog;

/** Steps the member tests share: seeded sessions, the dashboard, its search grid, a member's profile, dialogs. */
final class MemberScreens {

    /** Seeded members (stubs/server/server/seed.tsv): username, uid, iduser. */
    static final String[] RANIA = {"Rania", "5c0e9d27f4a81b36", "2"};
    static final String[] KARIM = {"Karim", "e41b7a90c3d25f68", "3"};
    static final String[] MAYA = {"Maya", "0d6a2f58e97c13b4", "4"};
    static final String[] NADINE = {"Nadine", "3f5d08b6a1e9c742", "6"};
    static final String[] GEORGES = {"Georges", "c2a97e4f6b0d8315", "7"};
    static final String[] LAYLA = {"Layla", "7e0c5b13d98f4a26", "8"};
    static final String[] SARA = {"Sara", "1a4e8c6f3b7d2095", "10"};

    private MemberScreens() {
    }

    static void signIn(String[] member) {
        // Every member signs in with "en", so the screens show the _en strings.
        AppHost.session(member[0], member[1], member[2], "en");
    }

    /** The dashboard of a gold member (no interstitial stands between a button and its screen). */
    static DashboardActivity dashboard() {
        // Empty body on purpose: this drains the started-activity queue. Without it, follow()
        // could return a screen an earlier step opened.
        while (shadowOf(AppHost.app()).getNextStartedActivity() != null) {
            // forget the screens earlier steps started
        }
        // mIsPremium "1" keeps an interstitial from coming between a button and the screen it
        // opens.
        return AppHost.launch(DashboardActivity.class, new Intent().putExtra("mIsPremium", "1"));
    }

    /** Clicks a dashboard button and returns the screen it opens. */
    static Activity fromDashboard(int button) {
        dashboard().findViewById(button).performClick();
        return AppHost.follow();
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The text of the view with that id inside view (a row, a cell, a window). */
    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The member names of a grid's cells, in order. */
    static List<String> names(GridView grid) {
        List<String> names = new ArrayList<String>();
        ListAdapter adapter = grid.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // A null convertView makes the adapter build a fresh cell for each position.
            names.add(((TextView) adapter.getView(i, null, grid).findViewById(R.id.usernamei)).getText().toString());
        }
        return names;
    }

    /** Taps the cell of the member with that name. */
    static void tap(GridView grid, String name) {
        ListAdapter adapter = grid.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            View cell = adapter.getView(i, null, grid);
            if (((TextView) cell.findViewById(R.id.usernamei)).getText().toString().equals(name)) {
                // The same fresh cell is passed to the click, with the adapter's id for that
                // position.
                grid.performItemClick(cell, i, adapter.getItemId(i));
                return;
            }
        }
        // Fails the test rather than tapping nothing.
        fail(name + " is not in the grid");
    }

    /** Clicks next (or previous) on a paged grid screen and waits for its page label to change. */
    static void turn(Activity list, int button) {
        String page = text(list, R.id.pgnb);
        list.findViewById(button).performClick();
        // The page has turned only once its label text differs from before the click.
        AppHost.await(() -> !text(list, R.id.pgnb).equals(page));
    }

    /** The signed-in member finds that member through the dashboard search and opens the profile. */
    static Profile profile(String name) {
        Searchlist list = (Searchlist) fromDashboard(R.id.imageButton);
        GridView grid = list.findViewById(R.id.gridview);
        // Pages forward until the name shows. The member must be on some page after the first.
        while (!names(grid).contains(name)) {
            turn(list, R.id.next);
        }
        tap(grid, name);
        return (Profile) AppHost.follow();
    }

    /** Runs the action and returns the alert it brings up (progress dialogs aside). */
    static AlertDialog dialogAfter(Runnable action) {
        // Remembering the latest alert before the action keeps an older, still-showing alert from
        // being returned.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        action.run();
        AppHost.await(() -> {
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            // ProgressDialog extends AlertDialog, so it has to be excluded by type.
            return d != null && d != before && !(d instanceof ProgressDialog) && d.isShowing();
        });
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static String message(AlertDialog dialog) {
        // String.valueOf turns a missing message into "null" instead of throwing.
        return String.valueOf(shadowOf(dialog).getMessage());
    }

    /** The drawable resource an image view was last given. */
    static int icon(ImageView view) {
        // The resource id the drawable was created from, compared against R.drawable ids.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }
}
