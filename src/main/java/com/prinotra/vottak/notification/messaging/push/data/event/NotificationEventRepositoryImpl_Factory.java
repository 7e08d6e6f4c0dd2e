/*
 * Supplies NotificationEventRepositoryImpl to Dagger by pairing a NotificationBatchRepository with
 * a DebugInfoInteractor from another package, each pulled from its own provider. The static create
 * method stores both providers. Each get call resolves them and passes them to newInstance, batch
 * repository first, which calls the constructor.
 */
package com.prinotra.vottak.notification.messaging.push.data.event;

import com.prinotra.vottak.notification.messaging.push.domain.event.NotificationBatchRepository;
import com.elriro.debug.domain.DebugInfoInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationEventRepositoryImpl_Factory implements Factory<NotificationEventRepositoryImpl> {
  private final Provider<NotificationBatchRepository> notificationBatchRepositoryProvider;

  private final Provider<DebugInfoInteractor> debugInfoInteractorProvider;

  public NotificationEventRepositoryImpl_Factory(
      Provider<NotificationBatchRepository> notificationBatchRepositoryProvider,
      Provider<DebugInfoInteractor> debugInfoInteractorProvider) {
    this.notificationBatchRepositoryProvider = notificationBatchRepositoryProvider;
    this.debugInfoInteractorProvider = debugInfoInteractorProvider;
  }

  @Override
  public NotificationEventRepositoryImpl get() {
    // Both providers are resolved on every get, the batch repository before the debug interactor.
    // If either throws, no repository is created and the exception reaches the caller.
    return newInstance(notificationBatchRepositoryProvider.get(), debugInfoInteractorProvider.get());
  }

  public static NotificationEventRepositoryImpl_Factory create(
      Provider<NotificationBatchRepository> notificationBatchRepositoryProvider,
      Provider<DebugInfoInteractor> debugInfoInteractorProvider) {
    return new NotificationEventRepositoryImpl_Factory(notificationBatchRepositoryProvider, debugInfoInteractorProvider);
  }

  /**
   * Direct construction path for callers that already hold both dependencies; arguments are passed
   * through unchecked.
   */
  public static NotificationEventRepositoryImpl newInstance(
      NotificationBatchRepository notificationBatchRepository,
      DebugInfoInteractor debugInfoInteractor) {
    return new NotificationEventRepositoryImpl(notificationBatchRepository, debugInfoInteractor);
  }
}
