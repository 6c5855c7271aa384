/*
 * Wraps the myprofile layout so callers reach its views through typed final fields instead of
 * repeated lookups. Either inflate overload builds the view tree and passes its root to bind. bind
 * looks up each required ID under that root, casts the root itself to LinearLayout, and hands
 * everything to the private constructor. The resulting object only exposes references and keeps no
 * other state. A tree lacking any required ID makes bind throw before an instance exists, so a
 * caller never holds a partly filled binding.
 */
package com.valretra.meetlebanese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valretra.meetlebanese.R;

public final class MyprofileBinding implements ViewBinding {
  /**
   * Same object as the public linear field, since bind passes the cast root for both; it stays
   * private and is reached through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field is final and non-null once constructed, because bind reaches the
   * constructor only after each lookup returned a view; field names match the R.id names used in
   * bind.
   */
  @NonNull
  public final Button Religion;

  @NonNull
  public final TextView actrelt;

  @NonNull
  public final Button actualrel;

  @NonNull
  public final Button aenfants;

  @NonNull
  public final TextView aenfantst;

  @NonNull
  public final Button age;

  @NonNull
  public final TextView aget;

  @NonNull
  public final Button annonce;

  @NonNull
  public final TextView annoncet;

  @NonNull
  public final Button body;

  @NonNull
  public final ImageButton cameraicon;

  @NonNull
  public final Button country;

  @NonNull
  public final TextView countryt;

  @NonNull
  public final Button demenage;

  @NonNull
  public final TextView demenaget;

  @NonNull
  public final Button email;

  @NonNull
  public final TextView emailt;

  @NonNull
  public final Button eyes;

  @NonNull
  public final TextView eyest;

  @NonNull
  public final FrameLayout footer;

  @NonNull
  public final Button fumeur;

  @NonNull
  public final TextView fumeurt;

  @NonNull
  public final Button hair;

  @NonNull
  public final TextView hairt;

  @NonNull
  public final ImageButton imageButton;

  @NonNull
  public final ImageButton imageButton2;

  @NonNull
  public final ImageView imguser;

  @NonNull
  public final ImageView internet;

  @NonNull
  public final Button job;

  @NonNull
  public final TextView jobt;

  /**
   * Not found by ID: bind assigns the root view itself here, so linear and getRoot() return the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final Button livingin;

  @NonNull
  public final Button livinginc;

  @NonNull
  public final TextView livinginct;

  @NonNull
  public final TextView livingint;

  @NonNull
  public final Button lookingfor;

  @NonNull
  public final TextView lookingfort;

  @NonNull
  public final TextView physiquet;

  @NonNull
  public final ImageButton profileicon;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final TextView religiont;

  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final TextView usernam;

  @NonNull
  public final Button veuenfants;

  @NonNull
  public final TextView veuenfantst;

  @NonNull
  public final ImageButton wallicon;

  /**
   * Private, so the only way to get an instance is bind, directly or through inflate; argument
   * order must match the call in bind exactly, since many parameters share a type and a swapped
   * pair would still compile.
   */
  private MyprofileBinding(@NonNull LinearLayout rootView, @NonNull Button Religion,
      @NonNull TextView actrelt, @NonNull Button actualrel, @NonNull Button aenfants,
      @NonNull TextView aenfantst, @NonNull Button age, @NonNull TextView aget,
      @NonNull Button annonce, @NonNull TextView annoncet, @NonNull Button body,
      @NonNull ImageButton cameraicon, @NonNull Button country, @NonNull TextView countryt,
      @NonNull Button demenage, @NonNull TextView demenaget, @NonNull Button email,
      @NonNull TextView emailt, @NonNull Button eyes, @NonNull TextView eyest,
      @NonNull FrameLayout footer, @NonNull Button fumeur, @NonNull TextView fumeurt,
      @NonNull Button hair, @NonNull TextView hairt, @NonNull ImageButton imageButton,
      @NonNull ImageButton imageButton2, @NonNull ImageView imguser, @NonNull ImageView internet,
      @NonNull Button job, @NonNull TextView jobt, @NonNull LinearLayout linear,
      @NonNull Button livingin, @NonNull Button livinginc, @NonNull TextView livinginct,
      @NonNull TextView livingint, @NonNull Button lookingfor, @NonNull TextView lookingfort,
      @NonNull TextView physiquet, @NonNull ImageButton profileicon,
      @NonNull ProgressBar progressBar1, @NonNull TextView religiont,
      @NonNull ScrollView scrollView1, @NonNull TextView usernam, @NonNull Button veuenfants,
      @NonNull TextView veuenfantst, @NonNull ImageButton wallicon) {
    this.rootView = rootView;
    // Stores references only; nothing is checked here, the null checks having already happened in
    // bind.
    this.Religion = Religion;
    this.actrelt = actrelt;
    this.actualrel = actualrel;
    this.aenfants = aenfants;
    this.aenfantst = aenfantst;
    this.age = age;
    this.aget = aget;
    this.annonce = annonce;
    this.annoncet = annoncet;
    this.body = body;
    this.cameraicon = cameraicon;
    this.country = country;
    this.countryt = countryt;
    this.demenage = demenage;
    this.demenaget = demenaget;
    this.email = email;
    this.emailt = emailt;
    this.eyes = eyes;
    this.eyest = eyest;
    this.footer = footer;
    this.fumeur = fumeur;
    this.fumeurt = fumeurt;
    this.hair = hair;
    this.hairt = hairt;
    this.imageButton = imageButton;
    this.imageButton2 = imageButton2;
    this.imguser = imguser;
    this.internet = internet;
    this.job = job;
    this.jobt = jobt;
    this.linear = linear;
    this.livingin = livingin;
    this.livinginc = livinginc;
    this.livinginct = livinginct;
    this.livingint = livingint;
    this.lookingfor = lookingfor;
    this.lookingfort = lookingfort;
    this.physiquet = physiquet;
    this.profileicon = profileicon;
    this.progressBar1 = progressBar1;
    this.religiont = religiont;
    this.scrollView1 = scrollView1;
    this.usernam = usernam;
    this.veuenfants = veuenfants;
    this.veuenfantst = veuenfantst;
    this.wallicon = wallicon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout given to bind; after inflate(inflater, parent, true) this root is
    // already a child of parent.
    return rootView;
  }

  @NonNull
  public static MyprofileBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no parent to build LayoutParams from, so the root's
    // layout_ attributes are not applied until some later addView supplies params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyprofileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view itself afterwards, so root is the
    // layout's own top view rather than parent, which bind needs in order to find and cast it;
    // parent still supplies LayoutParams during inflation.
    View root = inflater.inflate(R.layout.myprofile, parent, false);
    // With attachToParent true the caller must pass a non-null parent, because addView is called
    // on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree inflated from this layout, not only one built by inflate; rootView must
   * be a LinearLayout containing every required ID, or this throws.
   */
  @NonNull
  public static MyprofileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets each failed lookup jump to the shared error code below with break;
    // the only way out without break is the return at its end, so the code after the block runs
    // only when a view is missing.
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the ID that returned
      // null; lookups run in this fixed order and stop at the first miss, so with both aget and
      // email absent only aget is reported.
      id = R.id.Religion;
      // findViewById returns null when no view in the tree has this ID; its generic result is cast
      // to Button on assignment, so a view of another class with this ID throws ClassCastException
      // instead of taking the missing-view path.
      Button Religion = rootView.findViewById(R.id.Religion);
      if (Religion == null) {
        break missingId;
      }

      id = R.id.actrelt;
      TextView actrelt = rootView.findViewById(R.id.actrelt);
      if (actrelt == null) {
        break missingId;
      }

      id = R.id.actualrel;
      Button actualrel = rootView.findViewById(R.id.actualrel);
      if (actualrel == null) {
        break missingId;
      }

      id = R.id.aenfants;
      Button aenfants = rootView.findViewById(R.id.aenfants);
      if (aenfants == null) {
        break missingId;
      }

      id = R.id.aenfantst;
      TextView aenfantst = rootView.findViewById(R.id.aenfantst);
      if (aenfantst == null) {
        break missingId;
      }

      id = R.id.age;
      Button age = rootView.findViewById(R.id.age);
      if (age == null) {
        break missingId;
      }

      id = R.id.aget;
      TextView aget = rootView.findViewById(R.id.aget);
      if (aget == null) {
        break missingId;
      }

      id = R.id.annonce;
      Button annonce = rootView.findViewById(R.id.annonce);
      if (annonce == null) {
        break missingId;
      }

      id = R.id.annoncet;
      TextView annoncet = rootView.findViewById(R.id.annoncet);
      if (annoncet == null) {
        break missingId;
      }

      id = R.id.body;
      Button body = rootView.findViewById(R.id.body);
      if (body == null) {
        break missingId;
      }

      id = R.id.cameraicon;
      ImageButton cameraicon = rootView.findViewById(R.id.cameraicon);
      if (cameraicon == null) {
        break missingId;
      }

      id = R.id.country;
      Button country = rootView.findViewById(R.id.country);
      if (country == null) {
        break missingId;
      }

      id = R.id.countryt;
      TextView countryt = rootView.findViewById(R.id.countryt);
      if (countryt == null) {
        break missingId;
      }

      id = R.id.demenage;
      Button demenage = rootView.findViewById(R.id.demenage);
      if (demenage == null) {
        break missingId;
      }

      id = R.id.demenaget;
      TextView demenaget = rootView.findViewById(R.id.demenaget);
      if (demenaget == null) {
        break missingId;
      }

      id = R.id.email;
      Button email = rootView.findViewById(R.id.email);
      if (email == null) {
        break missingId;
      }

      id = R.id.emailt;
      TextView emailt = rootView.findViewById(R.id.emailt);
      if (emailt == null) {
        break missingId;
      }

      id = R.id.eyes;
      Button eyes = rootView.findViewById(R.id.eyes);
      if (eyes == null) {
        break missingId;
      }

      id = R.id.eyest;
      TextView eyest = rootView.findViewById(R.id.eyest);
      if (eyest == null) {
        break missingId;
      }

      id = R.id.footer;
      FrameLayout footer = rootView.findViewById(R.id.footer);
      if (footer == null) {
        break missingId;
      }

      id = R.id.fumeur;
      Button fumeur = rootView.findViewById(R.id.fumeur);
      if (fumeur == null) {
        break missingId;
      }

      id = R.id.fumeurt;
      TextView fumeurt = rootView.findViewById(R.id.fumeurt);
      if (fumeurt == null) {
        break missingId;
      }

      id = R.id.hair;
      Button hair = rootView.findViewById(R.id.hair);
      if (hair == null) {
        break missingId;
      }

      id = R.id.hairt;
      TextView hairt = rootView.findViewById(R.id.hairt);
      if (hairt == null) {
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

      id = R.id.imguser;
      ImageView imguser = rootView.findViewById(R.id.imguser);
      if (imguser == null) {
        break missingId;
      }

      id = R.id.internet;
      ImageView internet = rootView.findViewById(R.id.internet);
      if (internet == null) {
        break missingId;
      }

      id = R.id.job;
      Button job = rootView.findViewById(R.id.job);
      if (job == null) {
        break missingId;
      }

      id = R.id.jobt;
      TextView jobt = rootView.findViewById(R.id.jobt);
      if (jobt == null) {
        break missingId;
      }

      // The root is cast instead of looked up, so this step never breaks; a root that is not a
      // LinearLayout throws ClassCastException here, after the earlier lookups have already
      // succeeded.
      LinearLayout linear = (LinearLayout) rootView;

      id = R.id.livingin;
      Button livingin = rootView.findViewById(R.id.livingin);
      if (livingin == null) {
        break missingId;
      }

      id = R.id.livinginc;
      Button livinginc = rootView.findViewById(R.id.livinginc);
      if (livinginc == null) {
        break missingId;
      }

      id = R.id.livinginct;
      TextView livinginct = rootView.findViewById(R.id.livinginct);
      if (livinginct == null) {
        break missingId;
      }

      id = R.id.livingint;
      TextView livingint = rootView.findViewById(R.id.livingint);
      if (livingint == null) {
        break missingId;
      }

      id = R.id.lookingfor;
      Button lookingfor = rootView.findViewById(R.id.lookingfor);
      if (lookingfor == null) {
        break missingId;
      }

      id = R.id.lookingfort;
      TextView lookingfort = rootView.findViewById(R.id.lookingfort);
      if (lookingfort == null) {
        break missingId;
      }

      id = R.id.physiquet;
      TextView physiquet = rootView.findViewById(R.id.physiquet);
      if (physiquet == null) {
        break missingId;
      }

      id = R.id.profileicon;
      ImageButton profileicon = rootView.findViewById(R.id.profileicon);
      if (profileicon == null) {
        break missingId;
      }

      id = R.id.progressBar1;
      ProgressBar progressBar1 = rootView.findViewById(R.id.progressBar1);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.religiont;
      TextView religiont = rootView.findViewById(R.id.religiont);
      if (religiont == null) {
        break missingId;
      }

      id = R.id.scrollView1;
      ScrollView scrollView1 = rootView.findViewById(R.id.scrollView1);
      if (scrollView1 == null) {
        break missingId;
      }

      id = R.id.usernam;
      TextView usernam = rootView.findViewById(R.id.usernam);
      if (usernam == null) {
        break missingId;
      }

      id = R.id.veuenfants;
      Button veuenfants = rootView.findViewById(R.id.veuenfants);
      if (veuenfants == null) {
        break missingId;
      }

      id = R.id.veuenfantst;
      TextView veuenfantst = rootView.findViewById(R.id.veuenfantst);
      if (veuenfantst == null) {
        break missingId;
      }

      // Last lookup; adding a required view means a lookup step here, a field, a constructor
      // parameter and a matching argument in the return call, each in the same order.
      id = R.id.wallicon;
      ImageButton wallicon = rootView.findViewById(R.id.wallicon);
      if (wallicon == null) {
        break missingId;
      }

      // Reached only when all lookups found a view; the root is cast again for the private
      // rootView field, giving the same object as linear.
      return new MyprofileBinding((LinearLayout) rootView, Religion, actrelt, actualrel, aenfants,
          aenfantst, age, aget, annonce, annoncet, body, cameraicon, country, countryt, demenage,
          demenaget, email, emailt, eyes, eyest, footer, fumeur, fumeurt, hair, hairt, imageButton,
          imageButton2, imguser, internet, job, jobt, linear, livingin, livinginc, livinginct,
          livingint, lookingfor, lookingfort, physiquet, profileicon, progressBar1, religiont,
          scrollView1, usernam, veuenfants, veuenfantst, wallicon);
    }
    // getResourceName turns the integer ID into its package:type/entry name so the message
    // identifies which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so inflate and bind either return a complete binding or
    // fail; nothing here catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
