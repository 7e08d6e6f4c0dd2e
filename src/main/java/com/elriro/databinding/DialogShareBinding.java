/*
 * Binds the dialog_share layout, rooted at a ConstraintLayout, to typed fields for two dividers, a
 * progress bar, two RecyclerViews for share targets and video actions, and cancel and share text
 * views. inflate creates the view tree and passes it to bind, which looks up every child by id.
 * bind only builds the binding once all seven are found, so a constructed binding never holds a
 * null field.
 */
package com.elriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elriro.R;

public final class DialogShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final View divider;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvShareApplications;

  @NonNull
  public final RecyclerView rvVideoActions;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvShare;

  private DialogShareBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomDivider,
      @NonNull View divider, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvShareApplications, @NonNull RecyclerView rvVideoActions,
      @NonNull TextView tvCancel, @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.divider = divider;
    this.progressBar = progressBar;
    this.rvShareApplications = rvShareApplications;
    this.rvVideoActions = rvVideoActions;
    this.tvCancel = tvCancel;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Attaching afterwards keeps root as the inflated
    // ConstraintLayout, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The progress bar is looked up under R.id.progress_bar, so its layout id is spelled
      // differently from the field name.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvShareApplications;
      RecyclerView rvShareApplications = ViewBindings.findChildViewById(rootView, id);
      if (rvShareApplications == null) {
        break missingId;
      }

      id = R.id.rvVideoActions;
      RecyclerView rvVideoActions = ViewBindings.findChildViewById(rootView, id);
      if (rvVideoActions == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // The cast assumes the root is the ConstraintLayout; a view of another type throws
      // ClassCastException even if every id matched.
      return new DialogShareBinding((ConstraintLayout) rootView, bottomDivider, divider,
          progressBar, rvShareApplications, rvVideoActions, tvCancel, tvShare);
    }
    // Reached only through a break, so id holds the first id that failed, in lookup order. For
    // example, if divider is missing, bottomDivider was found and id is R.id.divider.
    // getResourceName then turns it into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
