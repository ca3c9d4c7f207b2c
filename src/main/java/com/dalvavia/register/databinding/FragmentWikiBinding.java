/*
 * Binds layout fragment_wiki, whose LinearLayout root holds a bar view and a KRecyclerView.
 * inflate produces the root and passes it to bind. bind finds both children by ID and returns a
 * binding only when both exist; otherwise it throws with the missing ID's resource name.
 */
package com.dalvavia.register.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvavia.register.R;
import com.dalvavia.register.krecyclerview.KRecyclerView;

public final class FragmentWikiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bar;

  @NonNull
  public final KRecyclerView kRecyclerView;

  private FragmentWikiBinding(@NonNull LinearLayout rootView, @NonNull View bar,
      @NonNull KRecyclerView kRecyclerView) {
    this.rootView = rootView;
    this.bar = bar;
    this.kRecyclerView = kRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWikiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWikiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root itself; a parent, if supplied, only supplies layout params until
    // addView attaches it, and must be non-null then.
    View root = inflater.inflate(R.layout.fragment_wiki, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWikiBinding bind(@NonNull View rootView) {
    // Holds whichever of the two IDs was looked up last, which is the missing one after a break.
    int id;
    // bar is checked before k_recycler_view. If both are absent, only bar appears in the message.
    missingId: {
      id = R.id.bar;
      View bar = rootView.findViewById(id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.k_recycler_view;
      KRecyclerView kRecyclerView = rootView.findViewById(id);
      if (kRecyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentWikiBinding((LinearLayout) rootView, bar, kRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
