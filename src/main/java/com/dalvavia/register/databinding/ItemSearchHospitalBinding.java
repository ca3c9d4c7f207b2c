/*
 * Finds the content, hospital, profile, rank and rankName child views of the item_search_hospital
 * layout and keeps them with its FrameLayout root. inflate creates the view tree and passes its
 * root to bind. bind returns a holder only when all five ids resolve. Otherwise it throws a
 * NullPointerException that names the first id it failed to find, so callers never see a partly
 * filled holder.
 */
package com.dalvavia.register.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvavia.register.R;
import com.dalvavia.register.widget.AutoTextView;

public final class ItemSearchHospitalBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView content;

  /**
   * Typed as AutoTextView rather than TextView, so the layout must use that class for the hospital
   * id.
   */
  @NonNull
  public final AutoTextView hospital;

  @NonNull
  public final ImageView profile;

  @NonNull
  public final TextView rank;

  @NonNull
  public final TextView rankName;

  private ItemSearchHospitalBinding(@NonNull FrameLayout rootView, @NonNull TextView content,
      @NonNull AutoTextView hospital, @NonNull ImageView profile, @NonNull TextView rank,
      @NonNull TextView rankName) {
    this.rootView = rootView;
    this.content = content;
    this.hospital = hospital;
    this.profile = profile;
    this.rank = rank;
    this.rankName = rankName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchHospitalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchHospitalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with false gives the root layout params for that parent without attaching
    // it; the optional addView below does the attaching.
    View root = inflater.inflate(R.layout.item_search_hospital, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchHospitalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookup order is content, hospital, profile, rank, rank_name. For example, if only
    // rank_name is missing, the first four lookups pass and the message names rank_name.
    missingId: {
      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.hospital;
      // The generic findViewById result is cast to AutoTextView. A view of another class under
      // this id throws ClassCastException.
      AutoTextView hospital = rootView.findViewById(id);
      if (hospital == null) {
        break missingId;
      }

      id = R.id.profile;
      ImageView profile = rootView.findViewById(id);
      if (profile == null) {
        break missingId;
      }

      id = R.id.rank;
      TextView rank = rootView.findViewById(id);
      if (rank == null) {
        break missingId;
      }

      id = R.id.rank_name;
      TextView rankName = rootView.findViewById(id);
      if (rankName == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ItemSearchHospitalBinding((FrameLayout) rootView, content, hospital, profile, rank,
          rankName);
    }
    // getResourceName converts the id held at the break into its readable name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
