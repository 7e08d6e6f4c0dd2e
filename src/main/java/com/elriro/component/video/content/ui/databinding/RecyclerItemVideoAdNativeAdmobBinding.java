/*
 * Wraps the inflated root of the recycler_item_video_ad_native_admob layout, which must be a
 * LinearAdmobTemplateNativeView, in a binding that callers get from inflate or bind. Both inflate
 * overloads end in bind, so the cast there is the one place where the root type is checked.
 */
package com.elriro.component.video.content.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prinotra.vottak.ads.admob.ui.template.LinearAdmobTemplateNativeView;
import com.elriro.component.video.content.ui.R;

public final class RecyclerItemVideoAdNativeAdmobBinding implements ViewBinding {
  @NonNull
  private final LinearAdmobTemplateNativeView rootView;

  private RecyclerItemVideoAdNativeAdmobBinding(@NonNull LinearAdmobTemplateNativeView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearAdmobTemplateNativeView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemVideoAdNativeAdmobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemVideoAdNativeAdmobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the inflated layout itself rather than the parent, while a
    // non-null parent still supplies layout params. Attaching happens by hand below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.recycler_item_video_ad_native_admob, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemVideoAdNativeAdmobBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RecyclerItemVideoAdNativeAdmobBinding((LinearAdmobTemplateNativeView) rootView);
  }
}
