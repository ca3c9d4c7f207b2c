/*
 * Binds fragment_doc_info_main_page, whose root is a NestedScrollView containing a LinearLayout
 * content and three TextViews: content1, content2 and go_to_regist. inflate creates the tree and
 * delegates to bind. bind resolves the four ids one after another and returns a holder only if all
 * exist; otherwise it throws NullPointerException named after the first missing id.
 */
package com.dalvavia.register.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.dalvavia.register.R;

public final class FragmentDocInfoMainPageBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView content1;

  @NonNull
  public final TextView content2;

  @NonNull
  public final TextView goToRegist;

  private FragmentDocInfoMainPageBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout content, @NonNull TextView content1, @NonNull TextView content2,
      @NonNull TextView goToRegist) {
    this.rootView = rootView;
    this.content = content;
    this.content1 = content1;
    this.content2 = content2;
    this.goToRegist = goToRegist;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDocInfoMainPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocInfoMainPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_doc_info_main_page, parent, false);
    // parent is used only here, when attachToParent is true and inflation is done, so the returned
    // binding's root is the new view, not parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocInfoMainPageBinding bind(@NonNull View rootView) {
    // id holds the first view id that was not found, for the error message.
    int id;
    // A break skips the remaining lookups and the return, so the throw after the block runs only
    // on a miss. For example, a layout lacking content2 stops there with id set to R.id.content2.
    missingId: {
      id = R.id.content;
      LinearLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.content1;
      TextView content1 = rootView.findViewById(id);
      if (content1 == null) {
        break missingId;
      }

      id = R.id.content2;
      TextView content2 = rootView.findViewById(id);
      if (content2 == null) {
        break missingId;
      }

      id = R.id.go_to_regist;
      TextView goToRegist = rootView.findViewById(id);
      if (goToRegist == null) {
        break missingId;
      }

      // getRoot returns this same scroll view, cast here. A root of any other type throws
      // ClassCastException.
      return new FragmentDocInfoMainPageBinding((NestedScrollView) rootView, content, content1,
          content2, goToRegist);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
