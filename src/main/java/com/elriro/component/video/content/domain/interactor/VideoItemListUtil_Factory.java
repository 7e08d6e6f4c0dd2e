/*
 * Supplies VideoItemListUtil objects, which need no dependencies; create() hands back one shared
 * factory while every get() still constructs a fresh util.
 */
package com.elriro.component.video.content.domain.interactor;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VideoItemListUtil_Factory implements Factory<VideoItemListUtil> {
  @Override
  public VideoItemListUtil get() {
    return newInstance();
  }

  public static VideoItemListUtil_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VideoItemListUtil newInstance() {
    return new VideoItemListUtil();
  }

  // The JVM initializes this holder on the first access to INSTANCE, so the shared factory is
  // created lazily and only once, even across threads.
  private static final class InstanceHolder {
    private static final VideoItemListUtil_Factory INSTANCE = new VideoItemListUtil_Factory();
  }
}
