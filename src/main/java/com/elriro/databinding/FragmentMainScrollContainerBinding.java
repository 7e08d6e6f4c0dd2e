/*
 * Binds the main scroll container layout, exposing its pager and a nested binding for the upload
 * banner included in it. inflate builds the tree and hands it to bind, which only casts the root.
 * The constructor then looks up the pager and the banner root by ID and wraps the banner root in
 * its own binding.
 */
package com.elriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.elriro.R;

/**
 * Holds the views of fragment_main_scroll_container: the feed, the author page and the upload banner over them.
 */
public final class FragmentMainScrollContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final IncludeUploadingProgressBinding includeUploadingProgress;

  @NonNull
  public final ViewPager2 pagerHome;

  private FragmentMainScrollContainerBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
    this.pagerHome = rootView.findViewById(R.id.pagerHome);
    // The include's ID names the banner's root FrameLayout, which the nested binding then searches
    // for its own views.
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
    // Parent only supplies layout params here; the view is added below when attachToParent is set,
    // which needs a non-null parent.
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
