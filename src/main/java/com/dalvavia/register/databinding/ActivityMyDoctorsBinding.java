/*
 * Binds the activity_my_doctors layout. inflate builds the tree, bind finds a KRecyclerView and
 * the CustomToolbar by id, and the result exposes them as public final fields with the
 * LinearLayout root behind getRoot. The recycler view is looked up first, then the toolbar.
 */
package com.dalvavia.register.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvavia.register.R;
import com.dalvavia.register.krecyclerview.KRecyclerView;
import com.dalvavia.register.widget.CustomToolbar;

public final class ActivityMyDoctorsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KRecyclerView kRecyclerView;

  @NonNull
  public final CustomToolbar toolbar;

  private ActivityMyDoctorsBinding(@NonNull LinearLayout rootView,
      @NonNull KRecyclerView kRecyclerView, @NonNull CustomToolbar toolbar) {
    this.rootView = rootView;
    this.kRecyclerView = kRecyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyDoctorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyDoctorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still passes parent, so the root receives parent-based
    // layout params before any explicit add.
    View root = inflater.inflate(R.layout.activity_my_doctors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyDoctorsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.k_recycler_view;
      KRecyclerView kRecyclerView = rootView.findViewById(id);
      if (kRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout. findViewById can match anywhere under it, but the
      // cast applies to the root alone and throws ClassCastException for another type.
      return new ActivityMyDoctorsBinding((LinearLayout) rootView, kRecyclerView, toolbar);
    }
    // Reached only by a break, so id is the id whose search returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
