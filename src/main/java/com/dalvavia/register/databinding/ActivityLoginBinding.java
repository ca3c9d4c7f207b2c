/*
 * Provides typed references to the views of the login layout, whose root is a ConstraintLayout.
 * inflate creates the tree and forwards it to bind. bind checks thirteen required IDs in order and
 * only then calls the constructor, so a returned binding never holds a null view. The phone and
 * code inputs are exposed as EditText fields, and confirmButton uses the library type LCardView.
 */
package com.dalvavia.register.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvavia.register.R;
import com.dalvavia.register.widget.CustomToolbar;

import www.linwg.org.lib.LCardView;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView a86;

  @NonNull
  public final LCardView confirmButton;

  @NonNull
  public final View guide1;

  @NonNull
  public final View guide2;

  @NonNull
  public final FrameLayout loginAgreementBtn;

  @NonNull
  public final TextView loginAgreementBtn2;

  @NonNull
  public final TextView loginAgreementBtn3;

  @NonNull
  public final ImageView loginAgreementIv;

  @NonNull
  public final TextView loginServer;

  @NonNull
  public final TextView smsBtn;

  @NonNull
  public final EditText smsEt;

  /**
   * Typed EditText, like smsEt, so callers can read the entered text directly without casting.
   */
  @NonNull
  public final EditText telNo;

  @NonNull
  public final CustomToolbar toolbar;

  /**
   * Private; bind supplies arguments it has already found non-null.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull TextView a86,
      @NonNull LCardView confirmButton, @NonNull View guide1, @NonNull View guide2,
      @NonNull FrameLayout loginAgreementBtn, @NonNull TextView loginAgreementBtn2,
      @NonNull TextView loginAgreementBtn3, @NonNull ImageView loginAgreementIv,
      @NonNull TextView loginServer, @NonNull TextView smsBtn, @NonNull EditText smsEt,
      @NonNull EditText telNo, @NonNull CustomToolbar toolbar) {
    this.rootView = rootView;
    this.a86 = a86;
    this.confirmButton = confirmButton;
    this.guide1 = guide1;
    this.guide2 = guide2;
    this.loginAgreementBtn = loginAgreementBtn;
    this.loginAgreementBtn2 = loginAgreementBtn2;
    this.loginAgreementBtn3 = loginAgreementBtn3;
    this.loginAgreementIv = loginAgreementIv;
    this.loginServer = loginServer;
    this.smsBtn = smsBtn;
    this.smsEt = smsEt;
    this.telNo = telNo;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form that neither gives the root a parent for layout params nor attaches it.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent ends in a NullPointerException from addView.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the layout's root instead of parent, so bind
    // searches from the right view. The parent argument still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and all of its children, so any tree containing these IDs
   * works.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out with id still set to the ID just tried. For example, if sms_et is
    // missing, id is R.id.sms_et, and tel_no and toolbar are never looked up.
    missingId: {
      id = R.id.a86;
      TextView a86 = rootView.findViewById(id);
      if (a86 == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      LCardView confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.guide1;
      View guide1 = rootView.findViewById(id);
      if (guide1 == null) {
        break missingId;
      }

      id = R.id.guide2;
      View guide2 = rootView.findViewById(id);
      if (guide2 == null) {
        break missingId;
      }

      id = R.id.login_agreement_btn;
      FrameLayout loginAgreementBtn = rootView.findViewById(id);
      if (loginAgreementBtn == null) {
        break missingId;
      }

      id = R.id.login_agreement_btn2;
      TextView loginAgreementBtn2 = rootView.findViewById(id);
      if (loginAgreementBtn2 == null) {
        break missingId;
      }

      id = R.id.login_agreement_btn3;
      TextView loginAgreementBtn3 = rootView.findViewById(id);
      if (loginAgreementBtn3 == null) {
        break missingId;
      }

      id = R.id.login_agreement_iv;
      ImageView loginAgreementIv = rootView.findViewById(id);
      if (loginAgreementIv == null) {
        break missingId;
      }

      id = R.id.login_server;
      TextView loginServer = rootView.findViewById(id);
      if (loginServer == null) {
        break missingId;
      }

      id = R.id.sms_btn;
      TextView smsBtn = rootView.findViewById(id);
      if (smsBtn == null) {
        break missingId;
      }

      id = R.id.sms_et;
      EditText smsEt = rootView.findViewById(id);
      if (smsEt == null) {
        break missingId;
      }

      id = R.id.tel_no;
      EditText telNo = rootView.findViewById(id);
      if (telNo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Only reached once all thirteen views are found; the cast fails with ClassCastException if
      // the root is not a ConstraintLayout.
      return new ActivityLoginBinding((ConstraintLayout) rootView, a86, confirmButton, guide1,
          guide2, loginAgreementBtn, loginAgreementBtn2, loginAgreementBtn3, loginAgreementIv,
          loginServer, smsBtn, smsEt, telNo, toolbar);
    }
    // Resolves the ID to its package:type/entry resource name, which the exception message then
    // carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
