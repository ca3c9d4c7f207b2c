/*
 * Binds the fragment_mine layout: inflate builds the tree from R.layout.fragment_mine and passes
 * it to bind. bind finds twelve views by ID in field order and stores them, with the LinearLayout
 * root, in final fields. The first absent ID stops the lookups and is reported in a
 * NullPointerException, so a returned binding never holds a null field. The views include two
 * ConstraintLayout Guideline objects and the app's CustomToolbar, so the layout must declare those
 * exact classes for their IDs.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.dalvavia.register.R;
import com.dalvavia.register.widget.CustomToolbar;

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btn1, btn2, btn3 and login are typed as plain View, so any widget class with those IDs binds
   * without a cast failure.
   */
  @NonNull
  public final View btn1;

  @NonNull
  public final View btn2;

  @NonNull
  public final View btn3;

  @NonNull
  public final Guideline guide1;

  @NonNull
  public final Guideline guide3;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final View login;

  @NonNull
  public final ImageView profile;

  @NonNull
  public final FrameLayout settings;

  @NonNull
  public final TextView tel;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final TextView vip;

  private FragmentMineBinding(@NonNull LinearLayout rootView, @NonNull View btn1,
      @NonNull View btn2, @NonNull View btn3, @NonNull Guideline guide1, @NonNull Guideline guide3,
      @NonNull ImageView iv1, @NonNull View login, @NonNull ImageView profile,
      @NonNull FrameLayout settings, @NonNull TextView tel, @NonNull CustomToolbar toolbar,
      @NonNull TextView vip) {
    this.rootView = rootView;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.guide1 = guide1;
    this.guide3 = guide3;
    this.iv1 = iv1;
    this.login = login;
    this.profile = profile;
    this.settings = settings;
    this.tel = tel;
    this.toolbar = toolbar;
    this.vip = vip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's XML layout attributes have no parent to resolve
   * against and the view is not attached.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // With attachToParent set to true the parent must be non-null, since addView is called on it
    // after inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order from btn1 to vip, so when several views are missing the error
    // names the earliest; for example, it names btn2 even if vip is also absent.
    missingId: {
      id = R.id.btn1;
      View btn1 = rootView.findViewById(id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn2;
      View btn2 = rootView.findViewById(id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.btn3;
      View btn3 = rootView.findViewById(id);
      if (btn3 == null) {
        break missingId;
      }

      id = R.id.guide1;
      Guideline guide1 = rootView.findViewById(id);
      if (guide1 == null) {
        break missingId;
      }

      id = R.id.guide3;
      Guideline guide3 = rootView.findViewById(id);
      if (guide3 == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.login;
      View login = rootView.findViewById(id);
      if (login == null) {
        break missingId;
      }

      id = R.id.profile;
      ImageView profile = rootView.findViewById(id);
      if (profile == null) {
        break missingId;
      }

      id = R.id.settings;
      FrameLayout settings = rootView.findViewById(id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.tel;
      TextView tel = rootView.findViewById(id);
      if (tel == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // If the toolbar ID belongs to a view that is not a CustomToolbar, this assignment throws
      // ClassCastException rather than the missing-view error.
      CustomToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vip;
      TextView vip = rootView.findViewById(id);
      if (vip == null) {
        break missingId;
      }

      // The root cast is unchecked; a root that is not a LinearLayout throws ClassCastException
      // here, after all twelve lookups have passed.
      return new FragmentMineBinding((LinearLayout) rootView, btn1, btn2, btn3, guide1, guide3, iv1,
          login, profile, settings, tel, toolbar, vip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
