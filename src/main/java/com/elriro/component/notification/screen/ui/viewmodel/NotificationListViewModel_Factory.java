/*
 * Builds NotificationListViewModel objects for dependency injection: get() asks each of the two
 * providers for its interactor and hands both to newInstance, which calls the view model
 * constructor. create only wraps the providers, so no interactor is requested until get() runs.
 */
package com.elriro.component.notification.screen.ui.viewmodel;

import com.elriro.component.notification.screen.domain.NotificationInteractor;
import com.elriro.messages.domain.interactor.ChatsInfoInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotificationListViewModel_Factory implements Factory<NotificationListViewModel> {
  private final Provider<NotificationInteractor> notificationInteractorProvider;

  private final Provider<ChatsInfoInteractor> chatsInfoInteractorProvider;

  public NotificationListViewModel_Factory(
      Provider<NotificationInteractor> notificationInteractorProvider,
      Provider<ChatsInfoInteractor> chatsInfoInteractorProvider) {
    this.notificationInteractorProvider = notificationInteractorProvider;
    this.chatsInfoInteractorProvider = chatsInfoInteractorProvider;
  }

  @Override
  public NotificationListViewModel get() {
    // Each call resolves both providers again and returns a new view model. The notification
    // interactor is requested before the chats interactor because Java evaluates arguments left to
    // right.
    return newInstance(notificationInteractorProvider.get(), chatsInfoInteractorProvider.get());
  }

  public static NotificationListViewModel_Factory create(
      Provider<NotificationInteractor> notificationInteractorProvider,
      Provider<ChatsInfoInteractor> chatsInfoInteractorProvider) {
    return new NotificationListViewModel_Factory(notificationInteractorProvider, chatsInfoInteractorProvider);
  }

  public static NotificationListViewModel newInstance(
      NotificationInteractor notificationInteractor, ChatsInfoInteractor chatsInfoInteractor) {
    return new NotificationListViewModel(notificationInteractor, chatsInfoInteractor);
  }
}
