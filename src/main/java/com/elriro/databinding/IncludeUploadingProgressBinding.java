/*
 * Wraps the upload banner's root and finds its frame image, progress bar and status icon by ID
 * once, in the constructor. It has no inflate of its own: it is bound to a view already in a tree,
 * such as the included banner that FragmentMainScrollContainerBinding passes in.
 */
package com.elriro.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.elriro.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Holds the views of include_uploading_progress: the uploading video's frame, its progress and
 * the status icon.
 */
public final class IncludeUploadingProgressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageViewFrame;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final ImageView imageViewStatus;

  private IncludeUploadingProgressBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
    this.imageViewFrame = rootView.findViewById(R.id.imageViewFrame);
    this.progressIndicator = rootView.findViewById(R.id.progressIndicator);
    this.imageViewStatus = rootView.findViewById(R.id.imageViewStatus);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeUploadingProgressBinding bind(@NonNull View rootView) {
    // The root must be a FrameLayout; the cast throws otherwise.
    return new IncludeUploadingProgressBinding((FrameLayout) rootView);
  }
}
