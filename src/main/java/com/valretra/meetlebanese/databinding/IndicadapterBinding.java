/*
 * Binds the views of the indicadapter layout to typed final fields: seven TextViews and one
 * ImageView under a LinearLayout root. Either inflate overload creates the layout and passes its
 * root to bind. bind finds each child by ID, throws at the first one absent, and otherwise hands
 * all of them to the private constructor, which is the only way an instance is made.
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

public final class IndicadapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView gains;

  @NonNull
  public final ImageView heart;

  @NonNull
  public final TextView like;

  @NonNull
  public final TextView ouvert;

  @NonNull
  public final TextView retire;

  @NonNull
  public final TextView textView48;

  @NonNull
  public final TextView textView51;

  @NonNull
  public final TextView titre;

  /**
   * Arguments must follow the field order; with seven TextView parameters, swapping two would
   * still compile but bind the wrong views.
   */
  private IndicadapterBinding(@NonNull LinearLayout rootView, @NonNull TextView gains,
      @NonNull ImageView heart, @NonNull TextView like, @NonNull TextView ouvert,
      @NonNull TextView retire, @NonNull TextView textView48, @NonNull TextView textView51,
      @NonNull TextView titre) {
    this.rootView = rootView;
    this.gains = gains;
    this.heart = heart;
    this.like = like;
    this.ouvert = ouvert;
    this.retire = retire;
    this.textView48 = textView48;
    this.textView51 = textView51;
    this.titre = titre;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndicadapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndicadapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag passed to the inflater is always false, so parent only supplies layout parameters
    // for the root. Attaching happens by hand below, so attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.indicadapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndicadapterBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id first, so a break leaves id holding the first view not
    // found; if heart and titre were both absent, the error would name heart.
    missingId: {
      id = R.id.gains;
      TextView gains = rootView.findViewById(id);
      if (gains == null) {
        break missingId;
      }

      id = R.id.heart;
      ImageView heart = rootView.findViewById(id);
      if (heart == null) {
        break missingId;
      }

      id = R.id.like;
      TextView like = rootView.findViewById(id);
      if (like == null) {
        break missingId;
      }

      id = R.id.ouvert;
      TextView ouvert = rootView.findViewById(id);
      if (ouvert == null) {
        break missingId;
      }

      id = R.id.retire;
      TextView retire = rootView.findViewById(id);
      if (retire == null) {
        break missingId;
      }

      id = R.id.textView48;
      TextView textView48 = rootView.findViewById(id);
      if (textView48 == null) {
        break missingId;
      }

      id = R.id.textView51;
      TextView textView51 = rootView.findViewById(id);
      if (textView51 == null) {
        break missingId;
      }

      id = R.id.titre;
      TextView titre = rootView.findViewById(id);
      if (titre == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new IndicadapterBinding((LinearLayout) rootView, gains, heart, like, ouvert, retire,
          textView48, textView51, titre);
    }
    // getResourceName turns the numeric ID into its full resource name, ending in id/heart in the
    // example above, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
