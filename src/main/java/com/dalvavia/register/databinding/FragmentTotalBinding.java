/*
 * Binds layout fragment_total, a ScrollView root holding two LinearLayouts and two TextViews.
 * inflate produces the root and passes it to bind. bind finds each of the four IDs in turn and
 * builds the binding only if all are present; otherwise it throws naming the first one missing.
 */
package com.dalvavia.register.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvavia.register.R;

public final class FragmentTotalBinding implements ViewBinding {
  /**
   * bind casts the root to ScrollView, so the layout's top element must be a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout doctors;

  @NonNull
  public final LinearLayout hospital;

  @NonNull
  public final TextView moreDoctor;

  @NonNull
  public final TextView moreHospital;

  private FragmentTotalBinding(@NonNull ScrollView rootView, @NonNull LinearLayout doctors,
      @NonNull LinearLayout hospital, @NonNull TextView moreDoctor, @NonNull TextView moreHospital) {
    this.rootView = rootView;
    this.doctors = doctors;
    this.hospital = hospital;
    this.moreDoctor = moreDoctor;
    this.moreHospital = moreHospital;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTotalBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is not attached to anything, and its root has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always returned from inflate; when attachToParent is true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.fragment_total, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTotalBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so it holds the ID whose lookup failed when the block is left
    // early.
    int id;
    // Checks doctors, hospital, more_doctor, then more_hospital. For example, with more_doctor
    // missing, the first two succeed, the block breaks at the third, and more_hospital is never
    // looked up.
    missingId: {
      id = R.id.doctors;
      LinearLayout doctors = rootView.findViewById(id);
      if (doctors == null) {
        break missingId;
      }

      id = R.id.hospital;
      LinearLayout hospital = rootView.findViewById(id);
      if (hospital == null) {
        break missingId;
      }

      id = R.id.more_doctor;
      TextView moreDoctor = rootView.findViewById(id);
      if (moreDoctor == null) {
        break missingId;
      }

      id = R.id.more_hospital;
      TextView moreHospital = rootView.findViewById(id);
      if (moreHospital == null) {
        break missingId;
      }

      return new FragmentTotalBinding((ScrollView) rootView, doctors, hospital, moreDoctor,
          moreHospital);
    }
    // Looks up the full resource name of the failed ID for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
