/*
 * Wraps the item_recycler_view_header layout, whose root is itself a FlowLayout, so rootView and
 * flowLayout refer to the same object. No child lookup happens: bind only checks the root for null
 * and casts it. inflate creates the layout and passes the result to bind.
 */
package com.dalvavia.register.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvavia.register.R;
import com.dalvavia.register.widget.FlowLayout;

import java.util.Objects;

public final class ItemRecyclerViewHeaderBinding implements ViewBinding {
  @NonNull
  private final FlowLayout rootView;

  @NonNull
  public final FlowLayout flowLayout;

  private ItemRecyclerViewHeaderBinding(@NonNull FlowLayout rootView,
      @NonNull FlowLayout flowLayout) {
    this.rootView = rootView;
    this.flowLayout = flowLayout;
  }

  @Override
  @NonNull
  public FlowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerViewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerViewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recycler_view_header, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerViewHeaderBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message "rootView" before the cast runs.
    Objects.requireNonNull(rootView, "rootView");
    // A root of any other class throws ClassCastException here, so bind accepts only FlowLayout
    // roots.
    FlowLayout flowLayout = (FlowLayout) rootView;

    return new ItemRecyclerViewHeaderBinding((FlowLayout) rootView, flowLayout);
  }
}
