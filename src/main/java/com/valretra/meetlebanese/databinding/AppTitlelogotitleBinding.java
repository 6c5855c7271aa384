/*
 * Exposes the app_titlelogotitle layout as typed fields: a LinearLayout root with a ProgressBar,
 * an ImageButton, an ImageView and a TextView. The inflate overloads produce the view tree and
 * delegate to bind. bind finds the four children by ID, throws on the first one it cannot find,
 * and otherwise passes them to the private constructor. A binding, once returned, has every field
 * non-null.
 */
package com.valretra.meetlebanese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valretra.meetlebanese.R;

public final class AppTitlelogotitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar activityv;

  @NonNull
  public final ImageButton goback;

  @NonNull
  public final ImageView internet;

  @NonNull
  public final TextView thetitle;

  private AppTitlelogotitleBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar activityv,
      @NonNull ImageButton goback, @NonNull ImageView internet, @NonNull TextView thetitle) {
    this.rootView = rootView;
    this.activityv = activityv;
    this.goback = goback;
    this.internet = internet;
    this.thetitle = thetitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppTitlelogotitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no parent-derived LayoutParams are created for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppTitlelogotitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout's own root; the parent, if given, only
    // determines the LayoutParams created for it.
    View root = inflater.inflate(R.layout.app_titlelogotitle, parent, false);
    // Manual attach; when attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppTitlelogotitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The four lookups run in the order activityv, goback, internet, thetitle. Each first stores
    // its ID in id, so the break on a null result leaves id pointing at the first view that could
    // not be found.
    missingId: {
      id = R.id.activityv;
      ProgressBar activityv = rootView.findViewById(id);
      if (activityv == null) {
        break missingId;
      }

      id = R.id.goback;
      ImageButton goback = rootView.findViewById(id);
      if (goback == null) {
        break missingId;
      }

      id = R.id.internet;
      ImageView internet = rootView.findViewById(id);
      if (internet == null) {
        break missingId;
      }

      id = R.id.thetitle;
      TextView thetitle = rootView.findViewById(id);
      if (thetitle == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout and throws ClassCastException
      // otherwise.
      return new AppTitlelogotitleBinding((LinearLayout) rootView, activityv, goback, internet,
          thetitle);
    }
    // Builds the exception message from the full resource name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
