/*
 * Binds the affichatchat layout to typed fields: a LinearLayout root holding three
 * RelativeLayouts, five TextViews and two ImageViews. Callers inflate the layout or bind an
 * existing tree. Either path ends in bind, which fetches each of the ten children by ID in a fixed
 * order and builds the object only when all are present. Otherwise it throws a
 * NullPointerException naming the first missing ID.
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

public final class AffichatchatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bigbox;

  @NonNull
  public final TextView boxbottom;

  @NonNull
  public final RelativeLayout boxtop;

  @NonNull
  public final RelativeLayout boxui;

  @NonNull
  public final TextView datec;

  @NonNull
  public final ImageView imagesending;

  @NonNull
  public final TextView messagec;

  @NonNull
  public final TextView msgid;

  @NonNull
  public final TextView sender;

  @NonNull
  public final ImageView sentimg;

  /**
   * Private and reached only through bind, so every field receives a view that bind has already
   * found.
   */
  private AffichatchatBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout bigbox,
      @NonNull TextView boxbottom, @NonNull RelativeLayout boxtop, @NonNull RelativeLayout boxui,
      @NonNull TextView datec, @NonNull ImageView imagesending, @NonNull TextView messagec,
      @NonNull TextView msgid, @NonNull TextView sender, @NonNull ImageView sentimg) {
    this.rootView = rootView;
    this.bigbox = bigbox;
    this.boxbottom = boxbottom;
    this.boxtop = boxtop;
    this.boxui = boxui;
    this.datec = datec;
    this.imagesending = imagesending;
    this.messagec = messagec;
    this.msgid = msgid;
    this.sender = sender;
    this.sentimg = sentimg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AffichatchatBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the root's layout_ attributes are not turned into LayoutParams
    // on this path.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AffichatchatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout root itself, which
    // bind needs; the parent argument only decides which LayoutParams class the root gets.
    View root = inflater.inflate(R.layout.affichatchat, parent, false);
    // Adds the root by hand; a true flag with a null parent ends in NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AffichatchatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID of the current lookup, so breaking out on a null result leaves the
    // failing ID in id for the message below. With bigbox present but boxbottom absent, for
    // example, the second check breaks and boxbottom's ID is reported.
    missingId: {
      id = R.id.bigbox;
      RelativeLayout bigbox = rootView.findViewById(id);
      if (bigbox == null) {
        break missingId;
      }

      id = R.id.boxbottom;
      TextView boxbottom = rootView.findViewById(id);
      if (boxbottom == null) {
        break missingId;
      }

      id = R.id.boxtop;
      RelativeLayout boxtop = rootView.findViewById(id);
      if (boxtop == null) {
        break missingId;
      }

      id = R.id.boxui;
      RelativeLayout boxui = rootView.findViewById(id);
      if (boxui == null) {
        break missingId;
      }

      id = R.id.datec;
      TextView datec = rootView.findViewById(id);
      if (datec == null) {
        break missingId;
      }

      id = R.id.imagesending;
      ImageView imagesending = rootView.findViewById(id);
      if (imagesending == null) {
        break missingId;
      }

      id = R.id.messagec;
      TextView messagec = rootView.findViewById(id);
      if (messagec == null) {
        break missingId;
      }

      id = R.id.msgid;
      TextView msgid = rootView.findViewById(id);
      if (msgid == null) {
        break missingId;
      }

      id = R.id.sender;
      TextView sender = rootView.findViewById(id);
      if (sender == null) {
        break missingId;
      }

      id = R.id.sentimg;
      ImageView sentimg = rootView.findViewById(id);
      if (sentimg == null) {
        break missingId;
      }

      // All ten lookups have succeeded here; a root that is not a LinearLayout still fails this
      // cast with ClassCastException.
      return new AffichatchatBinding((LinearLayout) rootView, bigbox, boxbottom, boxtop, boxui,
          datec, imagesending, messagec, msgid, sender, sentimg);
    }
    // getResourceName gives the package-qualified name of the ID, which becomes part of the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
