/*
 * Binds the fragment_edit_profile layout to fifteen typed child views under a ConstraintLayout
 * root. They are an app bar and toolbar, a photo container with its image and change-photo label,
 * value text and change buttons for name, username and bio, three field groups, and a progress
 * bar. Callers inflate or bind, and bind checks each id in turn, returning a binding only when all
 * fifteen exist; otherwise it throws naming the first missing id. The public final fields let
 * screen code reach each view directly without repeated lookups.
 */
package com.elriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;
import com.elriro.R;

public final class FragmentEditProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView btnChangeBio;

  @NonNull
  public final TextView btnChangeName;

  @NonNull
  public final TextView btnChangeUsername;

  /**
   * Group is a ConstraintLayout helper that refers to other views by id, so setting its visibility
   * changes every view it references together.
   */
  @NonNull
  public final Group groupFieldBio;

  @NonNull
  public final Group groupFieldName;

  @NonNull
  public final Group groupFieldUserName;

  /**
   * A ShapeableImageView draws its image clipped to a Material shape appearance.
   */
  @NonNull
  public final ShapeableImageView ivPhoto;

  @NonNull
  public final FrameLayout photoContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvBioValue;

  @NonNull
  public final TextView tvChangePhoto;

  @NonNull
  public final TextView tvNameValue;

  @NonNull
  public final TextView tvUsernameValue;

  /**
   * Private so that a binding can only come from bind, which guarantees every argument was found
   * first.
   */
  private FragmentEditProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull TextView btnChangeBio,
      @NonNull TextView btnChangeName, @NonNull TextView btnChangeUsername,
      @NonNull Group groupFieldBio, @NonNull Group groupFieldName,
      @NonNull Group groupFieldUserName, @NonNull ShapeableImageView ivPhoto,
      @NonNull FrameLayout photoContainer, @NonNull ProgressBar progressBar,
      @NonNull MaterialToolbar toolbar, @NonNull TextView tvBioValue,
      @NonNull TextView tvChangePhoto, @NonNull TextView tvNameValue,
      @NonNull TextView tvUsernameValue) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnChangeBio = btnChangeBio;
    this.btnChangeName = btnChangeName;
    this.btnChangeUsername = btnChangeUsername;
    this.groupFieldBio = groupFieldBio;
    this.groupFieldName = groupFieldName;
    this.groupFieldUserName = groupFieldUserName;
    this.ivPhoto = ivPhoto;
    this.photoContainer = photoContainer;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.tvBioValue = tvBioValue;
    this.tvChangePhoto = tvChangePhoto;
    this.tvNameValue = tvNameValue;
    this.tvUsernameValue = tvUsernameValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so root stays the layout's own ConstraintLayout, while a given
    // parent still shapes its layout params. attachToParent true needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.fragment_edit_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup uses ViewBindings.findChildViewById, which searches the children of rootView. The
   * lookups run in field order from appBarLayout to tvUsernameValue, and that order decides which
   * id is reported when several are absent.
   */
  @NonNull
  public static FragmentEditProfileBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Every local found inside the block goes out of scope after it, so only id crosses over to
    // the error path below.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnChangeBio;
      TextView btnChangeBio = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeBio == null) {
        break missingId;
      }

      id = R.id.btnChangeName;
      TextView btnChangeName = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeName == null) {
        break missingId;
      }

      id = R.id.btnChangeUsername;
      TextView btnChangeUsername = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeUsername == null) {
        break missingId;
      }

      id = R.id.groupFieldBio;
      Group groupFieldBio = ViewBindings.findChildViewById(rootView, id);
      if (groupFieldBio == null) {
        break missingId;
      }

      id = R.id.groupFieldName;
      Group groupFieldName = ViewBindings.findChildViewById(rootView, id);
      if (groupFieldName == null) {
        break missingId;
      }

      id = R.id.groupFieldUserName;
      Group groupFieldUserName = ViewBindings.findChildViewById(rootView, id);
      if (groupFieldUserName == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      ShapeableImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.photoContainer;
      FrameLayout photoContainer = ViewBindings.findChildViewById(rootView, id);
      if (photoContainer == null) {
        break missingId;
      }

      // Unlike DialogShareBinding, this layout names the progress bar id progressBar, matching the
      // field.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvBioValue;
      TextView tvBioValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBioValue == null) {
        break missingId;
      }

      id = R.id.tvChangePhoto;
      TextView tvChangePhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePhoto == null) {
        break missingId;
      }

      id = R.id.tvNameValue;
      TextView tvNameValue = ViewBindings.findChildViewById(rootView, id);
      if (tvNameValue == null) {
        break missingId;
      }

      id = R.id.tvUsernameValue;
      TextView tvUsernameValue = ViewBindings.findChildViewById(rootView, id);
      if (tvUsernameValue == null) {
        break missingId;
      }

      // Only reached when all fifteen lookups succeeded. The cast requires the root view itself to
      // be a ConstraintLayout, otherwise it throws ClassCastException.
      return new FragmentEditProfileBinding((ConstraintLayout) rootView, appBarLayout,
          btnChangeBio, btnChangeName, btnChangeUsername, groupFieldBio, groupFieldName,
          groupFieldUserName, ivPhoto, photoContainer, progressBar, toolbar, tvBioValue,
          tvChangePhoto, tvNameValue, tvUsernameValue);
    }
    // Each step assigns id before searching, so id still holds the lookup that failed. For
    // example, if both tvBioValue and toolbar were missing, toolbar is checked first and the
    // message names it, in getResourceName's package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
