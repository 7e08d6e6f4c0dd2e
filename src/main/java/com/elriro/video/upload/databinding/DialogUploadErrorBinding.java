/*
 * Binds the views of the dialog_upload_error layout. inflate builds the layout and passes its root
 * to bind, which casts the root to LinearLayout and looks up the two buttons by id once, so
 * callers reach them as fields.
 */
package com.elriro.video.upload.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elriro.R;

/**
 * Holds the views of dialog_upload_error: the retry and cancel buttons.
 */
public final class DialogUploadErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonPositive;

  @NonNull
  public final Button buttonNegative;

  private DialogUploadErrorBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.buttonPositive = rootView.findViewById(R.id.buttonPositive);
    this.buttonNegative = rootView.findViewById(R.id.buttonNegative);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUploadErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then adding the view by hand keeps the inflated root as the
    // result. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.dialog_upload_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUploadErrorBinding bind(@NonNull View rootView) {
    // The root must be a LinearLayout, or the cast throws ClassCastException.
    return new DialogUploadErrorBinding((LinearLayout) rootView);
  }
}
