/*
 * Holds typed references to the views of the doctor info layout so that callers can reach them
 * without searching the tree again. A caller either calls inflate, which builds the view tree and
 * passes it to bind, or passes an existing tree straight to bind. bind looks up seventeen required
 * IDs in a fixed order and calls the private constructor only after every lookup succeeds, so each
 * public field of a returned instance is non-null. The root must be a LinearLayout, and getRoot
 * hands it back.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.dalvavia.register.R;
import com.dalvavia.register.widget.AutoTextView;
import com.dalvavia.register.widget.CustomToolbar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityDoctorInfoBinding implements ViewBinding {
  /**
   * Same object that bind received, cast to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AutoTextView hospital;

  @NonNull
  public final LinearLayout hospitalContent;

  @NonNull
  public final TextView hpNum;

  @NonNull
  public final TextView hpTitle;

  @NonNull
  public final TextView job;

  @NonNull
  public final AutoTextView name;

  @NonNull
  public final TextView orderNum;

  @NonNull
  public final TextView orderTitle;

  @NonNull
  public final ImageView profile;

  @NonNull
  public final TextView sanjia;

  @NonNull
  public final TextView satisfactionNum;

  @NonNull
  public final TextView satisfactionTitle;

  /**
   * Declared as the library type MagicIndicator, so if the layout puts a different view class
   * under tab_layout, bind fails with a ClassCastException at the assignment rather than through
   * the null check.
   */
  @NonNull
  public final MagicIndicator tabLayout;

  @NonNull
  public final LinearLayout tagsContent;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityDoctorInfoBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AutoTextView hospital,
      @NonNull LinearLayout hospitalContent, @NonNull TextView hpNum, @NonNull TextView hpTitle,
      @NonNull TextView job, @NonNull AutoTextView name, @NonNull TextView orderNum,
      @NonNull TextView orderTitle, @NonNull ImageView profile, @NonNull TextView sanjia,
      @NonNull TextView satisfactionNum, @NonNull TextView satisfactionTitle,
      @NonNull MagicIndicator tabLayout, @NonNull LinearLayout tagsContent,
      @NonNull CustomToolbar toolbar, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.hospital = hospital;
    this.hospitalContent = hospitalContent;
    this.hpNum = hpNum;
    this.hpTitle = hpTitle;
    this.job = job;
    this.name = name;
    this.orderNum = orderNum;
    this.orderTitle = orderTitle;
    this.profile = profile;
    this.sanjia = sanjia;
    this.satisfactionNum = satisfactionNum;
    this.satisfactionTitle = satisfactionTitle;
    this.tabLayout = tabLayout;
    this.tagsContent = tagsContent;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityDoctorInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because addView is then called on it directly.
   */
  @NonNull
  public static ActivityDoctorInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because LayoutInflater would otherwise return
    // the parent instead of the layout's root, and bind needs that root. Passing parent still lets
    // the inflater build matching layout params for the root.
    View root = inflater.inflate(R.layout.activity_doctor_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds these IDs; findViewById searches the view itself and all
   * of its descendants.
   */
  @NonNull
  public static ActivityDoctorInfoBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its resource name.
    int id;
    // id is set before each lookup, so breaking out leaves it holding the first ID that was not
    // found. For example, if profile is absent, id equals R.id.profile and the checks for sanjia
    // onward never run.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.hospital;
      AutoTextView hospital = rootView.findViewById(id);
      if (hospital == null) {
        break missingId;
      }

      id = R.id.hospital_content;
      LinearLayout hospitalContent = rootView.findViewById(id);
      if (hospitalContent == null) {
        break missingId;
      }

      id = R.id.hp_num;
      TextView hpNum = rootView.findViewById(id);
      if (hpNum == null) {
        break missingId;
      }

      id = R.id.hp_title;
      TextView hpTitle = rootView.findViewById(id);
      if (hpTitle == null) {
        break missingId;
      }

      id = R.id.job;
      TextView job = rootView.findViewById(id);
      if (job == null) {
        break missingId;
      }

      id = R.id.name;
      AutoTextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.order_num;
      TextView orderNum = rootView.findViewById(id);
      if (orderNum == null) {
        break missingId;
      }

      id = R.id.order_title;
      TextView orderTitle = rootView.findViewById(id);
      if (orderTitle == null) {
        break missingId;
      }

      id = R.id.profile;
      ImageView profile = rootView.findViewById(id);
      if (profile == null) {
        break missingId;
      }

      id = R.id.sanjia;
      TextView sanjia = rootView.findViewById(id);
      if (sanjia == null) {
        break missingId;
      }

      id = R.id.satisfaction_num;
      TextView satisfactionNum = rootView.findViewById(id);
      if (satisfactionNum == null) {
        break missingId;
      }

      id = R.id.satisfaction_title;
      TextView satisfactionTitle = rootView.findViewById(id);
      if (satisfactionTitle == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      MagicIndicator tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tags_content;
      LinearLayout tagsContent = rootView.findViewById(id);
      if (tagsContent == null) {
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

      // Reached only when all seventeen lookups succeed; the cast throws ClassCastException if the
      // given root is not a LinearLayout.
      return new ActivityDoctorInfoBinding((LinearLayout) rootView, appBarLayout, hospital,
          hospitalContent, hpNum, hpTitle, job, name, orderNum, orderTitle, profile, sanjia,
          satisfactionNum, satisfactionTitle, tabLayout, tagsContent, toolbar, viewPager);
    }
    // getResourceName returns the full package:type/entry form, so the message names the exact ID
    // that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
