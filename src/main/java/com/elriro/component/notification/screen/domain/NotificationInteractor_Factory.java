/*
 * Constructs NotificationInteractor objects from four providers: the notification list and read
 * repositories, a coroutine dispatcher, and the followings interactor. The factory stores the
 * providers when it is built, and get resolves all four in that order and forwards them to
 * newInstance. newInstance is the only place here that calls the interactor's constructor. The
 * dispatcher arrives as a plain argument, so the provider bound to it, not this class, decides
 * which dispatcher the interactor receives.
 */
package com.elriro.component.notification.screen.domain;

import com.elriro.component.followings.domain.FollowingsInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class NotificationInteractor_Factory implements Factory<NotificationInteractor> {
  private final Provider<NotificationListRepository> notificationListRepositoryProvider;

  private final Provider<NotificationReadRepository> notificationReadRepositoryProvider;

  /**
   * Typed only as CoroutineDispatcher, so any dispatcher is accepted; nothing in this code
   * enforces the IO in the name.
   */
  private final Provider<CoroutineDispatcher> dispatcherIOProvider;

  private final Provider<FollowingsInteractor> followingsInteractorProvider;

  public NotificationInteractor_Factory(
      Provider<NotificationListRepository> notificationListRepositoryProvider,
      Provider<NotificationReadRepository> notificationReadRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherIOProvider,
      Provider<FollowingsInteractor> followingsInteractorProvider) {
    this.notificationListRepositoryProvider = notificationListRepositoryProvider;
    this.notificationReadRepositoryProvider = notificationReadRepositoryProvider;
    this.dispatcherIOProvider = dispatcherIOProvider;
    this.followingsInteractorProvider = followingsInteractorProvider;
  }

  @Override
  public NotificationInteractor get() {
    return newInstance(notificationListRepositoryProvider.get(), notificationReadRepositoryProvider.get(), dispatcherIOProvider.get(), followingsInteractorProvider.get());
  }

  public static NotificationInteractor_Factory create(
      Provider<NotificationListRepository> notificationListRepositoryProvider,
      Provider<NotificationReadRepository> notificationReadRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherIOProvider,
      Provider<FollowingsInteractor> followingsInteractorProvider) {
    return new NotificationInteractor_Factory(notificationListRepositoryProvider, notificationReadRepositoryProvider, dispatcherIOProvider, followingsInteractorProvider);
  }

  /**
   * Argument order matters: the two repositories come before the dispatcher and the followings
   * interactor is last, matching the constructor call below.
   */
  public static NotificationInteractor newInstance(
      NotificationListRepository notificationListRepository,
      NotificationReadRepository notificationReadRepository,
      CoroutineDispatcher dispatcherIO, FollowingsInteractor followingsInteractor) {
    return new NotificationInteractor(notificationListRepository, notificationReadRepository, dispatcherIO, followingsInteractor);
  }
}
