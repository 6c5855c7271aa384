/*
 * Binds the chatlist layout, whose root is a TableLayout, to six TextViews and one ImageView held
 * as final fields. inflate builds the tree from the layout resource and hands its root to bind.
 * bind looks up each view by id and calls the private constructor only when all seven are present;
 * otherwise it throws with the name of the first one missing.
 */
package com.valretra.meetlebanese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valretra.meetlebanese.R;

public final class ChatlistBinding implements ViewBinding {
  /**
   * bind casts its argument to TableLayout after the lookups, so binding a tree with a different
   * top element throws ClassCastException even when every id is found.
   */
  @NonNull
  private final TableLayout rootView;

  @NonNull
  public final TextView descriptionn;

  @NonNull
  public final TextView howon;

  @NonNull
  public final TextView idchat;

  @NonNull
  public final ImageView imgn;

  @NonNull
  public final TextView ph;

  @NonNull
  public final TextView reponse;

  @NonNull
  public final TextView titren;

  private ChatlistBinding(@NonNull TableLayout rootView, @NonNull TextView descriptionn,
      @NonNull TextView howon, @NonNull TextView idchat, @NonNull ImageView imgn,
      @NonNull TextView ph, @NonNull TextView reponse, @NonNull TextView titren) {
    this.rootView = rootView;
    this.descriptionn = descriptionn;
    this.howon = howon;
    this.idchat = idchat;
    this.imgn = imgn;
    this.ph = ph;
    this.reponse = reponse;
    this.titren = titren;
  }

  @Override
  @NonNull
  public TableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the layout's own root because attachToParent is false here. Passing true
    // would return the parent instead, and the TableLayout cast in bind would fail.
    View root = inflater.inflate(R.layout.chatlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatlistBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.descriptionn;
      TextView descriptionn = rootView.findViewById(R.id.descriptionn);
      if (descriptionn == null) {
        break missingId;
      }

      id = R.id.howon;
      TextView howon = rootView.findViewById(R.id.howon);
      if (howon == null) {
        break missingId;
      }

      id = R.id.idchat;
      TextView idchat = rootView.findViewById(R.id.idchat);
      if (idchat == null) {
        break missingId;
      }

      id = R.id.imgn;
      ImageView imgn = rootView.findViewById(R.id.imgn);
      if (imgn == null) {
        break missingId;
      }

      id = R.id.ph;
      TextView ph = rootView.findViewById(R.id.ph);
      if (ph == null) {
        break missingId;
      }

      id = R.id.reponse;
      TextView reponse = rootView.findViewById(R.id.reponse);
      if (reponse == null) {
        break missingId;
      }

      id = R.id.titren;
      TextView titren = rootView.findViewById(R.id.titren);
      if (titren == null) {
        break missingId;
      }

      return new ChatlistBinding((TableLayout) rootView, descriptionn, howon, idchat, imgn, ph,
          reponse, titren);
    }
    // id holds the lookup that failed. If only titren is missing, all six earlier checks pass and
    // the message names the titren id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
