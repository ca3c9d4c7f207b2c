/*
 * Wraps the inflated activity_check_msg layout in an object holding a typed reference to each of
 * its 22 looked-up views plus the root LinearLayout. Both inflate overloads inflate the layout and
 * end in bind, and callers can also pass an already inflated tree to bind directly. bind builds an
 * instance only when every lookup succeeds, so no public field of an existing binding is null. All
 * fields are final and set once in the private constructor, so the bound views never change for
 * the life of the binding.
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

public final class ActivityCheckMsgBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed through getRoot; it is the same view bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout addBtn;

  @NonNull
  public final TextView addTv;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ConfirmButton confirmButton;

  @NonNull
  public final TextView fifth;

  @NonNull
  public final TextView fifthTv;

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
  public final TextView patient;

  @NonNull
  public final ImageView profile;

  @NonNull
  public final TextView secondTv;

  @NonNull
  public final TextView seventh;

  @NonNull
  public final TextView seventhSecondTv;

  @NonNull
  public final TextView seventhTv;

  @NonNull
  public final TextView sixth;

  @NonNull
  public final TextView sixthTv;

  @NonNull
  public final TextView thirdTv;

  @NonNull
  public final CustomToolbar toolbar;

  /**
   * Private so that instances come only from bind, after every argument has been found in the
   * tree.
   */
  private ActivityCheckMsgBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout addBtn,
      @NonNull TextView addTv, @NonNull ImageView arrow, @NonNull ConfirmButton confirmButton,
      @NonNull TextView fifth, @NonNull TextView fifthTv, @NonNull TextView firstTv,
      @NonNull TextView forth, @NonNull TextView forthTv, @NonNull View guide1,
      @NonNull View guide2, @NonNull TextView hint, @NonNull TextView patient,
      @NonNull ImageView profile, @NonNull TextView secondTv, @NonNull TextView seventh,
      @NonNull TextView seventhSecondTv, @NonNull TextView seventhTv, @NonNull TextView sixth,
      @NonNull TextView sixthTv, @NonNull TextView thirdTv, @NonNull CustomToolbar toolbar) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.addTv = addTv;
    this.arrow = arrow;
    this.confirmButton = confirmButton;
    this.fifth = fifth;
    this.fifthTv = fifthTv;
    this.firstTv = firstTv;
    this.forth = forth;
    this.forthTv = forthTv;
    this.guide1 = guide1;
    this.guide2 = guide2;
    this.hint = hint;
    this.patient = patient;
    this.profile = profile;
    this.secondTv = secondTv;
    this.seventh = seventh;
    this.seventhSecondTv = seventhSecondTv;
    this.seventhTv = seventhTv;
    this.sixth = sixth;
    this.sixthTv = sixthTv;
    this.thirdTv = thirdTv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Every public field was found under this view by findViewById.
    return rootView;
  }

  @NonNull
  public static ActivityCheckMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's own root rather than the parent; a
    // non-null parent still lets the inflater build layout params suited to it.
    View root = inflater.inflate(R.layout.activity_check_msg, parent, false);
    if (attachToParent) {
      // With attachToParent true this needs a non-null parent; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    // Attachment happens before lookup, so if bind throws, the view has already been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCheckMsgBinding bind(@NonNull View rootView) {
    // After a break this holds the first id whose view was missing, which the error path then
    // names.
    int id;
    // Each failed lookup breaks past the return to the throw below. Lookups run in field order, so
    // if both add_tv and hint are absent, the error names add_tv.
    missingId: {
      id = R.id.add_btn;
      // findViewById searches rootView and its descendants; a view of another class under this id
      // fails with ClassCastException at the assignment, not with null.
      ConstraintLayout addBtn = rootView.findViewById(id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.add_tv;
      TextView addTv = rootView.findViewById(id);
      if (addTv == null) {
        break missingId;
      }

      id = R.id.arrow;
      ImageView arrow = rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      ConfirmButton confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.fifth;
      TextView fifth = rootView.findViewById(id);
      if (fifth == null) {
        break missingId;
      }

      id = R.id.fifth_tv;
      TextView fifthTv = rootView.findViewById(id);
      if (fifthTv == null) {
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
      // guide1 and guide2 are typed as plain View, so a view of any class under those ids is
      // accepted.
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

      id = R.id.patient;
      TextView patient = rootView.findViewById(id);
      if (patient == null) {
        break missingId;
      }

      id = R.id.profile;
      ImageView profile = rootView.findViewById(id);
      if (profile == null) {
        break missingId;
      }

      id = R.id.second_tv;
      TextView secondTv = rootView.findViewById(id);
      if (secondTv == null) {
        break missingId;
      }

      id = R.id.seventh;
      TextView seventh = rootView.findViewById(id);
      if (seventh == null) {
        break missingId;
      }

      id = R.id.seventh_second_tv;
      TextView seventhSecondTv = rootView.findViewById(id);
      if (seventhSecondTv == null) {
        break missingId;
      }

      id = R.id.seventh_tv;
      TextView seventhTv = rootView.findViewById(id);
      if (seventhTv == null) {
        break missingId;
      }

      id = R.id.sixth;
      TextView sixth = rootView.findViewById(id);
      if (sixth == null) {
        break missingId;
      }

      id = R.id.sixth_tv;
      TextView sixthTv = rootView.findViewById(id);
      if (sixthTv == null) {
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

      // The cast throws ClassCastException if the tree's root is not a LinearLayout; this check
      // runs only after all 22 lookups succeed.
      return new ActivityCheckMsgBinding((LinearLayout) rootView, addBtn, addTv, arrow,
          confirmButton, fifth, fifthTv, firstTv, forth, forthTv, guide1, guide2, hint, patient,
          profile, secondTv, seventh, seventhSecondTv, seventhTv, sixth, sixthTv, thirdTv, toolbar);
    }
    // Reached only through a break. Turns the id into a full resource name, for example
    // com.dalvavia.register:id/add_btn, so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never receive a partially bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
