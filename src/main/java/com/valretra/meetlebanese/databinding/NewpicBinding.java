/*
 * Gives typed, non-null access to the views of the newpic layout, whose root must be a
 * RelativeLayout. Callers either let an inflate overload build the view tree or hand an existing
 * tree to bind, and both routes end in bind. bind looks up every required child by ID in a fixed
 * order and stops at the first one it cannot find, throwing with that ID's resource name. Once
 * built, the object only holds references: getRoot returns the root and each public final field
 * points at one child of the live tree.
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
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valretra.meetlebanese.R;

public final class NewpicBinding implements ViewBinding {
  /**
   * Typed RelativeLayout because bind casts the view it receives to that class, so a layout whose
   * root is any other class fails in bind with a ClassCastException before this object exists.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Field names match the view IDs used in bind exactly, capitalisation included, so this field
   * comes from R.id.TableRow04; renaming an ID means renaming the field, the constructor parameter
   * and the lookup in bind together.
   */
  @NonNull
  public final TableRow TableRow04;

  @NonNull
  public final TableRow TableRow05;

  @NonNull
  public final Button accept;

  @NonNull
  public final TextView aenfantsTitle;

  @NonNull
  public final TextView age;

  @NonNull
  public final TextView agessss;

  @NonNull
  public final TextView annonce;

  @NonNull
  public final TextView annonce2;

  @NonNull
  public final TextView annonceTitle;

  @NonNull
  public final TextView annonceTitle2;

  @NonNull
  public final Button ban;

  @NonNull
  public final ImageButton cameraicon;

  @NonNull
  public final TextView country;

  @NonNull
  public final Button fake;

  @NonNull
  public final FrameLayout footer;

  @NonNull
  public final ImageButton imageButton;

  @NonNull
  public final ImageButton imageButton2;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imguser;

  @NonNull
  public final ImageView internet;

  @NonNull
  public final TextView livinginTitle;

  @NonNull
  public final TextView locationt;

  @NonNull
  public final TextView lookingfor;

  @NonNull
  public final TextView lookingforTitle;

  @NonNull
  public final ImageButton profileicon;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final TextView realcountry;

  @NonNull
  public final ImageButton refreshinfo;

  @NonNull
  public final TextView registered;

  @NonNull
  public final Button reject;

  /**
   * These RelativeLayout references come from ID lookups in bind; the root is reachable through
   * getRoot, and would also appear here only if the root itself carried one of these IDs, since
   * findViewById checks the view it is called on as well as its descendants.
   */
  @NonNull
  public final RelativeLayout relativeLayout13;

  @NonNull
  public final RelativeLayout relativeLayout141;

  @NonNull
  public final RelativeLayout relativeLayout188;

  @NonNull
  public final RelativeLayout relativeLayout222;

  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final ScrollView scrollView11;

  @NonNull
  public final TextView subscribed;

  @NonNull
  public final TableRow tableRow10;

  @NonNull
  public final TableRow tableRow11;

  @NonNull
  public final TableRow tableRow12;

  @NonNull
  public final TableRow tableRow6;

  @NonNull
  public final TableRow tableRow7;

  @NonNull
  public final TableRow tableRow8;

  @NonNull
  public final TableRow tableRow9;

  @NonNull
  public final TableRow tableprinc;

  @NonNull
  public final TextView usernamet;

  @NonNull
  public final ImageButton wallicon;

  /**
   * Private, so the only way to get an instance is through bind, directly or via inflate, which
   * has already rejected every null. Sixteen parameters are TextView and several more share other
   * types, so two swapped arguments would still compile; the order here must match the call at the
   * end of bind.
   */
  private NewpicBinding(@NonNull RelativeLayout rootView, @NonNull TableRow TableRow04,
      @NonNull TableRow TableRow05, @NonNull Button accept, @NonNull TextView aenfantsTitle,
      @NonNull TextView age, @NonNull TextView agessss, @NonNull TextView annonce,
      @NonNull TextView annonce2, @NonNull TextView annonceTitle, @NonNull TextView annonceTitle2,
      @NonNull Button ban, @NonNull ImageButton cameraicon, @NonNull TextView country,
      @NonNull Button fake, @NonNull FrameLayout footer, @NonNull ImageButton imageButton,
      @NonNull ImageButton imageButton2, @NonNull ImageView imageView10, @NonNull ImageView imguser,
      @NonNull ImageView internet, @NonNull TextView livinginTitle, @NonNull TextView locationt,
      @NonNull TextView lookingfor, @NonNull TextView lookingforTitle,
      @NonNull ImageButton profileicon, @NonNull ProgressBar progressBar1,
      @NonNull TextView realcountry, @NonNull ImageButton refreshinfo, @NonNull TextView registered,
      @NonNull Button reject, @NonNull RelativeLayout relativeLayout13,
      @NonNull RelativeLayout relativeLayout141, @NonNull RelativeLayout relativeLayout188,
      @NonNull RelativeLayout relativeLayout222, @NonNull ScrollView scrollView1,
      @NonNull ScrollView scrollView11, @NonNull TextView subscribed,
      @NonNull TableRow tableRow10, @NonNull TableRow tableRow11, @NonNull TableRow tableRow12,
      @NonNull TableRow tableRow6, @NonNull TableRow tableRow7, @NonNull TableRow tableRow8,
      @NonNull TableRow tableRow9, @NonNull TableRow tableprinc, @NonNull TextView usernamet,
      @NonNull ImageButton wallicon) {
    // Each assignment stores a reference, not a copy, so changes made through these fields act on
    // the live views in the tree.
    this.rootView = rootView;
    this.TableRow04 = TableRow04;
    this.TableRow05 = TableRow05;
    this.accept = accept;
    this.aenfantsTitle = aenfantsTitle;
    this.age = age;
    this.agessss = agessss;
    this.annonce = annonce;
    this.annonce2 = annonce2;
    this.annonceTitle = annonceTitle;
    this.annonceTitle2 = annonceTitle2;
    this.ban = ban;
    this.cameraicon = cameraicon;
    this.country = country;
    this.fake = fake;
    this.footer = footer;
    this.imageButton = imageButton;
    this.imageButton2 = imageButton2;
    this.imageView10 = imageView10;
    this.imguser = imguser;
    this.internet = internet;
    this.livinginTitle = livinginTitle;
    this.locationt = locationt;
    this.lookingfor = lookingfor;
    this.lookingforTitle = lookingforTitle;
    this.profileicon = profileicon;
    this.progressBar1 = progressBar1;
    this.realcountry = realcountry;
    this.refreshinfo = refreshinfo;
    this.registered = registered;
    this.reject = reject;
    this.relativeLayout13 = relativeLayout13;
    this.relativeLayout141 = relativeLayout141;
    this.relativeLayout188 = relativeLayout188;
    this.relativeLayout222 = relativeLayout222;
    this.scrollView1 = scrollView1;
    this.scrollView11 = scrollView11;
    this.subscribed = subscribed;
    this.tableRow10 = tableRow10;
    this.tableRow11 = tableRow11;
    this.tableRow12 = tableRow12;
    this.tableRow6 = tableRow6;
    this.tableRow7 = tableRow7;
    this.tableRow8 = tableRow8;
    this.tableRow9 = tableRow9;
    this.tableprinc = tableprinc;
    this.usernamet = usernamet;
    this.wallicon = wallicon;
  }

  /**
   * Returns the exact view bind was given; when the binding came from inflate, it is the new tree,
   * attached to a parent only if attachToParent was true.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, layout attributes on the root tag have
   * no container to be resolved against, and the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static NewpicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with attachToParent true and a null
   * parent, the addView call below throws a NullPointerException.
   */
  @NonNull
  public static NewpicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters suited to parent's type
    // without adding the view, and makes inflate return the newpic root itself rather than parent.
    View root = inflater.inflate(R.layout.newpic, parent, false);
    // Attaching by hand keeps root pointing at this layout's tree; had the inflater attached it,
    // it would return parent, and bind would then search and cast the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a view is missing the exception is thrown with the tree
    // already added to parent.
    return bind(root);
  }

  /**
   * Does no inflation, so it can wrap a tree built elsewhere, provided the root is a
   * RelativeLayout and every listed ID is present somewhere in it; a binding is returned only when
   * every lookup succeeds.
   */
  @NonNull
  public static NewpicBinding bind(@NonNull View rootView) {
    // Reassigned right before each lookup and never after, so when a break leaves the labeled
    // block it still holds the ID whose lookup returned null.
    int id;
    // Any break jumps past the return to the error path after this block, while a successful run
    // leaves the method at the return, so the code after the block runs only on failure.
    missingId: {
      // findViewById searches rootView and all its descendants, so a view with this ID anywhere in
      // the tree passes; where it sits in the hierarchy is not checked.
      id = R.id.TableRow04;
      TableRow TableRow04 = rootView.findViewById(id);
      if (TableRow04 == null) {
        break missingId;
      }

      id = R.id.TableRow05;
      TableRow TableRow05 = rootView.findViewById(id);
      if (TableRow05 == null) {
        break missingId;
      }

      // Example: if no view has the ID accept, the two TableRow lookups pass, this one returns
      // null, id stays R.id.accept and the message names that resource. If ban were missing as
      // well, only accept would be reported, because checking stops at the first failure.
      id = R.id.accept;
      Button accept = rootView.findViewById(id);
      if (accept == null) {
        break missingId;
      }

      id = R.id.aenfantsTitle;
      TextView aenfantsTitle = rootView.findViewById(id);
      if (aenfantsTitle == null) {
        break missingId;
      }

      id = R.id.age;
      TextView age = rootView.findViewById(id);
      if (age == null) {
        break missingId;
      }

      id = R.id.agessss;
      TextView agessss = rootView.findViewById(id);
      if (agessss == null) {
        break missingId;
      }

      id = R.id.annonce;
      TextView annonce = rootView.findViewById(id);
      if (annonce == null) {
        break missingId;
      }

      id = R.id.annonce2;
      TextView annonce2 = rootView.findViewById(id);
      if (annonce2 == null) {
        break missingId;
      }

      id = R.id.annonceTitle;
      TextView annonceTitle = rootView.findViewById(id);
      if (annonceTitle == null) {
        break missingId;
      }

      id = R.id.annonceTitle2;
      TextView annonceTitle2 = rootView.findViewById(id);
      if (annonceTitle2 == null) {
        break missingId;
      }

      id = R.id.ban;
      Button ban = rootView.findViewById(id);
      if (ban == null) {
        break missingId;
      }

      id = R.id.cameraicon;
      ImageButton cameraicon = rootView.findViewById(id);
      if (cameraicon == null) {
        break missingId;
      }

      id = R.id.country;
      TextView country = rootView.findViewById(id);
      if (country == null) {
        break missingId;
      }

      id = R.id.fake;
      Button fake = rootView.findViewById(id);
      if (fake == null) {
        break missingId;
      }

      id = R.id.footer;
      FrameLayout footer = rootView.findViewById(id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.imageButton;
      // The generic findViewById result is cast on assignment, so a view with this ID but an
      // incompatible class fails here with a ClassCastException rather than at the null check.
      ImageButton imageButton = rootView.findViewById(id);
      if (imageButton == null) {
        break missingId;
      }

      id = R.id.imageButton2;
      ImageButton imageButton2 = rootView.findViewById(id);
      if (imageButton2 == null) {
        break missingId;
      }

      id = R.id.imageView10;
      ImageView imageView10 = rootView.findViewById(id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.imguser;
      ImageView imguser = rootView.findViewById(id);
      if (imguser == null) {
        break missingId;
      }

      id = R.id.internet;
      ImageView internet = rootView.findViewById(id);
      if (internet == null) {
        break missingId;
      }

      id = R.id.livinginTitle;
      TextView livinginTitle = rootView.findViewById(id);
      if (livinginTitle == null) {
        break missingId;
      }

      id = R.id.locationt;
      TextView locationt = rootView.findViewById(id);
      if (locationt == null) {
        break missingId;
      }

      id = R.id.lookingfor;
      TextView lookingfor = rootView.findViewById(id);
      if (lookingfor == null) {
        break missingId;
      }

      id = R.id.lookingforTitle;
      TextView lookingforTitle = rootView.findViewById(id);
      if (lookingforTitle == null) {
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

      id = R.id.realcountry;
      TextView realcountry = rootView.findViewById(id);
      if (realcountry == null) {
        break missingId;
      }

      id = R.id.refreshinfo;
      ImageButton refreshinfo = rootView.findViewById(id);
      if (refreshinfo == null) {
        break missingId;
      }

      id = R.id.registered;
      TextView registered = rootView.findViewById(id);
      if (registered == null) {
        break missingId;
      }

      id = R.id.reject;
      Button reject = rootView.findViewById(id);
      if (reject == null) {
        break missingId;
      }

      id = R.id.relativeLayout13;
      RelativeLayout relativeLayout13 = rootView.findViewById(id);
      if (relativeLayout13 == null) {
        break missingId;
      }

      id = R.id.relativeLayout141;
      RelativeLayout relativeLayout141 = rootView.findViewById(id);
      if (relativeLayout141 == null) {
        break missingId;
      }

      id = R.id.relativeLayout188;
      RelativeLayout relativeLayout188 = rootView.findViewById(id);
      if (relativeLayout188 == null) {
        break missingId;
      }

      id = R.id.relativeLayout222;
      RelativeLayout relativeLayout222 = rootView.findViewById(id);
      if (relativeLayout222 == null) {
        break missingId;
      }

      id = R.id.scrollView1;
      ScrollView scrollView1 = rootView.findViewById(id);
      if (scrollView1 == null) {
        break missingId;
      }

      id = R.id.scrollView11;
      ScrollView scrollView11 = rootView.findViewById(id);
      if (scrollView11 == null) {
        break missingId;
      }

      id = R.id.subscribed;
      TextView subscribed = rootView.findViewById(id);
      if (subscribed == null) {
        break missingId;
      }

      // Lookups run in string order of the names, which puts uppercase TableRow04 first and
      // tableRow10, tableRow11 and tableRow12 before tableRow6; the order only decides which ID is
      // reported when several are missing.
      id = R.id.tableRow10;
      TableRow tableRow10 = rootView.findViewById(id);
      if (tableRow10 == null) {
        break missingId;
      }

      id = R.id.tableRow11;
      TableRow tableRow11 = rootView.findViewById(id);
      if (tableRow11 == null) {
        break missingId;
      }

      id = R.id.tableRow12;
      TableRow tableRow12 = rootView.findViewById(id);
      if (tableRow12 == null) {
        break missingId;
      }

      id = R.id.tableRow6;
      TableRow tableRow6 = rootView.findViewById(id);
      if (tableRow6 == null) {
        break missingId;
      }

      id = R.id.tableRow7;
      TableRow tableRow7 = rootView.findViewById(id);
      if (tableRow7 == null) {
        break missingId;
      }

      id = R.id.tableRow8;
      TableRow tableRow8 = rootView.findViewById(id);
      if (tableRow8 == null) {
        break missingId;
      }

      id = R.id.tableRow9;
      TableRow tableRow9 = rootView.findViewById(id);
      if (tableRow9 == null) {
        break missingId;
      }

      id = R.id.tableprinc;
      TableRow tableprinc = rootView.findViewById(id);
      if (tableprinc == null) {
        break missingId;
      }

      id = R.id.usernamet;
      TextView usernamet = rootView.findViewById(id);
      if (usernamet == null) {
        break missingId;
      }

      // Last of the 47 child lookups; getting past it means every required view was found.
      id = R.id.wallicon;
      ImageButton wallicon = rootView.findViewById(id);
      if (wallicon == null) {
        break missingId;
      }

      // The cast is the only check on the root's own class; arguments follow the constructor's
      // parameter order one for one.
      return new NewpicBinding((RelativeLayout) rootView, TableRow04, TableRow05, accept,
          aenfantsTitle, age, agessss, annonce, annonce2, annonceTitle, annonceTitle2, ban,
          cameraicon, country, fake, footer, imageButton, imageButton2, imageView10, imguser,
          internet, livinginTitle, locationt, lookingfor, lookingforTitle, profileicon, progressBar1,
          realcountry, refreshinfo, registered, reject, relativeLayout13, relativeLayout141,
          relativeLayout188, relativeLayout222, scrollView1, scrollView11, subscribed, tableRow10,
          tableRow11, tableRow12, tableRow6, tableRow7, tableRow8, tableRow9, tableprinc, usernamet,
          wallicon);
    }
    // getResourceName turns the integer ID into a readable package:type/entry string, for example
    // one ending in id/accept, so the message names the view instead of a raw number; it throws
    // Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null is what lets bind's return type and every field be marked
    // @NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
