/*
 * Binds a layout rooted at a FrameLayout with an LCardView, noBg, and two TextViews, noTv and
 * title. inflate inflates the layout and passes the root to bind. bind looks up the three IDs in
 * order and either returns the binding or throws a NullPointerException naming the first missing
 * one.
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

public final class ItemLayoutMainPageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LCardView noBg;

  @NonNull
  public final TextView noTv;

  @NonNull
  public final TextView title;

  private ItemLayoutMainPageBinding(@NonNull FrameLayout rootView, @NonNull LCardView noBg,
      @NonNull TextView noTv, @NonNull TextView title) {
    this.rootView = rootView;
    this.noBg = noBg;
    this.noTv = noTv;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutMainPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutMainPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout params for the root. addView below runs only when
    // attachToParent is true, and it needs that parent.
    View root = inflater.inflate(R.layout.item_layout_main_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutMainPageBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // A child whose ID matches but whose type differs, such as a TextView carrying no_bg, fails
    // the implicit cast with ClassCastException rather than breaking out.
    missingId: {
      id = R.id.no_bg;
      LCardView noBg = rootView.findViewById(id);
      if (noBg == null) {
        break missingId;
      }

      id = R.id.no_tv;
      TextView noTv = rootView.findViewById(id);
      if (noTv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ItemLayoutMainPageBinding((FrameLayout) rootView, noBg, noTv, title);
    }
    // Reached only through a break, so id names the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
