/*
 * Gives code typed access to the views of the dashboard layout so callers need no repeated lookups
 * or casts. The inflate overloads turn the layout resource into a view tree and hand its root to
 * bind. bind finds each required view by id under that root, stops at the first one that is absent
 * and throws, and otherwise passes them all to the private constructor. The resulting object holds
 * final references into that one tree and never queries it again, so a view swapped into the tree
 * later is not seen through these fields.
 */
package com.valretra.meetlebanese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;
import com.valretra.meetlebanese.R;

/**
 * Every public field is final and set once in the constructor, and bind calls the constructor only
 * after every lookup has returned a non-null view, so no field is null on a built instance.
 */
public final class DashboardBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout; every other field was found by searching this
   * tree, and getRoot exposes it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button activitiesb;

  @NonNull
  public final RelativeLayout activitieslay;

  @NonNull
  public final TextView activitiest;

  /**
   * Field names follow the resource ids with underscores turned into camel case, so the id
   * activity_main_appbarlayout appears here as activityMainAppbarlayout and activity_main_toolbar
   * as activityMainToolbar.
   */
  @NonNull
  public final AppBarLayout activityMainAppbarlayout;

  @NonNull
  public final Toolbar activityMainToolbar;

  /**
   * The ad view from Google Mobile Ads; nothing here loads an ad or sets a listener, this class
   * only exposes the view.
   */
  @NonNull
  public final AdView adView;

  @NonNull
  public final RelativeLayout adsrel;

  @NonNull
  public final ImageButton assistance;

  @NonNull
  public final TextView assistancenot;

  @NonNull
  public final ImageButton cameraicon;

  @NonNull
  public final Button chatb;

  @NonNull
  public final RelativeLayout chatlay;

  @NonNull
  public final TextView chatt;

  @NonNull
  public final RelativeLayout contentlay;

  @NonNull
  public final FrameLayout footer;

  @NonNull
  public final Button friendsb;

  @NonNull
  public final RelativeLayout friendslay;

  @NonNull
  public final TextView friendst;

  @NonNull
  public final TextView hometitle;

  @NonNull
  public final ImageButton imageButton;

  @NonNull
  public final ImageButton imageButton2;

  @NonNull
  public final ImageView imageView;

  /**
   * Declared as RelativeLayout because bind casts the view found under this id to that type;
   * whatever widget carries this id in the layout must be a RelativeLayout or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout imageView7;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final TextView inbox;

  @NonNull
  public final Button inboxb;

  @NonNull
  public final RelativeLayout inboxlay;

  @NonNull
  public final TextView inboxt;

  @NonNull
  public final RelativeLayout layoutload;

  @NonNull
  public final RelativeLayout marqueelay;

  @NonNull
  public final TextView newpics;

  @NonNull
  public final TextView notif;

  @NonNull
  public final Button notifb;

  @NonNull
  public final RelativeLayout notiflay;

  @NonNull
  public final TextView notift;

  @NonNull
  public final TextView online;

  @NonNull
  public final TextView pleasewaitt;

  @NonNull
  public final ImageButton profileicon;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final RelativeLayout relativeLayout10;

  @NonNull
  public final ImageView reloadbutton;

  @NonNull
  public final TextView titlehome;

  @NonNull
  public final Button visitorsb;

  @NonNull
  public final RelativeLayout visitorslay;

  @NonNull
  public final TextView visitorst;

  @NonNull
  public final ImageButton wallicon;

  /**
   * Last field and also the last lookup in bind, so a layout missing only this view still runs
   * every earlier lookup before failing on it.
   */
  @NonNull
  public final WebView webmarquee;

  /**
   * Private so an instance can only come from bind, directly or through inflate, which has already
   * checked every argument for null. Argument order must match the call at the end of bind
   * exactly: many neighbours share a type, for example activitiest and assistancenot are both
   * TextView, so a swap would still compile but put views in the wrong fields.
   */
  private DashboardBinding(@NonNull RelativeLayout rootView, @NonNull Button activitiesb,
      @NonNull RelativeLayout activitieslay, @NonNull TextView activitiest,
      @NonNull AppBarLayout activityMainAppbarlayout, @NonNull Toolbar activityMainToolbar,
      @NonNull AdView adView, @NonNull RelativeLayout adsrel, @NonNull ImageButton assistance,
      @NonNull TextView assistancenot, @NonNull ImageButton cameraicon, @NonNull Button chatb,
      @NonNull RelativeLayout chatlay, @NonNull TextView chatt, @NonNull RelativeLayout contentlay,
      @NonNull FrameLayout footer, @NonNull Button friendsb, @NonNull RelativeLayout friendslay,
      @NonNull TextView friendst, @NonNull TextView hometitle, @NonNull ImageButton imageButton,
      @NonNull ImageButton imageButton2, @NonNull ImageView imageView,
      @NonNull RelativeLayout imageView7, @NonNull ImageView imageView8, @NonNull TextView inbox,
      @NonNull Button inboxb, @NonNull RelativeLayout inboxlay, @NonNull TextView inboxt,
      @NonNull RelativeLayout layoutload, @NonNull RelativeLayout marqueelay,
      @NonNull TextView newpics, @NonNull TextView notif, @NonNull Button notifb,
      @NonNull RelativeLayout notiflay, @NonNull TextView notift, @NonNull TextView online,
      @NonNull TextView pleasewaitt, @NonNull ImageButton profileicon,
      @NonNull ProgressBar progressBar1, @NonNull RelativeLayout relativeLayout10,
      @NonNull ImageView reloadbutton, @NonNull TextView titlehome, @NonNull Button visitorsb,
      @NonNull RelativeLayout visitorslay, @NonNull TextView visitorst,
      @NonNull ImageButton wallicon, @NonNull WebView webmarquee) {
    this.rootView = rootView;
    this.activitiesb = activitiesb;
    this.activitieslay = activitieslay;
    this.activitiest = activitiest;
    this.activityMainAppbarlayout = activityMainAppbarlayout;
    this.activityMainToolbar = activityMainToolbar;
    this.adView = adView;
    this.adsrel = adsrel;
    this.assistance = assistance;
    this.assistancenot = assistancenot;
    this.cameraicon = cameraicon;
    this.chatb = chatb;
    this.chatlay = chatlay;
    this.chatt = chatt;
    this.contentlay = contentlay;
    this.footer = footer;
    this.friendsb = friendsb;
    this.friendslay = friendslay;
    this.friendst = friendst;
    this.hometitle = hometitle;
    this.imageButton = imageButton;
    this.imageButton2 = imageButton2;
    this.imageView = imageView;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.inbox = inbox;
    this.inboxb = inboxb;
    this.inboxlay = inboxlay;
    this.inboxt = inboxt;
    this.layoutload = layoutload;
    this.marqueelay = marqueelay;
    this.newpics = newpics;
    this.notif = notif;
    this.notifb = notifb;
    this.notiflay = notiflay;
    this.notift = notift;
    this.online = online;
    this.pleasewaitt = pleasewaitt;
    this.profileicon = profileicon;
    this.progressBar1 = progressBar1;
    this.relativeLayout10 = relativeLayout10;
    this.reloadbutton = reloadbutton;
    this.titlehome = titlehome;
    this.visitorsb = visitorsb;
    this.visitorslay = visitorslay;
    this.visitorst = visitorst;
    this.wallicon = wallicon;
    this.webmarquee = webmarquee;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that bind received, so adding it to a parent or setting it
    // as content shows exactly the views this object refers to.
    return rootView;
  }

  @NonNull
  public static DashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent and is attached nowhere;
    // the caller decides where it goes, for example as an activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when attachToParent is true, because
    // LayoutInflater returns the parent instead of the new root when it attaches, and bind needs
    // the new root; passing parent still lets the inflater build layout params that suit it.
    View root = inflater.inflate(R.layout.dashboard, parent, false);
    // When attachToParent is true, parent must not be null, or this call throws
    // NullPointerException; with false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing view surfaces here as an exception from bind, after the tree has already been
    // added to parent when attachToParent was true.
    return bind(root);
  }

  @NonNull
  public static DashboardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before the lookup, so when a lookup returns null the break
    // leaves id holding exactly that missing id for the message below. The lookups run in a fixed
    // order and the first absent view stops all later ones.
    missingId: {
      id = R.id.activitiesb;
      // findViewById searches rootView itself and all its descendants, and its generic result is
      // cast to the declared local type, so a view with this id but another class throws
      // ClassCastException here instead of reaching the null check.
      Button activitiesb = rootView.findViewById(id);
      if (activitiesb == null) {
        break missingId;
      }

      id = R.id.activitieslay;
      RelativeLayout activitieslay = rootView.findViewById(id);
      if (activitieslay == null) {
        break missingId;
      }

      id = R.id.activitiest;
      // If two views in the tree share an id, findViewById returns the first match its search
      // reaches, and only that one is bound.
      TextView activitiest = rootView.findViewById(id);
      if (activitiest == null) {
        break missingId;
      }

      id = R.id.activity_main_appbarlayout;
      AppBarLayout activityMainAppbarlayout = rootView.findViewById(id);
      if (activityMainAppbarlayout == null) {
        break missingId;
      }

      id = R.id.activity_main_toolbar;
      Toolbar activityMainToolbar = rootView.findViewById(id);
      if (activityMainToolbar == null) {
        break missingId;
      }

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

      id = R.id.assistance;
      ImageButton assistance = rootView.findViewById(id);
      if (assistance == null) {
        break missingId;
      }

      id = R.id.assistancenot;
      TextView assistancenot = rootView.findViewById(id);
      if (assistancenot == null) {
        break missingId;
      }

      id = R.id.cameraicon;
      ImageButton cameraicon = rootView.findViewById(id);
      if (cameraicon == null) {
        break missingId;
      }

      id = R.id.chatb;
      Button chatb = rootView.findViewById(id);
      if (chatb == null) {
        break missingId;
      }

      id = R.id.chatlay;
      RelativeLayout chatlay = rootView.findViewById(id);
      if (chatlay == null) {
        break missingId;
      }

      id = R.id.chatt;
      TextView chatt = rootView.findViewById(id);
      if (chatt == null) {
        break missingId;
      }

      id = R.id.contentlay;
      RelativeLayout contentlay = rootView.findViewById(id);
      if (contentlay == null) {
        break missingId;
      }

      id = R.id.footer;
      FrameLayout footer = rootView.findViewById(id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.friendsb;
      Button friendsb = rootView.findViewById(id);
      if (friendsb == null) {
        break missingId;
      }

      id = R.id.friendslay;
      RelativeLayout friendslay = rootView.findViewById(id);
      if (friendslay == null) {
        break missingId;
      }

      id = R.id.friendst;
      TextView friendst = rootView.findViewById(id);
      if (friendst == null) {
        break missingId;
      }

      id = R.id.hometitle;
      TextView hometitle = rootView.findViewById(id);
      if (hometitle == null) {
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

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView7;
      // Looked up as RelativeLayout, the same type as the field it fills; see the note on that
      // field.
      RelativeLayout imageView7 = rootView.findViewById(id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = rootView.findViewById(id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.inbox;
      TextView inbox = rootView.findViewById(id);
      if (inbox == null) {
        break missingId;
      }

      id = R.id.inboxb;
      Button inboxb = rootView.findViewById(id);
      if (inboxb == null) {
        break missingId;
      }

      id = R.id.inboxlay;
      RelativeLayout inboxlay = rootView.findViewById(id);
      if (inboxlay == null) {
        break missingId;
      }

      id = R.id.inboxt;
      TextView inboxt = rootView.findViewById(id);
      if (inboxt == null) {
        break missingId;
      }

      id = R.id.layoutload;
      RelativeLayout layoutload = rootView.findViewById(id);
      if (layoutload == null) {
        break missingId;
      }

      id = R.id.marqueelay;
      RelativeLayout marqueelay = rootView.findViewById(id);
      if (marqueelay == null) {
        break missingId;
      }

      id = R.id.newpics;
      TextView newpics = rootView.findViewById(id);
      if (newpics == null) {
        break missingId;
      }

      id = R.id.notif;
      TextView notif = rootView.findViewById(id);
      if (notif == null) {
        break missingId;
      }

      id = R.id.notifb;
      Button notifb = rootView.findViewById(id);
      if (notifb == null) {
        break missingId;
      }

      id = R.id.notiflay;
      RelativeLayout notiflay = rootView.findViewById(id);
      if (notiflay == null) {
        break missingId;
      }

      id = R.id.notift;
      TextView notift = rootView.findViewById(id);
      if (notift == null) {
        break missingId;
      }

      id = R.id.online;
      TextView online = rootView.findViewById(id);
      if (online == null) {
        break missingId;
      }

      id = R.id.pleasewaitt;
      TextView pleasewaitt = rootView.findViewById(id);
      if (pleasewaitt == null) {
        break missingId;
      }

      id = R.id.profileicon;
      ImageButton profileicon = rootView.findViewById(id);
      if (profileicon == null) {
        break missingId;
      }

      id = R.id.progressBar1;
      ProgressBar progressBar1 = rootView.findViewById(id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.relativeLayout10;
      RelativeLayout relativeLayout10 = rootView.findViewById(id);
      if (relativeLayout10 == null) {
        break missingId;
      }

      id = R.id.reloadbutton;
      ImageView reloadbutton = rootView.findViewById(id);
      if (reloadbutton == null) {
        break missingId;
      }

      id = R.id.titlehome;
      TextView titlehome = rootView.findViewById(id);
      if (titlehome == null) {
        break missingId;
      }

      id = R.id.visitorsb;
      Button visitorsb = rootView.findViewById(id);
      if (visitorsb == null) {
        break missingId;
      }

      id = R.id.visitorslay;
      RelativeLayout visitorslay = rootView.findViewById(id);
      if (visitorslay == null) {
        break missingId;
      }

      id = R.id.visitorst;
      TextView visitorst = rootView.findViewById(id);
      if (visitorst == null) {
        break missingId;
      }

      id = R.id.wallicon;
      ImageButton wallicon = rootView.findViewById(id);
      if (wallicon == null) {
        break missingId;
      }

      id = R.id.webmarquee;
      // The last lookup; once it passes, every required view is known to exist.
      WebView webmarquee = rootView.findViewById(id);
      if (webmarquee == null) {
        break missingId;
      }

      // rootView is cast only after every lookup has succeeded, so a root that is not a
      // RelativeLayout fails here with ClassCastException rather than with the missing-view
      // exception.
      return new DashboardBinding((RelativeLayout) rootView, activitiesb, activitieslay,
          activitiest, activityMainAppbarlayout, activityMainToolbar, adView, adsrel, assistance,
          assistancenot, cameraicon, chatb, chatlay, chatt, contentlay, footer, friendsb,
          friendslay, friendst, hometitle, imageButton, imageButton2, imageView, imageView7,
          imageView8, inbox, inboxb, inboxlay, inboxt, layoutload, marqueelay, newpics, notif,
          notifb, notiflay, notift, online, pleasewaitt, profileicon, progressBar1, relativeLayout10,
          reloadbutton, titlehome, visitorsb, visitorslay, visitorst, wallicon, webmarquee);
    }
    // getResourceName turns the numeric id into its full name in package:type/entry form. For
    // example, if chatb were absent, the lookups from activitiesb through cameraicon succeed, id
    // is set to R.id.chatb, the null check breaks out of the block, and this line yields a name
    // ending in id/chatb.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing in this method catches the exception, so it reaches whoever called bind or inflate,
    // with the resolved name in its message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
