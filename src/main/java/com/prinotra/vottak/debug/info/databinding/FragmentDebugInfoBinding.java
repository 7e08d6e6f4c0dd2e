/*
 * Binds the views of the fragment_debug_info layout to typed fields: a logs button, a nested tools
 * ConstraintLayout, a guideline, six image views and a logs list. inflate() builds the layout and
 * passes its root to bind(). bind() looks up all ten views by id under that root, in field order,
 * and returns them along with the root cast to ConstraintLayout. A single missing id makes bind()
 * throw a NullPointerException naming that resource, so a binding is either complete or not
 * created.
 */
package com.prinotra.vottak.debug.info.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinotra.vottak.debug.info.R;

public final class FragmentDebugInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonDebugLogs;

  /**
   * This is a second ConstraintLayout inside the root. It is found by id and is not the root
   * itself, which getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout constraintTools;

  /**
   * A Guideline only positions other views through constraints, but it is bound here like any
   * other required view, so removing it from the layout makes bind() throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imageViewApplovinDebugger;

  @NonNull
  public final ImageView imageViewConsent;

  @NonNull
  public final ImageView imageViewDelete;

  @NonNull
  public final ImageView imageViewDeleteToken;

  @NonNull
  public final ImageView imageViewFilter;

  @NonNull
  public final ImageView imageViewRefChange;

  @NonNull
  public final RecyclerView recyclerViewDebugLogs;

  private FragmentDebugInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonDebugLogs, @NonNull ConstraintLayout constraintTools,
      @NonNull Guideline guideline, @NonNull ImageView imageViewApplovinDebugger,
      @NonNull ImageView imageViewConsent, @NonNull ImageView imageViewDelete,
      @NonNull ImageView imageViewDeleteToken, @NonNull ImageView imageViewFilter,
      @NonNull ImageView imageViewRefChange, @NonNull RecyclerView recyclerViewDebugLogs) {
    this.rootView = rootView;
    this.buttonDebugLogs = buttonDebugLogs;
    this.constraintTools = constraintTools;
    this.guideline = guideline;
    this.imageViewApplovinDebugger = imageViewApplovinDebugger;
    this.imageViewConsent = imageViewConsent;
    this.imageViewDelete = imageViewDelete;
    this.imageViewDeleteToken = imageViewDeleteToken;
    this.imageViewFilter = imageViewFilter;
    this.imageViewRefChange = imageViewRefChange;
    this.recyclerViewDebugLogs = recyclerViewDebugLogs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDebugInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout parameters from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDebugInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root take layout parameters suited to it, while attaching is left to
    // the step below.
    View root = inflater.inflate(R.layout.fragment_debug_info, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDebugInfoBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one ends the search.
    int id;
    // Each miss breaks out with id still set to the view just sought. For example, if
    // image_view_consent is absent, the first four lookups succeed, id ends as
    // R.id.image_view_consent, and the five later views are never sought.
    missingId: {
      id = R.id.button_debug_logs;
      Button buttonDebugLogs = ViewBindings.findChildViewById(rootView, id);
      if (buttonDebugLogs == null) {
        break missingId;
      }

      id = R.id.constraint_tools;
      ConstraintLayout constraintTools = ViewBindings.findChildViewById(rootView, id);
      if (constraintTools == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.image_view_applovin_debugger;
      ImageView imageViewApplovinDebugger = ViewBindings.findChildViewById(rootView, id);
      if (imageViewApplovinDebugger == null) {
        break missingId;
      }

      id = R.id.image_view_consent;
      ImageView imageViewConsent = ViewBindings.findChildViewById(rootView, id);
      if (imageViewConsent == null) {
        break missingId;
      }

      id = R.id.image_view_delete;
      ImageView imageViewDelete = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDelete == null) {
        break missingId;
      }

      id = R.id.image_view_delete_token;
      ImageView imageViewDeleteToken = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDeleteToken == null) {
        break missingId;
      }

      id = R.id.image_view_filter;
      ImageView imageViewFilter = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFilter == null) {
        break missingId;
      }

      id = R.id.image_view_ref_change;
      ImageView imageViewRefChange = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRefChange == null) {
        break missingId;
      }

      id = R.id.recycler_view_debug_logs;
      RecyclerView recyclerViewDebugLogs = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDebugLogs == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; otherwise this cast throws ClassCastException.
      return new FragmentDebugInfoBinding((ConstraintLayout) rootView, buttonDebugLogs,
          constraintTools, guideline, imageViewApplovinDebugger, imageViewConsent, imageViewDelete,
          imageViewDeleteToken, imageViewFilter, imageViewRefChange, recyclerViewDebugLogs);
    }
    // getResourceName turns the numeric id into its resource name, so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
