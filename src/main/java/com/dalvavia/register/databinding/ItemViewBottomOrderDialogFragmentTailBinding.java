/*
 * Binds the item_view_bottom_order_dialog_fragment_tail layout, whose root is a RelativeLayout, to
 * its single text child. inflate creates the view tree and hands the root to bind. bind returns a
 * holder when the text id resolves, and throws a NullPointerException naming that id when it does
 * not.
 */
package com.dalvavia.register.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvavia.register.R;

public final class ItemViewBottomOrderDialogFragmentTailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView text;

  private ItemViewBottomOrderDialogFragmentTailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewBottomOrderDialogFragmentTailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewBottomOrderDialogFragmentTailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to create layout params for the root; the root is added to parent only
    // by the addView below.
    View root = inflater.inflate(R.layout.item_view_bottom_order_dialog_fragment_tail, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewBottomOrderDialogFragmentTailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the missing view.
    int id;
    // Only one id is checked, so a thrown exception always names the text id.
    missingId: {
      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ItemViewBottomOrderDialogFragmentTailBinding((RelativeLayout) rootView, text);
    }
    // getResourceName turns the int id into its resource name, so the message shows a readable id
    // instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
