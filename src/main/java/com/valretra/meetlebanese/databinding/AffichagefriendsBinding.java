/*
 * Binds the affichagefriends row layout, a RelativeLayout root with four TextViews and one
 * ImageView, to typed fields. inflate builds the row and hands its root to bind. bind looks up
 * each child by id and throws a NullPointerException naming the first one absent.
 */
package com.valretra.meetlebanese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valretra.meetlebanese.R;

public final class AffichagefriendsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView ilotr;

  @NonNull
  public final TextView lastseent;

  /**
   * A TextView despite its name; the row's picture is profilimg.
   */
  @NonNull
  public final TextView photo;

  @NonNull
  public final ImageView profilimg;

  @NonNull
  public final TextView usernamei;

  private AffichagefriendsBinding(@NonNull RelativeLayout rootView, @NonNull TextView ilotr,
      @NonNull TextView lastseent, @NonNull TextView photo, @NonNull ImageView profilimg,
      @NonNull TextView usernamei) {
    this.rootView = rootView;
    this.ilotr = ilotr;
    this.lastseent = lastseent;
    this.photo = photo;
    this.profilimg = profilimg;
    this.usernamei = usernamei;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AffichagefriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AffichagefriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so the parent only provides layout params; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.affichagefriends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AffichagefriendsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups follow field order. If lastseent and usernamei were both missing, the exception
    // names lastseent.
    missingId: {
      id = R.id.ilotr;
      TextView ilotr = rootView.findViewById(id);
      if (ilotr == null) {
        break missingId;
      }

      id = R.id.lastseent;
      TextView lastseent = rootView.findViewById(id);
      if (lastseent == null) {
        break missingId;
      }

      id = R.id.photo;
      TextView photo = rootView.findViewById(id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.profilimg;
      ImageView profilimg = rootView.findViewById(id);
      if (profilimg == null) {
        break missingId;
      }

      id = R.id.usernamei;
      TextView usernamei = rootView.findViewById(id);
      if (usernamei == null) {
        break missingId;
      }

      // Built only when all five lookups succeeded; the root must be a RelativeLayout or the cast
      // throws ClassCastException.
      return new AffichagefriendsBinding((RelativeLayout) rootView, ilotr, lastseent, photo,
          profilimg, usernamei);
    }
    // Reached only by a break, with id set to the child that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
