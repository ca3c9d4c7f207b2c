/*
 * Binds the first_dialog layout: a RelativeLayout root holding eleven looked-up views. These are
 * two image and title pairs, a MyMaxHeightScrollView, TextViews including agree and cancel, and
 * two plain Views. inflate turns the layout into views and hands the root to bind. bind looks up
 * each id in a fixed order and builds the holder only when every one is found, so callers can read
 * the public fields without null checks. An absent id stops the lookups and throws
 * NullPointerException carrying that id's resource name.
 */
package com.dalvavia.register.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvavia.register.R;
import com.dalvavia.register.widget.MyMaxHeightScrollView;

public final class FirstDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addressIv;

  @NonNull
  public final TextView addressTitle;

  @NonNull
  public final ImageView chucunIv;

  @NonNull
  public final TextView chucunTitle;

  @NonNull
  public final MyMaxHeightScrollView sc;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * Every argument comes from bind, which checked each one for null first. Because the constructor
   * is private, no holder can exist with a missing view.
   */
  private FirstDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView addressIv,
      @NonNull TextView addressTitle, @NonNull ImageView chucunIv,
      @NonNull TextView chucunTitle, @NonNull MyMaxHeightScrollView sc, @NonNull TextView tv1,
      @NonNull TextView tvAgree, @NonNull TextView tvCancel, @NonNull TextView tvTitle,
      @NonNull View view1, @NonNull View view2) {
    this.rootView = rootView;
    this.addressIv = addressIv;
    this.addressTitle = addressTitle;
    this.chucunIv = chucunIv;
    this.chucunTitle = chucunTitle;
    this.sc = sc;
    this.tv1 = tv1;
    this.tvAgree = tvAgree;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FirstDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FirstDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that layout params come from parent while the return
    // value stays the layout root, not the parent. Attaching, when asked, is done by the separate
    // addView step.
    View root = inflater.inflate(R.layout.first_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FirstDialogBinding bind(@NonNull View rootView) {
    // id holds the first view id that was not found, for the error message.
    int id;
    // Lookups run in the order listed. If both address_iv and tv_agree were absent, the message
    // would name only address_iv, the first failure.
    missingId: {
      id = R.id.address_iv;
      ImageView addressIv = rootView.findViewById(id);
      if (addressIv == null) {
        break missingId;
      }

      id = R.id.address_title;
      TextView addressTitle = rootView.findViewById(id);
      if (addressTitle == null) {
        break missingId;
      }

      id = R.id.chucun_iv;
      ImageView chucunIv = rootView.findViewById(id);
      if (chucunIv == null) {
        break missingId;
      }

      id = R.id.chucun_title;
      TextView chucunTitle = rootView.findViewById(id);
      if (chucunTitle == null) {
        break missingId;
      }

      id = R.id.sc;
      MyMaxHeightScrollView sc = rootView.findViewById(id);
      if (sc == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = rootView.findViewById(id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view_2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout. Any other root type fails here
      // with ClassCastException after all lookups have passed.
      return new FirstDialogBinding((RelativeLayout) rootView, addressIv, addressTitle, chucunIv,
          chucunTitle, sc, tv1, tvAgree, tvCancel, tvTitle, view1, view2);
    }
    // id still holds the value set just before the failed lookup. getResourceName turns it into
    // the full package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
