/*
 * Binds the item_text_selector layout's lcard and tv child views together with its FrameLayout
 * root. inflate builds the view tree and passes its root to bind. bind returns a holder only when
 * both ids resolve to views of the expected classes, and throws a NullPointerException naming the
 * first missing id otherwise.
 */
package com.dalvavia.register.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvavia.register.R;
import com.dalvavia.register.widget.AutoTextView;

import www.linwg.org.lib.LCardView;

public final class ItemTextSelectorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * An LCardView child found inside the FrameLayout root; it is a separate object from rootView.
   */
  @NonNull
  public final LCardView lcard;

  @NonNull
  public final AutoTextView tv;

  private ItemTextSelectorBinding(@NonNull FrameLayout rootView, @NonNull LCardView lcard,
      @NonNull AutoTextView tv) {
    this.rootView = rootView;
    this.lcard = lcard;
    this.tv = tv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_text_selector, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextSelectorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // lcard is looked up before tv, so when both are missing the message names lcard.
    missingId: {
      id = R.id.lcard;
      LCardView lcard = rootView.findViewById(id);
      if (lcard == null) {
        break missingId;
      }

      id = R.id.tv;
      // The result is cast to AutoTextView; a view of another class under the tv id throws
      // ClassCastException.
      AutoTextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ItemTextSelectorBinding((FrameLayout) rootView, lcard, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
