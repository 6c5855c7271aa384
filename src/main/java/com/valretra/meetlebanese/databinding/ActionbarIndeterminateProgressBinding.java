/*
 * Binds the actionbar_indeterminate_progress layout: a FrameLayout root holding a RelativeLayout
 * and a WebView, each found by id. inflate builds the layout and passes its root to bind. bind
 * checks the two children in turn and throws a NullPointerException naming the first one absent.
 */
package com.valretra.meetlebanese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valretra.meetlebanese.R;

public final class ActionbarIndeterminateProgressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout adCatalogLayout;

  @NonNull
  public final WebView contentFrame;

  private ActionbarIndeterminateProgressBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout adCatalogLayout, @NonNull WebView contentFrame) {
    this.rootView = rootView;
    this.adCatalogLayout = adCatalogLayout;
    this.contentFrame = contentFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionbarIndeterminateProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionbarIndeterminateProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; attaching happens through addView, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.actionbar_indeterminate_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionbarIndeterminateProgressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ad_catalog_layout;
      RelativeLayout adCatalogLayout = rootView.findViewById(id);
      if (adCatalogLayout == null) {
        break missingId;
      }

      id = R.id.content_frame;
      WebView contentFrame = rootView.findViewById(id);
      if (contentFrame == null) {
        break missingId;
      }

      // Runs only when both lookups succeeded; the cast fails with ClassCastException if the root
      // is not a FrameLayout.
      return new ActionbarIndeterminateProgressBinding((FrameLayout) rootView, adCatalogLayout,
          contentFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
