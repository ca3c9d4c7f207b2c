/*
 * Binds the activity_disease_detail layout: a LinearLayout root holding an ImageView, a plain View
 * bar, two FrameLayouts and a KRecyclerView. Both inflate overloads end in bind, which looks the
 * views up in the order back_iv, bar, fragment_web_back, k_recycler_view, search. The first
 * missing id aborts with a NullPointerException naming it, so any instance that exists has all
 * five views.
 */
package com.dalvavia.register.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvavia.register.R;
import com.dalvavia.register.krecyclerview.KRecyclerView;

public final class ActivityDiseaseDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final View bar;

  @NonNull
  public final FrameLayout fragmentWebBack;

  @NonNull
  public final KRecyclerView kRecyclerView;

  @NonNull
  public final FrameLayout search;

  private ActivityDiseaseDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIv,
      @NonNull View bar, @NonNull FrameLayout fragmentWebBack, @NonNull KRecyclerView kRecyclerView,
      @NonNull FrameLayout search) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.bar = bar;
    this.fragmentWebBack = fragmentWebBack;
    this.kRecyclerView = kRecyclerView;
    this.search = search;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiseaseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiseaseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout's root is returned, with layout params taken from
    // parent when one is given.
    View root = inflater.inflate(R.layout.activity_disease_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiseaseDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back_iv;
      ImageView backIv = rootView.findViewById(id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.bar;
      // bar is typed as View, so a view of any class under that id is accepted.
      View bar = rootView.findViewById(id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.fragment_web_back;
      FrameLayout fragmentWebBack = rootView.findViewById(id);
      if (fragmentWebBack == null) {
        break missingId;
      }

      id = R.id.k_recycler_view;
      KRecyclerView kRecyclerView = rootView.findViewById(id);
      if (kRecyclerView == null) {
        break missingId;
      }

      id = R.id.search;
      FrameLayout search = rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityDiseaseDetailBinding((LinearLayout) rootView, backIv, bar,
          fragmentWebBack, kRecyclerView, search);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name, for example
    // com.dalvavia.register:id/search when search is the first view not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
