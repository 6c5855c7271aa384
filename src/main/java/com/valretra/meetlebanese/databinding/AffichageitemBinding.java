/*
 * Gives typed access to the affichageitem layout: its LinearLayout root, two TextViews and one
 * ImageView. Either inflate method builds the tree and passes it to bind. bind finds the three
 * children by ID and throws if any is absent, so a returned object always has every field set.
 */
package com.valretra.meetlebanese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valretra.meetlebanese.R;

public final class AffichageitemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView titre;

  private AffichageitemBinding(@NonNull LinearLayout rootView, @NonNull TextView description,
      @NonNull ImageView img, @NonNull TextView titre) {
    this.rootView = rootView;
    this.description = description;
    this.img = img;
    this.titre = titre;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AffichageitemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout_ attributes yield no LayoutParams, so the caller sets
    // them when it adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AffichageitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns this layout's own root; parent only
    // shapes the root's layout params, and a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.affichageitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AffichageitemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it holding the first ID not found, checked
    // in the order description, img, titre.
    missingId: {
      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.titre;
      TextView titre = rootView.findViewById(id);
      if (titre == null) {
        break missingId;
      }

      return new AffichageitemBinding((LinearLayout) rootView, description, img, titre);
    }
    // The missing ID's resource name goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
