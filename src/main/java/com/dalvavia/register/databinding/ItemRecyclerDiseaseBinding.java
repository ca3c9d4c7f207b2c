/*
 * Finds the content and name TextViews of the item_recycler_disease layout and keeps them together
 * with its LinearLayout root. inflate creates the layout and hands the root to bind. bind returns
 * a holder only when both views are present; otherwise it throws a NullPointerException naming the
 * missing id.
 */
package com.dalvavia.register.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvavia.register.R;

public final class ItemRecyclerDiseaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView name;

  private ItemRecyclerDiseaseBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.content = content;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerDiseaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerDiseaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recycler_disease, parent, false);
    // With attachToParent true the root is added to parent, which must then be non-null. With
    // false, the caller adds getRoot() wherever it is needed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerDiseaseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // content is checked before name, so when both are absent the exception names content.
      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new ItemRecyclerDiseaseBinding((LinearLayout) rootView, content, name);
    }
    // getResourceName turns the int id held at the break into its readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
