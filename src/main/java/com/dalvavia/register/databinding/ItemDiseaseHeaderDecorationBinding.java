/*
 * Wraps one inflated layout whose root is a FrameLayout and exposes its single child TextView,
 * letter. Both inflate overloads inflate the layout and hand the root to bind, which looks the
 * child up by ID, so every instance holds views already confirmed non-null.
 */
package com.dalvavia.register.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvavia.register.R;

public final class ItemDiseaseHeaderDecorationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView letter;

  private ItemDiseaseHeaderDecorationBinding(@NonNull FrameLayout rootView,
      @NonNull TextView letter) {
    this.rootView = rootView;
    this.letter = letter;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiseaseHeaderDecorationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiseaseHeaderDecorationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build layout params
    // from parent without adding the view. The add happens below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_disease_header_decoration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiseaseHeaderDecorationBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.letter;
      TextView letter = rootView.findViewById(id);
      if (letter == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a FrameLayout.
      return new ItemDiseaseHeaderDecorationBinding((FrameLayout) rootView, letter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
