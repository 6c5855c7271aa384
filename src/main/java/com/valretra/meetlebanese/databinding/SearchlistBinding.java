/*
 * Gives typed access to the searchlist layout's views: nineteen required children plus the root.
 * inflate builds the layout, attaches it to a parent if asked, and passes the root to bind. bind
 * resolves every child by ID in a fixed order before it builds the binding, so a returned binding
 * never has a null field. The first absent child aborts bind with an exception that names that
 * child's resource ID.
 */
package com.valretra.meetlebanese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.AdView;
import com.valretra.meetlebanese.R;

/**
 * Holds only view references, all of them final, so one binding always points at the same views
 * for its whole life.
 */
public final class SearchlistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar activityv;

  @NonNull
  public final AdView adView;

  @NonNull
  public final RelativeLayout adsrel;

  @NonNull
  public final ImageButton cameraicon;

  @NonNull
  public final Button filterb;

  @NonNull
  public final FrameLayout footer;

  @NonNull
  public final ImageButton goback;

  @NonNull
  public final GridView gridview;

  @NonNull
  public final ImageButton imageButton;

  @NonNull
  public final ImageButton imageButton2;

  @NonNull
  public final ImageView internet;

  @NonNull
  public final ImageButton next;

  @NonNull
  public final Button pgnb;

  @NonNull
  public final ImageButton previous;

  @NonNull
  public final ImageButton profileicon;

  @NonNull
  public final RelativeLayout relativeLayout11;

  @NonNull
  public final RelativeLayout relativeLayout9;

  @NonNull
  public final TextView thetitle;

  @NonNull
  public final ImageButton wallicon;

  /**
   * Private, so bind is the only way to build an instance, and it passes a view here only after
   * that view's null check has passed.
   */
  private SearchlistBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar activityv,
      @NonNull AdView adView, @NonNull RelativeLayout adsrel, @NonNull ImageButton cameraicon,
      @NonNull Button filterb, @NonNull FrameLayout footer, @NonNull ImageButton goback,
      @NonNull GridView gridview, @NonNull ImageButton imageButton,
      @NonNull ImageButton imageButton2, @NonNull ImageView internet, @NonNull ImageButton next,
      @NonNull Button pgnb, @NonNull ImageButton previous, @NonNull ImageButton profileicon,
      @NonNull RelativeLayout relativeLayout11, @NonNull RelativeLayout relativeLayout9,
      @NonNull TextView thetitle, @NonNull ImageButton wallicon) {
    this.rootView = rootView;
    this.activityv = activityv;
    this.adView = adView;
    this.adsrel = adsrel;
    this.cameraicon = cameraicon;
    this.filterb = filterb;
    this.footer = footer;
    this.goback = goback;
    this.gridview = gridview;
    this.imageButton = imageButton;
    this.imageButton2 = imageButton2;
    this.internet = internet;
    this.next = next;
    this.pgnb = pgnb;
    this.previous = previous;
    this.profileicon = profileicon;
    this.relativeLayout11 = relativeLayout11;
    this.relativeLayout9 = relativeLayout9;
    this.thetitle = thetitle;
    this.wallicon = wallicon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view given to bind, already typed as RelativeLayout because bind cast it.
    return rootView;
  }

  @NonNull
  public static SearchlistBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root has no layout parameters from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches on its own here, and a parent, when given, only supplies layout
    // parameters. The manual addView below attaches the root only when attachToParent is true, and
    // then parent must not be null.
    View root = inflater.inflate(R.layout.searchlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchlistBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    missingId: {
      // Each block below sets id before its lookup, so if the lookup returns null the break leaves
      // id naming that view. For example, with a layout that lacks both gridview and next, the
      // break happens at gridview, and only R.id.gridview is reported because next is never
      // searched.
      id = R.id.activityv;
      ProgressBar activityv = rootView.findViewById(id);
      if (activityv == null) {
        break missingId;
      }

      id = R.id.adView;
      AdView adView = rootView.findViewById(id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.adsrel;
      RelativeLayout adsrel = rootView.findViewById(id);
      if (adsrel == null) {
        break missingId;
      }

      id = R.id.cameraicon;
      ImageButton cameraicon = rootView.findViewById(id);
      if (cameraicon == null) {
        break missingId;
      }

      id = R.id.filterb;
      Button filterb = rootView.findViewById(id);
      if (filterb == null) {
        break missingId;
      }

      id = R.id.footer;
      FrameLayout footer = rootView.findViewById(id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.goback;
      ImageButton goback = rootView.findViewById(id);
      if (goback == null) {
        break missingId;
      }

      id = R.id.gridview;
      GridView gridview = rootView.findViewById(id);
      if (gridview == null) {
        break missingId;
      }

      id = R.id.imageButton;
      ImageButton imageButton = rootView.findViewById(id);
      if (imageButton == null) {
        break missingId;
      }

      id = R.id.imageButton2;
      ImageButton imageButton2 = rootView.findViewById(id);
      if (imageButton2 == null) {
        break missingId;
      }

      id = R.id.internet;
      ImageView internet = rootView.findViewById(id);
      if (internet == null) {
        break missingId;
      }

      id = R.id.next;
      ImageButton next = rootView.findViewById(id);
      if (next == null) {
        break missingId;
      }

      id = R.id.pgnb;
      Button pgnb = rootView.findViewById(id);
      if (pgnb == null) {
        break missingId;
      }

      id = R.id.previous;
      ImageButton previous = rootView.findViewById(id);
      if (previous == null) {
        break missingId;
      }

      id = R.id.profileicon;
      ImageButton profileicon = rootView.findViewById(id);
      if (profileicon == null) {
        break missingId;
      }

      id = R.id.relativeLayout11;
      RelativeLayout relativeLayout11 = rootView.findViewById(id);
      if (relativeLayout11 == null) {
        break missingId;
      }

      id = R.id.relativeLayout9;
      RelativeLayout relativeLayout9 = rootView.findViewById(id);
      if (relativeLayout9 == null) {
        break missingId;
      }

      id = R.id.thetitle;
      TextView thetitle = rootView.findViewById(id);
      if (thetitle == null) {
        break missingId;
      }

      id = R.id.wallicon;
      ImageButton wallicon = rootView.findViewById(id);
      if (wallicon == null) {
        break missingId;
      }

      // Every lookup has passed at this point. The root must be a RelativeLayout or this cast
      // throws ClassCastException before any binding exists.
      return new SearchlistBinding((RelativeLayout) rootView, activityv, adView, adsrel, cameraicon,
          filterb, footer, goback, gridview, imageButton, imageButton2, internet, next, pgnb,
          previous, profileicon, relativeLayout11, relativeLayout9, thetitle, wallicon);
    }
    // Runs only after a break. getResourceName turns the failing ID into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
