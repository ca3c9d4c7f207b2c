/*
 * Binds a layout rooted at a FrameLayout with an LCardView, confirm, and two TextViews, confirmTv
 * and contentTv. inflate hands the root to bind, which checks the three IDs in order and either
 * returns a complete binding or throws.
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

public final class ItemItemDocWorkBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LCardView confirm;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final TextView contentTv;

  private ItemItemDocWorkBinding(@NonNull FrameLayout rootView, @NonNull LCardView confirm,
      @NonNull TextView confirmTv, @NonNull TextView contentTv) {
    this.rootView = rootView;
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
  public static ItemItemDocWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemItemDocWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false, so the inflater only borrows parent's layout params. Adding
    // the root to parent, when asked, is a separate step.
    View root = inflater.inflate(R.layout.item_item_doc_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemItemDocWorkBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Each failed lookup breaks out with id set to that view's ID. For example, a layout lacking
    // confirm_tv leaves id at R.id.confirm_tv, and content_tv is never looked up.
    missingId: {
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

      return new ItemItemDocWorkBinding((FrameLayout) rootView, confirm, confirmTv, contentTv);
    }
    // The thrown message joins a fixed prefix with the resource name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
