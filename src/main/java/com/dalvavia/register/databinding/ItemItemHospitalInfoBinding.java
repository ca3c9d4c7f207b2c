/*
 * Binds a layout rooted at an LCardView with six TextViews: hospitalAddress, hospitalDetailName
 * and rankName1 to rankName4. inflate runs bind on the new root, and bind resolves the six IDs in
 * declaration order. A returned instance therefore has all six fields non-null; a missing view
 * ends in a NullPointerException instead.
 */
package com.dalvavia.register.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvavia.register.R;

import www.linwg.org.lib.LCardView;

public final class ItemItemHospitalInfoBinding implements ViewBinding {
  @NonNull
  private final LCardView rootView;

  @NonNull
  public final TextView hospitalAddress;

  @NonNull
  public final TextView hospitalDetailName;

  /**
   * rankName1 to rankName4 map to the IDs rank_name_1 to rank_name_4, with one field per ID rather
   * than an array, so code touching all four must name each one.
   */
  @NonNull
  public final TextView rankName1;

  @NonNull
  public final TextView rankName2;

  @NonNull
  public final TextView rankName3;

  @NonNull
  public final TextView rankName4;

  private ItemItemHospitalInfoBinding(@NonNull LCardView rootView,
      @NonNull TextView hospitalAddress, @NonNull TextView hospitalDetailName,
      @NonNull TextView rankName1, @NonNull TextView rankName2, @NonNull TextView rankName3,
      @NonNull TextView rankName4) {
    this.rootView = rootView;
    this.hospitalAddress = hospitalAddress;
    this.hospitalDetailName = hospitalDetailName;
    this.rankName1 = rankName1;
    this.rankName2 = rankName2;
    this.rankName3 = rankName3;
    this.rankName4 = rankName4;
  }

  @Override
  @NonNull
  public LCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemItemHospitalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemItemHospitalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so its layout params apply, but attachToRoot stays false. That way the
    // inflater returns the inflated root, not parent, and bind receives the card it casts.
    View root = inflater.inflate(R.layout.item_item_hospital_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemItemHospitalInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Order matters only for the error. If rank_name_2 and rank_name_4 were both absent, the
    // lookup stops at rank_name_2, and the message names it alone.
    missingId: {
      id = R.id.hospital_address;
      TextView hospitalAddress = rootView.findViewById(id);
      if (hospitalAddress == null) {
        break missingId;
      }

      id = R.id.hospital_detail_name;
      TextView hospitalDetailName = rootView.findViewById(id);
      if (hospitalDetailName == null) {
        break missingId;
      }

      id = R.id.rank_name_1;
      TextView rankName1 = rootView.findViewById(id);
      if (rankName1 == null) {
        break missingId;
      }

      id = R.id.rank_name_2;
      TextView rankName2 = rootView.findViewById(id);
      if (rankName2 == null) {
        break missingId;
      }

      id = R.id.rank_name_3;
      TextView rankName3 = rootView.findViewById(id);
      if (rankName3 == null) {
        break missingId;
      }

      id = R.id.rank_name_4;
      TextView rankName4 = rootView.findViewById(id);
      if (rankName4 == null) {
        break missingId;
      }

      // The LCardView cast throws ClassCastException for any other root type.
      return new ItemItemHospitalInfoBinding((LCardView) rootView, hospitalAddress,
          hospitalDetailName, rankName1, rankName2, rankName3, rankName4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
