/*
 * Holds typed references to the thirteen child views of the collection page layout and to its
 * ConstraintLayout root. An instance is built either by inflating the layout or by binding an
 * existing view tree. Both inflate overloads end in bind, which looks up each required id in a
 * fixed order. It then either builds the binding with every view found or throws on the first
 * absent one. All fields are final, and callers read the public fields and getRoot.
 */
package com.elriro.collection_page.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.elriro.collection_page.R;

/**
 * Every field is marked non-null because bind will not build an instance while any required view
 * is missing.
 */
public final class FragmentCollectionPageBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView imageViewBack;

  @NonNull
  public final ImageView imageViewCollectionIcon;

  @NonNull
  public final ImageView imageViewDot;

  @NonNull
  public final ComposeView liveBadgeComposeView;

  @NonNull
  public final Toolbar materialToolbar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textViewCountLikes;

  @NonNull
  public final TextView textViewCountViews;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Private, so bind is the only path to an instance and none of these arguments can be null.
   */
  private FragmentCollectionPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CardView cardView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ImageView imageViewBack,
      @NonNull ImageView imageViewCollectionIcon, @NonNull ImageView imageViewDot,
      @NonNull ComposeView liveBadgeComposeView, @NonNull Toolbar materialToolbar,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull TextView textViewCountLikes, @NonNull TextView textViewCountViews,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.cardView = cardView;
    this.coordinatorLayout = coordinatorLayout;
    this.imageViewBack = imageViewBack;
    this.imageViewCollectionIcon = imageViewCollectionIcon;
    this.imageViewDot = imageViewDot;
    this.liveBadgeComposeView = liveBadgeComposeView;
    this.materialToolbar = materialToolbar;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.textViewCountLikes = textViewCountLikes;
    this.textViewCountViews = textViewCountViews;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollectionPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectionPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true, so the returned view is
    // the layout root rather than the parent, while a non-null parent still supplies matching
    // layout params.
    View root = inflater.inflate(R.layout.fragment_collection_page, parent, false);
    // The parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up views in field order with ViewBindings.findChildViewById, which searches the root's
   * descendants by id. Any null result jumps past the constructor to the error path, with id still
   * holding the failed lookup.
   */
  @NonNull
  public static FragmentCollectionPageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Breaking out of this block skips the return, so falling out of it always means a lookup
    // failed.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.imageViewBack;
      ImageView imageViewBack = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBack == null) {
        break missingId;
      }

      id = R.id.imageViewCollectionIcon;
      ImageView imageViewCollectionIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCollectionIcon == null) {
        break missingId;
      }

      id = R.id.imageViewDot;
      ImageView imageViewDot = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDot == null) {
        break missingId;
      }

      id = R.id.liveBadgeComposeView;
      ComposeView liveBadgeComposeView = ViewBindings.findChildViewById(rootView, id);
      if (liveBadgeComposeView == null) {
        break missingId;
      }

      id = R.id.materialToolbar;
      Toolbar materialToolbar = ViewBindings.findChildViewById(rootView, id);
      if (materialToolbar == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textViewCountLikes;
      TextView textViewCountLikes = ViewBindings.findChildViewById(rootView, id);
      if (textViewCountLikes == null) {
        break missingId;
      }

      id = R.id.textViewCountViews;
      TextView textViewCountViews = ViewBindings.findChildViewById(rootView, id);
      if (textViewCountViews == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The cast requires the inflated layout's top view to be a ConstraintLayout; any other root
      // type fails here with ClassCastException rather than the missing-view error.
      return new FragmentCollectionPageBinding((ConstraintLayout) rootView, appBarLayout, cardView,
          coordinatorLayout, imageViewBack, imageViewCollectionIcon, imageViewDot,
          liveBadgeComposeView, materialToolbar, progressBar, recyclerView, textViewCountLikes,
          textViewCountViews, textViewTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view, for example the recyclerView id, instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as NullPointerException, so no partially built binding ever escapes to the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
