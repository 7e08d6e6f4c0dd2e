/*
 * Binds the record screen's layout, whose root is itself the CameraView, so the binding holds only
 * that view and getRoot returns it.
 */
package com.elriro.camera.record.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elriro.R;
import com.elriro.camera.record.view.camerax.CameraView;

/**
 * Holds the views of fragment_record_video: the camera view, which is also the root.
 */
public final class FragmentRecordVideoBinding implements ViewBinding {
  @NonNull
  public final CameraView cameraView;

  private FragmentRecordVideoBinding(@NonNull CameraView cameraView) {
    this.cameraView = cameraView;
  }

  @Override
  @NonNull
  public CameraView getRoot() {
    return cameraView;
  }

  @NonNull
  public static FragmentRecordVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only supplies layout params; attaching follows when asked.
    View root = inflater.inflate(R.layout.fragment_record_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecordVideoBinding bind(@NonNull View rootView) {
    // The layout's root must be a CameraView, or this cast throws.
    return new FragmentRecordVideoBinding((CameraView) rootView);
  }
}
