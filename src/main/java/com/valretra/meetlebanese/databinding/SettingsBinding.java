/*
 * Holds references to every child view of the settings layout, so callers can reach them without
 * repeated lookups. A binding comes either from inflate, which inflates the layout and hands the
 * root to bind, or from bind on a view that already exists. bind resolves all twenty-three
 * children before the private constructor stores them in final fields. If any child is absent, no
 * binding is returned and a NullPointerException names the resource. getRoot returns the top view,
 * which bind requires to be a RelativeLayout.
 */
package com.valretra.meetlebanese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valretra.meetlebanese.R;

public final class SettingsBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot so the caller can place the whole screen in a
   * window or container.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is set once by the constructor from a lookup that bind has already checked,
   * so none is null once a binding exists.
   */
  @NonNull
  public final ProgressBar activityv;

  @NonNull
  public final ImageButton cameraicon;

  @NonNull
  public final Button disableb;

  @NonNull
  public final TextView disablet;

  @NonNull
  public final FrameLayout footer;

  @NonNull
  public final ImageButton goback;

  @NonNull
  public final Button goldaccount;

  @NonNull
  public final ImageButton imageButton;

  @NonNull
  public final ImageButton imageButton2;

  @NonNull
  public final ImageView internet;

  @NonNull
  public final Button langues;

  @NonNull
  public final TextView likeust;

  @NonNull
  public final TextView notificationt;

  @NonNull
  public final ToggleButton notificationtoggle;

  @NonNull
  public final TextView passwordinf1;

  @NonNull
  public final ImageButton profileicon;

  @NonNull
  public final Button rateus;

  @NonNull
  public final RelativeLayout relativeLayout1;

  @NonNull
  public final RelativeLayout relativeLayout9;

  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final TextView textLang;

  @NonNull
  public final TextView thetitle;

  @NonNull
  public final ImageButton wallicon;

  /**
   * Private so that instances come only from bind, after every argument has been found in the view
   * tree.
   */
  private SettingsBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar activityv,
      @NonNull ImageButton cameraicon, @NonNull Button disableb, @NonNull TextView disablet,
      @NonNull FrameLayout footer, @NonNull ImageButton goback, @NonNull Button goldaccount,
      @NonNull ImageButton imageButton, @NonNull ImageButton imageButton2,
      @NonNull ImageView internet, @NonNull Button langues, @NonNull TextView likeust,
      @NonNull TextView notificationt, @NonNull ToggleButton notificationtoggle,
      @NonNull TextView passwordinf1, @NonNull ImageButton profileicon, @NonNull Button rateus,
      @NonNull RelativeLayout relativeLayout1, @NonNull RelativeLayout relativeLayout9,
      @NonNull ScrollView scrollView1, @NonNull TextView textLang, @NonNull TextView thetitle,
      @NonNull ImageButton wallicon) {
    this.rootView = rootView;
    this.activityv = activityv;
    this.cameraicon = cameraicon;
    this.disableb = disableb;
    this.disablet = disablet;
    this.footer = footer;
    this.goback = goback;
    this.goldaccount = goldaccount;
    this.imageButton = imageButton;
    this.imageButton2 = imageButton2;
    this.internet = internet;
    this.langues = langues;
    this.likeust = likeust;
    this.notificationt = notificationt;
    this.notificationtoggle = notificationtoggle;
    this.passwordinf1 = passwordinf1;
    this.profileicon = profileicon;
    this.rateus = rateus;
    this.relativeLayout1 = relativeLayout1;
    this.relativeLayout9 = relativeLayout9;
    this.scrollView1 = scrollView1;
    this.textLang = textLang;
    this.thetitle = thetitle;
    this.wallicon = wallicon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have no container to resolve against, and the
    // caller must add getRoot to a view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root; a non-null parent is still used to
    // build its layout parameters, and the attach is done explicitly below.
    View root = inflater.inflate(R.layout.settings, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.activityv;
      // id is assigned before each lookup, so on any break it still holds the id that was not
      // found; since the lookups run in this fixed order, a layout missing both footer and
      // wallicon reports footer. findViewById searches the root and all its descendants.
      ProgressBar activityv = rootView.findViewById(id);
      if (activityv == null) {
        break missingId;
      }

      id = R.id.cameraicon;
      ImageButton cameraicon = rootView.findViewById(id);
      if (cameraicon == null) {
        break missingId;
      }

      id = R.id.disableb;
      Button disableb = rootView.findViewById(id);
      if (disableb == null) {
        break missingId;
      }

      id = R.id.disablet;
      TextView disablet = rootView.findViewById(id);
      if (disablet == null) {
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

      id = R.id.goldaccount;
      Button goldaccount = rootView.findViewById(id);
      if (goldaccount == null) {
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

      id = R.id.langues;
      Button langues = rootView.findViewById(id);
      if (langues == null) {
        break missingId;
      }

      id = R.id.likeust;
      TextView likeust = rootView.findViewById(id);
      if (likeust == null) {
        break missingId;
      }

      id = R.id.notificationt;
      TextView notificationt = rootView.findViewById(id);
      if (notificationt == null) {
        break missingId;
      }

      id = R.id.notificationtoggle;
      ToggleButton notificationtoggle = rootView.findViewById(id);
      if (notificationtoggle == null) {
        break missingId;
      }

      id = R.id.passwordinf1;
      TextView passwordinf1 = rootView.findViewById(id);
      if (passwordinf1 == null) {
        break missingId;
      }

      id = R.id.profileicon;
      ImageButton profileicon = rootView.findViewById(id);
      if (profileicon == null) {
        break missingId;
      }

      id = R.id.rateus;
      Button rateus = rootView.findViewById(id);
      if (rateus == null) {
        break missingId;
      }

      id = R.id.relativeLayout1;
      RelativeLayout relativeLayout1 = rootView.findViewById(id);
      if (relativeLayout1 == null) {
        break missingId;
      }

      id = R.id.relativeLayout9;
      RelativeLayout relativeLayout9 = rootView.findViewById(id);
      if (relativeLayout9 == null) {
        break missingId;
      }

      id = R.id.scrollView1;
      ScrollView scrollView1 = rootView.findViewById(id);
      if (scrollView1 == null) {
        break missingId;
      }

      // The field textLang is filled from the resource id text_lang.
      id = R.id.text_lang;
      TextView textLang = rootView.findViewById(id);
      if (textLang == null) {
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

      // The cast requires the view passed to bind to be a RelativeLayout; any other root type
      // throws ClassCastException here, even when every child was found.
      return new SettingsBinding((RelativeLayout) rootView, activityv, cameraicon, disableb,
          disablet, footer, goback, goldaccount, imageButton, imageButton2, internet, langues,
          likeust, notificationt, notificationtoggle, passwordinf1, profileicon, rateus,
          relativeLayout1, relativeLayout9, scrollView1, textLang, thetitle, wallicon);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, so a missing wallicon gives a message ending in ":id/wallicon".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing rather than by returning null, in keeping with the
    // @NonNull result of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
