/*
 * Binds the fragment_main_hospital layout, whose root must be a LinearLayout, to an image view and
 * a text view found under it. inflate creates the tree and calls bind. bind checks hospital_img
 * before title and throws for the first one missing.
 */
package com.dalvavia.register.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvavia.register.R;

public final class FragmentMainHospitalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView hospitalImg;

  @NonNull
  public final TextView title;

  private FragmentMainHospitalBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView hospitalImg, @NonNull TextView title) {
    this.rootView = rootView;
    this.hospitalImg = hospitalImg;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainHospitalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainHospitalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout parameters based on that
    // parent while still returning the root itself. addView then attaches it only on request,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_main_hospital, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainHospitalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.hospital_img;
      ImageView hospitalImg = rootView.findViewById(id);
      if (hospitalImg == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new FragmentMainHospitalBinding((LinearLayout) rootView, hospitalImg, title);
    }
    // id still holds the failed ID, so if hospital_img exists but title does not, the message
    // names the title ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
