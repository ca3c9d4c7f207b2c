/*
 * Finds the content, department and title TextViews of the item_search_disease layout and keeps
 * them with its FrameLayout root. inflate creates the view tree and hands the root to bind. bind
 * looks up each id in turn and throws a NullPointerException naming the first one that is missing,
 * so a returned holder has all three fields set.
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

public final class ItemSearchDiseaseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView department;

  @NonNull
  public final TextView title;

  private ItemSearchDiseaseBinding(@NonNull FrameLayout rootView, @NonNull TextView content,
      @NonNull TextView department, @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.department = department;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchDiseaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchDiseaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; the root is attached only when attachToParent
    // asks for it.
    View root = inflater.inflate(R.layout.item_search_disease, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchDiseaseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookup order is content, department, title, so with department and title both absent the
    // message names department.
    missingId: {
      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.department;
      TextView department = rootView.findViewById(id);
      if (department == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ItemSearchDiseaseBinding((FrameLayout) rootView, content, department, title);
    }
    // The resource name comes from the root's Resources, so the message shows the readable id
    // rather than the int value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
