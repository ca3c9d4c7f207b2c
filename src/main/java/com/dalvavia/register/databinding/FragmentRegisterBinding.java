/*
 * Wraps the views of layout fragment_register, binding the same fourteen child IDs and types as
 * FragmentRegisteDocBinding but from a different layout resource. Callers get an instance from
 * inflate, which inflates the layout and passes the root to bind, or from bind on an existing
 * root. bind checks every ID before constructing, so each public field is non-null in any instance
 * returned. A layout lacking one of these IDs makes bind throw.
 */
package com.dalvavia.register.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvavia.register.R;
import com.dalvavia.register.krecyclerview.KRecyclerView;
import com.dalvavia.register.widget.SelectorContentView;

import www.linwg.org.lib.LCardView;

public final class FragmentRegisterBinding implements ViewBinding {
  /**
   * The cast in bind requires this layout's top element to be a LinearLayout; any other root type
   * raises ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final View bar;

  @NonNull
  public final LCardView confirmButton;

  @NonNull
  public final KRecyclerView kRecyclerView;

  @NonNull
  public final LCardView reset;

  @NonNull
  public final FrameLayout search;

  @NonNull
  public final LinearLayout selectItemContent;

  @NonNull
  public final SelectorContentView selectorContent;

  @NonNull
  public final LinearLayout sort1Btn;

  @NonNull
  public final ImageView sort1Iv;

  @NonNull
  public final TextView sort1Tv;

  @NonNull
  public final LinearLayout sort2Btn;

  @NonNull
  public final ImageView sort2Iv;

  @NonNull
  public final TextView sort2Tv;

  private FragmentRegisterBinding(@NonNull LinearLayout rootView, @NonNull View background,
      @NonNull View bar, @NonNull LCardView confirmButton, @NonNull KRecyclerView kRecyclerView,
      @NonNull LCardView reset, @NonNull FrameLayout search, @NonNull LinearLayout selectItemContent,
      @NonNull SelectorContentView selectorContent, @NonNull LinearLayout sort1Btn,
      @NonNull ImageView sort1Iv, @NonNull TextView sort1Tv, @NonNull LinearLayout sort2Btn,
      @NonNull ImageView sort2Iv, @NonNull TextView sort2Tv) {
    this.rootView = rootView;
    this.background = background;
    this.bar = bar;
    this.confirmButton = confirmButton;
    this.kRecyclerView = kRecyclerView;
    this.reset = reset;
    this.search = search;
    this.selectItemContent = selectItemContent;
    this.selectorContent = selectorContent;
    this.sort1Btn = sort1Btn;
    this.sort1Iv = sort1Iv;
    this.sort1Tv = sort1Tv;
    this.sort2Btn = sort2Btn;
    this.sort2Iv = sort2Iv;
    this.sort2Tv = sort2Tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached root with no parent-derived layout params. Adding getRoot() to a
    // container is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so inflate returns the new root rather than parent.
    // parent is still used for layout params, and attaching happens below via addView.
    View root = inflater.inflate(R.layout.fragment_register, parent, false);
    // parent must not be null when attachToParent is true, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so at the throw it identifies the first ID that was not found.
    int id;
    // A labeled block acting as a single exit for failures: each null result breaks here, and the
    // constructor call is reached only if none did. For example, if select_item_content is
    // missing, search has already succeeded, and the message names select_item_content.
    missingId: {
      id = R.id.background;
      View background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.bar;
      View bar = rootView.findViewById(id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      LCardView confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.k_recycler_view;
      KRecyclerView kRecyclerView = rootView.findViewById(id);
      if (kRecyclerView == null) {
        break missingId;
      }

      id = R.id.reset;
      LCardView reset = rootView.findViewById(id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.search;
      FrameLayout search = rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      id = R.id.select_item_content;
      LinearLayout selectItemContent = rootView.findViewById(id);
      if (selectItemContent == null) {
        break missingId;
      }

      id = R.id.selector_content;
      SelectorContentView selectorContent = rootView.findViewById(id);
      if (selectorContent == null) {
        break missingId;
      }

      id = R.id.sort1_btn;
      LinearLayout sort1Btn = rootView.findViewById(id);
      if (sort1Btn == null) {
        break missingId;
      }

      id = R.id.sort1_iv;
      ImageView sort1Iv = rootView.findViewById(id);
      if (sort1Iv == null) {
        break missingId;
      }

      id = R.id.sort1_tv;
      TextView sort1Tv = rootView.findViewById(id);
      if (sort1Tv == null) {
        break missingId;
      }

      id = R.id.sort2_btn;
      LinearLayout sort2Btn = rootView.findViewById(id);
      if (sort2Btn == null) {
        break missingId;
      }

      id = R.id.sort2_iv;
      ImageView sort2Iv = rootView.findViewById(id);
      if (sort2Iv == null) {
        break missingId;
      }

      id = R.id.sort2_tv;
      TextView sort2Tv = rootView.findViewById(id);
      if (sort2Tv == null) {
        break missingId;
      }

      // Every argument here has passed its null check.
      return new FragmentRegisterBinding((LinearLayout) rootView, background, bar, confirmButton,
          kRecyclerView, reset, search, selectItemContent, selectorContent, sort1Btn, sort1Iv,
          sort1Tv, sort2Btn, sort2Iv, sort2Tv);
    }
    // Converts the failed ID to its resource name so the message identifies the view by name, not
    // by number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning, so no partially filled binding escapes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
