/*
 * Binds the bottom-navigation layout, exposing five container layouts, an upload image and four
 * text labels as typed fields under a ConstraintLayout root. inflate inflates the layout without
 * letting the inflater attach it, optionally adds it to the given parent, and hands the root to
 * bind. bind finds the ten children one by one in a fixed order and constructs the binding only
 * when all are found; the first miss stops the lookups and raises an error naming that id. After
 * construction the fields never change.
 */
package com.elriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elriro.R;

public final class ViewBottomNavigationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout containerDiscover;

  @NonNull
  public final LinearLayout containerHome;

  @NonNull
  public final LinearLayout containerLive;

  @NonNull
  public final LinearLayout containerProfile;

  @NonNull
  public final LinearLayout containerUpload;

  /**
   * The upload entry is the only one bound to an ImageView; there is no matching upload text label
   * among the fields.
   */
  @NonNull
  public final ImageView imageViewUpload;

  @NonNull
  public final TextView textViewDiscover;

  @NonNull
  public final TextView textViewHome;

  @NonNull
  public final TextView textViewLive;

  @NonNull
  public final TextView textViewProfile;

  /**
   * Reached only after bind has found all ten views, so none of the NonNull fields can be null.
   */
  private ViewBottomNavigationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout containerDiscover, @NonNull LinearLayout containerHome,
      @NonNull LinearLayout containerLive, @NonNull LinearLayout containerProfile,
      @NonNull LinearLayout containerUpload, @NonNull ImageView imageViewUpload,
      @NonNull TextView textViewDiscover, @NonNull TextView textViewHome,
      @NonNull TextView textViewLive, @NonNull TextView textViewProfile) {
    this.rootView = rootView;
    this.containerDiscover = containerDiscover;
    this.containerHome = containerHome;
    this.containerLive = containerLive;
    this.containerProfile = containerProfile;
    this.containerUpload = containerUpload;
    this.imageViewUpload = imageViewUpload;
    this.textViewDiscover = textViewDiscover;
    this.textViewHome = textViewHome;
    this.textViewLive = textViewLive;
    this.textViewProfile = textViewProfile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument inflate with a null parent and attachToParent
    // false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used for layout parameters only; with attachToRoot false the
    // returned view is the navigation root, the view bind expects.
    View root = inflater.inflate(R.layout.view_bottom_navigation, parent, false);
    if (attachToParent) {
      // Callers passing attachToParent true must also pass a non-null parent, since addView is
      // called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomNavigationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      id = R.id.containerDiscover;
      // Searches the descendants of rootView; a view whose id matches only the root itself is not
      // returned.
      LinearLayout containerDiscover = ViewBindings.findChildViewById(rootView, id);
      if (containerDiscover == null) {
        break missingId;
      }

      id = R.id.containerHome;
      LinearLayout containerHome = ViewBindings.findChildViewById(rootView, id);
      if (containerHome == null) {
        break missingId;
      }

      id = R.id.containerLive;
      LinearLayout containerLive = ViewBindings.findChildViewById(rootView, id);
      if (containerLive == null) {
        break missingId;
      }

      id = R.id.containerProfile;
      LinearLayout containerProfile = ViewBindings.findChildViewById(rootView, id);
      if (containerProfile == null) {
        break missingId;
      }

      id = R.id.containerUpload;
      LinearLayout containerUpload = ViewBindings.findChildViewById(rootView, id);
      if (containerUpload == null) {
        break missingId;
      }

      id = R.id.imageViewUpload;
      ImageView imageViewUpload = ViewBindings.findChildViewById(rootView, id);
      if (imageViewUpload == null) {
        break missingId;
      }

      id = R.id.textViewDiscover;
      TextView textViewDiscover = ViewBindings.findChildViewById(rootView, id);
      if (textViewDiscover == null) {
        break missingId;
      }

      id = R.id.textViewHome;
      TextView textViewHome = ViewBindings.findChildViewById(rootView, id);
      if (textViewHome == null) {
        break missingId;
      }

      id = R.id.textViewLive;
      TextView textViewLive = ViewBindings.findChildViewById(rootView, id);
      if (textViewLive == null) {
        break missingId;
      }

      id = R.id.textViewProfile;
      // Last lookup; for example, if textViewHome was absent, the seven earlier views would have
      // been found, id would still be R.id.textViewHome, and this line would never run.
      TextView textViewProfile = ViewBindings.findChildViewById(rootView, id);
      if (textViewProfile == null) {
        break missingId;
      }

      // The cast expects a ConstraintLayout at the layout root and throws ClassCastException for
      // any other root type.
      return new ViewBottomNavigationBinding((ConstraintLayout) rootView, containerDiscover,
          containerHome, containerLive, containerProfile, containerUpload, imageViewUpload,
          textViewDiscover, textViewHome, textViewLive, textViewProfile);
    }
    // Only a failed lookup gets here; getResourceName converts the id captured at the break into a
    // readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException, so a layout missing any required view fails inside bind
    // instead of returning a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
