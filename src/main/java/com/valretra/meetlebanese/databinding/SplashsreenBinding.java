/*
 * Holds references to the five image views of the splash screen layout, created through inflate,
 * which delegates to bind, or through bind on an existing view. bind finds each child by id in a
 * fixed order and only then builds the instance, so every public field is non-null. A missing
 * child raises a NullPointerException naming its resource instead.
 */
package com.valretra.meetlebanese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valretra.meetlebanese.R;

public final class SplashsreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView a;

  @NonNull
  public final ImageView be;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView liker;

  @NonNull
  public final ImageView line;

  private SplashsreenBinding(@NonNull RelativeLayout rootView, @NonNull ImageView a,
      @NonNull ImageView be, @NonNull ImageView imgLogo, @NonNull ImageView liker,
      @NonNull ImageView line) {
    this.rootView = rootView;
    this.a = a;
    this.be = be;
    this.imgLogo = imgLogo;
    this.liker = liker;
    this.line = line;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashsreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashsreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the explicit addView below is the only attach; a
    // given parent still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.splashsreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashsreenBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its id.
    int id;
    missingId: {
      // Because id is updated before each lookup, a break leaves it holding the first absent
      // view's id.
      id = R.id.a;
      ImageView a = rootView.findViewById(id);
      if (a == null) {
        break missingId;
      }

      id = R.id.be;
      ImageView be = rootView.findViewById(id);
      if (be == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      ImageView imgLogo = rootView.findViewById(id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.liker;
      ImageView liker = rootView.findViewById(id);
      if (liker == null) {
        break missingId;
      }

      id = R.id.line;
      ImageView line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new SplashsreenBinding((RelativeLayout) rootView, a, be, imgLogo, liker, line);
    }
    // For example, if line is absent, the message ends with the resource name for id/line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
