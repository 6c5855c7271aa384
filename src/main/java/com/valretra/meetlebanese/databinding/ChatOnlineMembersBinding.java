/*
 * Holds direct references to the twelve views of the chat_online_members layout and to its
 * LinearLayout root. The two inflate methods build the view tree from the layout resource and pass
 * its root to bind. bind can also be called on a tree that already exists. It finds each view by
 * id and builds the instance through the private constructor. Only bind calls that constructor, so
 * every instance holds all views, and a tree that lacks one produces an exception instead of a
 * binding.
 */
package com.valretra.meetlebanese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valretra.meetlebanese.R;

public final class ChatOnlineMembersBinding implements ViewBinding {
  /**
   * Kept for getRoot. bind casts whatever view it receives to LinearLayout after the lookups, so a
   * tree whose top element is another type throws ClassCastException even when every id is found.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar activityv;

  @NonNull
  public final ImageButton cameraicon;

  @NonNull
  public final FrameLayout footer;

  @NonNull
  public final ImageButton goback;

  @NonNull
  public final ImageButton imageButton;

  @NonNull
  public final ImageButton imageButton2;

  @NonNull
  public final ImageView internet;

  @NonNull
  public final ListView list;

  @NonNull
  public final RelativeLayout nvchatlis;

  @NonNull
  public final ImageButton profileicon;

  @NonNull
  public final TextView thetitle;

  @NonNull
  public final ImageButton wallicon;

  private ChatOnlineMembersBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar activityv, @NonNull ImageButton cameraicon,
      @NonNull FrameLayout footer, @NonNull ImageButton goback, @NonNull ImageButton imageButton,
      @NonNull ImageButton imageButton2, @NonNull ImageView internet, @NonNull ListView list,
      @NonNull RelativeLayout nvchatlis, @NonNull ImageButton profileicon,
      @NonNull TextView thetitle, @NonNull ImageButton wallicon) {
    this.rootView = rootView;
    this.activityv = activityv;
    this.cameraicon = cameraicon;
    this.footer = footer;
    this.goback = goback;
    this.imageButton = imageButton;
    this.imageButton2 = imageButton2;
    this.internet = internet;
    this.list = list;
    this.nvchatlis = nvchatlis;
    this.profileicon = profileicon;
    this.thetitle = thetitle;
    this.wallicon = wallicon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatOnlineMembersBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container, and the caller must
    // attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatOnlineMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the parent still supplies layout params for the root, and inflate
    // returns the layout root rather than the parent, which is what bind needs. Attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.chat_online_members, parent, false);
    // The parent is dereferenced only here, so a null parent is acceptable only when
    // attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatOnlineMembersBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.activityv;
      ProgressBar activityv = rootView.findViewById(R.id.activityv);
      if (activityv == null) {
        break missingId;
      }

      id = R.id.cameraicon;
      ImageButton cameraicon = rootView.findViewById(R.id.cameraicon);
      if (cameraicon == null) {
        break missingId;
      }

      id = R.id.footer;
      FrameLayout footer = rootView.findViewById(R.id.footer);
      if (footer == null) {
        break missingId;
      }

      id = R.id.goback;
      ImageButton goback = rootView.findViewById(R.id.goback);
      if (goback == null) {
        break missingId;
      }

      id = R.id.imageButton;
      ImageButton imageButton = rootView.findViewById(R.id.imageButton);
      if (imageButton == null) {
        break missingId;
      }

      id = R.id.imageButton2;
      ImageButton imageButton2 = rootView.findViewById(R.id.imageButton2);
      if (imageButton2 == null) {
        break missingId;
      }

      id = R.id.internet;
      ImageView internet = rootView.findViewById(R.id.internet);
      if (internet == null) {
        break missingId;
      }

      // This lookup uses the platform id android.R.id.list rather than the app's own R class, so
      // the layout must declare the list under that id.
      id = android.R.id.list;
      ListView list = rootView.findViewById(android.R.id.list);
      if (list == null) {
        break missingId;
      }

      id = R.id.nvchatlis;
      RelativeLayout nvchatlis = rootView.findViewById(R.id.nvchatlis);
      if (nvchatlis == null) {
        break missingId;
      }

      id = R.id.profileicon;
      ImageButton profileicon = rootView.findViewById(R.id.profileicon);
      if (profileicon == null) {
        break missingId;
      }

      id = R.id.thetitle;
      TextView thetitle = rootView.findViewById(R.id.thetitle);
      if (thetitle == null) {
        break missingId;
      }

      id = R.id.wallicon;
      ImageButton wallicon = rootView.findViewById(R.id.wallicon);
      if (wallicon == null) {
        break missingId;
      }

      return new ChatOnlineMembersBinding((LinearLayout) rootView, activityv, cameraicon, footer,
          goback, imageButton, imageButton2, internet, list, nvchatlis, profileicon, thetitle,
          wallicon);
    }
    // Reached only through a break. id holds the first failing lookup in the order above, so with
    // footer and goback both absent, the message names footer as a package:id/footer resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
