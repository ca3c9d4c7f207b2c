/*
 * Binds a layout rooted at a LinearLayout that holds seventeen child views of mixed types: three
 * LinearLayouts, two LCardViews, ten TextViews, a ConstraintLayout and an ImageView. inflate
 * builds the view tree and hands its root to bind. bind resolves every ID one after another and
 * returns a binding only when all seventeen are found. A failed lookup ends the search at once and
 * throws a NullPointerException naming that ID, so the public fields are always set once
 * construction succeeds.
 */
package com.dalvavia.register.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvavia.register.R;

import www.linwg.org.lib.LCardView;

public final class ItemLayoutDocWorksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btn is a ConstraintLayout here, while the field of the same name in ItemDocHosContentBinding
   * is a FrameLayout, so code shared between them must not assume one type.
   */
  @NonNull
  public final ConstraintLayout btn;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView detailTitle;

  @NonNull
  public final LCardView dialogView;

  /**
   * hospitalAddress, hospitalDetailName and rankName1 to rankName4 use the same IDs as
   * ItemItemHospitalInfoBinding, but here they are found anywhere under this LinearLayout root.
   */
  @NonNull
  public final TextView hospitalAddress;

  @NonNull
  public final TextView hospitalDetailName;

  @NonNull
  public final LinearLayout loadingView;

  @NonNull
  public final LCardView noBg;

  @NonNull
  public final TextView noTv;

  @NonNull
  public final TextView rankName1;

  @NonNull
  public final TextView rankName2;

  @NonNull
  public final TextView rankName3;

  @NonNull
  public final TextView rankName4;

  @NonNull
  public final LinearLayout registContent;

  @NonNull
  public final ImageView sortIv;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView youhaoLabel;

  /**
   * The constructor is private, so instances only come from bind, which passes each view in the
   * same order as the fields are declared.
   */
  private ItemLayoutDocWorksBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout btn, @NonNull LinearLayout content, @NonNull TextView detailTitle,
      @NonNull LCardView dialogView, @NonNull TextView hospitalAddress,
      @NonNull TextView hospitalDetailName, @NonNull LinearLayout loadingView,
      @NonNull LCardView noBg, @NonNull TextView noTv, @NonNull TextView rankName1,
      @NonNull TextView rankName2, @NonNull TextView rankName3, @NonNull TextView rankName4,
      @NonNull LinearLayout registContent, @NonNull ImageView sortIv, @NonNull TextView title,
      @NonNull TextView youhaoLabel) {
    this.rootView = rootView;
    this.btn = btn;
    this.content = content;
    this.detailTitle = detailTitle;
    this.dialogView = dialogView;
    this.hospitalAddress = hospitalAddress;
    this.hospitalDetailName = hospitalDetailName;
    this.loadingView = loadingView;
    this.noBg = noBg;
    this.noTv = noTv;
    this.rankName1 = rankName1;
    this.rankName2 = rankName2;
    this.rankName3 = rankName3;
    this.rankName4 = rankName4;
    this.registContent = registContent;
    this.sortIv = sortIv;
    this.title = title;
    this.youhaoLabel = youhaoLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutDocWorksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutDocWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forcing attachToRoot to false makes the inflater return the inflated LinearLayout instead of
    // parent, which the cast in bind relies on.
    View root = inflater.inflate(R.layout.item_layout_doc_works, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutDocWorksBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Lookups follow the alphabetical order of the IDs, from btn to youhao_label. With seventeen
    // checks, a layout missing several views reports only the earliest in this order, so supplying
    // one missing ID can reveal the next on the following run.
    missingId: {
      id = R.id.btn;
      ConstraintLayout btn = rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.detail_title;
      TextView detailTitle = rootView.findViewById(id);
      if (detailTitle == null) {
        break missingId;
      }

      id = R.id.dialog_view;
      LCardView dialogView = rootView.findViewById(id);
      if (dialogView == null) {
        break missingId;
      }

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

      id = R.id.loading_view;
      // findViewById casts its result to the declared local type, so an ID placed on a view of
      // another type passes the lookup but throws ClassCastException at the assignment instead of
      // breaking out.
      LinearLayout loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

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

      id = R.id.regist_content;
      LinearLayout registContent = rootView.findViewById(id);
      if (registContent == null) {
        break missingId;
      }

      id = R.id.sort_iv;
      ImageView sortIv = rootView.findViewById(id);
      if (sortIv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.youhao_label;
      TextView youhaoLabel = rootView.findViewById(id);
      if (youhaoLabel == null) {
        break missingId;
      }

      // The root cast to LinearLayout throws ClassCastException for any other root type. All
      // seventeen locals are non-null at this point.
      return new ItemLayoutDocWorksBinding((LinearLayout) rootView, btn, content, detailTitle,
          dialogView, hospitalAddress, hospitalDetailName, loadingView, noBg, noTv, rankName1,
          rankName2, rankName3, rankName4, registContent, sortIv, title, youhaoLabel);
    }
    // id still holds the ID whose lookup returned null, since each check assigns id just before
    // calling findViewById.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
