package com.valretra.meetlebanese;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.ListView;

/**
 * Touch listener set on a list (Inboxlist, Notifications) to tell a tap on a row from a sideways
 * swipe across it. The list still handles every touch itself, so a swipe also ends in an item
 * click, and the click handler reads GetswipeID to know what the gesture was:
 * 0 no swipe, 1 a swipe that only cancels this tap (left to right, which also hides an open delete
 * view), 2 a swipe from right to left that revealed the "supprimer" delete view of the row at
 * GetPosition. State 2 stays until the next swipe or SetswipeID; state 1 ends at the next touch.
 */
public class SwipeDetector implements View.OnTouchListener {

	// A swipe must move this many pixels sideways, and more sideways than up or down.
	private static final int MIN_DISTANCE = 100;

	private ListView list;
	private BaseAdapter adapter;
	private int swipeID = 0;
	private int position = -1;
	private View view;
	private float downX, downY;
	private int downPosition = ListView.INVALID_POSITION;

	public SwipeDetector(ListView list, BaseAdapter adapter) {
		this.list = list;
		this.adapter = adapter;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downX = event.getX();
			downY = event.getY();
			// pointToPosition gives INVALID_POSITION when the touch starts outside any row. The
			// row is fixed at the down event, so the up event is judged against the row where the
			// gesture began.
			downPosition = list.pointToPosition((int) downX, (int) downY);
			// State 1 only cancels the click that follows its own swipe. A new touch clears it,
			// while state 2 and its open delete view survive.
			if (swipeID == 1) {
				swipeID = 0;
			}
			break;
		case MotionEvent.ACTION_UP:
			float dx = event.getX() - downX;
			float dy = event.getY() - downY;
			// Both rules must hold: more than 100 px sideways and more sideways than vertical. A
			// 150 px drag with 200 px vertical drift counts as a scroll, not a swipe.
			if (Math.abs(dx) > MIN_DISTANCE && Math.abs(dx) > Math.abs(dy)
					&& downPosition != ListView.INVALID_POSITION && downPosition < adapter.getCount()) {
				// getChildAt counts only the rows on screen, so the adapter position is shifted by
				// the first visible one. It is null when the row has scrolled away.
				View row = list.getChildAt(downPosition - list.getFirstVisiblePosition());
				// Only one row shows its delete view at a time.
				if (swipeID == 2 && view != null) {
					hide(view);
				}
				// A negative dx means the finger moved right to left.
				if (dx < 0 && row != null) {
					reveal(row);
					swipeID = 2;
					position = downPosition;
					view = row;
				} else {
					// This covers a left-to-right swipe and also a right-to-left one whose row is
					// gone. Both only cancel the tap, and any open delete view was already hidden
					// above.
					swipeID = 1;
				}
			}
			break;
		default:
			break;
		}
		// The list goes on with its own scrolling and clicks.
		return false;
	}

	private void reveal(View row) {
		View supprimer = row.findViewById(R.id.supprimer);
		if (supprimer != null) {
			supprimer.setVisibility(View.VISIBLE);
			TranslateAnimation slide = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1f,
					Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
					Animation.RELATIVE_TO_SELF, 0f);
			slide.setDuration(200);
			// The delete view slides in from one own width to the right over 200 ms.
			supprimer.startAnimation(slide);
		}
	}

	private void hide(View row) {
		View supprimer = row.findViewById(R.id.supprimer);
		if (supprimer != null) {
			supprimer.setVisibility(View.GONE);
		}
	}

	public int GetswipeID() {
		return swipeID;
	}

	public void SetswipeID(int id) {
		swipeID = id;
	}

	public int GetPosition() {
		return position;
	}

	public View GetView() {
		return view;
	}
}
