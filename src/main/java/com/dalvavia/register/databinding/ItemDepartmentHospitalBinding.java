/*
 * Gives typed access to the item_department_hospital layout, whose root is an LCardView holding
 * one ImageView under the profile id. inflate builds the tree and passes it to bind, which throws
 * naming profile if that child is absent.
 */
package com.dalvavia.register.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvavia.register.R;

import www.linwg.org.lib.LCardView;

public final class ItemDepartmentHospitalBinding implements ViewBinding {
  /**
   * The root is the card view itself, and getRoot returns it typed as LCardView.
   */
  @NonNull
  private final LCardView rootView;

  @NonNull
  public final ImageView profile;

  private ItemDepartmentHospitalBinding(@NonNull LCardView rootView, @NonNull ImageView profile) {
    this.rootView = rootView;
    this.profile = profile;
  }

  @Override
  @NonNull
  public LCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDepartmentHospitalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDepartmentHospitalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies LayoutParams; addView attaches the root when
    // asked and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_department_hospital, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDepartmentHospitalBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the required view when it is missing.
    int id;
    missingId: {
      id = R.id.profile;
      ImageView profile = rootView.findViewById(id);
      if (profile == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not an LCardView, after profile was found.
      return new ItemDepartmentHospitalBinding((LCardView) rootView, profile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
