/*
 * Inflates the activity_message_settings layout and holds typed references to four of its children
 * plus the LinearLayout root. Both inflate overloads end in bind, which either finds every listed
 * id and builds the object or throws. As a result, no field of a constructed instance is null.
 */
package com.dalvavia.register.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.dalvavia.register.R;
import com.dalvavia.register.widget.CustomToolbar;

public final class ActivityMessageSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final RelativeLayout message;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final SwitchCompat tuisong;

  private ActivityMessageSettingsBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull RelativeLayout message, @NonNull CustomToolbar toolbar,
      @NonNull SwitchCompat tuisong) {
    this.rootView = rootView;
    this.content = content;
    this.message = message;
    this.toolbar = toolbar;
    this.tuisong = tuisong;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the returned root is unattached, and the caller must place it on
    // screen itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded here. The parent only supplies layout params, and any add
    // happens below; bind then runs on the same root.
    View root = inflater.inflate(R.layout.activity_message_settings, parent, false);
    if (attachToParent) {
      // Passing true with a null parent fails on this call, so attaching requires a real parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.message;
      RelativeLayout message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tuisong;
      SwitchCompat tuisong = rootView.findViewById(id);
      if (tuisong == null) {
        break missingId;
      }

      return new ActivityMessageSettingsBinding((LinearLayout) rootView, content, message, toolbar,
          tuisong);
    }
    // id holds the last lookup attempted, which is the one that failed. If message is absent, the
    // text names the R.id.message resource, and toolbar and tuisong are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
