/*
 * Provides typed views for the app_titlelogotitle_menu layout: a LinearLayout root with a
 * ProgressBar, two ImageButtons and a TextView. Inflating or binding an existing tree both go
 * through bind. bind resolves all four children by ID and either returns a fully populated binding
 * or throws a NullPointerException that names the first ID not found.
 */
package com.valretra.meetlebanese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valretra.meetlebanese.R;

public final class AppTitlelogotitleMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar activityv;

  @NonNull
  public final ImageButton goback;

  @NonNull
  public final ImageButton menubutton;

  @NonNull
  public final TextView thetitle;

  private AppTitlelogotitleMenuBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar activityv, @NonNull ImageButton goback,
      @NonNull ImageButton menubutton, @NonNull TextView thetitle) {
    this.rootView = rootView;
    this.activityv = activityv;
    this.goback = goback;
    this.menubutton = menubutton;
    this.thetitle = thetitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppTitlelogotitleMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no LayoutParams from a parent; the caller provides them
    // when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppTitlelogotitleMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater hands back this layout's root rather than the parent,
    // which bind requires.
    View root = inflater.inflate(R.layout.app_titlelogotitle_menu, parent, false);
    // Only attaches when asked; a null parent with this flag true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppTitlelogotitleMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Searches in the order activityv, goback, menubutton, thetitle, writing each ID into id
    // first. If, say, menubutton is absent, the third check breaks and menubutton's ID is
    // reported, even if thetitle is missing as well.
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

      id = R.id.menubutton;
      ImageButton menubutton = rootView.findViewById(id);
      if (menubutton == null) {
        break missingId;
      }

      id = R.id.thetitle;
      TextView thetitle = rootView.findViewById(id);
      if (thetitle == null) {
        break missingId;
      }

      // Every lookup succeeded; the root must still be a LinearLayout or this cast throws.
      return new AppTitlelogotitleMenuBinding((LinearLayout) rootView, activityv, goback,
          menubutton, thetitle);
    }
    // Turns the recorded ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
