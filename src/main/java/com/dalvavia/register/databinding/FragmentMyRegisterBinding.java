/*
 * Binds the fragment_my_register layout, a FrameLayout root holding one KRecyclerView, through the
 * same path as the other bindings: inflate builds the tree, then bind finds the view.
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

public final class FragmentMyRegisterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final KRecyclerView kRecyclerView;

  private FragmentMyRegisterBinding(@NonNull FrameLayout rootView,
      @NonNull KRecyclerView kRecyclerView) {
    this.rootView = rootView;
    this.kRecyclerView = kRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds the KRecyclerView under rootView and returns the binding, or throws NullPointerException
   * naming k_recycler_view when it is absent. rootView must be a FrameLayout, cast at the return.
   */
  @NonNull
  public static FragmentMyRegisterBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up so the error path after the labeled block can name it; with one
    // lookup it can only be R.id.k_recycler_view.
    int id;
    missingId: {
      id = R.id.k_recycler_view;
      KRecyclerView kRecyclerView = rootView.findViewById(id);
      if (kRecyclerView == null) {
        break missingId;
      }

      return new FragmentMyRegisterBinding((FrameLayout) rootView, kRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
