/*
 * Holds typed references to the nine views of the inappintro layout, whose root is a
 * RelativeLayout. A layout is inflated through inflate or supplied directly to bind. Bind resolves
 * each view by its resource ID and passes them to the private constructor. Some fields are
 * camel-cased forms of underscored resource IDs, such as buttonPurchase for button_purchase. Error
 * messages use the resource name, not the field name.
 */
package com.valretra.meetlebanese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valretra.meetlebanese.R;

public final class InappintroBinding implements ViewBinding {
  /**
   * The layout's root, exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonPurchase;

  @NonNull
  public final TextView freeOrPremium;

  @NonNull
  public final ImageButton goback;

  @NonNull
  public final TextView pleasewaitt;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final RelativeLayout relativeLayout10;

  @NonNull
  public final RelativeLayout relativeLayout9;

  @NonNull
  public final RelativeLayout screenWait;

  @NonNull
  public final TextView thetitle;

  /**
   * Private; only bind creates instances, after checking that each view exists.
   */
  private InappintroBinding(@NonNull RelativeLayout rootView, @NonNull Button buttonPurchase,
      @NonNull TextView freeOrPremium, @NonNull ImageButton goback, @NonNull TextView pleasewaitt,
      @NonNull ProgressBar progressBar1, @NonNull RelativeLayout relativeLayout10,
      @NonNull RelativeLayout relativeLayout9, @NonNull RelativeLayout screenWait,
      @NonNull TextView thetitle) {
    this.rootView = rootView;
    this.buttonPurchase = buttonPurchase;
    this.freeOrPremium = freeOrPremium;
    this.goback = goback;
    this.pleasewaitt = pleasewaitt;
    this.progressBar1 = progressBar1;
    this.relativeLayout10 = relativeLayout10;
    this.relativeLayout9 = relativeLayout9;
    this.screenWait = screenWait;
    this.thetitle = thetitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout given to bind; every public field points into its tree.
    return rootView;
  }

  @NonNull
  public static InappintroBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InappintroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attaching off so the returned view is always the layout's own root. The
    // parent, if given, only contributes layout params.
    View root = inflater.inflate(R.layout.inappintro, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InappintroBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Walks the IDs in a fixed order, storing each in id before its lookup. The first miss breaks
    // out with id identifying that view, and later views are skipped.
    missingId: {
      // The field is buttonPurchase but the resource entry is button_purchase, and an error for
      // this view will show the underscored form.
      id = R.id.button_purchase;
      Button buttonPurchase = rootView.findViewById(id);
      if (buttonPurchase == null) {
        break missingId;
      }

      id = R.id.free_or_premium;
      TextView freeOrPremium = rootView.findViewById(id);
      if (freeOrPremium == null) {
        break missingId;
      }

      id = R.id.goback;
      ImageButton goback = rootView.findViewById(id);
      if (goback == null) {
        break missingId;
      }

      id = R.id.pleasewaitt;
      TextView pleasewaitt = rootView.findViewById(id);
      if (pleasewaitt == null) {
        break missingId;
      }

      id = R.id.progressBar1;
      ProgressBar progressBar1 = rootView.findViewById(id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.relativeLayout10;
      RelativeLayout relativeLayout10 = rootView.findViewById(id);
      if (relativeLayout10 == null) {
        break missingId;
      }

      id = R.id.relativeLayout9;
      RelativeLayout relativeLayout9 = rootView.findViewById(id);
      if (relativeLayout9 == null) {
        break missingId;
      }

      // Found under screen_wait; a missing view here is reported as ":id/screen_wait", not as
      // screenWait.
      id = R.id.screen_wait;
      RelativeLayout screenWait = rootView.findViewById(id);
      if (screenWait == null) {
        break missingId;
      }

      id = R.id.thetitle;
      TextView thetitle = rootView.findViewById(id);
      if (thetitle == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The cast throws a ClassCastException if the
      // root is not a RelativeLayout.
      return new InappintroBinding((RelativeLayout) rootView, buttonPurchase, freeOrPremium,
          goback, pleasewaitt, progressBar1, relativeLayout10, relativeLayout9, screenWait,
          thetitle);
    }
    // Converts the failing ID into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than build a binding with a null view, so the non-null promise on each field
    // holds.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
