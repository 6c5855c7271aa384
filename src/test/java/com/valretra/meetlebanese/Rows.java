package com.valretra.meetlebanese;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

/** The rows of a list screen as a person reaches them (counted, read, tapped, swiped, scrolled to the end). */
final class Rows {

    private Rows() {
    }

    static ListView of(Activity screen) {
        return screen.findViewById(android.R.id.list);
    }

    static int count(ListView list) {
        // Before the first load there is no adapter. Counting that as zero lets await poll from
        // the start.
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount();
    }

    /** Waits until the list shows n rows. */
    static void await(ListView list, int n) {
        AppHost.await(() -> count(list) == n);
    }

    /** The text of one view (by id) in the row at pos, as the adapter draws it. */
    static String text(ListView list, int pos, int id) {
        // A null convertView makes the adapter build a fresh row, so rows off screen can be read
        // too.
        return ((TextView) list.getAdapter().getView(pos, null, list).findViewById(id)).getText().toString();
    }

    /** The row at pos as laid out on screen (the list scrolled to it when it is off screen). */
    static View view(ListView list, int pos) {
        // Lets pending layout finish so the visible positions are current.
        AppHost.idle(50);
        if (pos < list.getFirstVisiblePosition() || pos > list.getLastVisiblePosition()) {
            list.setSelection(pos);
            AppHost.idle(100);
        }
        // getChildAt takes the index among visible children: with row 8 first on screen, position
        // 12 is child 4.
        View row = list.getChildAt(pos - list.getFirstVisiblePosition());
        if (row == null) {
            throw new AssertionError("row " + pos + " is not on screen");
        }
        return row;
    }

    static void tap(ListView list, int pos) {
        list.performItemClick(view(list, pos), pos, list.getItemIdAtPosition(pos));
    }

    /** A finger drawn right to left across the row at pos, then lifted. */
    static View swipe(ListView list, int pos) {
        View row = view(list, pos);
        // Vertical middle of the row, so the touch stays inside it.
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // Down 10 px inside the right edge, up at x = 10 after 150 ms, with no move events in
        // between.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, list.getWidth() - 10, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 10, y, 0));
        AppHost.idle(50);
        return row;
    }

    /** Scrolls the list to its last row. */
    static void toEnd(ListView list) {
        list.setSelection(count(list) - 1);
        AppHost.idle(100);
    }
}
