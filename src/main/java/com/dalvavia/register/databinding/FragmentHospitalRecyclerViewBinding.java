/*
 * Binds fragment_hospital_recycler_view: a FrameLayout root holding a KRecyclerView and a
 * FrameLayout with id loading. inflate turns the layout into views and gives the root to bind.
 * bind looks up the recycler first and the loading frame second, returning a holder only when both
 * exist. A missing view ends the lookups and throws NullPointerException carrying its resource
 * name.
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
import com.dalvavia.register.krecyclerview.KRecyclerView;

public final class FragmentHospitalRecyclerViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final KRecyclerView kRecyclerView;

  /**
   * loading is a FrameLayout found by id beneath the root. It is distinct from the root
   * FrameLayout that getRoot returns.
   */
  @NonNull
  public final FrameLayout loading;

  private FragmentHospitalRecyclerViewBinding(@NonNull FrameLayout rootView,
      @NonNull KRecyclerView kRecyclerView, @NonNull FrameLayout loading) {
    this.rootView = rootView;
    this.kRecyclerView = kRecyclerView;
    this.loading = loading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHospitalRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHospitalRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_hospital_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHospitalRecyclerViewBinding bind(@NonNull View rootView) {
    // id holds the first view id that was not found, for the error message.
    int id;
    missingId: {
      id = R.id.k_recycler_view;
      KRecyclerView kRecyclerView = rootView.findViewById(id);
      if (kRecyclerView == null) {
        break missingId;
      }

      id = R.id.loading;
      FrameLayout loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      // The cast needs the root to be a FrameLayout; otherwise ClassCastException is thrown after
      // both lookups succeed.
      return new FragmentHospitalRecyclerViewBinding((FrameLayout) rootView, kRecyclerView, loading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
