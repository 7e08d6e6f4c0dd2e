/*
 * Binds one recycler row of the collection page: an ImageView plus a ComposeView for a live badge,
 * under a ConstraintLayout root. Inflation always goes through bind, which looks up both ids in
 * order and builds the binding only when both exist; otherwise it throws with the resource name of
 * the first missing id.
 */
package com.elriro.collection_page.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elriro.collection_page.R;

public final class RecyclerItemCollectionPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ComposeView liveBadgeComposeView;

  private RecyclerItemCollectionPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull ComposeView liveBadgeComposeView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.liveBadgeComposeView = liveBadgeComposeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemCollectionPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemCollectionPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done below and then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.recycler_item_collection_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemCollectionPageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Checked after imageView, so a row lacking both views reports the imageView id.
      id = R.id.liveBadgeComposeView;
      ComposeView liveBadgeComposeView = ViewBindings.findChildViewById(rootView, id);
      if (liveBadgeComposeView == null) {
        break missingId;
      }

      // The cast requires the row layout's top view to be a ConstraintLayout.
      return new RecyclerItemCollectionPageBinding((ConstraintLayout) rootView, imageView,
          liveBadgeComposeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
