/*
 * Binds fragment_main_articles: a ConstraintLayout root with a TextView title1, an ImageView iv1
 * and a TextView bottom_tv1. inflate builds the tree from the layout and hands its root to bind.
 * bind resolves the three ids and returns a holder only if all are present; otherwise it throws
 * NullPointerException with the first missing id's resource name.
 */
package com.dalvavia.register.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvavia.register.R;

public final class FragmentMainArticlesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bottomTv1;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final TextView title1;

  private FragmentMainArticlesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bottomTv1, @NonNull ImageView iv1, @NonNull TextView title1) {
    this.rootView = rootView;
    this.bottomTv1 = bottomTv1;
    this.iv1 = iv1;
    this.title1 = title1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainArticlesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainArticlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_main_articles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainArticlesBinding bind(@NonNull View rootView) {
    // id holds the first view id that was not found, for the error message.
    int id;
    // Lookups go bottom_tv1, iv1, title1. With iv1 and title1 both absent, the error names iv1,
    // since the block is left at the first null.
    missingId: {
      id = R.id.bottom_tv1;
      TextView bottomTv1 = rootView.findViewById(id);
      if (bottomTv1 == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = rootView.findViewById(id);
      if (title1 == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; otherwise the cast throws ClassCastException.
      return new FragmentMainArticlesBinding((ConstraintLayout) rootView, bottomTv1, iv1, title1);
    }
    // id is the one whose lookup returned null, set just before that lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
