/*
 * Binds the activity_disease_wiki layout: a LinearLayout root holding a KRecyclerView, a
 * LetterSideBarView, an EditText and a CustomToolbar. Both inflate overloads funnel into bind,
 * which looks the views up in field order and builds the binding only when all four are present.
 * Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.dalvavia.register.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvavia.register.R;
import com.dalvavia.register.krecyclerview.KRecyclerView;
import com.dalvavia.register.widget.CustomToolbar;
import com.dalvavia.register.widget.LetterSideBarView;

public final class ActivityDiseaseWikiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KRecyclerView kRecyclerView;

  @NonNull
  public final LetterSideBarView sbvLetter;

  /**
   * Here search is an EditText, while ActivityDiseaseDetailBinding types the same id as a
   * FrameLayout; each binding types the id by its own layout.
   */
  @NonNull
  public final EditText search;

  @NonNull
  public final CustomToolbar toolbar;

  private ActivityDiseaseWikiBinding(@NonNull LinearLayout rootView,
      @NonNull KRecyclerView kRecyclerView, @NonNull LetterSideBarView sbvLetter,
      @NonNull EditText search, @NonNull CustomToolbar toolbar) {
    this.rootView = rootView;
    this.kRecyclerView = kRecyclerView;
    this.sbvLetter = sbvLetter;
    this.search = search;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiseaseWikiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiseaseWikiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attaching below needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_disease_wiki, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiseaseWikiBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id holds the id of the first absent view, in the order k_recycler_view,
    // sbv_letter, search, toolbar.
    missingId: {
      id = R.id.k_recycler_view;
      KRecyclerView kRecyclerView = rootView.findViewById(id);
      if (kRecyclerView == null) {
        break missingId;
      }

      id = R.id.sbv_letter;
      LetterSideBarView sbvLetter = rootView.findViewById(id);
      if (sbvLetter == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout; this runs only after all four
      // lookups succeed.
      return new ActivityDiseaseWikiBinding((LinearLayout) rootView, kRecyclerView, sbvLetter,
          search, toolbar);
    }
    // For example, com.dalvavia.register:id/sbv_letter when the side bar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
