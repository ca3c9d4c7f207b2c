/*
 * Binds layout header_disease_detail, a FrameLayout root holding 24 TextViews. inflate produces
 * the root and passes it to bind. bind finds all 24 by ID in alphabetical order of their ID names
 * and builds the binding only once every one is present. If any is absent, bind throws a
 * NullPointerException naming the first missing ID in that order, and no binding is returned.
 * Every public field is therefore non-null on any instance a caller receives.
 */
package com.dalvavia.register.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvavia.register.R;

public final class HeaderDiseaseDetailBinding implements ViewBinding {
  /**
   * bind casts the root to FrameLayout, so the layout's top element must be a FrameLayout or bind
   * fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView department;

  @NonNull
  public final TextView detail;

  @NonNull
  public final TextView detail2;

  @NonNull
  public final TextView eighth;

  @NonNull
  public final TextView eighthTv;

  @NonNull
  public final TextView fifth;

  @NonNull
  public final TextView fifthTv;

  @NonNull
  public final TextView first;

  @NonNull
  public final TextView firstTv;

  @NonNull
  public final TextView forth;

  @NonNull
  public final TextView forthTv;

  @NonNull
  public final TextView hint;

  @NonNull
  public final TextView nineth;

  @NonNull
  public final TextView ninethTv;

  @NonNull
  public final TextView second;

  @NonNull
  public final TextView secondTv;

  @NonNull
  public final TextView seventh;

  /**
   * The seventh group is the only one with a second TextView besides seventh and seventhTv. bind
   * looks it up between those two, following alphabetical order of the IDs.
   */
  @NonNull
  public final TextView seventhSecondTv;

  @NonNull
  public final TextView seventhTv;

  @NonNull
  public final TextView sixth;

  @NonNull
  public final TextView sixthTv;

  @NonNull
  public final TextView third;

  @NonNull
  public final TextView thirdTv;

  @NonNull
  public final TextView titleBottom;

  /**
   * All 24 parameters are TextView and arrive in the same alphabetical order bind passes them.
   * Swapping two arguments would still compile but would bind fields to the wrong views, so both
   * lists must change together.
   */
  private HeaderDiseaseDetailBinding(@NonNull FrameLayout rootView, @NonNull TextView department,
      @NonNull TextView detail, @NonNull TextView detail2, @NonNull TextView eighth,
      @NonNull TextView eighthTv, @NonNull TextView fifth, @NonNull TextView fifthTv,
      @NonNull TextView first, @NonNull TextView firstTv, @NonNull TextView forth,
      @NonNull TextView forthTv, @NonNull TextView hint, @NonNull TextView nineth,
      @NonNull TextView ninethTv, @NonNull TextView second, @NonNull TextView secondTv,
      @NonNull TextView seventh, @NonNull TextView seventhSecondTv, @NonNull TextView seventhTv,
      @NonNull TextView sixth, @NonNull TextView sixthTv, @NonNull TextView third,
      @NonNull TextView thirdTv, @NonNull TextView titleBottom) {
    this.rootView = rootView;
    this.department = department;
    this.detail = detail;
    this.detail2 = detail2;
    this.eighth = eighth;
    this.eighthTv = eighthTv;
    this.fifth = fifth;
    this.fifthTv = fifthTv;
    this.first = first;
    this.firstTv = firstTv;
    this.forth = forth;
    this.forthTv = forthTv;
    this.hint = hint;
    this.nineth = nineth;
    this.ninethTv = ninethTv;
    this.second = second;
    this.secondTv = secondTv;
    this.seventh = seventh;
    this.seventhSecondTv = seventhSecondTv;
    this.seventhTv = seventhTv;
    this.sixth = sixth;
    this.sixthTv = sixthTv;
    this.third = third;
    this.thirdTv = thirdTv;
    this.titleBottom = titleBottom;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderDiseaseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root gets no parent-derived layout params and stays
    // detached until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderDiseaseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the header root itself. parent is used only to build layout
    // params.
    View root = inflater.inflate(R.layout.header_disease_detail, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderDiseaseDetailBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when control leaves the block early it names the failing ID.
    int id;
    // Every null check breaks out of this block to the throw below, and the constructor runs only
    // if none did. Checks stop at the first gap: if nineth and third were both missing, the break
    // happens at nineth, eleven lookups earlier than third, and third is never checked.
    missingId: {
      id = R.id.department;
      TextView department = rootView.findViewById(id);
      if (department == null) {
        break missingId;
      }

      id = R.id.detail;
      TextView detail = rootView.findViewById(id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.detail2;
      TextView detail2 = rootView.findViewById(id);
      if (detail2 == null) {
        break missingId;
      }

      id = R.id.eighth;
      TextView eighth = rootView.findViewById(id);
      if (eighth == null) {
        break missingId;
      }

      id = R.id.eighth_tv;
      TextView eighthTv = rootView.findViewById(id);
      if (eighthTv == null) {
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

      id = R.id.hint;
      TextView hint = rootView.findViewById(id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.nineth;
      TextView nineth = rootView.findViewById(id);
      if (nineth == null) {
        break missingId;
      }

      id = R.id.nineth_tv;
      TextView ninethTv = rootView.findViewById(id);
      if (ninethTv == null) {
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

      id = R.id.title_bottom;
      TextView titleBottom = rootView.findViewById(id);
      if (titleBottom == null) {
        break missingId;
      }

      // Reached only after all 24 lookups returned non-null. The argument order here must stay
      // aligned with the constructor's parameter order.
      return new HeaderDiseaseDetailBinding((FrameLayout) rootView, department, detail, detail2,
          eighth, eighthTv, fifth, fifthTv, first, firstTv, forth, forthTv, hint, nineth, ninethTv,
          second, secondTv, seventh, seventhSecondTv, seventhTv, sixth, sixthTv, third, thirdTv,
          titleBottom);
    }
    // getResourceName gives the package:type/entry form of the failed ID, so the message shows
    // which of the 24 views is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is raised rather than returning a binding with an unset field, since
    // every field is declared @NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
