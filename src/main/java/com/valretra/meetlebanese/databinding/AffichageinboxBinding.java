/*
 * Holds typed references to the views of the affichageinbox layout: a LinearLayout root, nine
 * TextViews, one ImageView and two RelativeLayouts. Both inflate methods build the view tree and
 * pass its root to bind. bind looks up each child by ID once and hands them all to the private
 * constructor, so every public field is set before a caller gets the object. Callers use getRoot
 * to place the tree and the fields to fill it in, without repeating findViewById calls.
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

public final class AffichageinboxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView datei;

  @NonNull
  public final RelativeLayout globallaytout;

  @NonNull
  public final TextView ilotr;

  @NonNull
  public final TextView ilotr2;

  @NonNull
  public final TextView isnew;

  @NonNull
  public final TextView messagei;

  @NonNull
  public final TextView photo;

  @NonNull
  public final ImageView photoinb;

  @NonNull
  public final TextView reponse;

  @NonNull
  public final RelativeLayout supprimer;

  @NonNull
  public final TextView textView49;

  @NonNull
  public final TextView usernamei;

  /**
   * Private so that instances come only from bind, after it has checked that all twelve views
   * exist.
   */
  private AffichageinboxBinding(@NonNull LinearLayout rootView, @NonNull TextView datei,
      @NonNull RelativeLayout globallaytout, @NonNull TextView ilotr, @NonNull TextView ilotr2,
      @NonNull TextView isnew, @NonNull TextView messagei, @NonNull TextView photo,
      @NonNull ImageView photoinb, @NonNull TextView reponse, @NonNull RelativeLayout supprimer,
      @NonNull TextView textView49, @NonNull TextView usernamei) {
    this.rootView = rootView;
    this.datei = datei;
    this.globallaytout = globallaytout;
    this.ilotr = ilotr;
    this.ilotr2 = ilotr2;
    this.isnew = isnew;
    this.messagei = messagei;
    this.photo = photo;
    this.photoinb = photoinb;
    this.reponse = reponse;
    this.supprimer = supprimer;
    this.textView49 = textView49;
    this.usernamei = usernamei;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no parent type to build LayoutParams for the root from, so
   * the caller must supply them when it adds the view somewhere.
   */
  @NonNull
  public static AffichageinboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AffichageinboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here so the inflater returns the new layout root rather than the parent;
    // the parent is still given so the root's layout_ attributes become LayoutParams of that
    // parent's type.
    View root = inflater.inflate(R.layout.affichageinbox, parent, false);
    // Attaching is done by hand after inflation; with attachToParent true and a null parent,
    // addView throws NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AffichageinboxBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its ID into id before searching, so when one returns null the break
    // leaves id naming that view; lookups run in a fixed order and only the first missing view is
    // reported.
    missingId: {
      id = R.id.datei;
      TextView datei = rootView.findViewById(id);
      if (datei == null) {
        break missingId;
      }

      id = R.id.globallaytout;
      RelativeLayout globallaytout = rootView.findViewById(id);
      if (globallaytout == null) {
        break missingId;
      }

      id = R.id.ilotr;
      TextView ilotr = rootView.findViewById(id);
      if (ilotr == null) {
        break missingId;
      }

      id = R.id.ilotr2;
      TextView ilotr2 = rootView.findViewById(id);
      if (ilotr2 == null) {
        break missingId;
      }

      id = R.id.isnew;
      TextView isnew = rootView.findViewById(id);
      if (isnew == null) {
        break missingId;
      }

      id = R.id.messagei;
      TextView messagei = rootView.findViewById(id);
      if (messagei == null) {
        break missingId;
      }

      id = R.id.photo;
      TextView photo = rootView.findViewById(id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.photoinb;
      ImageView photoinb = rootView.findViewById(id);
      if (photoinb == null) {
        break missingId;
      }

      id = R.id.reponse;
      TextView reponse = rootView.findViewById(id);
      if (reponse == null) {
        break missingId;
      }

      id = R.id.supprimer;
      RelativeLayout supprimer = rootView.findViewById(id);
      if (supprimer == null) {
        break missingId;
      }

      id = R.id.textView49;
      TextView textView49 = rootView.findViewById(id);
      if (textView49 == null) {
        break missingId;
      }

      id = R.id.usernamei;
      TextView usernamei = rootView.findViewById(id);
      if (usernamei == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the view
      // passed to bind is not a LinearLayout.
      return new AffichageinboxBinding((LinearLayout) rootView, datei, globallaytout, ilotr, ilotr2,
          isnew, messagei, photo, photoinb, reponse, supprimer, textView49, usernamei);
    }
    // getResourceName turns the numeric ID into its full resource name, such as package:id/datei,
    // so the exception message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
