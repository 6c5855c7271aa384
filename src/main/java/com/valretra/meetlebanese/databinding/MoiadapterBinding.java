/*
 * Binds the moiadapter layout, a LinearLayout root, to typed fields for four TextViews, one
 * ImageView and one RelativeLayout. inflate creates the layout and passes its root to bind. bind
 * looks up each child by ID in turn and throws a NullPointerException naming the first absent one,
 * so only a full set reaches the private constructor.
 */
package com.valretra.meetlebanese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valretra.meetlebanese.R;

public final class MoiadapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView adresse;

  @NonNull
  public final RelativeLayout globallaytout;

  @NonNull
  public final TextView price;

  @NonNull
  public final ImageView productimage;

  @NonNull
  public final TextView temps;

  @NonNull
  public final TextView titre;

  /**
   * Parameters follow the field order; the four TextViews share a type, so swapping two would
   * compile yet bind the wrong views.
   */
  private MoiadapterBinding(@NonNull LinearLayout rootView, @NonNull TextView adresse,
      @NonNull RelativeLayout globallaytout, @NonNull TextView price,
      @NonNull ImageView productimage, @NonNull TextView temps, @NonNull TextView titre) {
    this.rootView = rootView;
    this.adresse = adresse;
    this.globallaytout = globallaytout;
    this.price = price;
    this.productimage = productimage;
    this.temps = temps;
    this.titre = titre;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoiadapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoiadapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout parameters come from parent here; attaching is done by hand, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.moiadapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoiadapterBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so after a break it names the view that was missing: with
    // adresse and globallaytout present but price absent, the error names price.
    missingId: {
      id = R.id.adresse;
      TextView adresse = rootView.findViewById(id);
      if (adresse == null) {
        break missingId;
      }

      id = R.id.globallaytout;
      // The view with this ID must be a RelativeLayout or subclass, or the implicit cast on
      // assignment throws ClassCastException.
      RelativeLayout globallaytout = rootView.findViewById(id);
      if (globallaytout == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.productimage;
      ImageView productimage = rootView.findViewById(id);
      if (productimage == null) {
        break missingId;
      }

      id = R.id.temps;
      TextView temps = rootView.findViewById(id);
      if (temps == null) {
        break missingId;
      }

      id = R.id.titre;
      TextView titre = rootView.findViewById(id);
      if (titre == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new MoiadapterBinding((LinearLayout) rootView, adresse, globallaytout, price,
          productimage, temps, titre);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
