/*
 * Gives typed access to the settings screen's layout: its app bar, toolbar, progress bar, account
 * title and seven clickable text rows. Callers obtain an instance through inflate, which inflates
 * the layout and passes its root on, or through bind with a view inflated elsewhere. bind looks up
 * all eleven children in declaration order and either returns a complete binding or throws with
 * the name of the first id it could not find. Every field is final and non-null, so code holding a
 * binding never needs its own null checks on these views.
 */
package com.elriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.elriro.R;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView btnCommunityRules;

  @NonNull
  public final TextView btnFeedback;

  @NonNull
  public final TextView btnLogOut;

  @NonNull
  public final TextView btnManageAccount;

  @NonNull
  public final TextView btnNotifications;

  @NonNull
  public final TextView btnPrivacyPolicy;

  @NonNull
  public final TextView btnTermsOfUse;

  /**
   * Declared as the framework ProgressBar, so any ProgressBar subclass in the layout also matches
   * this field.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleAccount;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private so that instances come only from bind, whose null checks guarantee all eleven views
   * are present.
   */
  private FragmentSettingsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull TextView btnCommunityRules,
      @NonNull TextView btnFeedback, @NonNull TextView btnLogOut,
      @NonNull TextView btnManageAccount, @NonNull TextView btnNotifications,
      @NonNull TextView btnPrivacyPolicy, @NonNull TextView btnTermsOfUse,
      @NonNull ProgressBar progressBar, @NonNull TextView titleAccount,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnCommunityRules = btnCommunityRules;
    this.btnFeedback = btnFeedback;
    this.btnLogOut = btnLogOut;
    this.btnManageAccount = btnManageAccount;
    this.btnNotifications = btnNotifications;
    this.btnPrivacyPolicy = btnPrivacyPolicy;
    this.btnTermsOfUse = btnTermsOfUse;
    this.progressBar = progressBar;
    this.titleAccount = titleAccount;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates detached, with no parent to resolve layout parameters against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root even when the caller wants it
    // attached.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      // Attaching is done here instead of inside inflate; this call throws if attachToParent is
      // true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnCommunityRules;
      // Each lookup runs only if every earlier one succeeded; for example, if btnLogOut is
      // missing, the two text views already found are dropped and btnManageAccount onward is never
      // searched.
      TextView btnCommunityRules = ViewBindings.findChildViewById(rootView, id);
      if (btnCommunityRules == null) {
        break missingId;
      }

      id = R.id.btnFeedback;
      TextView btnFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedback == null) {
        break missingId;
      }

      id = R.id.btnLogOut;
      TextView btnLogOut = ViewBindings.findChildViewById(rootView, id);
      if (btnLogOut == null) {
        break missingId;
      }

      id = R.id.btnManageAccount;
      TextView btnManageAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnManageAccount == null) {
        break missingId;
      }

      id = R.id.btnNotifications;
      TextView btnNotifications = ViewBindings.findChildViewById(rootView, id);
      if (btnNotifications == null) {
        break missingId;
      }

      id = R.id.btnPrivacyPolicy;
      TextView btnPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.btnTermsOfUse;
      TextView btnTermsOfUse = ViewBindings.findChildViewById(rootView, id);
      if (btnTermsOfUse == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.titleAccount;
      TextView titleAccount = ViewBindings.findChildViewById(rootView, id);
      if (titleAccount == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires a CoordinatorLayout at the root of the layout; a different root type
      // throws ClassCastException here.
      return new FragmentSettingsBinding((CoordinatorLayout) rootView, appBarLayout,
          btnCommunityRules, btnFeedback, btnLogOut, btnManageAccount, btnNotifications,
          btnPrivacyPolicy, btnTermsOfUse, progressBar, titleAccount, toolbar);
    }
    // id holds whichever lookup broke out of the block; getResourceName maps it to its
    // package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing fast means a mismatch between the layout and these fields surfaces at bind time, not
    // at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
