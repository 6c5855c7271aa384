/*
 * Gives typed access to the seenlist layout's views: eighteen required children and a
 * RelativeLayout root. inflate creates the view tree, adds it to a parent on request, and
 * delegates to bind. bind resolves every child by ID one after another and builds the binding only
 * once all of them have been found, so its public fields are never null. Any absent child stops
 * bind with an exception naming that child's resource ID.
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
 * Holds only final view references, so after construction a binding always refers to the same
 * views.
 */
public final class SeenlistBinding implements ViewBinding {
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
  public final RelativeLayout relativeLayout16;

  @NonNull
  public final RelativeLayout relativeLayout9;

  @NonNull
  public final TextView thetitle;

  @NonNull
  public final ImageButton wallicon;

  private SeenlistBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar activityv,
      @NonNull AdView adView, @NonNull RelativeLayout adsrel, @NonNull ImageButton cameraicon,
      @NonNull FrameLayout footer, @NonNull ImageButton goback, @NonNull GridView gridview,
      @NonNull ImageButton imageButton, @NonNull ImageButton imageButton2,
      @NonNull ImageView internet, @NonNull ImageButton next, @NonNull Button pgnb,
      @NonNull ImageButton previous, @NonNull ImageButton profileicon,
      @NonNull RelativeLayout relativeLayout16, @NonNull RelativeLayout relativeLayout9,
      @NonNull TextView thetitle, @NonNull ImageButton wallicon) {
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
    this.next = next;
    this.pgnb = pgnb;
    this.previous = previous;
    this.profileicon = profileicon;
    this.relativeLayout16 = relativeLayout16;
    this.relativeLayout9 = relativeLayout9;
    this.thetitle = thetitle;
    this.wallicon = wallicon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the outermost view that bind received, cast there to RelativeLayout.
    return rootView;
  }

  @NonNull
  public static SeenlistBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent, so the root gets no parent layout
    // parameters and is not added to any view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeenlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attach false here means a non-null parent only supplies layout parameters. Attaching
    // is done by addView below, so passing true with a null parent fails at that call.
    View root = inflater.inflate(R.layout.seenlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeenlistBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    missingId: {
      // Lookups go in this fixed order and stop at the first miss. For example, if everything
      // through pgnb is present but previous is missing, id equals R.id.previous when the break
      // runs, and profileicon through wallicon are never searched.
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

      id = R.id.relativeLayout16;
      RelativeLayout relativeLayout16 = rootView.findViewById(id);
      if (relativeLayout16 == null) {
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

      // Reached only when all eighteen lookups succeeded. The cast still requires the root view
      // itself to be a RelativeLayout.
      return new SeenlistBinding((RelativeLayout) rootView, activityv, adView, adsrel, cameraicon,
          footer, goback, gridview, imageButton, imageButton2, internet, next, pgnb, previous,
          profileicon, relativeLayout16, relativeLayout9, thetitle, wallicon);
    }
    // Only a break gets here. id holds the ID whose lookup returned null, and its full resource
    // name is put into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
