/*
 * Builds AuthorProfileRepositoryImpl objects from four injected providers: a coroutine dispatcher,
 * the author profile API, a params mapper and a response mapper. The constructor and create only
 * store the providers without resolving anything. The get method resolves each provider and
 * forwards the results to the static newInstance.
 */
package com.elriro.component.profile.author.data;

import com.elriro.component.profile.author.data.api.AuthorProfileApi;
import com.elriro.component.profile.author.data.mapper.AuthorProfileMapper;
import com.elriro.component.profile.author.data.mapper.AuthorProfileParamsMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings("all")
public final class AuthorProfileRepositoryImpl_Factory implements Factory<AuthorProfileRepositoryImpl> {
  /**
   * Providers are held rather than instances, so dependencies are resolved at each get call and
   * not when the factory is built.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<AuthorProfileApi> authorProfileApiProvider;

  private final Provider<AuthorProfileParamsMapper> authorProfileParamsMapperProvider;

  private final Provider<AuthorProfileMapper> authorProfileMapperProvider;

  public AuthorProfileRepositoryImpl_Factory(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<AuthorProfileApi> authorProfileApiProvider,
      Provider<AuthorProfileParamsMapper> authorProfileParamsMapperProvider,
      Provider<AuthorProfileMapper> authorProfileMapperProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.authorProfileApiProvider = authorProfileApiProvider;
    this.authorProfileParamsMapperProvider = authorProfileParamsMapperProvider;
    this.authorProfileMapperProvider = authorProfileMapperProvider;
  }

  /**
   * Java evaluates arguments left to right, so the providers are asked in constructor order:
   * dispatcher, API, params mapper, then response mapper. An exception from one stops the later
   * ones from being resolved.
   */
  @Override
  public AuthorProfileRepositoryImpl get() {
    return newInstance(dispatcherProvider.get(), authorProfileApiProvider.get(), authorProfileParamsMapperProvider.get(), authorProfileMapperProvider.get());
  }

  public static AuthorProfileRepositoryImpl_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<AuthorProfileApi> authorProfileApiProvider,
      Provider<AuthorProfileParamsMapper> authorProfileParamsMapperProvider,
      Provider<AuthorProfileMapper> authorProfileMapperProvider) {
    return new AuthorProfileRepositoryImpl_Factory(dispatcherProvider, authorProfileApiProvider, authorProfileParamsMapperProvider, authorProfileMapperProvider);
  }

  /**
   * Because this method is static, callers that already hold instances can build the repository
   * without providers. The argument order follows the repository constructor exactly.
   */
  public static AuthorProfileRepositoryImpl newInstance(CoroutineDispatcher dispatcher,
      AuthorProfileApi authorProfileApi, AuthorProfileParamsMapper authorProfileParamsMapper,
      AuthorProfileMapper authorProfileMapper) {
    return new AuthorProfileRepositoryImpl(dispatcher, authorProfileApi, authorProfileParamsMapper, authorProfileMapper);
  }
}
