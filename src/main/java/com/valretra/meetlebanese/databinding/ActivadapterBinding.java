/*
 * Binds the activadapter row layout, a LinearLayout root with text fields, a photo ImageView and
 * two RelativeLayouts, to typed fields. inflate builds the row and hands its root to bind. bind
 * looks up the nine children by id in field order and builds the binding only when all are
 * present. Otherwise it throws a NullPointerException naming the first missing id. Each binding
 * holds the views of one inflated row.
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

public final class ActivadapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final RelativeLayout globallaytout;

  @NonNull
  public final TextView ilotr;

  @NonNull
  public final TextView ph;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final TextView quand;

  @NonNull
  public final RelativeLayout supprimer;

  @NonNull
  public final TextView textView49;

  @NonNull
  public final TextView username;

  /**
   * Called only from bind once every lookup has returned a view, so every field is non-null for
   * the binding's lifetime.
   */
  private ActivadapterBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull RelativeLayout globallaytout, @NonNull TextView ilotr, @NonNull TextView ph,
      @NonNull ImageView photo, @NonNull TextView quand, @NonNull RelativeLayout supprimer,
      @NonNull TextView textView49, @NonNull TextView username) {
    this.rootView = rootView;
    this.content = content;
    this.globallaytout = globallaytout;
    this.ilotr = ilotr;
    this.ph = ph;
    this.photo = photo;
    this.quand = quand;
    this.supprimer = supprimer;
    this.textView49 = textView49;
    this.username = username;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivadapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivadapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only shapes the layout params; attachToParent true
    // with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.activadapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivadapterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each failed lookup leaves id on that view before breaking. If photo and username were both
    // missing, id stops at R.id.photo and the message names photo.
    missingId: {
      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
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

      id = R.id.ph;
      TextView ph = rootView.findViewById(id);
      if (ph == null) {
        break missingId;
      }

      id = R.id.photo;
      ImageView photo = rootView.findViewById(id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.quand;
      TextView quand = rootView.findViewById(id);
      if (quand == null) {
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

      id = R.id.username;
      TextView username = rootView.findViewById(id);
      if (username == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a differently typed root throws ClassCastException here
      // instead of the missing-view error.
      return new ActivadapterBinding((LinearLayout) rootView, content, globallaytout, ilotr, ph,
          photo, quand, supprimer, textView49, username);
    }
    // Only reached through a break; id is the last id assigned, that of the view that came back
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
