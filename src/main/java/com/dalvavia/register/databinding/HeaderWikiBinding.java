/*
 * Gives typed access to the header_wiki layout: a LinearLayout root holding a Banner, a
 * SelectorContentView and a FrameLayout. inflate builds the tree and hands it to bind, which looks
 * up banner, content and search in that order and throws on the first one absent, so a built
 * instance never holds a null field.
 */
package com.dalvavia.register.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvavia.register.R;
import com.dalvavia.register.widget.SelectorContentView;
import com.youth.banner.Banner;

public final class HeaderWikiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final SelectorContentView content;

  @NonNull
  public final FrameLayout search;

  private HeaderWikiBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull SelectorContentView content, @NonNull FrameLayout search) {
    this.rootView = rootView;
    this.banner = banner;
    this.content = content;
    this.search = search;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderWikiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderWikiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given; the parent only shapes
    // LayoutParams, and addView attaches when attachToParent is true, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.header_wiki, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderWikiBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.content;
      SelectorContentView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.search;
      FrameLayout search = rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when all three
      // children were found.
      return new HeaderWikiBinding((LinearLayout) rootView, banner, content, search);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the missing id, e.g. package:id/search when only
    // search is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
