/*
 * Looks up the publish screen's views once, by id, under the inflated root, so a fragment reaches
 * them through typed fields. inflate builds the layout and hands its root to bind, which casts it
 * to LinearLayout; the private constructor does the lookups.
 */
package com.elriro.camera.publish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.elriro.R;

/**
 * Holds the views of fragment_publish_video: toolbar, first-frame preview, description, its
 * counter and the publish button.
 */
public final class FragmentPublishVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbarPublish;

  @NonNull
  public final ImageView imageViewFrame;

  @NonNull
  public final EditText editTextDescribe;

  @NonNull
  public final TextView textViewLimit;

  @NonNull
  public final Button buttonPublish;

  private FragmentPublishVideoBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    // Each of these ids must exist under the root of fragment_publish_video, or the matching field
    // is null despite its @NonNull mark.
    this.toolbarPublish = rootView.findViewById(R.id.toolbarPublish);
    this.imageViewFrame = rootView.findViewById(R.id.imageViewFrame);
    this.editTextDescribe = rootView.findViewById(R.id.editTextDescribe);
    this.textViewLimit = rootView.findViewById(R.id.textViewLimit);
    this.buttonPublish = rootView.findViewById(R.id.buttonPublish);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPublishVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so parent only supplies layout params; attaching, when
    // asked, is done explicitly below.
    View root = inflater.inflate(R.layout.fragment_publish_video, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPublishVideoBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException if the layout's root is not a LinearLayout.
    return new FragmentPublishVideoBinding((LinearLayout) rootView);
  }
}
