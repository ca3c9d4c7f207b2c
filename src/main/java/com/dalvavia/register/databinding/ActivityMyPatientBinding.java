/*
 * Binds the activity_my_patient layout by resolving three children by id: a LinearLayout named
 * content, a SmartRefreshLayout and the CustomToolbar. Instances are built only through bind,
 * either directly or through an inflate overload. They keep no state beyond these references.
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
import com.dalvavia.register.widget.CustomToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityMyPatientBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. It is distinct from the content field, which
   * is a child LinearLayout found by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final CustomToolbar toolbar;

  private ActivityMyPatientBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull CustomToolbar toolbar) {
    this.rootView = rootView;
    this.content = content;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyPatientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyPatientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_patient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Usable on a view inflated elsewhere, provided the root is a LinearLayout and all three ids
   * resolve beneath it.
   */
  @NonNull
  public static ActivityMyPatientBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.content;
      // findViewById checks the root itself as well as its descendants, so an id set on the root
      // would also match here.
      LinearLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityMyPatientBinding((LinearLayout) rootView, content, refreshLayout, toolbar);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message. For
    // example, the name ends in id/refresh_layout when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
