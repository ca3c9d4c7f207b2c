/*
 * Binds the views of the main layout to typed fields, with a FrameLayout as the root. There are
 * four button groups, each made of a LinearLayout container, an ImageView and a TextView, plus a
 * content frame, midBtn and the register frame. inflate builds the tree and calls bind, which
 * looks up all fifteen IDs in order and constructs the binding only if every one is present.
 * Otherwise it throws, naming the first missing ID.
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

import com.dalvavia.register.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * The root view given to bind, cast to FrameLayout and returned by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout btn1;

  @NonNull
  public final ImageView btn1Iv;

  @NonNull
  public final TextView btn1Tv;

  @NonNull
  public final LinearLayout btn2;

  @NonNull
  public final ImageView btn2Iv;

  @NonNull
  public final TextView btn2Tv;

  @NonNull
  public final LinearLayout btn3;

  @NonNull
  public final ImageView btn3Iv;

  @NonNull
  public final TextView btn3Tv;

  @NonNull
  public final LinearLayout btn4;

  @NonNull
  public final ImageView btn4Iv;

  @NonNull
  public final TextView btn4Tv;

  /**
   * A FrameLayout inside the root, separate from rootView itself, which is also a FrameLayout.
   */
  @NonNull
  public final FrameLayout content;

  @NonNull
  public final TextView midBtn;

  @NonNull
  public final FrameLayout register;

  /**
   * Reached only through bind, which rejects any null view before calling here.
   */
  private ActivityMainBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout btn1,
      @NonNull ImageView btn1Iv, @NonNull TextView btn1Tv, @NonNull LinearLayout btn2,
      @NonNull ImageView btn2Iv, @NonNull TextView btn2Tv, @NonNull LinearLayout btn3,
      @NonNull ImageView btn3Iv, @NonNull TextView btn3Tv, @NonNull LinearLayout btn4,
      @NonNull ImageView btn4Iv, @NonNull TextView btn4Tv, @NonNull FrameLayout content,
      @NonNull TextView midBtn, @NonNull FrameLayout register) {
    this.rootView = rootView;
    this.btn1 = btn1;
    this.btn1Iv = btn1Iv;
    this.btn1Tv = btn1Tv;
    this.btn2 = btn2;
    this.btn2Iv = btn2Iv;
    this.btn2Tv = btn2Tv;
    this.btn3 = btn3;
    this.btn3Iv = btn3Iv;
    this.btn3Tv = btn3Tv;
    this.btn4 = btn4;
    this.btn4Iv = btn4Iv;
    this.btn4Tv = btn4Tv;
    this.content = content;
    this.midBtn = midBtn;
    this.register = register;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent: no container layout params and no attaching.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since addView is called on it otherwise.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the returned view is the layout root and not parent. The
    // caller's attach request is honoured by the addView below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView and all of its descendants, so bind also works on a tree that was inflated
   * elsewhere.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its resource name.
    int id;
    // id always holds the ID currently being checked, so a break leaves the failing one in it. For
    // example, if btn3_tv is absent, the seven lookups before it succeed and id ends as
    // R.id.btn3_tv.
    missingId: {
      // Containers use IDs like btn_1, while their children use btn1_iv and btn1_tv; the field
      // names drop the underscores.
      id = R.id.btn_1;
      LinearLayout btn1 = rootView.findViewById(id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn1_iv;
      ImageView btn1Iv = rootView.findViewById(id);
      if (btn1Iv == null) {
        break missingId;
      }

      id = R.id.btn1_tv;
      TextView btn1Tv = rootView.findViewById(id);
      if (btn1Tv == null) {
        break missingId;
      }

      id = R.id.btn_2;
      LinearLayout btn2 = rootView.findViewById(id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.btn2_iv;
      ImageView btn2Iv = rootView.findViewById(id);
      if (btn2Iv == null) {
        break missingId;
      }

      id = R.id.btn2_tv;
      TextView btn2Tv = rootView.findViewById(id);
      if (btn2Tv == null) {
        break missingId;
      }

      id = R.id.btn_3;
      LinearLayout btn3 = rootView.findViewById(id);
      if (btn3 == null) {
        break missingId;
      }

      id = R.id.btn3_iv;
      ImageView btn3Iv = rootView.findViewById(id);
      if (btn3Iv == null) {
        break missingId;
      }

      id = R.id.btn3_tv;
      TextView btn3Tv = rootView.findViewById(id);
      if (btn3Tv == null) {
        break missingId;
      }

      id = R.id.btn_4;
      LinearLayout btn4 = rootView.findViewById(id);
      if (btn4 == null) {
        break missingId;
      }

      id = R.id.btn4_iv;
      ImageView btn4Iv = rootView.findViewById(id);
      if (btn4Iv == null) {
        break missingId;
      }

      id = R.id.btn4_tv;
      TextView btn4Tv = rootView.findViewById(id);
      if (btn4Tv == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.mid_btn;
      TextView midBtn = rootView.findViewById(id);
      if (midBtn == null) {
        break missingId;
      }

      id = R.id.register;
      FrameLayout register = rootView.findViewById(id);
      if (register == null) {
        break missingId;
      }

      // Runs only when all fifteen views exist; throws ClassCastException if the root is not a
      // FrameLayout.
      return new ActivityMainBinding((FrameLayout) rootView, btn1, btn1Iv, btn1Tv, btn2, btn2Iv,
          btn2Tv, btn3, btn3Iv, btn3Tv, btn4, btn4Iv, btn4Tv, content, midBtn, register);
    }
    // getResourceName turns the failing ID into its package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
