/*
 * Binds the fragment_more layout: inflate creates the tree and calls bind. bind looks up three
 * LCardView views and the app's ConfirmButton by ID and returns them with the LinearLayout root. A
 * missing ID ends the lookups with a NullPointerException naming it.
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
import com.dalvavia.register.widget.ConfirmButton;

import www.linwg.org.lib.LCardView;

public final class FragmentMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * These use the same R.id.btn1 to btn3 values as FragmentMineBinding but are typed as LCardView
   * here, so each binding class applies its own expected type to the same IDs.
   */
  @NonNull
  public final LCardView btn1;

  @NonNull
  public final LCardView btn2;

  @NonNull
  public final LCardView btn3;

  @NonNull
  public final ConfirmButton confirmButton;

  private FragmentMoreBinding(@NonNull LinearLayout rootView, @NonNull LCardView btn1,
      @NonNull LCardView btn2, @NonNull LCardView btn3,
      @NonNull ConfirmButton confirmButton) {
    this.rootView = rootView;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning the root itself; attachToParent set to true then requires
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn1;
      LCardView btn1 = rootView.findViewById(id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn2;
      LCardView btn2 = rootView.findViewById(id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.btn3;
      LCardView btn3 = rootView.findViewById(id);
      if (btn3 == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      ConfirmButton confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      return new FragmentMoreBinding((LinearLayout) rootView, btn1, btn2, btn3, confirmButton);
    }
    // Here id is the ID that failed, for example R.id.confirm_button when all three cards were
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
