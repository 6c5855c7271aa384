/*
 * Binds the album layout, whose RelativeLayout root holds a WebView. The adCatalogLayout field is
 * the root itself, so only the WebView needs a lookup. Both inflate overloads end in bind, which
 * throws if the content_frame view is absent.
 */
package com.valretra.meetlebanese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valretra.meetlebanese.R;

public final class AlbumBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adCatalogLayout;

  @NonNull
  public final WebView contentFrame;

  private AlbumBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout adCatalogLayout,
      @NonNull WebView contentFrame) {
    this.rootView = rootView;
    this.adCatalogLayout = adCatalogLayout;
    this.contentFrame = contentFrame;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller supplies LayoutParams when placing the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Not attaching here makes the inflater return the RelativeLayout root; a true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    RelativeLayout adCatalogLayout = (RelativeLayout) rootView;

    // adCatalogLayout is the root itself rather than the result of a lookup, so it and getRoot
    // return the same view. That cast runs first, so a root that is not a RelativeLayout throws
    // ClassCastException even if the WebView exists.
    int id;
    missingId: {
      id = R.id.content_frame;
      WebView contentFrame = rootView.findViewById(id);
      if (contentFrame == null) {
        break missingId;
      }

      return new AlbumBinding((RelativeLayout) rootView, adCatalogLayout, contentFrame);
    }
    // Only content_frame can be missing, and its resource name goes into the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
