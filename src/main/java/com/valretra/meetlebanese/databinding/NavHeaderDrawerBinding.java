/*
 * Gives typed access to four views of the nav_header_drawer layout plus its LinearLayout root.
 * inflate builds the tree and calls bind, which finds each ID in order and throws
 * NullPointerException naming the first one absent, so an instance always holds all four views.
 */
package com.valretra.meetlebanese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valretra.meetlebanese.R;

public final class NavHeaderDrawerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton imageButton4;

  @NonNull
  public final TextView navusername;

  @NonNull
  public final TextView navwebsite;

  @NonNull
  public final RelativeLayout reloi;

  /**
   * Private; reached only from bind after all four lookups succeed.
   */
  private NavHeaderDrawerBinding(@NonNull LinearLayout rootView, @NonNull ImageButton imageButton4,
      @NonNull TextView navusername, @NonNull TextView navwebsite, @NonNull RelativeLayout reloi) {
    this.rootView = rootView;
    this.imageButton4 = imageButton4;
    this.navusername = navusername;
    this.navwebsite = navwebsite;
    this.reloi = reloi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root afterwards so bind gets the layout's own root, not
    // parent; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.nav_header_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderDrawerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each break leaves id on the failed lookup; the block ends in a return, so the lines after it
    // run only for a missing view.
    missingId: {
      id = R.id.imageButton4;
      ImageButton imageButton4 = rootView.findViewById(R.id.imageButton4);
      if (imageButton4 == null) {
        break missingId;
      }

      id = R.id.navusername;
      TextView navusername = rootView.findViewById(R.id.navusername);
      if (navusername == null) {
        break missingId;
      }

      id = R.id.navwebsite;
      TextView navwebsite = rootView.findViewById(R.id.navwebsite);
      if (navwebsite == null) {
        break missingId;
      }

      id = R.id.reloi;
      RelativeLayout reloi = rootView.findViewById(R.id.reloi);
      if (reloi == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout; the
      // root is kept only in the private field behind getRoot.
      return new NavHeaderDrawerBinding((LinearLayout) rootView, imageButton4, navusername,
          navwebsite, reloi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
