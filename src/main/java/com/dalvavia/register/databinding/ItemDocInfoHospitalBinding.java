/*
 * Binds a layout whose root is an LCardView, exposing two AutoTextView fields, area and hospital,
 * and an ImageView, youhao. inflate feeds the inflated root to bind, which finds all three by ID
 * and fails fast with the name of the first missing one.
 */
package com.dalvavia.register.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvavia.register.R;
import com.dalvavia.register.widget.AutoTextView;

import www.linwg.org.lib.LCardView;

public final class ItemDocInfoHospitalBinding implements ViewBinding {
  @NonNull
  private final LCardView rootView;

  @NonNull
  public final AutoTextView area;

  @NonNull
  public final AutoTextView hospital;

  @NonNull
  public final ImageView youhao;

  private ItemDocInfoHospitalBinding(@NonNull LCardView rootView, @NonNull AutoTextView area,
      @NonNull AutoTextView hospital, @NonNull ImageView youhao) {
    this.rootView = rootView;
    this.area = area;
    this.hospital = hospital;
    this.youhao = youhao;
  }

  @Override
  @NonNull
  public LCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDocInfoHospitalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDocInfoHospitalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given parent only for layout params. Attaching is done separately below, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_doc_info_hospital, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDocInfoHospitalBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Lookups run area, hospital, youhao. findViewById searches the root and all its descendants,
    // so a view nested several levels deep is still found.
    missingId: {
      id = R.id.area;
      AutoTextView area = rootView.findViewById(id);
      if (area == null) {
        break missingId;
      }

      id = R.id.hospital;
      AutoTextView hospital = rootView.findViewById(id);
      if (hospital == null) {
        break missingId;
      }

      id = R.id.youhao;
      ImageView youhao = rootView.findViewById(id);
      if (youhao == null) {
        break missingId;
      }

      // The cast requires the root to be an LCardView; any other root type throws
      // ClassCastException.
      return new ItemDocInfoHospitalBinding((LCardView) rootView, area, hospital, youhao);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
