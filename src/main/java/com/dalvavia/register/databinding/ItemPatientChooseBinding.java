/*
 * Finds the edit, name, selectIv and sex child views of the item_patient_choose layout and keeps
 * them in final fields, so callers reach them without searching again. The inflate overloads build
 * the view tree and pass its root to bind. bind can also take a root that already exists. It
 * checks each id in a fixed order and builds the holder only when all four views are found;
 * otherwise it throws a NullPointerException that names the first missing id.
 */
package com.dalvavia.register.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvavia.register.R;

public final class ItemPatientChooseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as a plain View, so the layout may use any widget class for this id.
   */
  @NonNull
  public final View edit;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView selectIv;

  @NonNull
  public final TextView sex;

  private ItemPatientChooseBinding(@NonNull FrameLayout rootView, @NonNull View edit,
      @NonNull TextView name, @NonNull ImageView selectIv, @NonNull TextView sex) {
    this.rootView = rootView;
    this.edit = edit;
    this.name = name;
    this.selectIv = selectIv;
    this.sex = sex;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPatientChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPatientChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater create the root's layout params for that parent
    // without attaching the root. Attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.item_patient_choose, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPatientChooseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.edit;
      View edit = rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.select_iv;
      ImageView selectIv = rootView.findViewById(id);
      if (selectIv == null) {
        break missingId;
      }

      id = R.id.sex;
      TextView sex = rootView.findViewById(id);
      if (sex == null) {
        break missingId;
      }

      // The layout's root must be a FrameLayout, or this cast throws ClassCastException.
      return new ItemPatientChooseBinding((FrameLayout) rootView, edit, name, selectIv, sex);
    }
    // For example, if only sex is absent, the first three lookups succeed and id still holds
    // R.id.sex at the break, so the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
