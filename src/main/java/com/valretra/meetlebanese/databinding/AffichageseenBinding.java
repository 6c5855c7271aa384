/*
 * Wraps the affichageseen layout: a LinearLayout root with six TextViews, two ImageViews and one
 * RelativeLayout as named fields. The inflate overloads create the tree, optionally attach it,
 * then call bind. bind resolves all nine children by ID before constructing the object and throws
 * when one is absent, so no field of a returned binding is null.
 */
package com.valretra.meetlebanese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valretra.meetlebanese.R;

public final class AffichageseenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView age;

  @NonNull
  public final ImageView flagu;

  @NonNull
  public final TextView ilotr;

  @NonNull
  public final TextView lastseen;

  @NonNull
  public final TextView lastseent;

  @NonNull
  public final TextView photo;

  @NonNull
  public final ImageView profilimg;

  @NonNull
  public final RelativeLayout thetop;

  @NonNull
  public final TextView usernamei;

  private AffichageseenBinding(@NonNull LinearLayout rootView, @NonNull TextView age,
      @NonNull ImageView flagu, @NonNull TextView ilotr, @NonNull TextView lastseen,
      @NonNull TextView lastseent, @NonNull TextView photo, @NonNull ImageView profilimg,
      @NonNull RelativeLayout thetop, @NonNull TextView usernamei) {
    this.rootView = rootView;
    this.age = age;
    this.flagu = flagu;
    this.ilotr = ilotr;
    this.lastseen = lastseen;
    this.lastseent = lastseent;
    this.photo = photo;
    this.profilimg = profilimg;
    this.thetop = thetop;
    this.usernamei = usernamei;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AffichageseenBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the root then carries no parent-specific
    // LayoutParams until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AffichageseenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from adding the view itself, so its return value is the inflated
    // root; parent only supplies the LayoutParams type.
    View root = inflater.inflate(R.layout.affichageseen, parent, false);
    // If this is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AffichageseenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each findViewById, id takes the ID being searched for; a null result jumps past the
    // constructor call with id still set to that view. Lookups stop at the first missing view, so
    // for example a tree lacking both lastseen and thetop reports only lastseen.
    missingId: {
      id = R.id.age;
      TextView age = rootView.findViewById(id);
      if (age == null) {
        break missingId;
      }

      id = R.id.flagu;
      ImageView flagu = rootView.findViewById(id);
      if (flagu == null) {
        break missingId;
      }

      id = R.id.ilotr;
      TextView ilotr = rootView.findViewById(id);
      if (ilotr == null) {
        break missingId;
      }

      id = R.id.lastseen;
      TextView lastseen = rootView.findViewById(id);
      if (lastseen == null) {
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

      id = R.id.thetop;
      RelativeLayout thetop = rootView.findViewById(id);
      if (thetop == null) {
        break missingId;
      }

      id = R.id.usernamei;
      TextView usernamei = rootView.findViewById(id);
      if (usernamei == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the bound view is not a LinearLayout.
      return new AffichageseenBinding((LinearLayout) rootView, age, flagu, ilotr, lastseen,
          lastseent, photo, profilimg, thetop, usernamei);
    }
    // Converts the ID to its resource name so the thrown message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
