/*
 * Fills the dependency fields of an already constructed VotTakMessagingService instead of building
 * one: the push message parser, the notification creator, the device creation use case and a
 * coroutine dispatcher. The static create method stores four providers. injectMembers resolves
 * each provider once and assigns the value through a static helper, one field per helper. The
 * helpers write straight into the service's fields, so those fields must be visible from this
 * package and not final, and they hold no injected value until injectMembers has run.
 */
package com.prinotra.vottak.notification.messaging.push.ui;

import com.prinotra.vottak.notification.messaging.push.ui.notificationCreator.DifferentNotificationCreator;
import com.prinotra.vottak.notification.messaging.push.ui.parse.FirebasePushMessageParser;
import com.elriro.component.device.domain.usecase.CreateDeviceUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class VotTakMessagingService_MembersInjector implements MembersInjector<VotTakMessagingService> {
  private final Provider<FirebasePushMessageParser> firebasePushMessageParserProvider;

  private final Provider<DifferentNotificationCreator> notificationCreatorProvider;

  private final Provider<CreateDeviceUseCase> createDeviceUseCaseProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public VotTakMessagingService_MembersInjector(
      Provider<FirebasePushMessageParser> firebasePushMessageParserProvider,
      Provider<DifferentNotificationCreator> notificationCreatorProvider,
      Provider<CreateDeviceUseCase> createDeviceUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.firebasePushMessageParserProvider = firebasePushMessageParserProvider;
    this.notificationCreatorProvider = notificationCreatorProvider;
    this.createDeviceUseCaseProvider = createDeviceUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static MembersInjector<VotTakMessagingService> create(
      Provider<FirebasePushMessageParser> firebasePushMessageParserProvider,
      Provider<DifferentNotificationCreator> notificationCreatorProvider,
      Provider<CreateDeviceUseCase> createDeviceUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new VotTakMessagingService_MembersInjector(firebasePushMessageParserProvider, notificationCreatorProvider, createDeviceUseCaseProvider, dispatcherProvider);
  }

  @Override
  public void injectMembers(VotTakMessagingService instance) {
    // Fields are set in a fixed order: parser, creator, use case, then dispatcher. A provider that
    // throws stops the sequence, leaving the earlier fields set and the later ones untouched.
    injectFirebasePushMessageParser(instance, firebasePushMessageParserProvider.get());
    injectNotificationCreator(instance, notificationCreatorProvider.get());
    injectCreateDeviceUseCase(instance, createDeviceUseCaseProvider.get());
    injectDispatcher(instance, dispatcherProvider.get());
  }

  /**
   * Public and static, so a caller can set this one field with its own parser without going
   * through the providers.
   */
  public static void injectFirebasePushMessageParser(VotTakMessagingService instance,
      FirebasePushMessageParser firebasePushMessageParser) {
    instance.firebasePushMessageParser = firebasePushMessageParser;
  }

  public static void injectNotificationCreator(VotTakMessagingService instance,
      DifferentNotificationCreator notificationCreator) {
    instance.notificationCreator = notificationCreator;
  }

  public static void injectCreateDeviceUseCase(VotTakMessagingService instance,
      CreateDeviceUseCase createDeviceUseCase) {
    instance.createDeviceUseCase = createDeviceUseCase;
  }

  public static void injectDispatcher(VotTakMessagingService instance,
      CoroutineDispatcher dispatcher) {
    // Overwrites any dispatcher already on the instance, so calling injectMembers twice replaces
    // all four fields with freshly resolved values.
    instance.dispatcher = dispatcher;
  }
}
