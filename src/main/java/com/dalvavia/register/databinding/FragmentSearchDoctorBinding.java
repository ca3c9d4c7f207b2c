/*
 * Binds layout fragment_search_doctor, whose root element is itself the KRecyclerView. There are
 * no child lookups. bind only null-checks and casts the root, then stores it in both rootView and
 * kRecyclerView, so the two fields always refer to the same object.
 */
package com.dalvavia.register.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvavia.register.R;
import com.dalvavia.register.krecyclerview.KRecyclerView;

import java.util.Objects;

public final class FragmentSearchDoctorBinding implements ViewBinding {
  @NonNull
  private final KRecyclerView rootView;

  @NonNull
  public final KRecyclerView kRecyclerView;

  private FragmentSearchDoctorBinding(@NonNull KRecyclerView rootView,
      @NonNull KRecyclerView kRecyclerView) {
    this.rootView = rootView;
    this.kRecyclerView = kRecyclerView;
  }

  @Override
  @NonNull
  public KRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the inflated root. Attachment, if requested, is done by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_search_doctor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchDoctorBinding bind(@NonNull View rootView) {
    // Fails fast with a NullPointerException carrying the message "rootView" when given null.
    Objects.requireNonNull(rootView, "rootView");

    // No findViewById is needed because the root is the list. A root of any other type throws
    // ClassCastException here.
    KRecyclerView kRecyclerView = (KRecyclerView) rootView;

    return new FragmentSearchDoctorBinding((KRecyclerView) rootView, kRecyclerView);
  }
}
