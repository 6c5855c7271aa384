/*
 * Binds a layout whose root view is itself a ViewPager, so no child lookups are needed: bind casts
 * the root and stores it twice, once as the private root and once as the public pager field.
 * inflate adds the view to a parent only when asked, then calls bind.
 */
package com.valretra.meetlebanese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.valretra.meetlebanese.R;

public final class FrImagePagerBinding implements ViewBinding {
  @NonNull
  private final ViewPager rootView;

  @NonNull
  public final ViewPager pager;

  /**
   * When called from bind, both arguments are the same ViewPager object.
   */
  private FrImagePagerBinding(@NonNull ViewPager rootView, @NonNull ViewPager pager) {
    this.rootView = rootView;
    this.pager = pager;
  }

  @Override
  @NonNull
  public ViewPager getRoot() {
    return rootView;
  }

  @NonNull
  public static FrImagePagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrImagePagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fr_image_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrImagePagerBinding bind(@NonNull View rootView) {
    // Explicit null check, because no findViewById call runs here to fail first. A root that is
    // not a ViewPager throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ViewPager pager = (ViewPager) rootView;

    return new FrImagePagerBinding((ViewPager) rootView, pager);
  }
}
