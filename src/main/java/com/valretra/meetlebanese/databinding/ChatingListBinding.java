/*
 * Holds references to the twenty-three views of the chating_list layout and to its LinearLayout
 * root. These include buttons, image and text views, an EditText, a ListView, a ProgressBar and
 * several RelativeLayout containers. inflate turns the layout resource into a tree and hands the
 * tree's root to bind. bind searches for each view by id in a fixed order and passes them all to
 * the private constructor. A single absent view stops the whole binding with an exception naming
 * its id. The instance never changes after construction, so the views it refers to stay those of
 * the tree it was bound to.
 */
package com.valretra.meetlebanese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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

public final class ChatingListBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts its argument to LinearLayout only after all twenty-three
   * lookups succeed, so a tree with another top element fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and set once in the constructor, and each is non-null because bind
   * checks every lookup before building an instance.
   */
  @NonNull
  public final Button addimage;

  @NonNull
  public final TextView agecountry;

  @NonNull
  public final ImageView block;

  @NonNull
  public final Button closeimg;

  @NonNull
  public final ImageButton copybutton;

  @NonNull
  public final ImageView flag;

  @NonNull
  public final TextView howman;

  @NonNull
  public final RelativeLayout imagecontainer;

  @NonNull
  public final ImageView imgbig;

  @NonNull
  public final ImageView imgchat;

  @NonNull
  public final ImageView internet;

  @NonNull
  public final RelativeLayout layoutload;

  @NonNull
  public final ListView list;

  @NonNull
  public final ImageButton more;

  @NonNull
  public final TextView notsent;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final RelativeLayout relnotsent;

  @NonNull
  public final RelativeLayout reltoch;

  @NonNull
  public final RelativeLayout relwriting;

  @NonNull
  public final Button sendb;

  @NonNull
  public final EditText sendchat;

  @NonNull
  public final ImageButton trashbutton;

  @NonNull
  public final TextView usernamem;

  /**
   * Private, so the null checks in bind guard every instance. Parameters are positional and many
   * share a type: five ImageViews, five RelativeLayouts, four TextViews, three Buttons and three
   * ImageButtons. Swapping two arguments of the same type would still compile but would bind the
   * wrong views.
   */
  private ChatingListBinding(@NonNull LinearLayout rootView, @NonNull Button addimage,
      @NonNull TextView agecountry, @NonNull ImageView block, @NonNull Button closeimg,
      @NonNull ImageButton copybutton, @NonNull ImageView flag, @NonNull TextView howman,
      @NonNull RelativeLayout imagecontainer, @NonNull ImageView imgbig, @NonNull ImageView imgchat,
      @NonNull ImageView internet, @NonNull RelativeLayout layoutload, @NonNull ListView list,
      @NonNull ImageButton more, @NonNull TextView notsent, @NonNull ProgressBar progressBar1,
      @NonNull RelativeLayout relnotsent, @NonNull RelativeLayout reltoch,
      @NonNull RelativeLayout relwriting, @NonNull Button sendb, @NonNull EditText sendchat,
      @NonNull ImageButton trashbutton, @NonNull TextView usernamem) {
    this.rootView = rootView;
    this.addimage = addimage;
    this.agecountry = agecountry;
    this.block = block;
    this.closeimg = closeimg;
    this.copybutton = copybutton;
    this.flag = flag;
    this.howman = howman;
    this.imagecontainer = imagecontainer;
    this.imgbig = imgbig;
    this.imgchat = imgchat;
    this.internet = internet;
    this.layoutload = layoutload;
    this.list = list;
    this.more = more;
    this.notsent = notsent;
    this.progressBar1 = progressBar1;
    this.relnotsent = relnotsent;
    this.reltoch = reltoch;
    this.relwriting = relwriting;
    this.sendb = sendb;
    this.sendchat = sendchat;
    this.trashbutton = trashbutton;
    this.usernamem = usernamem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatingListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the caller places getRoot() into the
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here so that inflate returns the layout's own root, which bind casts
    // and searches. The parent, if any, only supplies layout params at this point.
    View root = inflater.inflate(R.layout.chating_list, parent, false);
    // Attaching is deferred until after inflation and is the only use of parent, so passing true
    // with a null parent is not supported.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatingListBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Each lookup walks the tree below rootView, so one bind performs twenty-three searches.
      // Callers should keep the returned instance rather than binding the same tree again.
      id = R.id.addimage;
      Button addimage = rootView.findViewById(R.id.addimage);
      if (addimage == null) {
        break missingId;
      }

      id = R.id.agecountry;
      TextView agecountry = rootView.findViewById(R.id.agecountry);
      if (agecountry == null) {
        break missingId;
      }

      id = R.id.block;
      ImageView block = rootView.findViewById(R.id.block);
      if (block == null) {
        break missingId;
      }

      id = R.id.closeimg;
      Button closeimg = rootView.findViewById(R.id.closeimg);
      if (closeimg == null) {
        break missingId;
      }

      id = R.id.copybutton;
      ImageButton copybutton = rootView.findViewById(R.id.copybutton);
      if (copybutton == null) {
        break missingId;
      }

      id = R.id.flag;
      ImageView flag = rootView.findViewById(R.id.flag);
      if (flag == null) {
        break missingId;
      }

      id = R.id.howman;
      TextView howman = rootView.findViewById(R.id.howman);
      if (howman == null) {
        break missingId;
      }

      id = R.id.imagecontainer;
      RelativeLayout imagecontainer = rootView.findViewById(R.id.imagecontainer);
      if (imagecontainer == null) {
        break missingId;
      }

      id = R.id.imgbig;
      ImageView imgbig = rootView.findViewById(R.id.imgbig);
      if (imgbig == null) {
        break missingId;
      }

      id = R.id.imgchat;
      ImageView imgchat = rootView.findViewById(R.id.imgchat);
      if (imgchat == null) {
        break missingId;
      }

      id = R.id.internet;
      ImageView internet = rootView.findViewById(R.id.internet);
      if (internet == null) {
        break missingId;
      }

      id = R.id.layoutload;
      RelativeLayout layoutload = rootView.findViewById(R.id.layoutload);
      if (layoutload == null) {
        break missingId;
      }

      id = android.R.id.list;
      // The list is found by the platform id android.R.id.list, not by an id from the app's R
      // class, so the layout must use that id for it.
      ListView list = rootView.findViewById(android.R.id.list);
      if (list == null) {
        break missingId;
      }

      id = R.id.more;
      ImageButton more = rootView.findViewById(R.id.more);
      if (more == null) {
        break missingId;
      }

      id = R.id.notsent;
      TextView notsent = rootView.findViewById(R.id.notsent);
      if (notsent == null) {
        break missingId;
      }

      id = R.id.progressBar1;
      ProgressBar progressBar1 = rootView.findViewById(R.id.progressBar1);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.relnotsent;
      RelativeLayout relnotsent = rootView.findViewById(R.id.relnotsent);
      if (relnotsent == null) {
        break missingId;
      }

      id = R.id.reltoch;
      RelativeLayout reltoch = rootView.findViewById(R.id.reltoch);
      if (reltoch == null) {
        break missingId;
      }

      id = R.id.relwriting;
      RelativeLayout relwriting = rootView.findViewById(R.id.relwriting);
      if (relwriting == null) {
        break missingId;
      }

      id = R.id.sendb;
      Button sendb = rootView.findViewById(R.id.sendb);
      if (sendb == null) {
        break missingId;
      }

      id = R.id.sendchat;
      // findViewById's result is cast to the declared type on assignment. If the layout gives this
      // id to a view that is not an EditText, bind throws ClassCastException instead of the
      // missing-view error.
      EditText sendchat = rootView.findViewById(R.id.sendchat);
      if (sendchat == null) {
        break missingId;
      }

      id = R.id.trashbutton;
      ImageButton trashbutton = rootView.findViewById(R.id.trashbutton);
      if (trashbutton == null) {
        break missingId;
      }

      id = R.id.usernamem;
      TextView usernamem = rootView.findViewById(R.id.usernamem);
      if (usernamem == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order exactly, because several
      // arguments share a type and a mismatch would not be caught at compile time.
      return new ChatingListBinding((LinearLayout) rootView, addimage, agecountry, block, closeimg,
          copybutton, flag, howman, imagecontainer, imgbig, imgchat, internet, layoutload, list,
          more, notsent, progressBar1, relnotsent, reltoch, relwriting, sendb, sendchat,
          trashbutton, usernamem);
    }
    // Reached only through a break, with id holding the lookup that failed. If both closeimg and
    // sendb are missing, closeimg is checked first, so the message ends with the closeimg resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
