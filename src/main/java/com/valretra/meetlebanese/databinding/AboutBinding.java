/*
 * Holds typed references to the views of the about layout, so callers reach them without repeated
 * lookups. inflate builds the layout and hands its root to bind. bind finds each required child by
 * id, checks that none is null and passes them all to the private constructor. A missing child
 * ends in a NullPointerException naming its resource. The fields are final and set once, so a
 * binding reflects the view tree as it was when bound.
 */
package com.valretra.meetlebanese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valretra.meetlebanese.R;

public final class AboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout LinearLayout01;

  @NonNull
  public final ImageButton goback;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final RelativeLayout relab;

  @NonNull
  public final RelativeLayout relativeLayout18;

  @NonNull
  public final TableRow tableRow2;

  @NonNull
  public final TableRow tableRow3;

  @NonNull
  public final TableRow tableRow4;

  @NonNull
  public final TextView testab;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView thetitle;

  /**
   * Only bind calls this, and only after every lookup has returned a view, which is why each
   * argument can be marked non-null.
   */
  private AboutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout LinearLayout01,
      @NonNull ImageButton goback,
      @NonNull ImageView imageView1,
      @NonNull RelativeLayout relab,
      @NonNull RelativeLayout relativeLayout18,
      @NonNull TableRow tableRow2,
      @NonNull TableRow tableRow3,
      @NonNull TableRow tableRow4,
      @NonNull TextView testab,
      @NonNull TextView textView1,
      @NonNull TextView textView2,
      @NonNull TextView textView3,
      @NonNull TextView thetitle) {
    this.rootView = rootView;
    this.LinearLayout01 = LinearLayout01;
    this.goback = goback;
    this.imageView1 = imageView1;
    this.relab = relab;
    this.relativeLayout18 = relativeLayout18;
    this.tableRow2 = tableRow2;
    this.tableRow3 = tableRow3;
    this.tableRow4 = tableRow4;
    this.testab = testab;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.thetitle = thetitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // False is passed even when attaching, so the parent only supplies the root's layout params
    // and the addView below does the attach. With attachToParent true the parent must not be null,
    // or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the order the fields are declared, so when several views are absent the error
    // names the earliest one. For example, with both goback and thetitle missing the message names
    // goback.
    missingId: {
      id = R.id.LinearLayout01;
      LinearLayout LinearLayout01 = rootView.findViewById(id);
      if (LinearLayout01 == null) {
        break missingId;
      }

      id = R.id.goback;
      ImageButton goback = rootView.findViewById(id);
      if (goback == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = rootView.findViewById(id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.relab;
      RelativeLayout relab = rootView.findViewById(id);
      if (relab == null) {
        break missingId;
      }

      id = R.id.relativeLayout18;
      RelativeLayout relativeLayout18 = rootView.findViewById(id);
      if (relativeLayout18 == null) {
        break missingId;
      }

      id = R.id.tableRow2;
      TableRow tableRow2 = rootView.findViewById(id);
      if (tableRow2 == null) {
        break missingId;
      }

      id = R.id.tableRow3;
      TableRow tableRow3 = rootView.findViewById(id);
      if (tableRow3 == null) {
        break missingId;
      }

      id = R.id.tableRow4;
      TableRow tableRow4 = rootView.findViewById(id);
      if (tableRow4 == null) {
        break missingId;
      }

      id = R.id.testab;
      TextView testab = rootView.findViewById(id);
      if (testab == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.thetitle;
      TextView thetitle = rootView.findViewById(id);
      if (thetitle == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; a root of another type throws
      // ClassCastException here, after every child lookup has passed.
      return new AboutBinding((LinearLayout) rootView, LinearLayout01, goback, imageView1, relab,
          relativeLayout18, tableRow2, tableRow3, tableRow4, testab, textView1, textView2, textView3, 
          thetitle);
    }
    // Reached only through a break, while id still holds the failing lookup's id; getResourceName
    // expands it to the full package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
