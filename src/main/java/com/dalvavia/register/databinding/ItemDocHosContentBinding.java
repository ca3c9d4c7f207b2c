/*
 * Holds the views of a layout rooted at a FrameLayout: a FrameLayout named btn, an LCardView named
 * confirm, and two TextViews. Each inflate overload inflates the layout and then calls bind. bind
 * resolves the four IDs in a fixed order and either builds the instance or throws, so callers can
 * use the public fields without null checks.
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

import www.linwg.org.lib.LCardView;

public final class ItemDocHosContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout btn;

  @NonNull
  public final LCardView confirm;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final TextView contentTv;

  private ItemDocHosContentBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout btn,
      @NonNull LCardView confirm, @NonNull TextView confirmTv, @NonNull TextView contentTv) {
    this.rootView = rootView;
    this.btn = btn;
    this.confirm = confirm;
    this.confirmTv = confirmTv;
    this.contentTv = contentTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDocHosContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDocHosContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true, the root is added afterwards
    // with parent.addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_doc_hos_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDocHosContentBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // IDs are checked in the order btn, confirm, confirm_tv, content_tv, and id is overwritten
    // before each lookup. If both confirm and content_tv were absent, the message would name only
    // confirm, because the first null breaks out.
    missingId: {
      id = R.id.btn;
      FrameLayout btn = rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.confirm;
      LCardView confirm = rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.confirm_tv;
      TextView confirmTv = rootView.findViewById(id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentTv = rootView.findViewById(id);
      if (contentTv == null) {
        break missingId;
      }

      return new ItemDocHosContentBinding((FrameLayout) rootView, btn, confirm, confirmTv,
          contentTv);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
