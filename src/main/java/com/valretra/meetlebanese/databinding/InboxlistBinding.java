/*
 * Holds typed references to the twenty child views of the inboxlist layout, whose root is a
 * RelativeLayout. One of these views is a Google Mobile Ads AdView. Inflating the layout or
 * passing an existing tree to bind leads to a single lookup pass. That pass finds every view by ID
 * and either builds an instance through the private constructor or throws, naming the first
 * missing view. Most IDs come from the app's resources, but the list view uses the platform's
 * android.R.id.list. Every field is final and non-null once the binding exists.
 */
package com.valretra.meetlebanese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.AdView;
import com.valretra.meetlebanese.R;

public final class InboxlistBinding implements ViewBinding {
  /**
   * The layout's root, reachable through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The AdView class from the Google Mobile Ads library. The layout must declare that class under
   * this ID, or the typed lookup in bind fails with a ClassCastException.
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
  public final ImageButton imageButton;

  @NonNull
  public final ImageButton imageButton2;

  @NonNull
  public final ImageView internet;

  @NonNull
  public final RelativeLayout layoutload;

  /**
   * Resolved through the framework ID android.R.id.list rather than an app-defined one.
   */
  @NonNull
  public final ListView list;

  @NonNull
  public final ImageButton next;

  @NonNull
  public final Button pgnb;

  @NonNull
  public final TextView pleasewaitt;

  @NonNull
  public final ImageButton previous;

  @NonNull
  public final ImageButton profileicon;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final ProgressBar progressBar11;

  @NonNull
  public final RelativeLayout relativeLayout1;

  @NonNull
  public final RelativeLayout relativeLayout10;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageButton wallicon;

  /**
   * Private, so bind is the only caller, and it passes all twenty views only after each was found.
   */
  private InboxlistBinding(@NonNull RelativeLayout rootView, @NonNull AdView adView,
      @NonNull RelativeLayout adsrel, @NonNull ImageButton cameraicon,
      @NonNull FrameLayout footer, @NonNull ImageButton imageButton,
      @NonNull ImageButton imageButton2, @NonNull ImageView internet,
      @NonNull RelativeLayout layoutload, @NonNull ListView list, @NonNull ImageButton next,
      @NonNull Button pgnb, @NonNull TextView pleasewaitt, @NonNull ImageButton previous,
      @NonNull ImageButton profileicon, @NonNull ProgressBar progressBar1,
      @NonNull ProgressBar progressBar11, @NonNull RelativeLayout relativeLayout1,
      @NonNull RelativeLayout relativeLayout10, @NonNull TextView title,
      @NonNull ImageButton wallicon) {
    this.rootView = rootView;
    this.adView = adView;
    this.adsrel = adsrel;
    this.cameraicon = cameraicon;
    this.footer = footer;
    this.imageButton = imageButton;
    this.imageButton2 = imageButton2;
    this.internet = internet;
    this.layoutload = layoutload;
    this.list = list;
    this.next = next;
    this.pgnb = pgnb;
    this.pleasewaitt = pleasewaitt;
    this.previous = previous;
    this.profileicon = profileicon;
    this.progressBar1 = progressBar1;
    this.progressBar11 = progressBar11;
    this.relativeLayout1 = relativeLayout1;
    this.relativeLayout10 = relativeLayout10;
    this.title = title;
    this.wallicon = wallicon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout given to bind; every public field points into its tree.
    return rootView;
  }

  @NonNull
  public static InboxlistBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InboxlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is off in the inflater call so the result is the layout's own root, not the
    // parent. The parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.inboxlist, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InboxlistBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Searches the twenty IDs in a fixed order, and id holds the ID of the current lookup. The
    // first null result leaves the block with id naming that view, so the error points at it and
    // later views are not checked.
    missingId: {
      id = R.id.adView;
      // The result is assigned to an AdView variable. A view of any other class under this ID
      // throws a ClassCastException here, not the missing-view exception.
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

      id = R.id.layoutload;
      RelativeLayout layoutload = rootView.findViewById(id);
      if (layoutload == null) {
        break missingId;
      }

      // The layout must give this ListView the platform id @android:id/list. If it is missing, the
      // message names the android package instead of the app's.
      id = android.R.id.list;
      ListView list = rootView.findViewById(id);
      if (list == null) {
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

      id = R.id.pleasewaitt;
      TextView pleasewaitt = rootView.findViewById(id);
      if (pleasewaitt == null) {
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

      id = R.id.progressBar1;
      ProgressBar progressBar1 = rootView.findViewById(id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.progressBar11;
      ProgressBar progressBar11 = rootView.findViewById(id);
      if (progressBar11 == null) {
        break missingId;
      }

      id = R.id.relativeLayout1;
      RelativeLayout relativeLayout1 = rootView.findViewById(id);
      if (relativeLayout1 == null) {
        break missingId;
      }

      id = R.id.relativeLayout10;
      RelativeLayout relativeLayout10 = rootView.findViewById(id);
      if (relativeLayout10 == null) {
        break missingId;
      }

      // Uses the app's own R.id.title, not the platform id of the same name; a view tagged with
      // the platform id would not be found here.
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.wallicon;
      ImageButton wallicon = rootView.findViewById(id);
      if (wallicon == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded. The cast throws a ClassCastException if
      // the root is not a RelativeLayout.
      return new InboxlistBinding((RelativeLayout) rootView, adView, adsrel, cameraicon, footer,
          imageButton, imageButton2, internet, layoutload, list, next, pgnb, pleasewaitt, previous,
          profileicon, progressBar1, progressBar11, relativeLayout1, relativeLayout10, title,
          wallicon);
    }
    // Converts the failing ID to its package:id/entry name. For example, if every view before next
    // was found but next was not, the name ends in ":id/next".
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than return a binding with a null field, so code using this binding can rely
    // on each view being present.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
