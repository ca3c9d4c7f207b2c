/*
 * Provides typed access to the activity_unsubscribe layout: a LinearLayout root with a
 * ConfirmButton, two TextViews, an EditText and a CustomToolbar. The inflate overloads produce the
 * view tree from the resource and delegate to bind. bind resolves each child by id and builds the
 * binding only when all five are present; otherwise it throws a NullPointerException naming the
 * first missing id.
 */
package com.dalvavia.register.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvavia.register.R;
import com.dalvavia.register.widget.ConfirmButton;
import com.dalvavia.register.widget.CustomToolbar;

public final class ActivityUnsubscribeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConfirmButton confirm;

  @NonNull
  public final TextView contentHint;

  @NonNull
  public final TextView first;

  @NonNull
  public final EditText firstTv;

  @NonNull
  public final CustomToolbar toolbar;

  private ActivityUnsubscribeBinding(@NonNull LinearLayout rootView,
      @NonNull ConfirmButton confirm, @NonNull TextView contentHint, @NonNull TextView first,
      @NonNull EditText firstTv, @NonNull CustomToolbar toolbar) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.contentHint = contentHint;
    this.first = first;
    this.firstTv = firstTv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnsubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnsubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. Attaching, when asked for, is
    // done by addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_unsubscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnsubscribeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go confirm, content_hint, first, first_tv, toolbar. first and first_tv are distinct
    // ids, and the view found for first must be a TextView and the one for first_tv an EditText,
    // or the assignment throws ClassCastException.
    missingId: {
      id = R.id.confirm;
      ConfirmButton confirm = rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.content_hint;
      TextView contentHint = rootView.findViewById(id);
      if (contentHint == null) {
        break missingId;
      }

      id = R.id.first;
      TextView first = rootView.findViewById(id);
      if (first == null) {
        break missingId;
      }

      id = R.id.first_tv;
      EditText firstTv = rootView.findViewById(id);
      if (firstTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityUnsubscribeBinding((LinearLayout) rootView, confirm, contentHint, first,
          firstTv, toolbar);
    }
    // Example: if content_hint is absent, id still equals R.id.content_hint when the block is
    // left, and the message ends with the entry name content_hint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
