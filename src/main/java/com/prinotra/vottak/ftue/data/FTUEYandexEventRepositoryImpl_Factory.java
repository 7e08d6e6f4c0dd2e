/*
 * Supplies FTUEYandexEventRepositoryImpl to Dagger, building it around a single
 * YandexMetricaSender drawn from a provider.
 */
package com.prinotra.vottak.ftue.data;

import com.prinotra.vottak.metrica.sender.YandexMetricaSender;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FTUEYandexEventRepositoryImpl_Factory implements Factory<FTUEYandexEventRepositoryImpl> {
  private final Provider<YandexMetricaSender> yandexMetricaSenderProvider;

  public FTUEYandexEventRepositoryImpl_Factory(
      Provider<YandexMetricaSender> yandexMetricaSenderProvider) {
    this.yandexMetricaSenderProvider = yandexMetricaSenderProvider;
  }

  @Override
  public FTUEYandexEventRepositoryImpl get() {
    // The sender provider is queried on every get, so each call builds a new repository around
    // whatever sender the provider returns.
    return newInstance(yandexMetricaSenderProvider.get());
  }

  public static FTUEYandexEventRepositoryImpl_Factory create(
      Provider<YandexMetricaSender> yandexMetricaSenderProvider) {
    return new FTUEYandexEventRepositoryImpl_Factory(yandexMetricaSenderProvider);
  }

  /**
   * Takes an already resolved sender and skips the provider entirely.
   */
  public static FTUEYandexEventRepositoryImpl newInstance(
      YandexMetricaSender yandexMetricaSender) {
    return new FTUEYandexEventRepositoryImpl(yandexMetricaSender);
  }
}
