/*
 * Binds the login layout, rooted at a RelativeLayout, to 27 typed fields: buttons, a switch, text
 * inputs, progress views, images and container layouts. Either inflate overload creates the layout
 * and hands its root to bind. bind looks up every child by ID in a fixed sequence, and the first
 * absent one stops the lookup and raises a NullPointerException naming it. Only a complete set of
 * views reaches the private constructor, so each public field holds a view once an instance
 * exists.
 */
package com.valretra.meetlebanese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.valretra.meetlebanese.R;

public final class LoginBinding implements ViewBinding {
  /**
   * Returned by getRoot; every public field below is a view found by ID within this root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button actifbutton;

  @NonNull
  public final RelativeLayout barpx;

  @NonNull
  public final RelativeLayout boxprogress;

  @NonNull
  public final Button btnLinkToRegister;

  @NonNull
  public final TextView connect;

  @NonNull
  public final Button emailSignInButton;

  @NonNull
  public final LinearLayout errarr;

  @NonNull
  public final LinearLayout errcont;

  @NonNull
  public final RelativeLayout filtre;

  @NonNull
  public final Button fingerprint;

  @NonNull
  public final Switch fingerswitch;

  @NonNull
  public final FrameLayout footer;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final RelativeLayout imageView3;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final TextView loger;

  @NonNull
  public final EditText login;

  @NonNull
  public final RelativeLayout loginForm;

  @NonNull
  public final ProgressBar loginProgress;

  @NonNull
  public final TextInputLayout pass;

  @NonNull
  public final Button passoublie;

  @NonNull
  public final EditText password;

  @NonNull
  public final TextView progresstext;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final ImageButton wallicon;

  /**
   * Arguments follow the field order exactly. Five Buttons and five TextViews share their types,
   * so swapping two of them would still compile and bind the wrong views.
   */
  private LoginBinding(@NonNull RelativeLayout rootView, @NonNull Button actifbutton,
      @NonNull RelativeLayout barpx, @NonNull RelativeLayout boxprogress,
      @NonNull Button btnLinkToRegister, @NonNull TextView connect,
      @NonNull Button emailSignInButton, @NonNull LinearLayout errarr,
      @NonNull LinearLayout errcont, @NonNull RelativeLayout filtre,
      @NonNull Button fingerprint, @NonNull Switch fingerswitch, @NonNull FrameLayout footer,
      @NonNull ImageView imageView, @NonNull ImageView imageView1,
      @NonNull RelativeLayout imageView3, @NonNull ImageView imageView6, @NonNull TextView loger,
      @NonNull EditText login, @NonNull RelativeLayout loginForm,
      @NonNull ProgressBar loginProgress, @NonNull TextInputLayout pass,
      @NonNull Button passoublie, @NonNull EditText password, @NonNull TextView progresstext,
      @NonNull TextView textView, @NonNull TextView textView7, @NonNull ImageButton wallicon) {
    this.rootView = rootView;
    this.actifbutton = actifbutton;
    this.barpx = barpx;
    this.boxprogress = boxprogress;
    this.btnLinkToRegister = btnLinkToRegister;
    this.connect = connect;
    this.emailSignInButton = emailSignInButton;
    this.errarr = errarr;
    this.errcont = errcont;
    this.filtre = filtre;
    this.fingerprint = fingerprint;
    this.fingerswitch = fingerswitch;
    this.footer = footer;
    this.imageView = imageView;
    this.imageView1 = imageView1;
    this.imageView3 = imageView3;
    this.imageView6 = imageView6;
    this.loger = loger;
    this.login = login;
    this.loginForm = loginForm;
    this.loginProgress = loginProgress;
    this.pass = pass;
    this.passoublie = passoublie;
    this.password = password;
    this.progresstext = progresstext;
    this.textView = textView;
    this.textView7 = textView7;
    this.wallicon = wallicon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters for the
    // root. The addView below does the attaching, and it fails when attachToParent is true but
    // parent is null.
    View root = inflater.inflate(R.layout.login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves it on the ID that failed. Checks run in
    // the order written: with both fingerprint and wallicon absent, the error names fingerprint
    // and no later lookup runs.
    missingId: {
      id = R.id.actifbutton;
      Button actifbutton = rootView.findViewById(id);
      if (actifbutton == null) {
        break missingId;
      }

      id = R.id.barpx;
      RelativeLayout barpx = rootView.findViewById(id);
      if (barpx == null) {
        break missingId;
      }

      id = R.id.boxprogress;
      RelativeLayout boxprogress = rootView.findViewById(id);
      if (boxprogress == null) {
        break missingId;
      }

      id = R.id.btnLinkToRegister;
      Button btnLinkToRegister = rootView.findViewById(id);
      if (btnLinkToRegister == null) {
        break missingId;
      }

      id = R.id.connect;
      TextView connect = rootView.findViewById(id);
      if (connect == null) {
        break missingId;
      }

      // The layout ID email_sign_in_button uses underscores while the field is emailSignInButton;
      // login_form and login_progress below map to loginForm and loginProgress the same way.
      id = R.id.email_sign_in_button;
      Button emailSignInButton = rootView.findViewById(id);
      if (emailSignInButton == null) {
        break missingId;
      }

      id = R.id.errarr;
      LinearLayout errarr = rootView.findViewById(id);
      if (errarr == null) {
        break missingId;
      }

      id = R.id.errcont;
      LinearLayout errcont = rootView.findViewById(id);
      if (errcont == null) {
        break missingId;
      }

      id = R.id.filtre;
      RelativeLayout filtre = rootView.findViewById(id);
      if (filtre == null) {
        break missingId;
      }

      id = R.id.fingerprint;
      Button fingerprint = rootView.findViewById(id);
      if (fingerprint == null) {
        break missingId;
      }

      id = R.id.fingerswitch;
      // This is the platform android.widget.Switch, so the view under fingerswitch must be that
      // class or a subclass for the implicit cast to pass.
      Switch fingerswitch = rootView.findViewById(id);
      if (fingerswitch == null) {
        break missingId;
      }

      id = R.id.footer;
      FrameLayout footer = rootView.findViewById(id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = rootView.findViewById(id);
      if (imageView1 == null) {
        break missingId;
      }

      // imageView3 is looked up as a RelativeLayout, so the view with this ID must be a
      // RelativeLayout or subclass; an ImageView there would throw ClassCastException.
      id = R.id.imageView3;
      RelativeLayout imageView3 = rootView.findViewById(id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = rootView.findViewById(id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.loger;
      TextView loger = rootView.findViewById(id);
      if (loger == null) {
        break missingId;
      }

      id = R.id.login;
      EditText login = rootView.findViewById(id);
      if (login == null) {
        break missingId;
      }

      id = R.id.login_form;
      RelativeLayout loginForm = rootView.findViewById(id);
      if (loginForm == null) {
        break missingId;
      }

      id = R.id.login_progress;
      ProgressBar loginProgress = rootView.findViewById(id);
      if (loginProgress == null) {
        break missingId;
      }

      // Typed as the Material TextInputLayout, separate from the password EditText found under its
      // own ID further on; the layout must use that class here or the cast fails.
      id = R.id.pass;
      TextInputLayout pass = rootView.findViewById(id);
      if (pass == null) {
        break missingId;
      }

      id = R.id.passoublie;
      Button passoublie = rootView.findViewById(id);
      if (passoublie == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = rootView.findViewById(id);
      if (password == null) {
        break missingId;
      }

      id = R.id.progresstext;
      TextView progresstext = rootView.findViewById(id);
      if (progresstext == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = rootView.findViewById(id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.wallicon;
      ImageButton wallicon = rootView.findViewById(id);
      if (wallicon == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new LoginBinding((RelativeLayout) rootView, actifbutton, barpx, boxprogress,
          btnLinkToRegister, connect, emailSignInButton, errarr, errcont, filtre, fingerprint,
          fingerswitch, footer, imageView, imageView1, imageView3, imageView6, loger, login,
          loginForm, loginProgress, pass, passoublie, password, progresstext, textView, textView7,
          wallicon);
    }
    // The numeric ID left in id is turned into its resource name, ending in id/fingerprint in the
    // example above, so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
