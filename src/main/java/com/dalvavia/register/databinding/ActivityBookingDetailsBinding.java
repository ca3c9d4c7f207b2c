/*
 * Finds the views of activity_booking_details by id once and keeps them in final fields, so
 * callers reach them without findViewById. inflate builds the view tree and passes its root to
 * bind. bind looks up each required id in turn and either returns a filled binding or throws,
 * naming the first id it could not find.
 */
package com.dalvavia.register.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvavia.register.R;
import com.dalvavia.register.widget.CustomToolbar;

/**
 * Holds the 16 views of activity_booking_details. cancelTv sits inside cancelBook; the other
 * actions (bookAgain, bookAgain2, pay) are plain TextViews.
 */
public final class ActivityBookingDetailsBinding implements ViewBinding {
  /**
   * getRoot returns this field; bind casts the inflated root to LinearLayout to fill it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bookAgain;

  @NonNull
  public final TextView bookAgain2;

  @NonNull
  public final FrameLayout cancelBook;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView fifthTv;

  @NonNull
  public final TextView firstTv;

  @NonNull
  public final TextView forthTv;

  @NonNull
  public final TextView hint;

  @NonNull
  public final TextView pay;

  @NonNull
  public final TextView secondTv;

  @NonNull
  public final TextView seventhSecondTv;

  @NonNull
  public final TextView seventhTv;

  @NonNull
  public final TextView sixthTv;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final TextView thirdTv;

  @NonNull
  public final CustomToolbar toolbar;

  /**
   * Private: only bind creates instances, after every lookup has succeeded, so none of these
   * fields holds null.
   */
  private ActivityBookingDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView bookAgain,
      @NonNull TextView bookAgain2, @NonNull FrameLayout cancelBook, @NonNull TextView cancelTv,
      @NonNull TextView fifthTv, @NonNull TextView firstTv, @NonNull TextView forthTv,
      @NonNull TextView hint, @NonNull TextView pay, @NonNull TextView secondTv,
      @NonNull TextView seventhSecondTv, @NonNull TextView seventhTv, @NonNull TextView sixthTv,
      @NonNull TextView statusTv, @NonNull TextView thirdTv, @NonNull CustomToolbar toolbar) {
    this.rootView = rootView;
    this.bookAgain = bookAgain;
    this.bookAgain2 = bookAgain2;
    this.cancelBook = cancelBook;
    this.cancelTv = cancelTv;
    this.fifthTv = fifthTv;
    this.firstTv = firstTv;
    this.forthTv = forthTv;
    this.hint = hint;
    this.pay = pay;
    this.secondTv = secondTv;
    this.seventhSecondTv = seventhSecondTv;
    this.seventhTv = seventhTv;
    this.sixthTv = sixthTv;
    this.statusTv = statusTv;
    this.thirdTv = thirdTv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the caller decides where the root goes, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root itself, which bind needs;
    // with true it would return the parent. Attaching is done by hand below instead.
    View root = inflater.inflate(R.layout.activity_booking_details, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookingDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labelled block while id still holds the id just tried.
    // If cancel_tv is absent, for example, the first three lookups succeed, the break happens with
    // id equal to R.id.cancel_tv, and the message after the block names it.
    missingId: {
      id = R.id.book_again;
      // findViewById searches the root and all its descendants, so views nested deeper, such as
      // cancel_tv inside cancel_book, are found as well.
      TextView bookAgain = rootView.findViewById(id);
      if (bookAgain == null) {
        break missingId;
      }

      id = R.id.book_again2;
      TextView bookAgain2 = rootView.findViewById(id);
      if (bookAgain2 == null) {
        break missingId;
      }

      id = R.id.cancel_book;
      FrameLayout cancelBook = rootView.findViewById(id);
      if (cancelBook == null) {
        break missingId;
      }

      id = R.id.cancel_tv;
      TextView cancelTv = rootView.findViewById(id);
      if (cancelTv == null) {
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

      id = R.id.pay;
      TextView pay = rootView.findViewById(id);
      if (pay == null) {
        break missingId;
      }

      id = R.id.second_tv;
      TextView secondTv = rootView.findViewById(id);
      if (secondTv == null) {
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

      id = R.id.sixth_tv;
      TextView sixthTv = rootView.findViewById(id);
      if (sixthTv == null) {
        break missingId;
      }

      id = R.id.status_tv;
      TextView statusTv = rootView.findViewById(id);
      if (statusTv == null) {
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

      // The layout root must be a LinearLayout for this cast to succeed.
      return new ActivityBookingDetailsBinding((LinearLayout) rootView, bookAgain, bookAgain2,
          cancelBook, cancelTv, fifthTv, firstTv, forthTv, hint, pay, secondTv, seventhSecondTv,
          seventhTv, sixthTv, statusTv, thirdTv, toolbar);
    }
    // getResourceName turns the int id into its full resource name, ending for example in
    // "id/cancel_tv", so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
