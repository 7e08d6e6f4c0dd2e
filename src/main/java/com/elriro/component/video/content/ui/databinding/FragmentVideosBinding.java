/*
 * A view binding for the feed screen's layout. inflate turns the layout into views, bind looks up
 * each required child by id and passes them to the private constructor, and getRoot returns the
 * FrameLayout at the top of the layout. Callers use inflate or bind. The constructor is reached
 * only after every child has been found, so each public field is non-null.
 */
package com.elriro.component.video.content.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.elriro.component.video.content.ui.R;

/**
 * Holds the views of fragment_videos: the feed's list, the like and dislike animations, the
 * loading spinner and the button back to the one-video-a-page feed.
 */
public final class FragmentVideosBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewVideos;

  @NonNull
  public final LottieAnimationView lottieLike;

  @NonNull
  public final LottieAnimationView lottieDislike;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageButton changeToLinearModeBtn;

  private FragmentVideosBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerViewVideos, @NonNull LottieAnimationView lottieLike,
      @NonNull LottieAnimationView lottieDislike, @NonNull ProgressBar progressBar,
      @NonNull ImageButton changeToLinearModeBtn) {
    this.rootView = rootView;
    this.recyclerViewVideos = recyclerViewVideos;
    this.lottieLike = lottieLike;
    this.lottieDislike = lottieDislike;
    this.progressBar = progressBar;
    this.changeToLinearModeBtn = changeToLinearModeBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToParent false and added by hand afterwards, so
    // parent must be non-null whenever attachToParent is true, or parent.addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_videos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideosBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches, so a break leaves id holding the first missing view.
    // That is the one reported below. Views are looked up in field order, and the first miss ends
    // the search.
    missingId: {
      id = R.id.recyclerViewVideos;
      RecyclerView recyclerViewVideos = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewVideos == null) {
        break missingId;
      }

      id = R.id.lottieLike;
      LottieAnimationView lottieLike = ViewBindings.findChildViewById(rootView, id);
      if (lottieLike == null) {
        break missingId;
      }

      id = R.id.lottieDislike;
      LottieAnimationView lottieDislike = ViewBindings.findChildViewById(rootView, id);
      if (lottieDislike == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.changeToLinearModeBtn;
      ImageButton changeToLinearModeBtn = ViewBindings.findChildViewById(rootView, id);
      if (changeToLinearModeBtn == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new FragmentVideosBinding((FrameLayout) rootView, recyclerViewVideos, lottieLike,
          lottieDislike, progressBar, changeToLinearModeBtn);
    }
    // Reached only through a break. It turns the missing numeric id into its full resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
