/*
 * Wraps the fragment_main layout in an object that holds a typed, non-null reference to each view
 * callers reach by ID, so they never call findViewById themselves. Either inflate overload builds
 * the tree from R.layout.fragment_main and hands it to bind. bind looks up all twenty-three views
 * in a fixed order and then builds the instance. bind can also be called directly on a tree
 * inflated elsewhere. Every field is final and set once in the private constructor, so an instance
 * always reflects the tree it was bound to; the root must be a FrameLayout, which getRoot returns.
 */
package com.dalvavia.register.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.dalvavia.register.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

import www.linwg.org.lib.LCardView;

public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout area;

  @NonNull
  public final TextView areaName;

  @NonNull
  public final Banner banner;

  @NonNull
  public final View bar;

  @NonNull
  public final LinearLayout contentLine1;

  @NonNull
  public final LinearLayout contentLine2;

  @NonNull
  public final LinearLayout contentLineHospital;

  @NonNull
  public final RelativeLayout emptyView;

  @NonNull
  public final FrameLayout hospital;

  @NonNull
  public final RelativeLayout hospitalEmptyView;

  @NonNull
  public final FrameLayout keshiGuahao;

  @NonNull
  public final LCardView loadingView1;

  @NonNull
  public final LCardView loadingView2;

  @NonNull
  public final LCardView loadingViewHospital;

  @NonNull
  public final FrameLayout moreDoctor;

  /**
   * Typed as SmartRefreshLayout, so the layout must declare that class for this ID, or bind fails
   * with a ClassCastException at the assignment.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final FrameLayout search;

  @NonNull
  public final MagicIndicator tabLayout1;

  @NonNull
  public final MagicIndicator tabLayout2;

  @NonNull
  public final MagicIndicator tabLayoutHospital;

  @NonNull
  public final ViewPager viewPager1;

  @NonNull
  public final ViewPager viewPager2;

  @NonNull
  public final ViewPager viewPagerHospital;

  /**
   * Private, so instances come only from bind, which has already found every argument; the
   * constructor itself checks nothing.
   */
  private FragmentMainBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout area,
      @NonNull TextView areaName, @NonNull Banner banner, @NonNull View bar,
      @NonNull LinearLayout contentLine1, @NonNull LinearLayout contentLine2,
      @NonNull LinearLayout contentLineHospital, @NonNull RelativeLayout emptyView,
      @NonNull FrameLayout hospital, @NonNull RelativeLayout hospitalEmptyView,
      @NonNull FrameLayout keshiGuahao, @NonNull LCardView loadingView1,
      @NonNull LCardView loadingView2, @NonNull LCardView loadingViewHospital,
      @NonNull FrameLayout moreDoctor, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull FrameLayout search, @NonNull MagicIndicator tabLayout1,
      @NonNull MagicIndicator tabLayout2, @NonNull MagicIndicator tabLayoutHospital,
      @NonNull ViewPager viewPager1, @NonNull ViewPager viewPager2,
      @NonNull ViewPager viewPagerHospital) {
    this.rootView = rootView;
    this.area = area;
    this.areaName = areaName;
    this.banner = banner;
    this.bar = bar;
    this.contentLine1 = contentLine1;
    this.contentLine2 = contentLine2;
    this.contentLineHospital = contentLineHospital;
    this.emptyView = emptyView;
    this.hospital = hospital;
    this.hospitalEmptyView = hospitalEmptyView;
    this.keshiGuahao = keshiGuahao;
    this.loadingView1 = loadingView1;
    this.loadingView2 = loadingView2;
    this.loadingViewHospital = loadingViewHospital;
    this.moreDoctor = moreDoctor;
    this.refreshLayout = refreshLayout;
    this.search = search;
    this.tabLayout1 = tabLayout1;
    this.tabLayout2 = tabLayout2;
    this.tabLayoutHospital = tabLayoutHospital;
    this.viewPager1 = viewPager1;
    this.viewPager2 = viewPager2;
    this.viewPagerHospital = viewPagerHospital;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root's XML layout attributes have
   * nothing to resolve against and nothing is attached.
   */
  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout root itself rather than the parent;
    // parent only supplies layout parameters here, and attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    // attachToParent set to true requires a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Looks up each required view under rootView by ID and returns a binding holding them all, or
   * throws NullPointerException naming the first ID, in lookup order, that is absent.
   */
  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below, with id
    // still holding the ID that failed; the code after the block is reached only by such a break.
    missingId: {
      // Each step writes the ID into id before calling findViewById, which searches rootView
      // itself and its descendants. The result is cast to the declared type on assignment, so a
      // view of the wrong class throws ClassCastException instead of being skipped.
      id = R.id.area;
      LinearLayout area = rootView.findViewById(id);
      if (area == null) {
        break missingId;
      }

      id = R.id.area_name;
      TextView areaName = rootView.findViewById(id);
      if (areaName == null) {
        break missingId;
      }

      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.bar;
      View bar = rootView.findViewById(id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.content_line_1;
      LinearLayout contentLine1 = rootView.findViewById(id);
      if (contentLine1 == null) {
        break missingId;
      }

      id = R.id.content_line_2;
      LinearLayout contentLine2 = rootView.findViewById(id);
      if (contentLine2 == null) {
        break missingId;
      }

      id = R.id.content_line_hospital;
      LinearLayout contentLineHospital = rootView.findViewById(id);
      if (contentLineHospital == null) {
        break missingId;
      }

      id = R.id.empty_view;
      RelativeLayout emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.hospital;
      FrameLayout hospital = rootView.findViewById(id);
      if (hospital == null) {
        break missingId;
      }

      id = R.id.hospital_empty_view;
      RelativeLayout hospitalEmptyView = rootView.findViewById(id);
      if (hospitalEmptyView == null) {
        break missingId;
      }

      id = R.id.keshi_guahao;
      FrameLayout keshiGuahao = rootView.findViewById(id);
      if (keshiGuahao == null) {
        break missingId;
      }

      id = R.id.loading_view_1;
      LCardView loadingView1 = rootView.findViewById(id);
      if (loadingView1 == null) {
        break missingId;
      }

      id = R.id.loading_view_2;
      LCardView loadingView2 = rootView.findViewById(id);
      if (loadingView2 == null) {
        break missingId;
      }

      id = R.id.loading_view_hospital;
      LCardView loadingViewHospital = rootView.findViewById(id);
      if (loadingViewHospital == null) {
        break missingId;
      }

      id = R.id.more_doctor;
      FrameLayout moreDoctor = rootView.findViewById(id);
      if (moreDoctor == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.search;
      FrameLayout search = rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      id = R.id.tab_layout_1;
      MagicIndicator tabLayout1 = rootView.findViewById(id);
      if (tabLayout1 == null) {
        break missingId;
      }

      id = R.id.tab_layout_2;
      MagicIndicator tabLayout2 = rootView.findViewById(id);
      if (tabLayout2 == null) {
        break missingId;
      }

      id = R.id.tab_layout_hospital;
      MagicIndicator tabLayoutHospital = rootView.findViewById(id);
      if (tabLayoutHospital == null) {
        break missingId;
      }

      id = R.id.view_pager_1;
      ViewPager viewPager1 = rootView.findViewById(id);
      if (viewPager1 == null) {
        break missingId;
      }

      id = R.id.view_pager_2;
      ViewPager viewPager2 = rootView.findViewById(id);
      if (viewPager2 == null) {
        break missingId;
      }

      id = R.id.view_pager_hospital;
      ViewPager viewPagerHospital = rootView.findViewById(id);
      if (viewPagerHospital == null) {
        break missingId;
      }

      // The root is cast without a check; a layout whose root is another class fails here with
      // ClassCastException, after all lookups have succeeded.
      return new FragmentMainBinding((FrameLayout) rootView, area, areaName, banner, bar,
          contentLine1, contentLine2, contentLineHospital, emptyView, hospital, hospitalEmptyView,
          keshiGuahao, loadingView1, loadingView2, loadingViewHospital, moreDoctor, refreshLayout,
          search, tabLayout1, tabLayout2, tabLayoutHospital, viewPager1, viewPager2,
          viewPagerHospital);
    }
    // getResourceName returns the full package:type/entry name. For example, if area and areaName
    // are found but banner is absent, id is R.id.banner and the message ends in
    // <package>:id/banner.
    String missingId = rootView.getResources().getResourceName(id);
    // No partly built binding escapes; callers that want to handle a missing view must catch
    // NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
