package com.elriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elriro.R;

/**
 * Holds the views of fragment_main_scroll_container: the feed and the upload banner over it.
 */
public final class FragmentMainScrollContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final IncludeUploadingProgressBinding includeUploadingProgress;

  private FragmentMainScrollContainerBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
    this.includeUploadingProgress =
        IncludeUploadingProgressBinding.bind(rootView.findViewById(R.id.includeUploadingProgress));
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainScrollContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_main_scroll_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainScrollContainerBinding bind(@NonNull View rootView) {
    return new FragmentMainScrollContainerBinding((FrameLayout) rootView);
  }
}
