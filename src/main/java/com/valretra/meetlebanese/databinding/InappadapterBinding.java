/*
 * Holds typed references to the nine views of the inappadapter layout, whose root is a
 * LinearLayout. Inflating the layout or passing an existing tree to bind both lead to one lookup
 * pass. That pass finds every view by ID and either builds a fully populated instance or throws,
 * naming the first view it could not find. The fields are final, so an instance always points at
 * the same views it was built with.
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

public final class InappadapterBinding implements ViewBinding {
  /**
   * The layout's root; callers reach it through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView durationtext;

  @NonNull
  public final TextView errortext;

  @NonNull
  public final RelativeLayout globallaytout;

  @NonNull
  public final TextView ilotr;

  @NonNull
  public final TextView issubscribed;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final TextView productdescription;

  @NonNull
  public final TextView productprice;

  @NonNull
  public final TextView producttitle;

  /**
   * Private, so bind is the only caller and every argument is non-null by the time it arrives.
   */
  private InappadapterBinding(@NonNull LinearLayout rootView, @NonNull TextView durationtext,
      @NonNull TextView errortext, @NonNull RelativeLayout globallaytout, @NonNull TextView ilotr,
      @NonNull TextView issubscribed, @NonNull ImageView photo,
      @NonNull TextView productdescription, @NonNull TextView productprice,
      @NonNull TextView producttitle) {
    this.rootView = rootView;
    this.durationtext = durationtext;
    this.errortext = errortext;
    this.globallaytout = globallaytout;
    this.ilotr = ilotr;
    this.issubscribed = issubscribed;
    this.photo = photo;
    this.productdescription = productdescription;
    this.productprice = productprice;
    this.producttitle = producttitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout given to bind, which contains every view this binding references.
    return rootView;
  }

  @NonNull
  public static InappadapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InappadapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays off in the inflater call. Any parent only supplies layout params, and the
    // root returned is the layout's own LinearLayout, not the parent.
    View root = inflater.inflate(R.layout.inappadapter, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, because the root is added to it here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InappadapterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Tries the IDs one after another. On the first miss it leaves the block with id still set to
    // that ID, so the error names the view that failed and skips the rest.
    missingId: {
      id = R.id.durationtext;
      TextView durationtext = rootView.findViewById(id);
      if (durationtext == null) {
        break missingId;
      }

      id = R.id.errortext;
      TextView errortext = rootView.findViewById(id);
      if (errortext == null) {
        break missingId;
      }

      id = R.id.globallaytout;
      RelativeLayout globallaytout = rootView.findViewById(id);
      if (globallaytout == null) {
        break missingId;
      }

      id = R.id.ilotr;
      TextView ilotr = rootView.findViewById(id);
      if (ilotr == null) {
        break missingId;
      }

      id = R.id.issubscribed;
      TextView issubscribed = rootView.findViewById(id);
      if (issubscribed == null) {
        break missingId;
      }

      id = R.id.photo;
      ImageView photo = rootView.findViewById(id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.productdescription;
      TextView productdescription = rootView.findViewById(id);
      if (productdescription == null) {
        break missingId;
      }

      id = R.id.productprice;
      TextView productprice = rootView.findViewById(id);
      if (productprice == null) {
        break missingId;
      }

      id = R.id.producttitle;
      TextView producttitle = rootView.findViewById(id);
      if (producttitle == null) {
        break missingId;
      }

      // Runs only when all nine views were found. The cast fails with a ClassCastException if the
      // root is not a LinearLayout.
      return new InappadapterBinding((LinearLayout) rootView, durationtext, errortext, globallaytout,
          ilotr, issubscribed, photo, productdescription, productprice, producttitle);
    }
    // Builds the message from the resource entry name; for example, a missing errortext after
    // durationtext was found gives a name ending in ":id/errortext".
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time rather than later, so no field of a returned binding is ever null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
