/*
 * Binds the fragment_main_doctor layout: inflate builds the tree and passes it to bind. bind finds
 * four child views by ID, takes the root itself as contentView1, and returns an instance holding
 * them together with the root. A missing child throws NullPointerException naming its ID, and the
 * root must be a FrameLayout.
 */
package com.dalvavia.register.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvavia.register.R;

public final class FragmentMainDoctorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView content1;

  @NonNull
  public final FrameLayout contentView1;

  @NonNull
  public final ImageView dcProfile1;

  /**
   * Typed as plain View, so any view class with this ID is accepted.
   */
  @NonNull
  public final View dividingLine;

  @NonNull
  public final TextView name1;

  private FragmentMainDoctorBinding(@NonNull FrameLayout rootView, @NonNull TextView content1,
      @NonNull FrameLayout contentView1, @NonNull ImageView dcProfile1, @NonNull View dividingLine,
      @NonNull TextView name1) {
    this.rootView = rootView;
    this.content1 = content1;
    this.contentView1 = contentView1;
    this.dcProfile1 = dcProfile1;
    this.dividingLine = dividingLine;
    this.name1 = name1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the returned view is the layout root, leaving attaching to the check below;
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_main_doctor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainDoctorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.content1;
      TextView content1 = rootView.findViewById(id);
      if (content1 == null) {
        break missingId;
      }

      // The root itself is used here, not looked up, so contentView1 and getRoot() refer to the
      // same FrameLayout. This step leaves id unchanged, and a root of another class throws
      // ClassCastException at this cast before dc_profile1 is checked.
      FrameLayout contentView1 = (FrameLayout) rootView;

      id = R.id.dc_profile1;
      ImageView dcProfile1 = rootView.findViewById(id);
      if (dcProfile1 == null) {
        break missingId;
      }

      id = R.id.dividing_line;
      View dividingLine = rootView.findViewById(id);
      if (dividingLine == null) {
        break missingId;
      }

      id = R.id.name1;
      TextView name1 = rootView.findViewById(id);
      if (name1 == null) {
        break missingId;
      }

      return new FragmentMainDoctorBinding((FrameLayout) rootView, content1, contentView1,
          dcProfile1, dividingLine, name1);
    }
    // Only a break reaches here, with id set to the ID that was not found, for example R.id.name1
    // when the other three views exist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
