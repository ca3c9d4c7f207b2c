/*
 * Gives typed access to the views of the header_hospital_info layout so callers avoid repeated
 * lookups. An instance comes from one of the inflate methods, which build the view tree and pass
 * it to bind, or from calling bind on a tree that already exists. bind looks up nineteen child ids
 * under the root in a fixed order and builds the object only once every one is found, so each
 * public field is non-null on any instance. The root must be a FrameLayout, which getRoot returns
 * with that type.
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

import com.dalvavia.register.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

import www.linwg.org.lib.LCardView;

public final class HeaderHospitalInfoBinding implements ViewBinding {
  /**
   * The root of the tree passed to bind, kept private and read through getRoot; bind casts it to
   * FrameLayout before storing it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final View bar;

  @NonNull
  public final TextView content1;

  @NonNull
  public final View contentBtn;

  @NonNull
  public final LinearLayout contentLine;

  @NonNull
  public final TextView doc;

  @NonNull
  public final FrameLayout loading;

  /**
   * Declared as the library's LCardView, so if the view under location_btn is some other class,
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LCardView locationBtn;

  @NonNull
  public final ImageView locationIv;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView profile;

  @NonNull
  public final TextView rankName1;

  @NonNull
  public final TextView rankName2;

  @NonNull
  public final TextView rankName3;

  @NonNull
  public final TextView rankName4;

  @NonNull
  public final MagicIndicator tabLayout;

  @NonNull
  public final TextView tel;

  @NonNull
  public final TextView title;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so bind is the only way an instance is made, and it passes each view only after
   * checking it is non-null.
   */
  private HeaderHospitalInfoBinding(@NonNull FrameLayout rootView, @NonNull TextView address,
      @NonNull View bar, @NonNull TextView content1, @NonNull View contentBtn,
      @NonNull LinearLayout contentLine, @NonNull TextView doc, @NonNull FrameLayout loading,
      @NonNull LCardView locationBtn, @NonNull ImageView locationIv, @NonNull TextView name,
      @NonNull ImageView profile, @NonNull TextView rankName1, @NonNull TextView rankName2,
      @NonNull TextView rankName3, @NonNull TextView rankName4, @NonNull MagicIndicator tabLayout,
      @NonNull TextView tel, @NonNull TextView title, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.address = address;
    this.bar = bar;
    this.content1 = content1;
    this.contentBtn = contentBtn;
    this.contentLine = contentLine;
    this.doc = doc;
    this.loading = loading;
    this.locationBtn = locationBtn;
    this.locationIv = locationIv;
    this.name = name;
    this.profile = profile;
    this.rankName1 = rankName1;
    this.rankName2 = rankName2;
    this.rankName3 = rankName3;
    this.rankName4 = rankName4;
    this.tabLayout = tabLayout;
    this.tel = tel;
    this.title = title;
    this.viewPager = viewPager;
  }

  /**
   * Returns FrameLayout rather than View, a covariant override of ViewBinding.getRoot, so callers
   * need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no LayoutParams from a container and is left
   * unattached; the caller must add getRoot() to a hierarchy.
   */
  @NonNull
  public static HeaderHospitalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderHospitalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies the root's LayoutParams;
    // attaching is left to the addView below.
    View root = inflater.inflate(R.layout.header_hospital_info, parent, false);
    // A true flag with a null parent calls addView on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a child id is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a FrameLayout; findViewById searches the root and its
   * descendants, so each field proves only that its id exists somewhere below the root, and when
   * an id repeats the first match found wins.
   */
  @NonNull
  public static HeaderHospitalInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is assigned before every lookup so that, after a break, it still holds the id that came
      // back null.
      id = R.id.address;
      TextView address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.bar;
      View bar = rootView.findViewById(id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.content1;
      TextView content1 = rootView.findViewById(id);
      if (content1 == null) {
        break missingId;
      }

      id = R.id.content_btn;
      View contentBtn = rootView.findViewById(id);
      if (contentBtn == null) {
        break missingId;
      }

      id = R.id.content_line;
      LinearLayout contentLine = rootView.findViewById(id);
      if (contentLine == null) {
        break missingId;
      }

      id = R.id.doc;
      TextView doc = rootView.findViewById(id);
      if (doc == null) {
        break missingId;
      }

      id = R.id.loading;
      FrameLayout loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.location_btn;
      LCardView locationBtn = rootView.findViewById(id);
      if (locationBtn == null) {
        break missingId;
      }

      id = R.id.location_iv;
      ImageView locationIv = rootView.findViewById(id);
      if (locationIv == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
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

      id = R.id.tab_layout;
      MagicIndicator tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tel;
      TextView tel = rootView.findViewById(id);
      if (tel == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeed; the cast still throws ClassCastException
      // if the root is not a FrameLayout.
      return new HeaderHospitalInfoBinding((FrameLayout) rootView, address, bar, content1,
          contentBtn, contentLine, doc, loading, locationBtn, locationIv, name, profile, rankName1,
          rankName2, rankName3, rankName4, tabLayout, tel, title, viewPager);
    }
    // getResourceName turns the int into a full name of the form package:id/entry, so a missing
    // title view is reported with id/title rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent view is reported, since the break skips every later lookup; e.g. with
    // both tel and title gone, the message names tel.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
