/*
 * Wires together the nine dependencies of ChangeVideosInteractorV2: the video info repository, the
 * list util, three coroutine dispatchers, the rating interactor, the premium promo include
 * interactor, the video loading interactor and a network connection. The constructor and create()
 * only store providers. get() resolves all nine in parameter order and hands them to newInstance,
 * which calls the interactor's constructor. The result is a new interactor per get(), while any
 * sharing of its dependencies is up to each provider. Resolving one provider may in turn build
 * that dependency's own dependencies.
 */
package com.elriro.component.video.content.domain.interactor.v2;

import com.elriro.component.video.content.domain.VideoInfoRepository;
import com.elriro.component.video.content.domain.interactor.LoadVideosInteractor;
import com.elriro.component.video.content.domain.interactor.VideoItemListUtil;
import com.elriro.component.video.content.domain.interactor.include.PremiumPromosIncludeInteractor;
import com.elriro.component.video.rate.domain.RatingInteractor;
import com.elriro.core.connection.domain.NetConnection;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChangeVideosInteractorV2_Factory implements Factory<ChangeVideosInteractorV2> {
  private final Provider<VideoInfoRepository> videoInfoRepositoryProvider;

  private final Provider<VideoItemListUtil> videoItemListUtilProvider;

  // The three dispatcher providers have the same type, so only their position tells computation,
  // main and IO apart; swapping two of them in a call to create() or the constructor still
  // compiles but gives the interactor the wrong dispatcher.
  private final Provider<CoroutineDispatcher> dispatcherComputationProvider;

  private final Provider<CoroutineDispatcher> dispatcherMainProvider;

  private final Provider<CoroutineDispatcher> dispatcherIOProvider;

  private final Provider<RatingInteractor> ratingInteractorProvider;

  private final Provider<PremiumPromosIncludeInteractor> premiumPromosIncludeInteractorProvider;

  private final Provider<LoadVideosInteractor> loadVideosInteractorProvider;

  private final Provider<NetConnection> netConnectionProvider;

  public ChangeVideosInteractorV2_Factory(
      Provider<VideoInfoRepository> videoInfoRepositoryProvider,
      Provider<VideoItemListUtil> videoItemListUtilProvider,
      Provider<CoroutineDispatcher> dispatcherComputationProvider,
      Provider<CoroutineDispatcher> dispatcherMainProvider,
      Provider<CoroutineDispatcher> dispatcherIOProvider,
      Provider<RatingInteractor> ratingInteractorProvider,
      Provider<PremiumPromosIncludeInteractor> premiumPromosIncludeInteractorProvider,
      Provider<LoadVideosInteractor> loadVideosInteractorProvider,
      Provider<NetConnection> netConnectionProvider) {
    this.videoInfoRepositoryProvider = videoInfoRepositoryProvider;
    this.videoItemListUtilProvider = videoItemListUtilProvider;
    this.dispatcherComputationProvider = dispatcherComputationProvider;
    this.dispatcherMainProvider = dispatcherMainProvider;
    this.dispatcherIOProvider = dispatcherIOProvider;
    this.ratingInteractorProvider = ratingInteractorProvider;
    this.premiumPromosIncludeInteractorProvider = premiumPromosIncludeInteractorProvider;
    this.loadVideosInteractorProvider = loadVideosInteractorProvider;
    this.netConnectionProvider = netConnectionProvider;
  }

  @Override
  public ChangeVideosInteractorV2 get() {
    // Providers are resolved left to right: the repository first and netConnectionProvider last.
    // An exception from the fourth provider, the main dispatcher, leaves the remaining five
    // unresolved and builds no interactor.
    return newInstance(videoInfoRepositoryProvider.get(), videoItemListUtilProvider.get(), dispatcherComputationProvider.get(), dispatcherMainProvider.get(), dispatcherIOProvider.get(), ratingInteractorProvider.get(), premiumPromosIncludeInteractorProvider.get(), loadVideosInteractorProvider.get(), netConnectionProvider.get());
  }

  // Static counterpart of the constructor with the same parameter order; like the constructor, it
  // resolves nothing, so a provider that would fail only does so on the first get().
  public static ChangeVideosInteractorV2_Factory create(
      Provider<VideoInfoRepository> videoInfoRepositoryProvider,
      Provider<VideoItemListUtil> videoItemListUtilProvider,
      Provider<CoroutineDispatcher> dispatcherComputationProvider,
      Provider<CoroutineDispatcher> dispatcherMainProvider,
      Provider<CoroutineDispatcher> dispatcherIOProvider,
      Provider<RatingInteractor> ratingInteractorProvider,
      Provider<PremiumPromosIncludeInteractor> premiumPromosIncludeInteractorProvider,
      Provider<LoadVideosInteractor> loadVideosInteractorProvider,
      Provider<NetConnection> netConnectionProvider) {
    return new ChangeVideosInteractorV2_Factory(videoInfoRepositoryProvider, videoItemListUtilProvider, dispatcherComputationProvider, dispatcherMainProvider, dispatcherIOProvider, ratingInteractorProvider, premiumPromosIncludeInteractorProvider, loadVideosInteractorProvider, netConnectionProvider);
  }

  // The computation, main and IO dispatchers go into the third, fourth and fifth constructor slots
  // in that order; no binding name is checked here, only position.
  public static ChangeVideosInteractorV2 newInstance(VideoInfoRepository videoInfoRepository,
      VideoItemListUtil videoItemListUtil, CoroutineDispatcher dispatcherComputation,
      CoroutineDispatcher dispatcherMain, CoroutineDispatcher dispatcherIO,
      RatingInteractor ratingInteractor,
      PremiumPromosIncludeInteractor premiumPromosIncludeInteractor,
      LoadVideosInteractor loadVideosInteractor, NetConnection netConnection) {
    return new ChangeVideosInteractorV2(videoInfoRepository, videoItemListUtil, dispatcherComputation, dispatcherMain, dispatcherIO, ratingInteractor, premiumPromosIncludeInteractor, loadVideosInteractor, netConnection);
  }
}
