/*
 * Exposes fourteen views of the activity_settings layout, beneath a LinearLayout root, as non-null
 * public fields: two ImageViews, three TextViews, seven RelativeLayouts, a ConfirmButton and a
 * CustomToolbar. Callers get an instance either through an inflate overload, which creates the
 * tree from the resource, or by passing an already inflated root to bind. bind is the only caller
 * of the private constructor, so every instance has been checked to contain each of the fourteen
 * ids. All fields are final and set once.
 */
package com.dalvavia.register.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvavia.register.R;
import com.dalvavia.register.widget.ConfirmButton;
import com.dalvavia.register.widget.CustomToolbar;

public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind fills it by casting the view it receives to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView activityIdentityApproveRenzhengshenfenIv;

  @NonNull
  public final TextView activityIdentityApproveRenzhengshenfenNameTv;

  @NonNull
  public final ImageView activityIdentityApproveRenzhengshenfenXiaye;

  @NonNull
  public final TextView activityPersonalCenterLevel;

  @NonNull
  public final RelativeLayout copy;

  @NonNull
  public final RelativeLayout cs;

  @NonNull
  public final RelativeLayout level;

  @NonNull
  public final ConfirmButton logout;

  @NonNull
  public final RelativeLayout message;

  @NonNull
  public final RelativeLayout privacy;

  @NonNull
  public final RelativeLayout server;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final RelativeLayout unsubscribe;

  @NonNull
  public final TextView version;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. The argument order
   * follows the alphabetical id order that bind uses.
   */
  private ActivitySettingsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView activityIdentityApproveRenzhengshenfenIv,
      @NonNull TextView activityIdentityApproveRenzhengshenfenNameTv,
      @NonNull ImageView activityIdentityApproveRenzhengshenfenXiaye,
      @NonNull TextView activityPersonalCenterLevel, @NonNull RelativeLayout copy,
      @NonNull RelativeLayout cs, @NonNull RelativeLayout level, @NonNull ConfirmButton logout,
      @NonNull RelativeLayout message, @NonNull RelativeLayout privacy,
      @NonNull RelativeLayout server, @NonNull CustomToolbar toolbar,
      @NonNull RelativeLayout unsubscribe, @NonNull TextView version) {
    this.rootView = rootView;
    this.activityIdentityApproveRenzhengshenfenIv = activityIdentityApproveRenzhengshenfenIv;
    this.activityIdentityApproveRenzhengshenfenNameTv = activityIdentityApproveRenzhengshenfenNameTv;
    this.activityIdentityApproveRenzhengshenfenXiaye = activityIdentityApproveRenzhengshenfenXiaye;
    this.activityPersonalCenterLevel = activityPersonalCenterLevel;
    this.copy = copy;
    this.cs = cs;
    this.level = level;
    this.logout = logout;
    this.message = message;
    this.privacy = privacy;
    this.server = server;
    this.toolbar = toolbar;
    this.unsubscribe = unsubscribe;
    this.version = version;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the returned view is the layout root itself. When
    // attaching is requested, the addView call afterwards does it, and a null parent with
    // attachToParent true would throw NullPointerException there.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    int id;
    // Each of the fourteen lookups stores its id in id before calling findViewById, which searches
    // rootView and its descendants. A null result breaks out of the block with id naming that
    // view, and the later lookups are skipped.
    missingId: {
      id = R.id.activity_identity_approve_renzhengshenfen_iv;
      ImageView activityIdentityApproveRenzhengshenfenIv = rootView.findViewById(id);
      if (activityIdentityApproveRenzhengshenfenIv == null) {
        break missingId;
      }

      id = R.id.activity_identity_approve_renzhengshenfen_name_tv;
      TextView activityIdentityApproveRenzhengshenfenNameTv = rootView.findViewById(id);
      if (activityIdentityApproveRenzhengshenfenNameTv == null) {
        break missingId;
      }

      id = R.id.activity_identity_approve_renzhengshenfen_xiaye;
      ImageView activityIdentityApproveRenzhengshenfenXiaye = rootView.findViewById(id);
      if (activityIdentityApproveRenzhengshenfenXiaye == null) {
        break missingId;
      }

      id = R.id.activity_personal_center_level;
      TextView activityPersonalCenterLevel = rootView.findViewById(id);
      if (activityPersonalCenterLevel == null) {
        break missingId;
      }

      id = R.id.copy;
      RelativeLayout copy = rootView.findViewById(id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.cs;
      RelativeLayout cs = rootView.findViewById(id);
      if (cs == null) {
        break missingId;
      }

      id = R.id.level;
      RelativeLayout level = rootView.findViewById(id);
      if (level == null) {
        break missingId;
      }

      id = R.id.logout;
      ConfirmButton logout = rootView.findViewById(id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.message;
      RelativeLayout message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.privacy;
      RelativeLayout privacy = rootView.findViewById(id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.server;
      RelativeLayout server = rootView.findViewById(id);
      if (server == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.unsubscribe;
      RelativeLayout unsubscribe = rootView.findViewById(id);
      if (unsubscribe == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = rootView.findViewById(id);
      if (version == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null views. The cast requires the root
      // to be a LinearLayout.
      return new ActivitySettingsBinding((LinearLayout) rootView,
          activityIdentityApproveRenzhengshenfenIv, activityIdentityApproveRenzhengshenfenNameTv,
          activityIdentityApproveRenzhengshenfenXiaye, activityPersonalCenterLevel, copy, cs, level,
          logout, message, privacy, server, toolbar, unsubscribe, version);
    }
    // getResourceName turns the int id into its package:type/entry name. For instance, a missing
    // logout view yields a message ending in id/logout, while a missing copy view would stop the
    // lookups before logout is ever checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
