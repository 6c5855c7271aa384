/*
 * Gives typed access to the register layout's views. An inflate call builds the layout, adds it to
 * a parent if asked, and passes its root to bind. bind looks up each required child by ID in a
 * fixed order and stores them in final public fields of a new binding. If any child is absent,
 * bind throws rather than returning a partial binding, so a caller gets either every view or none.
 */
package com.valretra.meetlebanese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.AdView;
import com.valretra.meetlebanese.R;

public final class RegisterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final RelativeLayout adsrel;

  @NonNull
  public final Button buttonreg;

  @NonNull
  public final RelativeLayout contentt;

  @NonNull
  public final FrameLayout footer;

  @NonNull
  public final ImageButton goback;

  @NonNull
  public final TextView introtext;

  /**
   * Not a separate child: bind puts the root view itself in this field, so it is the same object
   * that getRoot returns.
   */
  @NonNull
  public final RelativeLayout linear;

  @NonNull
  public final RelativeLayout relativeLayout9;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView thetitle;

  @NonNull
  public final ImageButton wallicon;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private RegisterBinding(@NonNull RelativeLayout rootView, @NonNull AdView adView,
      @NonNull RelativeLayout adsrel, @NonNull Button buttonreg, @NonNull RelativeLayout contentt,
      @NonNull FrameLayout footer, @NonNull ImageButton goback, @NonNull TextView introtext,
      @NonNull RelativeLayout linear, @NonNull RelativeLayout relativeLayout9,
      @NonNull TextView textView7, @NonNull TextView thetitle, @NonNull ImageButton wallicon) {
    this.rootView = rootView;
    this.adView = adView;
    this.adsrel = adsrel;
    this.buttonreg = buttonreg;
    this.contentt = contentt;
    this.footer = footer;
    this.goback = goback;
    this.introtext = introtext;
    this.linear = linear;
    this.relativeLayout9 = relativeLayout9;
    this.textView7 = textView7;
    this.thetitle = thetitle;
    this.wallicon = wallicon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from one and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so a given parent only provides layout parameters, and addView below
    // attaches it when asked, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    missingId: {
      // Checks run in this order and stop at the first null. For example, if adView and adsrel are
      // found but buttonreg is not, id still holds R.id.buttonreg, the message names that ID, and
      // the later views are never looked up.
      id = R.id.adView;
      AdView adView = rootView.findViewById(id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.adsrel;
      RelativeLayout adsrel = rootView.findViewById(id);
      if (adsrel == null) {
        break missingId;
      }

      id = R.id.buttonreg;
      Button buttonreg = rootView.findViewById(id);
      if (buttonreg == null) {
        break missingId;
      }

      id = R.id.contentt;
      RelativeLayout contentt = rootView.findViewById(id);
      if (contentt == null) {
        break missingId;
      }

      id = R.id.footer;
      FrameLayout footer = rootView.findViewById(id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.goback;
      ImageButton goback = rootView.findViewById(id);
      if (goback == null) {
        break missingId;
      }

      id = R.id.introtext;
      TextView introtext = rootView.findViewById(id);
      if (introtext == null) {
        break missingId;
      }

      // No lookup happens here, because the root itself fills the linear slot, so this step cannot
      // break out. A root that is not a RelativeLayout throws ClassCastException at this cast.
      RelativeLayout linear = (RelativeLayout) rootView;

      id = R.id.relativeLayout9;
      RelativeLayout relativeLayout9 = rootView.findViewById(id);
      if (relativeLayout9 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = rootView.findViewById(id);
      if (textView7 == null) {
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

      return new RegisterBinding((RelativeLayout) rootView, adView, adsrel, buttonreg, contentt,
          footer, goback, introtext, linear, relativeLayout9, textView7, thetitle, wallicon);
    }
    // Reached only through a break. At that point id holds the ID whose lookup returned null, and
    // its resource name goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
