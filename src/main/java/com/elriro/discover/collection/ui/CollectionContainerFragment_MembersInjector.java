/*
 * Fills the five dependency fields of a CollectionContainerFragment with objects taken from
 * Provider instances supplied when the injector is built. create, or the constructor, stores the
 * five providers. injectMembers then calls get on each provider in a fixed order and passes each
 * result to a static setter that assigns the matching field on the fragment. The injector changes
 * no state of its own after construction, so one instance can fill any number of fragments.
 */
package com.elriro.discover.collection.ui;

import com.prinotra.vottak.user.settings.repository.get.UserSettingsRepository;
import com.elriro.navigator.auth.AuthNavigator;
import com.elriro.navigator.collection.CollectionNavigator;
import com.elriro.navigator.notification.NotificationNavigator;

import component.ads.implement.ui.inter_page.InterPageAdManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CollectionContainerFragment_MembersInjector implements MembersInjector<CollectionContainerFragment> {
  /**
   * All five provider fields are final and set only in the constructor. Whether get returns a
   * fresh or a shared object depends on how each provider is scoped, not on this class.
   */
  private final Provider<UserSettingsRepository> userSettingsRepositoryProvider;

  private final Provider<InterPageAdManager> interPageAdManagerProvider;

  private final Provider<AuthNavigator> authNavigatorProvider;

  private final Provider<NotificationNavigator> notificationNavigatorProvider;

  private final Provider<CollectionNavigator> collectionNavigatorProvider;

  public CollectionContainerFragment_MembersInjector(
      Provider<UserSettingsRepository> userSettingsRepositoryProvider,
      Provider<InterPageAdManager> interPageAdManagerProvider,
      Provider<AuthNavigator> authNavigatorProvider,
      Provider<NotificationNavigator> notificationNavigatorProvider,
      Provider<CollectionNavigator> collectionNavigatorProvider) {
    // Providers are stored as given without a null check. A null provider only fails, with a
    // NullPointerException, when injectMembers calls get on it.
    this.userSettingsRepositoryProvider = userSettingsRepositoryProvider;
    this.interPageAdManagerProvider = interPageAdManagerProvider;
    this.authNavigatorProvider = authNavigatorProvider;
    this.notificationNavigatorProvider = notificationNavigatorProvider;
    this.collectionNavigatorProvider = collectionNavigatorProvider;
  }

  /**
   * A static shortcut for the constructor. All five parameters have distinct types, so passing
   * them in the wrong order fails to compile rather than swapping dependencies.
   */
  public static MembersInjector<CollectionContainerFragment> create(
      Provider<UserSettingsRepository> userSettingsRepositoryProvider,
      Provider<InterPageAdManager> interPageAdManagerProvider,
      Provider<AuthNavigator> authNavigatorProvider,
      Provider<NotificationNavigator> notificationNavigatorProvider,
      Provider<CollectionNavigator> collectionNavigatorProvider) {
    return new CollectionContainerFragment_MembersInjector(userSettingsRepositoryProvider, interPageAdManagerProvider, authNavigatorProvider, notificationNavigatorProvider, collectionNavigatorProvider);
  }

  @Override
  public void injectMembers(CollectionContainerFragment instance) {
    // get is called once per field on every injectMembers call. If one get throws, the fields
    // before it in this sequence are already set and the ones after it are left unassigned.
    injectUserSettingsRepository(instance, userSettingsRepositoryProvider.get());
    injectInterPageAdManager(instance, interPageAdManagerProvider.get());
    injectAuthNavigator(instance, authNavigatorProvider.get());
    injectNotificationNavigator(instance, notificationNavigatorProvider.get());
    injectCollectionNavigator(instance, collectionNavigatorProvider.get());
  }

  /**
   * The static setters write the field directly, so the fragment's fields must be visible from
   * this package. They can be called on their own to set one field without a provider, and they
   * store null if null is passed.
   */
  public static void injectUserSettingsRepository(CollectionContainerFragment instance,
      UserSettingsRepository userSettingsRepository) {
    instance.userSettingsRepository = userSettingsRepository;
  }

  public static void injectInterPageAdManager(CollectionContainerFragment instance,
      InterPageAdManager interPageAdManager) {
    instance.interPageAdManager = interPageAdManager;
  }

  public static void injectAuthNavigator(CollectionContainerFragment instance,
      AuthNavigator authNavigator) {
    instance.authNavigator = authNavigator;
  }

  public static void injectNotificationNavigator(CollectionContainerFragment instance,
      NotificationNavigator notificationNavigator) {
    instance.notificationNavigator = notificationNavigator;
  }

  public static void injectCollectionNavigator(CollectionContainerFragment instance,
      CollectionNavigator collectionNavigator) {
    instance.collectionNavigator = collectionNavigator;
  }
}
