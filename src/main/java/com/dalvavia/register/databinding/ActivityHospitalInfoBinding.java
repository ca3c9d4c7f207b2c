/*
 * Gives typed access to the views of the hospital info layout. inflate builds the tree from
 * R.layout.activity_hospital_info and passes it to bind, and bind can also be called on a tree
 * built elsewhere. bind resolves eighteen IDs one after another and builds the instance only when
 * none is missing; otherwise it throws before any object exists. The finished binding keeps the
 * LinearLayout root for getRoot and exposes every child as a final, non-null field.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.dalvavia.register.R;
import com.dalvavia.register.widget.AutoTextView;
import com.dalvavia.register.widget.CustomToolbar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityHospitalInfoBinding implements ViewBinding {
  /**
   * The root passed to bind, narrowed to LinearLayout; returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Typed as plain View, like guide1 and guide2, so callers get only View methods here unless they
   * cast.
   */
  @NonNull
  public final View detail;

  @NonNull
  public final View guide1;

  @NonNull
  public final View guide2;

  @NonNull
  public final FrameLayout locationBtn;

  @NonNull
  public final ImageView locationIv;

  @NonNull
  public final AutoTextView name;

  @NonNull
  public final ImageView profile;

  /**
   * The four numbered fields and rankNameTop are separate lookups; a missing one stops bind even
   * when the others exist.
   */
  @NonNull
  public final TextView rankName1;

  @NonNull
  public final TextView rankName2;

  @NonNull
  public final TextView rankName3;

  @NonNull
  public final TextView rankName4;

  @NonNull
  public final TextView rankNameTop;

  @NonNull
  public final MagicIndicator tabLayout;

  @NonNull
  public final TextView tags;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Only bind calls this, after checking each view for null, so no field can hold null.
   */
  private ActivityHospitalInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView address,
      @NonNull AppBarLayout appBarLayout, @NonNull View detail, @NonNull View guide1,
      @NonNull View guide2, @NonNull FrameLayout locationBtn, @NonNull ImageView locationIv,
      @NonNull AutoTextView name, @NonNull ImageView profile, @NonNull TextView rankName1,
      @NonNull TextView rankName2, @NonNull TextView rankName3, @NonNull TextView rankName4,
      @NonNull TextView rankNameTop, @NonNull MagicIndicator tabLayout, @NonNull TextView tags,
      @NonNull CustomToolbar toolbar, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.address = address;
    this.appBarLayout = appBarLayout;
    this.detail = detail;
    this.guide1 = guide1;
    this.guide2 = guide2;
    this.locationBtn = locationBtn;
    this.locationIv = locationIv;
    this.name = name;
    this.profile = profile;
    this.rankName1 = rankName1;
    this.rankName2 = rankName2;
    this.rankName3 = rankName3;
    this.rankName4 = rankName4;
    this.rankNameTop = rankNameTop;
    this.tabLayout = tabLayout;
    this.tags = tags;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching.
   */
  @NonNull
  public static ActivityHospitalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is invoked on it.
   */
  @NonNull
  public static ActivityHospitalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the layout's own root, which is
    // what bind requires. Attaching happens separately below, while parent still supplies the
    // root's layout params.
    View root = inflater.inflate(R.layout.activity_hospital_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree containing these IDs, because findViewById checks rootView and every
   * descendant.
   */
  @NonNull
  public static ActivityHospitalInfoBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its resource name.
    int id;
    // Each step stores the ID in id before searching, so a break carries that ID out. For example,
    // with rank_name_3 absent, rank_name_1 and rank_name_2 are found first, id ends as
    // R.id.rank_name_3, and the later lookups are skipped.
    missingId: {
      id = R.id.address;
      TextView address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.detail;
      View detail = rootView.findViewById(id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.guide1;
      View guide1 = rootView.findViewById(id);
      if (guide1 == null) {
        break missingId;
      }

      id = R.id.guide2;
      View guide2 = rootView.findViewById(id);
      if (guide2 == null) {
        break missingId;
      }

      id = R.id.location_btn;
      FrameLayout locationBtn = rootView.findViewById(id);
      if (locationBtn == null) {
        break missingId;
      }

      id = R.id.location_iv;
      ImageView locationIv = rootView.findViewById(id);
      if (locationIv == null) {
        break missingId;
      }

      id = R.id.name;
      AutoTextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.profile;
      ImageView profile = rootView.findViewById(id);
      if (profile == null) {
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

      id = R.id.rank_name_top;
      TextView rankNameTop = rootView.findViewById(id);
      if (rankNameTop == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      MagicIndicator tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tags;
      TextView tags = rootView.findViewById(id);
      if (tags == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Runs only after all eighteen lookups return views; a root that is not a LinearLayout
      // raises ClassCastException here.
      return new ActivityHospitalInfoBinding((LinearLayout) rootView, address, appBarLayout, detail,
          guide1, guide2, locationBtn, locationIv, name, profile, rankName1, rankName2, rankName3,
          rankName4, rankNameTop, tabLayout, tags, toolbar, viewPager);
    }
    // Turns the numeric ID into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
