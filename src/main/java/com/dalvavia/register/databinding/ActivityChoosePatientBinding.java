/*
 * Binds the activity_choose_patient layout: a LinearLayout root holding a ConfirmButton, a content
 * LinearLayout, a count TextView, a SmartRefreshLayout and a CustomToolbar. Both inflate overloads
 * inflate the layout and pass it to bind. bind finds the five views in order and constructs the
 * binding only when none is missing; otherwise it throws, naming the first missing id. No field of
 * a built instance is null.
 */
package com.dalvavia.register.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvavia.register.R;
import com.dalvavia.register.widget.ConfirmButton;
import com.dalvavia.register.widget.CustomToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityChoosePatientBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConfirmButton confirm;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView count;

  /**
   * Typed as the SmartRefreshLayout library class, so a view of another class under refresh_layout
   * makes bind fail with ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final CustomToolbar toolbar;

  private ActivityChoosePatientBinding(@NonNull LinearLayout rootView,
      @NonNull ConfirmButton confirm, @NonNull LinearLayout content, @NonNull TextView count,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull CustomToolbar toolbar) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.content = content;
    this.count = count;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChoosePatientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChoosePatientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching is done by hand below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_choose_patient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChoosePatientBinding bind(@NonNull View rootView) {
    int id;
    // The order of checks decides which id is reported: with count and toolbar both absent, the
    // break at count fires first.
    missingId: {
      id = R.id.confirm;
      ConfirmButton confirm = rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = rootView.findViewById(id);
      if (count == null) {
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

      // The root cast runs only after all five lookups succeed and throws ClassCastException if
      // the root is not a LinearLayout.
      return new ActivityChoosePatientBinding((LinearLayout) rootView, confirm, content, count,
          refreshLayout, toolbar);
    }
    // Gives the full resource name of the first missing id, such as
    // com.dalvavia.register:id/count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
