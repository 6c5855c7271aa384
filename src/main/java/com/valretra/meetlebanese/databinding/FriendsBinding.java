/*
 * Gives typed access to the views of the friends layout, including a GridView and an ad banner,
 * through public final fields set once at construction. Instances come from inflate, which
 * inflates the layout, optionally adds it to a parent and then calls bind, or from bind used
 * directly on an existing view tree. bind checks fourteen ids in a fixed order and builds the
 * binding only when every one resolves; otherwise it throws an exception naming the first missing
 * id.
 */
package com.valretra.meetlebanese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Shares many field names and view types with FilteringBinding, but is a separate type bound to a
 * different layout; ids such as goback are resolved only within whichever root bind receives.
 */
public final class FriendsBinding implements ViewBinding {
  /**
   * The view passed to bind, kept private and returned by getRoot; it is the same object that
   * inflate adds to a parent when asked.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar activityv;

  /**
   * Ad banner from the Google Mobile Ads library; this class stores the reference and never loads
   * an ad into it.
   */
  @NonNull
  public final AdView adView;

  @NonNull
  public final RelativeLayout adsrel;

  @NonNull
  public final ImageButton cameraicon;

  @NonNull
  public final FrameLayout footer;

  @NonNull
  public final ImageButton goback;

  /**
   * Only the GridView reference is held here; giving it an adapter and items is left to the code
   * that uses this binding.
   */
  @NonNull
  public final GridView gridview;

  @NonNull
  public final ImageButton imageButton;

  @NonNull
  public final ImageButton imageButton2;

  @NonNull
  public final ImageView internet;

  @NonNull
  public final ImageButton profileicon;

  @NonNull
  public final RelativeLayout relativeLayout9;

  @NonNull
  public final TextView thetitle;

  /**
   * Last field. The constructor parameters and the argument list in bind follow this same order,
   * so adding a view means changing all three in step.
   */
  @NonNull
  public final ImageButton wallicon;

  /**
   * Private, so the only way to construct an instance is through bind, which calls it only after
   * all fourteen lookups succeed; the arguments are stored as given.
   */
  private FriendsBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar activityv,
      @NonNull AdView adView, @NonNull RelativeLayout adsrel, @NonNull ImageButton cameraicon,
      @NonNull FrameLayout footer, @NonNull ImageButton goback, @NonNull GridView gridview,
      @NonNull ImageButton imageButton, @NonNull ImageButton imageButton2,
      @NonNull ImageView internet, @NonNull ImageButton profileicon,
      @NonNull RelativeLayout relativeLayout9, @NonNull TextView thetitle,
      @NonNull ImageButton wallicon) {
    this.rootView = rootView;
    this.activityv = activityv;
    this.adView = adView;
    this.adsrel = adsrel;
    this.cameraicon = cameraicon;
    this.footer = footer;
    this.goback = goback;
    this.gridview = gridview;
    this.imageButton = imageButton;
    this.imageButton2 = imageButton2;
    this.internet = internet;
    this.profileicon = profileicon;
    this.relativeLayout9 = relativeLayout9;
    this.thetitle = thetitle;
    this.wallicon = wallicon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because addView is called on parent
   * directly when attaching.
   */
  @NonNull
  public static FriendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false so the call returns the layout root rather than parent,
    // while parent still supplies suitable layout parameters.
    View root = inflater.inflate(R.layout.friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so a missing id throws with the root already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static FriendsBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first view that is missing.
    int id;
    // A full pass returns from inside this labeled block, so the code after it runs only after a
    // break with id set to the failing lookup.
    missingId: {
      id = R.id.activityv;
      // The assigned type fixes findViewById's generic result, so a view with this id but another
      // class throws ClassCastException instead of being reported missing.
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

      // gridview is the seventh lookup; if both it and thetitle are absent, the message names
      // gridview, and the later ids are never checked.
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

      id = R.id.profileicon;
      ImageButton profileicon = rootView.findViewById(id);
      if (profileicon == null) {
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

      // The cast throws ClassCastException if the layout root is not a RelativeLayout, even when
      // all fourteen children were found.
      return new FriendsBinding((RelativeLayout) rootView, activityv, adView, adsrel, cameraicon,
          footer, goback, gridview, imageButton, imageButton2, internet, profileicon,
          relativeLayout9, thetitle, wallicon);
    }
    // getResourceName converts the failing numeric id into its package:type/entry name, so the
    // message shows a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see an unchecked exception for an incomplete layout, never a binding with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
