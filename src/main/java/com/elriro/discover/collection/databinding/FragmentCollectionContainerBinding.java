/*
 * Wraps the collection container layout and gives typed access to its three image buttons. inflate
 * builds the tree unattached and passes it to bind. bind looks up all three children before
 * checking any, then fails with one message if any is missing. The binding is built only when all
 * three are found.
 */
package com.elriro.discover.collection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elriro.discover.collection.R;

/**
 * Holds the views of fragment_collection_container: the player's place and, over it, the back,
 * notifications and search buttons.
 */
public final class FragmentCollectionContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView containerBack;

  @NonNull
  public final ImageView countView;

  @NonNull
  public final ImageView imageViewSearch;

  private FragmentCollectionContainerBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView containerBack, @NonNull ImageView countView,
      @NonNull ImageView imageViewSearch) {
    this.rootView = rootView;
    this.containerBack = containerBack;
    this.countView = countView;
    this.imageViewSearch = imageViewSearch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollectionContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; the view is added afterwards when attachToParent is
    // set, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_collection_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectionContainerBinding bind(@NonNull View rootView) {
    ImageView containerBack = ViewBindings.findChildViewById(rootView, R.id.containerBack);
    ImageView countView = ViewBindings.findChildViewById(rootView, R.id.countView);
    ImageView imageViewSearch = ViewBindings.findChildViewById(rootView, R.id.imageViewSearch);
    // The message names the layout, not the missing view, so it does not say which of the three
    // lookups failed.
    if (containerBack == null || countView == null || imageViewSearch == null) {
      throw new NullPointerException("Missing required view in fragment_collection_container");
    }
    // The root is cast to FrameLayout, so a different root type throws ClassCastException.
    return new FragmentCollectionContainerBinding((FrameLayout) rootView, containerBack, countView,
        imageViewSearch);
  }
}
