/*
 * Builds VideoRepositoryImpl objects from six providers: a coroutine dispatcher, the video API, a
 * video data mapper, the user settings repository, a paging parameter mapper and a paging response
 * mapper. The constructor and create only store the providers. The get method resolves all six in
 * declaration order and passes them to newInstance, which calls the repository constructor with
 * the same argument order. Each get returns a new repository.
 */
package com.elriro.component.video.content.data;

import com.prinotra.vottak.user.settings.repository.get.UserSettingsRepository;
import com.elriro.component.video.content.data.api.VideoApi;
import com.elriro.component.video.content.data.mapper.VideoDataMapper;
import com.elriro.core.paging.mapper.ManuallyPagingParamMapper;
import com.elriro.core.paging.mapper.ManuallyPagingResponseMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class VideoRepositoryImpl_Factory implements Factory<VideoRepositoryImpl> {
  // Each field holds a provider rather than a dependency, so creating the factory is cheap and
  // nothing is resolved until get runs.
  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  private final Provider<VideoApi> videoApiProvider;

  private final Provider<VideoDataMapper> videoDataMapperProvider;

  private final Provider<UserSettingsRepository> userSettingsRepositoryProvider;

  // Dagger matches this provider by its type, ManuallyPagingParamMapper; the field name has no
  // effect on injection.
  private final Provider<ManuallyPagingParamMapper> paginationParamMapperProvider;

  private final Provider<ManuallyPagingResponseMapper> paginationResponseMapperProvider;

  public VideoRepositoryImpl_Factory(
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<VideoApi> videoApiProvider, Provider<VideoDataMapper> videoDataMapperProvider,
      Provider<UserSettingsRepository> userSettingsRepositoryProvider,
      Provider<ManuallyPagingParamMapper> paginationParamMapperProvider,
      Provider<ManuallyPagingResponseMapper> paginationResponseMapperProvider) {
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
    this.videoApiProvider = videoApiProvider;
    this.videoDataMapperProvider = videoDataMapperProvider;
    this.userSettingsRepositoryProvider = userSettingsRepositoryProvider;
    this.paginationParamMapperProvider = paginationParamMapperProvider;
    this.paginationResponseMapperProvider = paginationResponseMapperProvider;
  }

  @Override
  public VideoRepositoryImpl get() {
    // The six arguments are evaluated left to right, so a call resolves the dispatcher first and
    // the paging response mapper last. An exception from any provider aborts the remaining
    // lookups, and no repository is built.
    return newInstance(coroutineDispatcherProvider.get(), videoApiProvider.get(), videoDataMapperProvider.get(), userSettingsRepositoryProvider.get(), paginationParamMapperProvider.get(), paginationResponseMapperProvider.get());
  }

  public static VideoRepositoryImpl_Factory create(
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<VideoApi> videoApiProvider, Provider<VideoDataMapper> videoDataMapperProvider,
      Provider<UserSettingsRepository> userSettingsRepositoryProvider,
      Provider<ManuallyPagingParamMapper> paginationParamMapperProvider,
      Provider<ManuallyPagingResponseMapper> paginationResponseMapperProvider) {
    return new VideoRepositoryImpl_Factory(coroutineDispatcherProvider, videoApiProvider, videoDataMapperProvider, userSettingsRepositoryProvider, paginationParamMapperProvider, paginationResponseMapperProvider);
  }

  // The two paging mappers have distinct types, so swapping them at a call site fails to compile
  // instead of wiring the wrong mapper.
  public static VideoRepositoryImpl newInstance(CoroutineDispatcher coroutineDispatcher,
      VideoApi videoApi, VideoDataMapper videoDataMapper,
      UserSettingsRepository userSettingsRepository,
      ManuallyPagingParamMapper paginationParamMapper,
      ManuallyPagingResponseMapper paginationResponseMapper) {
    return new VideoRepositoryImpl(coroutineDispatcher, videoApi, videoDataMapper, userSettingsRepository, paginationParamMapper, paginationResponseMapper);
  }
}
