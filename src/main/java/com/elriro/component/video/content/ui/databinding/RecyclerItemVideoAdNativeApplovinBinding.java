/*
 * Same shape as the other native ad item binding, but for the
 * recycler_item_video_ad_native_applovin layout, whose root must be a
 * LinearAppLovinTemplateNativeView. No child views are looked up, so the binding holds only the
 * root.
 */
package com.elriro.component.video.content.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prinotra.vottak.ads.applovin.ui.template.LinearAppLovinTemplateNativeView;
import com.elriro.component.video.content.ui.R;

public final class RecyclerItemVideoAdNativeApplovinBinding implements ViewBinding {
  @NonNull
  private final LinearAppLovinTemplateNativeView rootView;

  private RecyclerItemVideoAdNativeApplovinBinding(
      @NonNull LinearAppLovinTemplateNativeView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearAppLovinTemplateNativeView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemVideoAdNativeApplovinBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemVideoAdNativeApplovinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards returns the layout root, not the
    // parent. attachToParent true with a null parent throws on addView.
    View root = inflater.inflate(R.layout.recycler_item_video_ad_native_applovin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemVideoAdNativeApplovinBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast is the only type check: a root from a different layout throws ClassCastException
    // instead of yielding a binding.
    return new RecyclerItemVideoAdNativeApplovinBinding((LinearAppLovinTemplateNativeView) rootView);
  }
}
