/*
 * Wraps the notifications-settings layout so callers get its app bar, toolbar and five switches as
 * typed, non-null fields instead of finding each one themselves. Both inflate methods end in bind,
 * and a caller holding an already inflated view can call bind directly. bind resolves all seven
 * children by id in a fixed order and builds the object only when every one is present; otherwise
 * it throws, naming the first absent id. The fields are assigned once in the private constructor
 * and cannot change afterwards.
 */
package com.elriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.elriro.R;

public final class FragmentNotificationsSettingsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final SwitchMaterial switchAllPushNotifications;

  @NonNull
  public final SwitchMaterial switchCommentsPushNotifications;

  @NonNull
  public final SwitchMaterial switchDirectMessagesPushNotifications;

  @NonNull
  public final SwitchMaterial switchLikesPushNotifications;

  @NonNull
  public final SwitchMaterial switchMentionsPushNotifications;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Called only from bind after every argument has passed its null check, so the NonNull
   * annotations hold for each field.
   */
  private FragmentNotificationsSettingsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull SwitchMaterial switchAllPushNotifications,
      @NonNull SwitchMaterial switchCommentsPushNotifications,
      @NonNull SwitchMaterial switchDirectMessagesPushNotifications,
      @NonNull SwitchMaterial switchLikesPushNotifications,
      @NonNull SwitchMaterial switchMentionsPushNotifications,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.switchAllPushNotifications = switchAllPushNotifications;
    this.switchCommentsPushNotifications = switchCommentsPushNotifications;
    this.switchDirectMessagesPushNotifications = switchDirectMessagesPushNotifications;
    this.switchLikesPushNotifications = switchLikesPushNotifications;
    this.switchMentionsPushNotifications = switchMentionsPushNotifications;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout parameters are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout parameters and the
    // inflater returns the new root itself rather than the parent, which is the view bind must
    // receive.
    View root = inflater.inflate(R.layout.fragment_notifications_settings, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; the root is added here after
      // inflation instead of by the inflater.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById searches the children of rootView and their descendants, so each id must
      // sit below the root, not on the root itself.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.switchAllPushNotifications;
      SwitchMaterial switchAllPushNotifications = ViewBindings.findChildViewById(rootView, id);
      if (switchAllPushNotifications == null) {
        break missingId;
      }

      id = R.id.switchCommentsPushNotifications;
      SwitchMaterial switchCommentsPushNotifications = ViewBindings.findChildViewById(rootView, id);
      if (switchCommentsPushNotifications == null) {
        break missingId;
      }

      id = R.id.switchDirectMessagesPushNotifications;
      SwitchMaterial switchDirectMessagesPushNotifications = ViewBindings.findChildViewById(rootView, id);
      if (switchDirectMessagesPushNotifications == null) {
        break missingId;
      }

      id = R.id.switchLikesPushNotifications;
      SwitchMaterial switchLikesPushNotifications = ViewBindings.findChildViewById(rootView, id);
      if (switchLikesPushNotifications == null) {
        break missingId;
      }

      id = R.id.switchMentionsPushNotifications;
      SwitchMaterial switchMentionsPushNotifications = ViewBindings.findChildViewById(rootView, id);
      if (switchMentionsPushNotifications == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a CoordinatorLayout; any other root type
      // fails here with ClassCastException.
      return new FragmentNotificationsSettingsBinding((CoordinatorLayout) rootView, appBarLayout,
          switchAllPushNotifications, switchCommentsPushNotifications,
          switchDirectMessagesPushNotifications, switchLikesPushNotifications,
          switchMentionsPushNotifications, toolbar);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name; for example, if the comments switch is absent, id still holds
    // R.id.switchCommentsPushNotifications, so that name is reported and the likes, mentions and
    // toolbar lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking any required view is reported as a NullPointerException rather than
    // yielding a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
