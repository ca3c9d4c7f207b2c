/*
 * Gives typed access to the views of the item_department_doctors layout. inflate builds the tree
 * and passes it to bind, which looks up twenty-eight child ids under a FrameLayout root in a fixed
 * order and builds the object only once all of them are found, so no public field is ever null on
 * an instance. The types declared here, such as LCardView for confirmButton and a ConstraintLayout
 * Group for registrationGroup, must match the views in the layout, since each assignment from
 * findViewById is checked at run time. getRoot hands back the root for callers to attach or
 * display.
 */
package com.dalvavia.register.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.dalvavia.register.R;

import www.linwg.org.lib.LCardView;

public final class ItemDepartmentDoctorsBinding implements ViewBinding {
  /**
   * The tree's root, cast to FrameLayout in bind and exposed only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as the library's LCardView; a view of any other class under confirm_button makes bind
   * throw ClassCastException.
   */
  @NonNull
  public final LCardView confirmButton;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView content2;

  @NonNull
  public final LinearLayout duodian;

  @NonNull
  public final TextView duodian2;

  /**
   * emptyIv, emptyTv and emptyView are separate lookups from the root; bind never checks that the
   * first two sit inside emptyView.
   */
  @NonNull
  public final ImageView emptyIv;

  @NonNull
  public final TextView emptyTv;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final TextView ensureNum;

  @NonNull
  public final TextView ensureNumTitle;

  @NonNull
  public final TextView hospitalAndDepartment;

  @NonNull
  public final TextView job;

  @NonNull
  public final TextView label;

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
   * A ConstraintLayout Group holds no children of its own; changing its visibility changes the
   * views whose ids it references, not a subtree.
   */
  @NonNull
  public final Group registrationGroup;

  @NonNull
  public final TextView satisfaction;

  @NonNull
  public final TextView satisfactionTitle;

  @NonNull
  public final LinearLayout tagsContent;

  @NonNull
  public final LinearLayout topTitle;

  @NonNull
  public final TextView youhaoLabel;

  @NonNull
  public final LinearLayout zwhyTitle;

  /**
   * Private, so bind is the only caller, and it passes each view only after its null check.
   */
  private ItemDepartmentDoctorsBinding(@NonNull FrameLayout rootView,
      @NonNull LCardView confirmButton, @NonNull TextView confirmTv, @NonNull TextView content,
      @NonNull TextView content2, @NonNull LinearLayout duodian, @NonNull TextView duodian2,
      @NonNull ImageView emptyIv, @NonNull TextView emptyTv, @NonNull LinearLayout emptyView,
      @NonNull TextView ensureNum, @NonNull TextView ensureNumTitle,
      @NonNull TextView hospitalAndDepartment, @NonNull TextView job, @NonNull TextView label,
      @NonNull TextView name, @NonNull ImageView profile, @NonNull TextView rate,
      @NonNull TextView rateTitle, @NonNull TextView registrationFee,
      @NonNull TextView registrationFeeSymbol, @NonNull TextView registrationFeeTitle,
      @NonNull Group registrationGroup, @NonNull TextView satisfaction,
      @NonNull TextView satisfactionTitle, @NonNull LinearLayout tagsContent,
      @NonNull LinearLayout topTitle, @NonNull TextView youhaoLabel,
      @NonNull LinearLayout zwhyTitle) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.confirmTv = confirmTv;
    this.content = content;
    this.content2 = content2;
    this.duodian = duodian;
    this.duodian2 = duodian2;
    this.emptyIv = emptyIv;
    this.emptyTv = emptyTv;
    this.emptyView = emptyView;
    this.ensureNum = ensureNum;
    this.ensureNumTitle = ensureNumTitle;
    this.hospitalAndDepartment = hospitalAndDepartment;
    this.job = job;
    this.label = label;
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
    this.tagsContent = tagsContent;
    this.topTitle = topTitle;
    this.youhaoLabel = youhaoLabel;
    this.zwhyTitle = zwhyTitle;
  }

  /**
   * Typed as FrameLayout through a covariant override of ViewBinding.getRoot, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root gets no LayoutParams from a container and stays unattached until
   * the caller adds getRoot().
   */
  @NonNull
  public static ItemDepartmentDoctorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDepartmentDoctorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even with a parent, which only builds LayoutParams for the root;
    // attaching is done by the addView below.
    View root = inflater.inflate(R.layout.item_department_doctors, parent, false);
    // With attachToParent true a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child leaves the root already inside parent when
    // the exception is thrown.
    return bind(root);
  }

  /**
   * Any tree with a FrameLayout root can be bound; findViewById searches the root and all
   * descendants, so each found view proves only that its id exists somewhere below, and with
   * repeated ids the first match found is used.
   */
  @NonNull
  public static ItemDepartmentDoctorsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Setting id before each lookup lets the code after the block report whichever id came back
      // null.
      id = R.id.confirm_button;
      LCardView confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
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

      id = R.id.content2;
      TextView content2 = rootView.findViewById(id);
      if (content2 == null) {
        break missingId;
      }

      id = R.id.duodian;
      LinearLayout duodian = rootView.findViewById(id);
      if (duodian == null) {
        break missingId;
      }

      // The id duodian_2 is stored in field duodian2, a TextView, while duodian above is a
      // LinearLayout; the two lookups are independent.
      id = R.id.duodian_2;
      TextView duodian2 = rootView.findViewById(id);
      if (duodian2 == null) {
        break missingId;
      }

      id = R.id.empty_iv;
      ImageView emptyIv = rootView.findViewById(id);
      if (emptyIv == null) {
        break missingId;
      }

      id = R.id.empty_tv;
      TextView emptyTv = rootView.findViewById(id);
      if (emptyTv == null) {
        break missingId;
      }

      id = R.id.empty_view;
      LinearLayout emptyView = rootView.findViewById(id);
      if (emptyView == null) {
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

      id = R.id.label;
      TextView label = rootView.findViewById(id);
      if (label == null) {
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

      // Group is a View subclass, so findViewById returns it like any other view in the tree.
      id = R.id.registration_group;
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

      id = R.id.tags_content;
      LinearLayout tagsContent = rootView.findViewById(id);
      if (tagsContent == null) {
        break missingId;
      }

      id = R.id.top_title;
      LinearLayout topTitle = rootView.findViewById(id);
      if (topTitle == null) {
        break missingId;
      }

      id = R.id.youhao_label;
      TextView youhaoLabel = rootView.findViewById(id);
      if (youhaoLabel == null) {
        break missingId;
      }

      id = R.id.zwhy_title;
      LinearLayout zwhyTitle = rootView.findViewById(id);
      if (zwhyTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-eight lookups succeed; the cast still throws
      // ClassCastException if the root is not a FrameLayout.
      return new ItemDepartmentDoctorsBinding((FrameLayout) rootView, confirmButton, confirmTv,
          content, content2, duodian, duodian2, emptyIv, emptyTv, emptyView, ensureNum,
          ensureNumTitle, hospitalAndDepartment, job, label, name, profile, rate, rateTitle,
          registrationFee, registrationFeeSymbol, registrationFeeTitle, registrationGroup,
          satisfaction, satisfactionTitle, tagsContent, topTitle, youhaoLabel, zwhyTitle);
    }
    // getResourceName maps the int back to package:id/entry, e.g. a missing zwhy_title view gives
    // a name ending in id/zwhy_title.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent view is named, because the break skips the rest; with both rate and
    // label gone, label, looked up earlier, is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
