/*
 * Holds typed references to the views of the filtering layout, so callers can reach each one
 * without repeated lookups. Callers get an instance from an inflate method, which inflates the
 * layout and hands its root to bind, or they call bind directly on a view tree they already have.
 * bind looks up every required id under the root and, only if all of them resolve, passes the
 * views to the private constructor, which stores them in public final fields. getRoot returns the
 * root itself. If any id is absent, bind throws rather than returning a partly filled binding.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.AdView;
import com.valretra.meetlebanese.R;

/**
 * Meets the ViewBinding contract by returning the RelativeLayout that bind received, so the layout
 * root must be a RelativeLayout or the cast in bind fails.
 */
public final class FilteringBinding implements ViewBinding {
  /**
   * The view bind was given, kept private and reachable only through getRoot; it is the same
   * object that the inflate methods add to a parent.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar activityv;

  /**
   * Ad banner view from the Google Mobile Ads library; this class only stores the reference and
   * never configures it or loads an ad into it.
   */
  @NonNull
  public final AdView adView;

  @NonNull
  public final RelativeLayout adsrel;

  @NonNull
  public final RelativeLayout age;

  @NonNull
  public final TextView agemaxc;

  @NonNull
  public final TextView ageminc;

  @NonNull
  public final RadioButton avecphoto;

  @NonNull
  public final TextView avecphotot;

  @NonNull
  public final ImageButton cameraicon;

  @NonNull
  public final TextView cityres;

  @NonNull
  public final TextView countryres;

  @NonNull
  public final Button department;

  @NonNull
  public final TextView depres;

  @NonNull
  public final Button filternow;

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
  public final LinearLayout lin1;

  @NonNull
  public final LinearLayout lin2;

  @NonNull
  public final LinearLayout lin3;

  @NonNull
  public final LinearLayout lin4;

  @NonNull
  public final Button livingin;

  @NonNull
  public final Button livinginc;

  @NonNull
  public final TextView margeage;

  @NonNull
  public final RadioButton peuimporte;

  @NonNull
  public final ImageButton profileicon;

  @NonNull
  public final Button province;

  @NonNull
  public final TextView provres;

  /**
   * radio0, radio1, avecphoto and peuimporte are stored as plain RadioButtons, and nothing here
   * records which of radioGroup1 or radioGroup2 holds each button.
   */
  @NonNull
  public final RadioButton radio0;

  @NonNull
  public final RadioButton radio1;

  @NonNull
  public final RadioGroup radioGroup1;

  @NonNull
  public final RadioGroup radioGroup2;

  @NonNull
  public final RelativeLayout relativeLayout12;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final TextView sexe;

  @NonNull
  public final TextView thetitle;

  /**
   * Last field. The constructor's parameter list and the argument list in bind follow this same
   * field order, so adding a view means changing all three in step.
   */
  @NonNull
  public final ImageButton wallicon;

  /**
   * Private, so instances come only from bind, which calls it only after every lookup succeeded;
   * the arguments are stored as given, with no further checks.
   */
  private FilteringBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar activityv,
      @NonNull AdView adView, @NonNull RelativeLayout adsrel, @NonNull RelativeLayout age,
      @NonNull TextView agemaxc, @NonNull TextView ageminc, @NonNull RadioButton avecphoto,
      @NonNull TextView avecphotot, @NonNull ImageButton cameraicon, @NonNull TextView cityres,
      @NonNull TextView countryres, @NonNull Button department, @NonNull TextView depres,
      @NonNull Button filternow, @NonNull FrameLayout footer, @NonNull ImageButton goback,
      @NonNull ImageButton imageButton, @NonNull ImageButton imageButton2,
      @NonNull ImageView internet, @NonNull LinearLayout lin1, @NonNull LinearLayout lin2,
      @NonNull LinearLayout lin3, @NonNull LinearLayout lin4, @NonNull Button livingin,
      @NonNull Button livinginc, @NonNull TextView margeage, @NonNull RadioButton peuimporte,
      @NonNull ImageButton profileicon, @NonNull Button province, @NonNull TextView provres,
      @NonNull RadioButton radio0, @NonNull RadioButton radio1, @NonNull RadioGroup radioGroup1,
      @NonNull RadioGroup radioGroup2, @NonNull RelativeLayout relativeLayout12,
      @NonNull ScrollView scrollview, @NonNull TextView sexe, @NonNull TextView thetitle,
      @NonNull ImageButton wallicon) {
    this.rootView = rootView;
    this.activityv = activityv;
    this.adView = adView;
    this.adsrel = adsrel;
    this.age = age;
    this.agemaxc = agemaxc;
    this.ageminc = ageminc;
    this.avecphoto = avecphoto;
    this.avecphotot = avecphotot;
    this.cameraicon = cameraicon;
    this.cityres = cityres;
    this.countryres = countryres;
    this.department = department;
    this.depres = depres;
    this.filternow = filternow;
    this.footer = footer;
    this.goback = goback;
    this.imageButton = imageButton;
    this.imageButton2 = imageButton2;
    this.internet = internet;
    this.lin1 = lin1;
    this.lin2 = lin2;
    this.lin3 = lin3;
    this.lin4 = lin4;
    this.livingin = livingin;
    this.livinginc = livinginc;
    this.margeage = margeage;
    this.peuimporte = peuimporte;
    this.profileicon = profileicon;
    this.province = province;
    this.provres = provres;
    this.radio0 = radio0;
    this.radio1 = radio1;
    this.radioGroup1 = radioGroup1;
    this.radioGroup2 = radioGroup2;
    this.relativeLayout12 = relativeLayout12;
    this.scrollview = scrollview;
    this.sexe = sexe;
    this.thetitle = thetitle;
    this.wallicon = wallicon;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers can use layout methods
   * without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the stored reference without a new lookup, so repeated calls give the same view.
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout's root layout parameters are not resolved against any
   * container; the call is the same as inflate(inflater, null, false).
   */
  @NonNull
  public static FilteringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilteringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root instead of
    // parent; parent is still passed so that the root gets layout parameters that suit that
    // parent.
    View root = inflater.inflate(R.layout.filtering, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach step, so if an id is missing, the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all the required ids; the view itself must also be a
   * RelativeLayout for the final cast to succeed.
   */
  @NonNull
  public static FilteringBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first view that is missing.
    int id;
    // On a full pass the method returns from inside this labeled block, so the code after the
    // block runs only when a break has carried a missing id out.
    missingId: {
      // The lookups run in this fixed order and stop at the first failure. If both goback and
      // wallicon are absent, the exception names goback, and no id after goback is checked.
      id = R.id.activityv;
      // findViewById is generic and takes its type from this assignment, so a view that has the id
      // but the wrong class throws ClassCastException here instead of being reported as missing.
      ProgressBar activityv = rootView.findViewById(id);
      if (activityv == null) {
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

      id = R.id.age;
      RelativeLayout age = rootView.findViewById(id);
      if (age == null) {
        break missingId;
      }

      id = R.id.agemaxc;
      TextView agemaxc = rootView.findViewById(id);
      if (agemaxc == null) {
        break missingId;
      }

      id = R.id.ageminc;
      TextView ageminc = rootView.findViewById(id);
      if (ageminc == null) {
        break missingId;
      }

      id = R.id.avecphoto;
      RadioButton avecphoto = rootView.findViewById(id);
      if (avecphoto == null) {
        break missingId;
      }

      id = R.id.avecphotot;
      TextView avecphotot = rootView.findViewById(id);
      if (avecphotot == null) {
        break missingId;
      }

      id = R.id.cameraicon;
      ImageButton cameraicon = rootView.findViewById(id);
      if (cameraicon == null) {
        break missingId;
      }

      id = R.id.cityres;
      TextView cityres = rootView.findViewById(id);
      if (cityres == null) {
        break missingId;
      }

      id = R.id.countryres;
      TextView countryres = rootView.findViewById(id);
      if (countryres == null) {
        break missingId;
      }

      id = R.id.department;
      Button department = rootView.findViewById(id);
      if (department == null) {
        break missingId;
      }

      id = R.id.depres;
      TextView depres = rootView.findViewById(id);
      if (depres == null) {
        break missingId;
      }

      id = R.id.filternow;
      Button filternow = rootView.findViewById(id);
      if (filternow == null) {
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

      id = R.id.lin1;
      LinearLayout lin1 = rootView.findViewById(id);
      if (lin1 == null) {
        break missingId;
      }

      id = R.id.lin2;
      LinearLayout lin2 = rootView.findViewById(id);
      if (lin2 == null) {
        break missingId;
      }

      id = R.id.lin3;
      LinearLayout lin3 = rootView.findViewById(id);
      if (lin3 == null) {
        break missingId;
      }

      id = R.id.lin4;
      LinearLayout lin4 = rootView.findViewById(id);
      if (lin4 == null) {
        break missingId;
      }

      id = R.id.livingin;
      Button livingin = rootView.findViewById(id);
      if (livingin == null) {
        break missingId;
      }

      id = R.id.livinginc;
      Button livinginc = rootView.findViewById(id);
      if (livinginc == null) {
        break missingId;
      }

      id = R.id.margeage;
      TextView margeage = rootView.findViewById(id);
      if (margeage == null) {
        break missingId;
      }

      id = R.id.peuimporte;
      RadioButton peuimporte = rootView.findViewById(id);
      if (peuimporte == null) {
        break missingId;
      }

      id = R.id.profileicon;
      ImageButton profileicon = rootView.findViewById(id);
      if (profileicon == null) {
        break missingId;
      }

      id = R.id.province;
      Button province = rootView.findViewById(id);
      if (province == null) {
        break missingId;
      }

      id = R.id.provres;
      TextView provres = rootView.findViewById(id);
      if (provres == null) {
        break missingId;
      }

      id = R.id.radio0;
      RadioButton radio0 = rootView.findViewById(id);
      if (radio0 == null) {
        break missingId;
      }

      id = R.id.radio1;
      RadioButton radio1 = rootView.findViewById(id);
      if (radio1 == null) {
        break missingId;
      }

      id = R.id.radioGroup1;
      RadioGroup radioGroup1 = rootView.findViewById(id);
      if (radioGroup1 == null) {
        break missingId;
      }

      id = R.id.radioGroup2;
      RadioGroup radioGroup2 = rootView.findViewById(id);
      if (radioGroup2 == null) {
        break missingId;
      }

      id = R.id.relativeLayout12;
      RelativeLayout relativeLayout12 = rootView.findViewById(id);
      if (relativeLayout12 == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = rootView.findViewById(id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.sexe;
      TextView sexe = rootView.findViewById(id);
      if (sexe == null) {
        break missingId;
      }

      id = R.id.thetitle;
      TextView thetitle = rootView.findViewById(id);
      if (thetitle == null) {
        break missingId;
      }

      // The final check: a layout that lacks only wallicon still runs all 38 earlier lookups
      // before the method fails.
      id = R.id.wallicon;
      ImageButton wallicon = rootView.findViewById(id);
      if (wallicon == null) {
        break missingId;
      }

      // Reached only when all 39 lookups found a view. The cast still throws ClassCastException if
      // the layout root is not a RelativeLayout, even though every child was found.
      return new FilteringBinding((RelativeLayout) rootView, activityv, adView, adsrel, age, agemaxc,
          ageminc, avecphoto, avecphotot, cameraicon, cityres, countryres, department, depres,
          filternow, footer, goback, imageButton, imageButton2, internet, lin1, lin2, lin3, lin4,
          livingin, livinginc, margeage, peuimporte, profileicon, province, provres, radio0, radio1,
          radioGroup1, radioGroup2, relativeLayout12, scrollview, sexe, thetitle, wallicon);
    }
    // id still holds the value from the lookup that broke out of the block, and getResourceName
    // turns it into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout without a required id surfaces as this unchecked exception, never as a null field
    // on a returned binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
