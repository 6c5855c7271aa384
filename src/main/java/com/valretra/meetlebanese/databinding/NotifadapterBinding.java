/*
 * Binds the notifadapter layout, whose root must be a LinearLayout, to nine typed child views
 * found by ID. inflate builds the tree without attaching it, adds it to a parent only when asked,
 * then passes it to bind. bind either returns a binding with every field non-null or throws a
 * NullPointerException naming the first ID it could not find.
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

public final class NotifadapterBinding implements ViewBinding {
  /**
   * Held as LinearLayout because bind casts the given root to that class; a root of any other
   * class fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  /**
   * globallaytout and supprimer are RelativeLayout children found by ID; neither can be the root,
   * since a LinearLayout root carrying one of these IDs would fail the RelativeLayout cast in
   * bind.
   */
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

  private NotifadapterBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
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
  public static NotifadapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, since addView dereferences it; the
   * inflater always gets false so it returns this layout's root rather than parent.
   */
  @NonNull
  public static NotifadapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.notifadapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups go in string order of the names, content through username, and id keeps the last ID
   * tried, so on failure the message names the first absent view, for example one ending in
   * id/quand if only that view is missing.
   */
  @NonNull
  public static NotifadapterBinding bind(@NonNull View rootView) {
    int id;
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

      // Six TextView and two RelativeLayout parameters mean a swapped pair would still compile, so
      // this argument order must track the constructor's exactly.
      return new NotifadapterBinding((LinearLayout) rootView, content, globallaytout, ilotr, ph,
          photo, quand, supprimer, textView49, username);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
