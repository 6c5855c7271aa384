/*
 * Holds typed references to the views of the blocking layout: a LinearLayout root with two
 * Buttons, an ImageButton, three ImageViews, four TextViews and a ProgressBar. Both inflate
 * overloads produce the tree and pass its root to bind. bind looks up all eleven children by ID in
 * a fixed order and constructs the binding only when each is found. A caller therefore never
 * receives an object with a null field.
 */
package com.valretra.meetlebanese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valretra.meetlebanese.R;

public final class BlockingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ImageButton goback;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView internet;

  @NonNull
  public final TextView lblRateMe;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final Button reportb;

  @NonNull
  public final TextView reportt;

  @NonNull
  public final TextView usernblo;

  @NonNull
  public final TextView wama;

  /**
   * Only bind invokes this, after confirming that each argument view exists.
   */
  private BlockingBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull ImageButton goback, @NonNull ImageView imageView1, @NonNull ImageView imageView2,
      @NonNull ImageView internet, @NonNull TextView lblRateMe, @NonNull ProgressBar progressBar1,
      @NonNull Button reportb, @NonNull TextView reportt, @NonNull TextView usernblo,
      @NonNull TextView wama) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.goback = goback;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.internet = internet;
    this.lblRateMe = lblRateMe;
    this.progressBar1 = progressBar1;
    this.reportb = reportb;
    this.reportt = reportt;
    this.usernblo = usernblo;
    this.wama = wama;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root has no LayoutParams from a parent until the caller
    // adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the inflated root; the parent only selects
    // the LayoutParams type for that root.
    View root = inflater.inflate(R.layout.blocking, parent, false);
    // Adds the root after inflation; this throws NullPointerException when attachToParent is true
    // but parent is null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id receives each ID just before its lookup, so a null result breaks out with id naming the
    // view that was not found. Lookups start at btnSubmit and end at wama; if progressBar1 and
    // usernblo were both absent, only progressBar1 would be named, because it is checked first.
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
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

      id = R.id.imageView2;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.internet;
      ImageView internet = rootView.findViewById(id);
      if (internet == null) {
        break missingId;
      }

      id = R.id.lblRateMe;
      TextView lblRateMe = rootView.findViewById(id);
      if (lblRateMe == null) {
        break missingId;
      }

      id = R.id.progressBar1;
      ProgressBar progressBar1 = rootView.findViewById(id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.reportb;
      Button reportb = rootView.findViewById(id);
      if (reportb == null) {
        break missingId;
      }

      id = R.id.reportt;
      TextView reportt = rootView.findViewById(id);
      if (reportt == null) {
        break missingId;
      }

      id = R.id.usernblo;
      TextView usernblo = rootView.findViewById(id);
      if (usernblo == null) {
        break missingId;
      }

      id = R.id.wama;
      TextView wama = rootView.findViewById(id);
      if (wama == null) {
        break missingId;
      }

      // Reached once all eleven views are found; the cast throws ClassCastException if the bound
      // view is not a LinearLayout.
      return new BlockingBinding((LinearLayout) rootView, btnSubmit, goback, imageView1, imageView2,
          internet, lblRateMe, progressBar1, reportb, reportt, usernblo, wama);
    }
    // getResourceName yields the package-qualified name of the failing ID, which is appended to
    // the message of the thrown NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
