/*
 * Puts together a VideoInteractorV2 from eight providers: the change-videos interactor, the ads
 * and streams include interactors, FTUEVideoInteractor, the paywall and followings interactors, a
 * dispatcher and a StreamsInteractor. The providers are stored unresolved, then get() queries each
 * once, in declaration order, and builds a new VideoInteractorV2 through newInstance. Because
 * ChangeVideosInteractorV2 is itself obtained from a provider, one get() here may also pull in
 * that interactor's nine dependencies, depending on how the provider is bound.
 */
package com.elriro.component.video.content.domain.interactor.v2;

import com.prinotra.vottak.ftue.domain.FTUEVideoInteractor;
import com.elriro.component.followings.domain.FollowingsInteractor;
import com.elriro.component.paywall.domain.PaywallInteractor;
import com.elriro.component.streaming.domain.interactor.common.StreamsInteractor;
import com.elriro.component.video.content.domain.interactor.include.AdsIncludeInteractor;
import com.elriro.component.video.content.domain.interactor.include.StreamsIncludeInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VideoInteractorV2_Factory implements Factory<VideoInteractorV2> {
  // Held as a provider like the rest, so nothing about the change-videos interactor is built until
  // get() runs.
  private final Provider<ChangeVideosInteractorV2> changeVideosInteractorV2Provider;

  private final Provider<AdsIncludeInteractor> adsIncludeInteractorProvider;

  private final Provider<FTUEVideoInteractor> ftueVideoInteractorProvider;

  private final Provider<PaywallInteractor> paywallInteractorProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<FollowingsInteractor> followingsInteractorProvider;

  // The include interactor and the plain StreamsInteractor below are separate parameters with
  // separate providers: the include interactor goes seventh and StreamsInteractor eighth.
  private final Provider<StreamsIncludeInteractor> streamsIncludeInteractorProvider;

  private final Provider<StreamsInteractor> streamsInteractorProvider;

  public VideoInteractorV2_Factory(
      Provider<ChangeVideosInteractorV2> changeVideosInteractorV2Provider,
      Provider<AdsIncludeInteractor> adsIncludeInteractorProvider,
      Provider<FTUEVideoInteractor> ftueVideoInteractorProvider,
      Provider<PaywallInteractor> paywallInteractorProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<FollowingsInteractor> followingsInteractorProvider,
      Provider<StreamsIncludeInteractor> streamsIncludeInteractorProvider,
      Provider<StreamsInteractor> streamsInteractorProvider) {
    this.changeVideosInteractorV2Provider = changeVideosInteractorV2Provider;
    this.adsIncludeInteractorProvider = adsIncludeInteractorProvider;
    this.ftueVideoInteractorProvider = ftueVideoInteractorProvider;
    this.paywallInteractorProvider = paywallInteractorProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.followingsInteractorProvider = followingsInteractorProvider;
    this.streamsIncludeInteractorProvider = streamsIncludeInteractorProvider;
    this.streamsInteractorProvider = streamsInteractorProvider;
  }

  @Override
  public VideoInteractorV2 get() {
    // With eight arguments evaluated left to right, the change-videos interactor is resolved first
    // and StreamsInteractor last; each get() repeats all eight lookups, so this factory caches
    // nothing itself.
    return newInstance(changeVideosInteractorV2Provider.get(), adsIncludeInteractorProvider.get(), ftueVideoInteractorProvider.get(), paywallInteractorProvider.get(), dispatcherProvider.get(), followingsInteractorProvider.get(), streamsIncludeInteractorProvider.get(), streamsInteractorProvider.get());
  }

  // Matches the constructor parameter for parameter; the factory keeps no state beyond the eight
  // stored providers.
  public static VideoInteractorV2_Factory create(
      Provider<ChangeVideosInteractorV2> changeVideosInteractorV2Provider,
      Provider<AdsIncludeInteractor> adsIncludeInteractorProvider,
      Provider<FTUEVideoInteractor> ftueVideoInteractorProvider,
      Provider<PaywallInteractor> paywallInteractorProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<FollowingsInteractor> followingsInteractorProvider,
      Provider<StreamsIncludeInteractor> streamsIncludeInteractorProvider,
      Provider<StreamsInteractor> streamsInteractorProvider) {
    return new VideoInteractorV2_Factory(changeVideosInteractorV2Provider, adsIncludeInteractorProvider, ftueVideoInteractorProvider, paywallInteractorProvider, dispatcherProvider, followingsInteractorProvider, streamsIncludeInteractorProvider, streamsInteractorProvider);
  }

  // Builds the interactor from ready instances; the single dispatcher goes fifth, between the
  // paywall and followings interactors.
  public static VideoInteractorV2 newInstance(ChangeVideosInteractorV2 changeVideosInteractorV2,
      AdsIncludeInteractor adsIncludeInteractor, FTUEVideoInteractor ftueVideoInteractor,
      PaywallInteractor paywallInteractor, CoroutineDispatcher dispatcher,
      FollowingsInteractor followingsInteractor,
      StreamsIncludeInteractor streamsIncludeInteractor,
      StreamsInteractor streamsInteractor) {
    return new VideoInteractorV2(changeVideosInteractorV2, adsIncludeInteractor, ftueVideoInteractor, paywallInteractor, dispatcher, followingsInteractor, streamsIncludeInteractor, streamsInteractor);
  }
}
