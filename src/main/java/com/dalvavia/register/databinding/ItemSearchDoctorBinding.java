/*
 * Binds the item_search_doctor layout, whose root is a FrameLayout, to seventeen child views: an
 * LCardView, fourteen TextViews, an ImageView and a ConstraintLayout Group. inflate creates the
 * view tree and passes the root to bind. bind looks up the ids one after another in the same order
 * as the fields and stops at the first missing one, which it reports in a NullPointerException. A
 * returned holder therefore has every field non-null. Callers fill the text views through the
 * public fields and use registrationGroup to show or hide the views it references together.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.dalvavia.register.R;

import www.linwg.org.lib.LCardView;

public final class ItemSearchDoctorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Kept apart from confirmTv: this is the card found under the confirm id, while confirmTv is the
   * TextView found under its own id.
   */
  @NonNull
  public final LCardView confirm;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView ensureNum;

  @NonNull
  public final TextView ensureNumTitle;

  @NonNull
  public final TextView hospitalAndDepartment;

  @NonNull
  public final TextView job;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView profile;

  @NonNull
  public final TextView rate;

  @NonNull
  public final TextView rateTitle;

  @NonNull
  public final TextView registrationFee;

  @NonNull
  public final TextView registrationFeeSymbol;

  @NonNull
  public final TextView registrationFeeTitle;

  /**
   * A ConstraintLayout Group is a View. Setting its visibility changes all the views it references
   * in the layout together, so those views can be hidden or shown through this one field.
   */
  @NonNull
  public final Group registrationGroup;

  @NonNull
  public final TextView satisfaction;

  @NonNull
  public final TextView satisfactionTitle;

  /**
   * All the parameters are passed by position and most are TextViews, so swapping two of them
   * still compiles but wires the wrong view to a field.
   */
  private ItemSearchDoctorBinding(@NonNull FrameLayout rootView, @NonNull LCardView confirm,
      @NonNull TextView confirmTv, @NonNull TextView content, @NonNull TextView ensureNum,
      @NonNull TextView ensureNumTitle, @NonNull TextView hospitalAndDepartment,
      @NonNull TextView job, @NonNull TextView name, @NonNull ImageView profile,
      @NonNull TextView rate, @NonNull TextView rateTitle, @NonNull TextView registrationFee,
      @NonNull TextView registrationFeeSymbol, @NonNull TextView registrationFeeTitle,
      @NonNull Group registrationGroup, @NonNull TextView satisfaction,
      @NonNull TextView satisfactionTitle) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.confirmTv = confirmTv;
    this.content = content;
    this.ensureNum = ensureNum;
    this.ensureNumTitle = ensureNumTitle;
    this.hospitalAndDepartment = hospitalAndDepartment;
    this.job = job;
    this.name = name;
    this.profile = profile;
    this.rate = rate;
    this.rateTitle = rateTitle;
    this.registrationFee = registrationFee;
    this.registrationFeeSymbol = registrationFeeSymbol;
    this.registrationFeeTitle = registrationFeeTitle;
    this.registrationGroup = registrationGroup;
    this.satisfaction = satisfaction;
    this.satisfactionTitle = satisfactionTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_doctor, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException. Otherwise the root stays detached for the caller to add.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchDoctorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The seventeen checks follow the field order, starting with confirm and ending with
    // satisfaction_title. If several views are absent, the earliest in that order is reported; for
    // example, with job and rate both missing, the message names job.
    missingId: {
      id = R.id.confirm;
      // The generic findViewById result is cast to LCardView. A view with this id but of another
      // class throws ClassCastException.
      LCardView confirm = rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.confirm_tv;
      TextView confirmTv = rootView.findViewById(id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.ensure_num;
      TextView ensureNum = rootView.findViewById(id);
      if (ensureNum == null) {
        break missingId;
      }

      id = R.id.ensure_num_title;
      TextView ensureNumTitle = rootView.findViewById(id);
      if (ensureNumTitle == null) {
        break missingId;
      }

      id = R.id.hospital_and_department;
      TextView hospitalAndDepartment = rootView.findViewById(id);
      if (hospitalAndDepartment == null) {
        break missingId;
      }

      id = R.id.job;
      TextView job = rootView.findViewById(id);
      if (job == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.profile;
      ImageView profile = rootView.findViewById(id);
      if (profile == null) {
        break missingId;
      }

      id = R.id.rate;
      TextView rate = rootView.findViewById(id);
      if (rate == null) {
        break missingId;
      }

      id = R.id.rate_title;
      TextView rateTitle = rootView.findViewById(id);
      if (rateTitle == null) {
        break missingId;
      }

      id = R.id.registration_fee;
      TextView registrationFee = rootView.findViewById(id);
      if (registrationFee == null) {
        break missingId;
      }

      id = R.id.registration_fee_symbol;
      TextView registrationFeeSymbol = rootView.findViewById(id);
      if (registrationFeeSymbol == null) {
        break missingId;
      }

      id = R.id.registration_fee_title;
      TextView registrationFeeTitle = rootView.findViewById(id);
      if (registrationFeeTitle == null) {
        break missingId;
      }

      id = R.id.registration_group;
      // Group must be the class of the view with this id; any other class makes the cast throw
      // ClassCastException.
      Group registrationGroup = rootView.findViewById(id);
      if (registrationGroup == null) {
        break missingId;
      }

      id = R.id.satisfaction;
      TextView satisfaction = rootView.findViewById(id);
      if (satisfaction == null) {
        break missingId;
      }

      id = R.id.satisfaction_title;
      TextView satisfactionTitle = rootView.findViewById(id);
      if (satisfactionTitle == null) {
        break missingId;
      }

      // Reached only after every lookup succeeds. The root must be a FrameLayout, or this cast
      // throws ClassCastException.
      return new ItemSearchDoctorBinding((FrameLayout) rootView, confirm, confirmTv, content,
          ensureNum, ensureNumTitle, hospitalAndDepartment, job, name, profile, rate, rateTitle,
          registrationFee, registrationFeeSymbol, registrationFeeTitle, registrationGroup,
          satisfaction, satisfactionTitle);
    }
    // id still holds the last value assigned before the break, so the message names exactly the
    // view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
