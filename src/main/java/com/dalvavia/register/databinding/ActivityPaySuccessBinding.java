/*
 * Binds the activity_pay_success layout by resolving twenty-two child views by id. These are
 * fourteen TextViews, two ImageViews, a ConstraintLayout, a LinearLayout, two plain Views, a
 * ConfirmButton and the CustomToolbar. Both inflate overloads build the tree and call bind, which
 * walks the ids in alphabetical order and returns a fully populated instance or throws. Callers
 * then use the public final fields and getRoot; the binding adds no behaviour beyond this lookup.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvavia.register.R;
import com.dalvavia.register.widget.ConfirmButton;
import com.dalvavia.register.widget.CustomToolbar;

public final class ActivityPaySuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayout rather than a text view, though its id ends in _tv, so TextView methods
   * are not available on it.
   */
  @NonNull
  public final LinearLayout addTv;

  @NonNull
  public final TextView address;

  @NonNull
  public final ConstraintLayout addressBtn;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ConfirmButton confirm;

  @NonNull
  public final TextView doctorName;

  @NonNull
  public final TextView first;

  @NonNull
  public final TextView firstTv;

  @NonNull
  public final TextView forth;

  @NonNull
  public final TextView forthTv;

  @NonNull
  public final View guide1;

  @NonNull
  public final View guide2;

  @NonNull
  public final TextView hint;

  @NonNull
  public final TextView hospitalName;

  /**
   * A separate view from hospitalName, looked up under R.id.hospital_name_2. The two are bound
   * independently and need not show the same text.
   */
  @NonNull
  public final TextView hospitalName2;

  @NonNull
  public final TextView job;

  @NonNull
  public final ImageView profile;

  @NonNull
  public final TextView second;

  @NonNull
  public final TextView secondTv;

  @NonNull
  public final TextView third;

  @NonNull
  public final TextView thirdTv;

  @NonNull
  public final CustomToolbar toolbar;

  /**
   * Takes twenty-two references in bind's lookup order. Many share the TextView type, so argument
   * mistakes here compile and only show up at runtime as wrong views.
   */
  private ActivityPaySuccessBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addTv, @NonNull TextView address,
      @NonNull ConstraintLayout addressBtn, @NonNull ImageView arrow,
      @NonNull ConfirmButton confirm, @NonNull TextView doctorName, @NonNull TextView first,
      @NonNull TextView firstTv, @NonNull TextView forth, @NonNull TextView forthTv,
      @NonNull View guide1, @NonNull View guide2, @NonNull TextView hint,
      @NonNull TextView hospitalName, @NonNull TextView hospitalName2, @NonNull TextView job,
      @NonNull ImageView profile, @NonNull TextView second, @NonNull TextView secondTv,
      @NonNull TextView third, @NonNull TextView thirdTv, @NonNull CustomToolbar toolbar) {
    this.rootView = rootView;
    this.addTv = addTv;
    this.address = address;
    this.addressBtn = addressBtn;
    this.arrow = arrow;
    this.confirm = confirm;
    this.doctorName = doctorName;
    this.first = first;
    this.firstTv = firstTv;
    this.forth = forth;
    this.forthTv = forthTv;
    this.guide1 = guide1;
    this.guide2 = guide2;
    this.hint = hint;
    this.hospitalName = hospitalName;
    this.hospitalName2 = hospitalName2;
    this.job = job;
    this.profile = profile;
    this.second = second;
    this.secondTv = secondTv;
    this.third = third;
    this.thirdTv = thirdTv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. When attachToParent is true, the root is added just
    // below and then bound, so the same tree is returned either way.
    View root = inflater.inflate(R.layout.activity_pay_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaySuccessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every search, so an early exit from the block leaves it naming the
    // failed lookup. For example, with profile missing, add_tv through job have already been found
    // and the message reports profile.
    missingId: {
      id = R.id.add_tv;
      LinearLayout addTv = rootView.findViewById(id);
      if (addTv == null) {
        break missingId;
      }

      id = R.id.address;
      TextView address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.address_btn;
      // If the layout puts a different class under address_btn, this ConstraintLayout assignment
      // throws ClassCastException.
      ConstraintLayout addressBtn = rootView.findViewById(id);
      if (addressBtn == null) {
        break missingId;
      }

      id = R.id.arrow;
      ImageView arrow = rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.confirm;
      ConfirmButton confirm = rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.doctor_name;
      TextView doctorName = rootView.findViewById(id);
      if (doctorName == null) {
        break missingId;
      }

      id = R.id.first;
      TextView first = rootView.findViewById(id);
      if (first == null) {
        break missingId;
      }

      id = R.id.first_tv;
      TextView firstTv = rootView.findViewById(id);
      if (firstTv == null) {
        break missingId;
      }

      id = R.id.forth;
      TextView forth = rootView.findViewById(id);
      if (forth == null) {
        break missingId;
      }

      id = R.id.forth_tv;
      TextView forthTv = rootView.findViewById(id);
      if (forthTv == null) {
        break missingId;
      }

      id = R.id.guide1;
      // Declared only as View, so the lookup succeeds for any widget under R.id.guide1, and the
      // same holds for guide2.
      View guide1 = rootView.findViewById(id);
      if (guide1 == null) {
        break missingId;
      }

      id = R.id.guide2;
      View guide2 = rootView.findViewById(id);
      if (guide2 == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = rootView.findViewById(id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.hospital_name;
      TextView hospitalName = rootView.findViewById(id);
      if (hospitalName == null) {
        break missingId;
      }

      id = R.id.hospital_name_2;
      TextView hospitalName2 = rootView.findViewById(id);
      if (hospitalName2 == null) {
        break missingId;
      }

      id = R.id.job;
      TextView job = rootView.findViewById(id);
      if (job == null) {
        break missingId;
      }

      id = R.id.profile;
      ImageView profile = rootView.findViewById(id);
      if (profile == null) {
        break missingId;
      }

      id = R.id.second;
      TextView second = rootView.findViewById(id);
      if (second == null) {
        break missingId;
      }

      id = R.id.second_tv;
      TextView secondTv = rootView.findViewById(id);
      if (secondTv == null) {
        break missingId;
      }

      id = R.id.third;
      TextView third = rootView.findViewById(id);
      if (third == null) {
        break missingId;
      }

      id = R.id.third_tv;
      TextView thirdTv = rootView.findViewById(id);
      if (thirdTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeed. The root cast then requires
      // activity_pay_success to have a LinearLayout at its top.
      return new ActivityPaySuccessBinding((LinearLayout) rootView, addTv, address, addressBtn,
          arrow, confirm, doctorName, first, firstTv, forth, forthTv, guide1, guide2, hint,
          hospitalName, hospitalName2, job, profile, second, secondTv, third, thirdTv, toolbar);
    }
    // Runs only after a break on the first missing id, so each call reports at most one missing
    // view even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
