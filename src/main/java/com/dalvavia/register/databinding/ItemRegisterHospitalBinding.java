/*
 * Binds the item_register_hospital layout, whose root is an LCardView, to eight child views: five
 * TextViews, an AutoTextView, an ImageView and a second LCardView. inflate builds the view tree
 * and passes its root to bind. bind resolves each id in the same alphabetical order as the fields
 * and returns a holder only when all eight are found. Otherwise it throws a NullPointerException
 * naming the first id it could not find.
 */
package com.dalvavia.register.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvavia.register.R;
import com.dalvavia.register.widget.AutoTextView;

import www.linwg.org.lib.LCardView;

public final class ItemRegisterHospitalBinding implements ViewBinding {
  @NonNull
  private final LCardView rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView area;

  @NonNull
  public final AutoTextView hospital;

  /**
   * Held apart from rootView. This is the view found under the main_title id, and it is typed as
   * LCardView just like the root.
   */
  @NonNull
  public final LCardView mainTitle;

  @NonNull
  public final TextView position;

  @NonNull
  public final ImageView profile;

  @NonNull
  public final TextView rank;

  @NonNull
  public final TextView type;

  private ItemRegisterHospitalBinding(@NonNull LCardView rootView, @NonNull TextView address,
      @NonNull TextView area, @NonNull AutoTextView hospital, @NonNull LCardView mainTitle,
      @NonNull TextView position, @NonNull ImageView profile, @NonNull TextView rank,
      @NonNull TextView type) {
    this.rootView = rootView;
    this.address = address;
    this.area = area;
    this.hospital = hospital;
    this.mainTitle = mainTitle;
    this.position = position;
    this.profile = profile;
    this.rank = rank;
    this.type = type;
  }

  @Override
  @NonNull
  public LCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRegisterHospitalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRegisterHospitalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, it only supplies layout params during inflation; the root joins it
    // only through the addView below.
    View root = inflater.inflate(R.layout.item_register_hospital, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRegisterHospitalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks run in the order address, area, hospital, main_title, position, profile, rank, type.
    // If several views are absent, the earliest one is reported; for example, with profile and
    // type both missing, the message names profile.
    missingId: {
      id = R.id.address;
      TextView address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.area;
      TextView area = rootView.findViewById(id);
      if (area == null) {
        break missingId;
      }

      id = R.id.hospital;
      // findViewById is generic, so its result is cast to AutoTextView. A view with this id but of
      // another class throws ClassCastException.
      AutoTextView hospital = rootView.findViewById(id);
      if (hospital == null) {
        break missingId;
      }

      id = R.id.main_title;
      LCardView mainTitle = rootView.findViewById(id);
      if (mainTitle == null) {
        break missingId;
      }

      id = R.id.position;
      TextView position = rootView.findViewById(id);
      if (position == null) {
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

      id = R.id.type;
      TextView type = rootView.findViewById(id);
      if (type == null) {
        break missingId;
      }

      // Runs only after all eight lookups succeed. The root itself must be an LCardView, or this
      // cast throws ClassCastException.
      return new ItemRegisterHospitalBinding((LCardView) rootView, address, area, hospital,
          mainTitle, position, profile, rank, type);
    }
    // id still holds the last value assigned before the break, which is the id whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
