/*
 * Holds typed references to the views of the galleryp layout, whose root is a RelativeLayout. A
 * caller either inflates the layout with one of the inflate methods or passes an existing view
 * tree to bind. Both paths end in bind, which finds all fourteen child views by ID and passes
 * them, with the root, to the private constructor. Once an instance exists every field is final
 * and non-null, so callers can use the views directly with no further lookups or null checks.
 */
package com.valretra.meetlebanese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valretra.meetlebanese.R;

public final class GallerypBinding implements ViewBinding {
  /**
   * The layout's outermost view; it is private, so getRoot is the only way to reach it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar activityv;

  @NonNull
  public final ImageButton cameraicon;

  @NonNull
  public final FrameLayout footer;

  @NonNull
  public final Gallery gallery;

  @NonNull
  public final ImageButton goback;

  @NonNull
  public final ImageButton imageButton;

  @NonNull
  public final ImageButton imageButton2;

  @NonNull
  public final ImageView internet;

  @NonNull
  public final ImageView picture;

  @NonNull
  public final ImageButton profileicon;

  @NonNull
  public final RelativeLayout relativeLayout17;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView thetitle;

  @NonNull
  public final ImageButton wallicon;

  /**
   * Private, so instances come only from bind, which has already confirmed that each argument is
   * non-null.
   */
  private GallerypBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar activityv,
      @NonNull ImageButton cameraicon, @NonNull FrameLayout footer, @NonNull Gallery gallery,
      @NonNull ImageButton goback, @NonNull ImageButton imageButton,
      @NonNull ImageButton imageButton2, @NonNull ImageView internet, @NonNull ImageView picture,
      @NonNull ImageButton profileicon, @NonNull RelativeLayout relativeLayout17,
      @NonNull TextView textView4, @NonNull TextView thetitle, @NonNull ImageButton wallicon) {
    this.rootView = rootView;
    this.activityv = activityv;
    this.cameraicon = cameraicon;
    this.footer = footer;
    this.gallery = gallery;
    this.goback = goback;
    this.imageButton = imageButton;
    this.imageButton2 = imageButton2;
    this.internet = internet;
    this.picture = picture;
    this.profileicon = profileicon;
    this.relativeLayout17 = relativeLayout17;
    this.textView4 = textView4;
    this.thetitle = thetitle;
    this.wallicon = wallicon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GallerypBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GallerypBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attaching even when a parent is given. The parent is still used to build
    // the root's layout params, and attaching is done separately below. As a result, bind always
    // receives the layout's own root and not the parent that a true flag would return.
    View root = inflater.inflate(R.layout.galleryp, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GallerypBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Looks up each view in a fixed order, and id always holds the ID being looked up. The first
    // null result breaks out of this labeled block with id naming exactly the missing view, and
    // later views are not checked.
    missingId: {
      id = R.id.activityv;
      ProgressBar activityv = rootView.findViewById(id);
      if (activityv == null) {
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

      id = R.id.gallery;
      Gallery gallery = rootView.findViewById(id);
      if (gallery == null) {
        break missingId;
      }

      id = R.id.goback;
      ImageButton goback = rootView.findViewById(id);
      if (goback == null) {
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

      id = R.id.picture;
      ImageView picture = rootView.findViewById(id);
      if (picture == null) {
        break missingId;
      }

      id = R.id.profileicon;
      ImageButton profileicon = rootView.findViewById(id);
      if (profileicon == null) {
        break missingId;
      }

      id = R.id.relativeLayout17;
      RelativeLayout relativeLayout17 = rootView.findViewById(id);
      if (relativeLayout17 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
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

      // Reached only when all fourteen lookups succeeded. The cast requires the layout's root to
      // be a RelativeLayout; any other root type fails here with a ClassCastException.
      return new GallerypBinding((RelativeLayout) rootView, activityv, cameraicon, footer, gallery,
          goback, imageButton, imageButton2, internet, picture, profileicon, relativeLayout17,
          textView4, thetitle, wallicon);
    }
    // Converts the numeric ID to its resource name, in the form package:id/entry. For example, if
    // activityv is found but cameraicon is not, the message ends in ":id/cameraicon".
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the gap as an exception instead of building a binding with a null field, which keeps
    // every field non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
