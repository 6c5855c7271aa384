/*
 * Gives typed, final access to the views of the profile layout so callers need no lookups of their
 * own. Control runs from either inflate overload, which inflates R.layout.profile and may add it
 * to a parent, into bind. Bind looks up each required child id in one fixed order and throws a
 * NullPointerException naming the first id it cannot find. Only when every lookup succeeds does
 * bind call the private constructor, so every field of a returned instance refers to a real view.
 * The root passed to bind is cast to RelativeLayout, so the layout's top view must be one, and
 * getRoot hands that same root back.
 */
package com.valretra.meetlebanese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valretra.meetlebanese.R;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private,
 * so a caller holding a ProfileBinding can rely on each field being set. The binding only keeps
 * references to views that live in the hierarchy under its root and does not create or detach
 * them. Its final fields keep pointing at the same view objects for as long as the binding is
 * kept.
 */
public final class ProfileBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as RelativeLayout; it is the
   * very view object handed to bind, not the result of a lookup.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * TableRow01 to TableRow05 are bound to the ids TableRow01 to TableRow05, which differ from the
   * ids behind tableRow1 to tableRow12 further down. The two sets are separate views, so a name
   * that differs only in case or a leading zero points at another row.
   */
  @NonNull
  public final TableRow TableRow01;

  @NonNull
  public final TableRow TableRow02;

  @NonNull
  public final TableRow TableRow03;

  @NonNull
  public final TableRow TableRow04;

  @NonNull
  public final TableRow TableRow05;

  /**
   * Each TextView field is bound by its own id, so paired fields such as aenfants and
   * aenfantsTitle are two distinct views, and writing to one does not change the other.
   */
  @NonNull
  public final TextView aenfants;

  @NonNull
  public final TextView aenfantsTitle;

  @NonNull
  public final TextView annonce;

  @NonNull
  public final TextView annonce2;

  @NonNull
  public final TextView annonceTitle;

  @NonNull
  public final TextView annonceTitle2;

  /**
   * Declared as ImageView, so bind accepts a view with this id whose class is ImageView or a
   * subclass. A view of another class under this id makes bind fail with ClassCastException rather
   * than with the missing-view error.
   */
  @NonNull
  public final ImageView block;

  /**
   * ImageButton fields such as this one need the layout's view to be an ImageButton or a subclass;
   * the type is checked only when bind assigns the lookup result.
   */
  @NonNull
  public final ImageButton cameraicon;

  @NonNull
  public final TextView country;

  @NonNull
  public final TextView demenage;

  @NonNull
  public final TextView demenageTitle;

  @NonNull
  public final TextView eyes;

  @NonNull
  public final TextView eyesTitle;

  /**
   * The only FrameLayout field; like every other field it is required, so removing this view from
   * the layout makes bind throw even if no caller ever uses the field.
   */
  @NonNull
  public final FrameLayout footer;

  @NonNull
  public final TextView fumeur;

  @NonNull
  public final TextView fumeurTitle;

  @NonNull
  public final ImageView goldicon;

  @NonNull
  public final TextView hair;

  @NonNull
  public final TextView hairTitle;

  @NonNull
  public final ImageButton imageButton;

  @NonNull
  public final ImageButton imageButton2;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imguser;

  @NonNull
  public final ImageView internet;

  @NonNull
  public final ImageView isonline;

  @NonNull
  public final TextView job;

  @NonNull
  public final TextView jobTitle;

  /**
   * Found by id among the root's descendants and distinct from the root RelativeLayout that
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout layoutload;

  @NonNull
  public final TextView livinginTitle;

  @NonNull
  public final TextView locationt;

  @NonNull
  public final TextView lookingfor;

  @NonNull
  public final TextView lookingforTitle;

  @NonNull
  public final ImageView makefriends;

  @NonNull
  public final TextView physique;

  @NonNull
  public final TextView physiqueTitle;

  @NonNull
  public final TextView pleasewaitt;

  @NonNull
  public final ImageButton profileicon;

  /**
   * progressBar1 and progressBar11 are bound to separate ids and so are separate bars; the digits
   * are part of the ids, not an index.
   */
  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final ProgressBar progressBar11;

  @NonNull
  public final ImageView rate;

  @NonNull
  public final TextView registered;

  /**
   * The relativeLayout fields run in string order of their names, so relativeLayout141 comes
   * before relativeLayout15. The same string order governs the constructor parameters and the
   * argument list in bind.
   */
  @NonNull
  public final RelativeLayout relativeLayout10;

  @NonNull
  public final RelativeLayout relativeLayout13;

  @NonNull
  public final RelativeLayout relativeLayout141;

  @NonNull
  public final RelativeLayout relativeLayout15;

  @NonNull
  public final RelativeLayout relativeLayout151;

  @NonNull
  public final RelativeLayout relativeLayout155;

  @NonNull
  public final RelativeLayout relativeLayout16;

  @NonNull
  public final RelativeLayout relativeLayout188;

  @NonNull
  public final RelativeLayout relativeLayout222;

  @NonNull
  public final RelativeLayout relativeLayoutttt;

  @NonNull
  public final TextView religion;

  @NonNull
  public final TextView religionTitle;

  @NonNull
  public final ImageButton rotateleft;

  @NonNull
  public final ImageButton rotateright;

  /**
   * scrollView1 and scrollView11 are separate views under separate ids. Because findViewById
   * searches the whole tree below the root, each one is found wherever it is nested.
   */
  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final ScrollView scrollView11;

  @NonNull
  public final TextView statusTitle;

  @NonNull
  public final TextView statuss;

  @NonNull
  public final TextView subscribed;

  /**
   * tableRow1 to tableRow12 are listed in string order (tableRow1, tableRow10, tableRow11,
   * tableRow12, tableRow2 and so on), not in numeric order. Keep that order when adding a row,
   * because constructor parameters are matched by position.
   */
  @NonNull
  public final TableRow tableRow1;

  @NonNull
  public final TableRow tableRow10;

  @NonNull
  public final TableRow tableRow11;

  @NonNull
  public final TableRow tableRow12;

  @NonNull
  public final TableRow tableRow2;

  @NonNull
  public final TableRow tableRow3;

  @NonNull
  public final TableRow tableRow4;

  @NonNull
  public final TableRow tableRow5;

  @NonNull
  public final TableRow tableRow6;

  @NonNull
  public final TableRow tableRow7;

  @NonNull
  public final TableRow tableRow8;

  @NonNull
  public final TableRow tableRow9;

  @NonNull
  public final TextView usernamet;

  @NonNull
  public final TextView veuenfants;

  @NonNull
  public final TextView veuenfantsTitle;

  @NonNull
  public final ImageButton wallicon;

  /**
   * The last field and the last id bind checks, so it is reported missing only when every earlier
   * view was found.
   */
  @NonNull
  public final ImageView write;

  /**
   * Reached only from the end of bind, after each lookup has returned a non-null view. Its
   * parameters are positional and many share a type, so swapping two TextView or TableRow
   * arguments in bind would still compile and silently bind fields to the wrong views. The
   * argument order in bind's call must match this parameter order exactly.
   */
  private ProfileBinding(@NonNull RelativeLayout rootView, @NonNull TableRow TableRow01,
      @NonNull TableRow TableRow02, @NonNull TableRow TableRow03, @NonNull TableRow TableRow04,
      @NonNull TableRow TableRow05, @NonNull TextView aenfants, @NonNull TextView aenfantsTitle,
      @NonNull TextView annonce, @NonNull TextView annonce2, @NonNull TextView annonceTitle,
      @NonNull TextView annonceTitle2, @NonNull ImageView block, @NonNull ImageButton cameraicon,
      @NonNull TextView country, @NonNull TextView demenage, @NonNull TextView demenageTitle,
      @NonNull TextView eyes, @NonNull TextView eyesTitle, @NonNull FrameLayout footer,
      @NonNull TextView fumeur, @NonNull TextView fumeurTitle, @NonNull ImageView goldicon,
      @NonNull TextView hair, @NonNull TextView hairTitle, @NonNull ImageButton imageButton,
      @NonNull ImageButton imageButton2, @NonNull ImageView imageView1,
      @NonNull ImageView imageView10, @NonNull ImageView imguser, @NonNull ImageView internet,
      @NonNull ImageView isonline, @NonNull TextView job, @NonNull TextView jobTitle,
      @NonNull RelativeLayout layoutload, @NonNull TextView livinginTitle,
      @NonNull TextView locationt, @NonNull TextView lookingfor,
      @NonNull TextView lookingforTitle, @NonNull ImageView makefriends, @NonNull TextView physique,
      @NonNull TextView physiqueTitle, @NonNull TextView pleasewaitt,
      @NonNull ImageButton profileicon, @NonNull ProgressBar progressBar1,
      @NonNull ProgressBar progressBar11, @NonNull ImageView rate, @NonNull TextView registered,
      @NonNull RelativeLayout relativeLayout10, @NonNull RelativeLayout relativeLayout13,
      @NonNull RelativeLayout relativeLayout141, @NonNull RelativeLayout relativeLayout15,
      @NonNull RelativeLayout relativeLayout151, @NonNull RelativeLayout relativeLayout155,
      @NonNull RelativeLayout relativeLayout16, @NonNull RelativeLayout relativeLayout188,
      @NonNull RelativeLayout relativeLayout222, @NonNull RelativeLayout relativeLayoutttt,
      @NonNull TextView religion, @NonNull TextView religionTitle,
      @NonNull ImageButton rotateleft, @NonNull ImageButton rotateright,
      @NonNull ScrollView scrollView1, @NonNull ScrollView scrollView11,
      @NonNull TextView statusTitle, @NonNull TextView statuss, @NonNull TextView subscribed,
      @NonNull TableRow tableRow1, @NonNull TableRow tableRow10, @NonNull TableRow tableRow11,
      @NonNull TableRow tableRow12, @NonNull TableRow tableRow2, @NonNull TableRow tableRow3,
      @NonNull TableRow tableRow4, @NonNull TableRow tableRow5, @NonNull TableRow tableRow6,
      @NonNull TableRow tableRow7, @NonNull TableRow tableRow8, @NonNull TableRow tableRow9,
      @NonNull TextView usernamet, @NonNull TextView veuenfants,
      @NonNull TextView veuenfantsTitle, @NonNull ImageButton wallicon, @NonNull ImageView write) {
    // No argument is checked here. The @NonNull annotations are only hints for tools; the non-null
    // values come from bind, which breaks out on every null lookup before it reaches the
    // constructor.
    this.rootView = rootView;
    this.TableRow01 = TableRow01;
    this.TableRow02 = TableRow02;
    this.TableRow03 = TableRow03;
    this.TableRow04 = TableRow04;
    this.TableRow05 = TableRow05;
    this.aenfants = aenfants;
    this.aenfantsTitle = aenfantsTitle;
    this.annonce = annonce;
    this.annonce2 = annonce2;
    this.annonceTitle = annonceTitle;
    this.annonceTitle2 = annonceTitle2;
    this.block = block;
    this.cameraicon = cameraicon;
    this.country = country;
    this.demenage = demenage;
    this.demenageTitle = demenageTitle;
    this.eyes = eyes;
    this.eyesTitle = eyesTitle;
    this.footer = footer;
    this.fumeur = fumeur;
    this.fumeurTitle = fumeurTitle;
    this.goldicon = goldicon;
    this.hair = hair;
    this.hairTitle = hairTitle;
    this.imageButton = imageButton;
    this.imageButton2 = imageButton2;
    this.imageView1 = imageView1;
    this.imageView10 = imageView10;
    this.imguser = imguser;
    this.internet = internet;
    this.isonline = isonline;
    this.job = job;
    this.jobTitle = jobTitle;
    this.layoutload = layoutload;
    this.livinginTitle = livinginTitle;
    this.locationt = locationt;
    this.lookingfor = lookingfor;
    this.lookingforTitle = lookingforTitle;
    this.makefriends = makefriends;
    this.physique = physique;
    this.physiqueTitle = physiqueTitle;
    this.pleasewaitt = pleasewaitt;
    this.profileicon = profileicon;
    this.progressBar1 = progressBar1;
    this.progressBar11 = progressBar11;
    this.rate = rate;
    this.registered = registered;
    this.relativeLayout10 = relativeLayout10;
    this.relativeLayout13 = relativeLayout13;
    this.relativeLayout141 = relativeLayout141;
    this.relativeLayout15 = relativeLayout15;
    this.relativeLayout151 = relativeLayout151;
    this.relativeLayout155 = relativeLayout155;
    this.relativeLayout16 = relativeLayout16;
    this.relativeLayout188 = relativeLayout188;
    this.relativeLayout222 = relativeLayout222;
    this.relativeLayoutttt = relativeLayoutttt;
    this.religion = religion;
    this.religionTitle = religionTitle;
    this.rotateleft = rotateleft;
    this.rotateright = rotateright;
    this.scrollView1 = scrollView1;
    this.scrollView11 = scrollView11;
    this.statusTitle = statusTitle;
    this.statuss = statuss;
    this.subscribed = subscribed;
    this.tableRow1 = tableRow1;
    this.tableRow10 = tableRow10;
    this.tableRow11 = tableRow11;
    this.tableRow12 = tableRow12;
    this.tableRow2 = tableRow2;
    this.tableRow3 = tableRow3;
    this.tableRow4 = tableRow4;
    this.tableRow5 = tableRow5;
    this.tableRow6 = tableRow6;
    this.tableRow7 = tableRow7;
    this.tableRow8 = tableRow8;
    this.tableRow9 = tableRow9;
    this.usernamet = usernamet;
    this.veuenfants = veuenfants;
    this.veuenfantsTitle = veuenfantsTitle;
    this.wallicon = wallicon;
    this.write = write;
  }

  /**
   * Narrows the View returned by ViewBinding.getRoot to RelativeLayout, which holds because bind
   * casts the root before constructing. Callers can therefore use RelativeLayout methods without a
   * cast of their own.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With a null parent LayoutInflater has no parent
   * to build LayoutParams from, so the layout_ attributes on the layout's top view give no params
   * at inflation; the caller supplies placement when adding the view.
   */
  @NonNull
  public static ProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to LayoutInflater but always with attachToRoot false, because with true
   * LayoutInflater returns the parent instead of the inflated view, and bind would then search and
   * cast the wrong view. Passing the parent still lets the inflater build LayoutParams suited to
   * it. When attachToParent is true, parent must be non-null, otherwise addView is called on null
   * and throws NullPointerException.
   */
  @NonNull
  public static ProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is added before bind runs, so if bind throws for a missing id the inflated view
    // remains a child of parent.
    return bind(root);
  }

  /**
   * Checks each required id against the given root in a fixed order and returns a binding only if
   * all are found. For example, if the layout lacks the view with id block, the lookups from
   * TableRow01 through annonceTitle2 succeed, id is set to R.id.block, findViewById returns null,
   * control breaks out of the block, and the exception names block. A view whose class does not
   * match its field type makes its assignment throw ClassCastException; a root that is not a
   * RelativeLayout fails the same way at the final cast, after all lookups pass.
   */
  @NonNull
  public static ProfileBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so the code after the block can still read the id of the
    // lookup that failed.
    int id;
    // Every path through this block either breaks out or returns, so reaching the statement after
    // it always means some lookup returned null. One labelled break target serves all the checks,
    // and the single throw below handles every one of them.
    missingId: {
      // id is set before each lookup so that, when the check below breaks out, it already names
      // the view that failed; setting it after the check would report the previous view instead.
      id = R.id.TableRow01;
      // findViewById is generic, so the result is cast to the declared type when it is assigned
      // here. It also matches the root itself and searches all descendants; if two views in the
      // tree share an id, the field gets whichever one findViewById returns first.
      TableRow TableRow01 = rootView.findViewById(R.id.TableRow01);
      if (TableRow01 == null) {
        break missingId;
      }

      id = R.id.TableRow02;
      TableRow TableRow02 = rootView.findViewById(R.id.TableRow02);
      if (TableRow02 == null) {
        break missingId;
      }

      id = R.id.TableRow03;
      TableRow TableRow03 = rootView.findViewById(R.id.TableRow03);
      if (TableRow03 == null) {
        break missingId;
      }

      id = R.id.TableRow04;
      TableRow TableRow04 = rootView.findViewById(R.id.TableRow04);
      if (TableRow04 == null) {
        break missingId;
      }

      id = R.id.TableRow05;
      TableRow TableRow05 = rootView.findViewById(R.id.TableRow05);
      if (TableRow05 == null) {
        break missingId;
      }

      id = R.id.aenfants;
      TextView aenfants = rootView.findViewById(R.id.aenfants);
      if (aenfants == null) {
        break missingId;
      }

      id = R.id.aenfantsTitle;
      TextView aenfantsTitle = rootView.findViewById(R.id.aenfantsTitle);
      if (aenfantsTitle == null) {
        break missingId;
      }

      id = R.id.annonce;
      TextView annonce = rootView.findViewById(R.id.annonce);
      if (annonce == null) {
        break missingId;
      }

      id = R.id.annonce2;
      TextView annonce2 = rootView.findViewById(R.id.annonce2);
      if (annonce2 == null) {
        break missingId;
      }

      id = R.id.annonceTitle;
      TextView annonceTitle = rootView.findViewById(R.id.annonceTitle);
      if (annonceTitle == null) {
        break missingId;
      }

      id = R.id.annonceTitle2;
      TextView annonceTitle2 = rootView.findViewById(R.id.annonceTitle2);
      if (annonceTitle2 == null) {
        break missingId;
      }

      id = R.id.block;
      ImageView block = rootView.findViewById(R.id.block);
      if (block == null) {
        break missingId;
      }

      id = R.id.cameraicon;
      ImageButton cameraicon = rootView.findViewById(R.id.cameraicon);
      if (cameraicon == null) {
        break missingId;
      }

      id = R.id.country;
      TextView country = rootView.findViewById(R.id.country);
      if (country == null) {
        break missingId;
      }

      id = R.id.demenage;
      TextView demenage = rootView.findViewById(R.id.demenage);
      if (demenage == null) {
        break missingId;
      }

      id = R.id.demenageTitle;
      TextView demenageTitle = rootView.findViewById(R.id.demenageTitle);
      if (demenageTitle == null) {
        break missingId;
      }

      id = R.id.eyes;
      TextView eyes = rootView.findViewById(R.id.eyes);
      if (eyes == null) {
        break missingId;
      }

      id = R.id.eyesTitle;
      TextView eyesTitle = rootView.findViewById(R.id.eyesTitle);
      if (eyesTitle == null) {
        break missingId;
      }

      id = R.id.footer;
      FrameLayout footer = rootView.findViewById(R.id.footer);
      if (footer == null) {
        break missingId;
      }

      id = R.id.fumeur;
      TextView fumeur = rootView.findViewById(R.id.fumeur);
      if (fumeur == null) {
        break missingId;
      }

      id = R.id.fumeurTitle;
      TextView fumeurTitle = rootView.findViewById(R.id.fumeurTitle);
      if (fumeurTitle == null) {
        break missingId;
      }

      id = R.id.goldicon;
      ImageView goldicon = rootView.findViewById(R.id.goldicon);
      if (goldicon == null) {
        break missingId;
      }

      id = R.id.hair;
      TextView hair = rootView.findViewById(R.id.hair);
      if (hair == null) {
        break missingId;
      }

      id = R.id.hairTitle;
      TextView hairTitle = rootView.findViewById(R.id.hairTitle);
      if (hairTitle == null) {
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

      id = R.id.imageView1;
      ImageView imageView1 = rootView.findViewById(R.id.imageView1);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imageView10;
      ImageView imageView10 = rootView.findViewById(R.id.imageView10);
      if (imageView10 == null) {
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

      id = R.id.isonline;
      ImageView isonline = rootView.findViewById(R.id.isonline);
      if (isonline == null) {
        break missingId;
      }

      id = R.id.job;
      TextView job = rootView.findViewById(R.id.job);
      if (job == null) {
        break missingId;
      }

      id = R.id.jobTitle;
      TextView jobTitle = rootView.findViewById(R.id.jobTitle);
      if (jobTitle == null) {
        break missingId;
      }

      id = R.id.layoutload;
      RelativeLayout layoutload = rootView.findViewById(R.id.layoutload);
      if (layoutload == null) {
        break missingId;
      }

      id = R.id.livinginTitle;
      TextView livinginTitle = rootView.findViewById(R.id.livinginTitle);
      if (livinginTitle == null) {
        break missingId;
      }

      id = R.id.locationt;
      TextView locationt = rootView.findViewById(R.id.locationt);
      if (locationt == null) {
        break missingId;
      }

      id = R.id.lookingfor;
      TextView lookingfor = rootView.findViewById(R.id.lookingfor);
      if (lookingfor == null) {
        break missingId;
      }

      id = R.id.lookingforTitle;
      TextView lookingforTitle = rootView.findViewById(R.id.lookingforTitle);
      if (lookingforTitle == null) {
        break missingId;
      }

      id = R.id.makefriends;
      ImageView makefriends = rootView.findViewById(R.id.makefriends);
      if (makefriends == null) {
        break missingId;
      }

      id = R.id.physique;
      TextView physique = rootView.findViewById(R.id.physique);
      if (physique == null) {
        break missingId;
      }

      id = R.id.physiqueTitle;
      TextView physiqueTitle = rootView.findViewById(R.id.physiqueTitle);
      if (physiqueTitle == null) {
        break missingId;
      }

      id = R.id.pleasewaitt;
      TextView pleasewaitt = rootView.findViewById(R.id.pleasewaitt);
      if (pleasewaitt == null) {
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

      id = R.id.progressBar11;
      ProgressBar progressBar11 = rootView.findViewById(R.id.progressBar11);
      if (progressBar11 == null) {
        break missingId;
      }

      id = R.id.rate;
      ImageView rate = rootView.findViewById(R.id.rate);
      if (rate == null) {
        break missingId;
      }

      id = R.id.registered;
      TextView registered = rootView.findViewById(R.id.registered);
      if (registered == null) {
        break missingId;
      }

      // Lookups follow the string order of the names, the same order as the fields and constructor
      // parameters, so relativeLayout141 is tried before relativeLayout15. The order affects only
      // which id is reported when several views are missing.
      id = R.id.relativeLayout10;
      RelativeLayout relativeLayout10 = rootView.findViewById(R.id.relativeLayout10);
      if (relativeLayout10 == null) {
        break missingId;
      }

      id = R.id.relativeLayout13;
      RelativeLayout relativeLayout13 = rootView.findViewById(R.id.relativeLayout13);
      if (relativeLayout13 == null) {
        break missingId;
      }

      id = R.id.relativeLayout141;
      RelativeLayout relativeLayout141 = rootView.findViewById(R.id.relativeLayout141);
      if (relativeLayout141 == null) {
        break missingId;
      }

      id = R.id.relativeLayout15;
      RelativeLayout relativeLayout15 = rootView.findViewById(R.id.relativeLayout15);
      if (relativeLayout15 == null) {
        break missingId;
      }

      id = R.id.relativeLayout151;
      RelativeLayout relativeLayout151 = rootView.findViewById(R.id.relativeLayout151);
      if (relativeLayout151 == null) {
        break missingId;
      }

      id = R.id.relativeLayout155;
      RelativeLayout relativeLayout155 = rootView.findViewById(R.id.relativeLayout155);
      if (relativeLayout155 == null) {
        break missingId;
      }

      id = R.id.relativeLayout16;
      RelativeLayout relativeLayout16 = rootView.findViewById(R.id.relativeLayout16);
      if (relativeLayout16 == null) {
        break missingId;
      }

      id = R.id.relativeLayout188;
      RelativeLayout relativeLayout188 = rootView.findViewById(R.id.relativeLayout188);
      if (relativeLayout188 == null) {
        break missingId;
      }

      id = R.id.relativeLayout222;
      RelativeLayout relativeLayout222 = rootView.findViewById(R.id.relativeLayout222);
      if (relativeLayout222 == null) {
        break missingId;
      }

      id = R.id.relativeLayoutttt;
      RelativeLayout relativeLayoutttt = rootView.findViewById(R.id.relativeLayoutttt);
      if (relativeLayoutttt == null) {
        break missingId;
      }

      id = R.id.religion;
      TextView religion = rootView.findViewById(R.id.religion);
      if (religion == null) {
        break missingId;
      }

      id = R.id.religionTitle;
      TextView religionTitle = rootView.findViewById(R.id.religionTitle);
      if (religionTitle == null) {
        break missingId;
      }

      id = R.id.rotateleft;
      ImageButton rotateleft = rootView.findViewById(R.id.rotateleft);
      if (rotateleft == null) {
        break missingId;
      }

      id = R.id.rotateright;
      ImageButton rotateright = rootView.findViewById(R.id.rotateright);
      if (rotateright == null) {
        break missingId;
      }

      id = R.id.scrollView1;
      ScrollView scrollView1 = rootView.findViewById(R.id.scrollView1);
      if (scrollView1 == null) {
        break missingId;
      }

      id = R.id.scrollView11;
      ScrollView scrollView11 = rootView.findViewById(R.id.scrollView11);
      if (scrollView11 == null) {
        break missingId;
      }

      id = R.id.statusTitle;
      TextView statusTitle = rootView.findViewById(R.id.statusTitle);
      if (statusTitle == null) {
        break missingId;
      }

      id = R.id.statuss;
      TextView statuss = rootView.findViewById(R.id.statuss);
      if (statuss == null) {
        break missingId;
      }

      id = R.id.subscribed;
      TextView subscribed = rootView.findViewById(R.id.subscribed);
      if (subscribed == null) {
        break missingId;
      }

      // Uses a different id from the TableRow01 lookup at the top of the block, and both views
      // must exist in the layout for bind to succeed.
      id = R.id.tableRow1;
      TableRow tableRow1 = rootView.findViewById(R.id.tableRow1);
      if (tableRow1 == null) {
        break missingId;
      }

      id = R.id.tableRow10;
      TableRow tableRow10 = rootView.findViewById(R.id.tableRow10);
      if (tableRow10 == null) {
        break missingId;
      }

      id = R.id.tableRow11;
      TableRow tableRow11 = rootView.findViewById(R.id.tableRow11);
      if (tableRow11 == null) {
        break missingId;
      }

      id = R.id.tableRow12;
      TableRow tableRow12 = rootView.findViewById(R.id.tableRow12);
      if (tableRow12 == null) {
        break missingId;
      }

      id = R.id.tableRow2;
      TableRow tableRow2 = rootView.findViewById(R.id.tableRow2);
      if (tableRow2 == null) {
        break missingId;
      }

      id = R.id.tableRow3;
      TableRow tableRow3 = rootView.findViewById(R.id.tableRow3);
      if (tableRow3 == null) {
        break missingId;
      }

      id = R.id.tableRow4;
      TableRow tableRow4 = rootView.findViewById(R.id.tableRow4);
      if (tableRow4 == null) {
        break missingId;
      }

      id = R.id.tableRow5;
      TableRow tableRow5 = rootView.findViewById(R.id.tableRow5);
      if (tableRow5 == null) {
        break missingId;
      }

      id = R.id.tableRow6;
      TableRow tableRow6 = rootView.findViewById(R.id.tableRow6);
      if (tableRow6 == null) {
        break missingId;
      }

      id = R.id.tableRow7;
      TableRow tableRow7 = rootView.findViewById(R.id.tableRow7);
      if (tableRow7 == null) {
        break missingId;
      }

      id = R.id.tableRow8;
      TableRow tableRow8 = rootView.findViewById(R.id.tableRow8);
      if (tableRow8 == null) {
        break missingId;
      }

      id = R.id.tableRow9;
      TableRow tableRow9 = rootView.findViewById(R.id.tableRow9);
      if (tableRow9 == null) {
        break missingId;
      }

      id = R.id.usernamet;
      TextView usernamet = rootView.findViewById(R.id.usernamet);
      if (usernamet == null) {
        break missingId;
      }

      id = R.id.veuenfants;
      TextView veuenfants = rootView.findViewById(R.id.veuenfants);
      if (veuenfants == null) {
        break missingId;
      }

      id = R.id.veuenfantsTitle;
      TextView veuenfantsTitle = rootView.findViewById(R.id.veuenfantsTitle);
      if (veuenfantsTitle == null) {
        break missingId;
      }

      id = R.id.wallicon;
      ImageButton wallicon = rootView.findViewById(R.id.wallicon);
      if (wallicon == null) {
        break missingId;
      }

      // Last lookup. Once it passes, every required view has been found and the only remaining
      // failure is the cast of the root below.
      id = R.id.write;
      ImageView write = rootView.findViewById(R.id.write);
      if (write == null) {
        break missingId;
      }

      // The cast succeeds only when rootView is a RelativeLayout; otherwise ClassCastException is
      // thrown even though every child was found. The arguments follow the constructor's parameter
      // order exactly.
      return new ProfileBinding((RelativeLayout) rootView, TableRow01, TableRow02, TableRow03,
          TableRow04, TableRow05, aenfants, aenfantsTitle, annonce, annonce2, annonceTitle,
          annonceTitle2, block, cameraicon, country, demenage, demenageTitle, eyes, eyesTitle,
          footer, fumeur, fumeurTitle, goldicon, hair, hairTitle, imageButton, imageButton2,
          imageView1, imageView10, imguser, internet, isonline, job, jobTitle, layoutload,
          livinginTitle, locationt, lookingfor, lookingforTitle, makefriends, physique,
          physiqueTitle, pleasewaitt, profileicon, progressBar1, progressBar11, rate, registered,
          relativeLayout10, relativeLayout13, relativeLayout141, relativeLayout15,
          relativeLayout151, relativeLayout155, relativeLayout16, relativeLayout188,
          relativeLayout222, relativeLayoutttt, religion, religionTitle, rotateleft, rotateright,
          scrollView1, scrollView11, statusTitle, statuss, subscribed, tableRow1, tableRow10,
          tableRow11, tableRow12, tableRow2, tableRow3, tableRow4, tableRow5, tableRow6, tableRow7,
          tableRow8, tableRow9, usernamet, veuenfants, veuenfantsTitle, wallicon, write);
    }
    // Turns the numeric ID into its resource name, such as "com.valretra.meetlebanese:id/write", so
    // the failure reads by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so id is the first id in lookup order whose view was absent.
    // Lookups after it never ran, so a layout missing several views reports only the earliest one,
    // and the next one shows up only after that view is restored.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
