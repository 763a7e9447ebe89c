/*
 * Builds the AuthorizeRepository by handing a remote and a local authorize source, both taken from
 * their providers, to AuthorizeModule.provideAuthorizeRepository. The binding is recorded as
 * Singleton-scoped, but get itself caches nothing: each call fetches both sources and asks the
 * module anew, so this class alone does not keep one instance. create builds the factory, and the
 * static provide method calls the module directly.
 */
package alnera.ru.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import alnera.ru.AuthorizeLocalSource;
import alnera.ru.AuthorizeRemoteSource;
import alnera.ru.common.repositories.AuthorizeRepository;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AuthorizeModule_ProvideAuthorizeRepositoryFactory implements Factory<AuthorizeRepository> {
  private final AuthorizeModule module;

  private final Provider<AuthorizeRemoteSource> authorizeRemoteSourceProvider;

  private final Provider<AuthorizeLocalSource> authorizeLocalSourceProvider;

  public AuthorizeModule_ProvideAuthorizeRepositoryFactory(AuthorizeModule module, Provider<AuthorizeRemoteSource> authorizeRemoteSourceProvider, Provider<AuthorizeLocalSource> authorizeLocalSourceProvider) {
    this.module = module;
    this.authorizeRemoteSourceProvider = authorizeRemoteSourceProvider;
    this.authorizeLocalSourceProvider = authorizeLocalSourceProvider;
  }

  @Override
  public AuthorizeRepository get() {
    return provideAuthorizeRepository(module, authorizeRemoteSourceProvider.get(), authorizeLocalSourceProvider.get());
  }

  public static AuthorizeModule_ProvideAuthorizeRepositoryFactory create(AuthorizeModule module, Provider<AuthorizeRemoteSource> authorizeRemoteSourceProvider, Provider<AuthorizeLocalSource> authorizeLocalSourceProvider) {
    return new AuthorizeModule_ProvideAuthorizeRepositoryFactory(module, authorizeRemoteSourceProvider, authorizeLocalSourceProvider);
  }

  public static AuthorizeRepository provideAuthorizeRepository(AuthorizeModule instance, AuthorizeRemoteSource authorizeRemoteSource, AuthorizeLocalSource authorizeLocalSource) {
    // A null result from the module fails here with an exception rather than being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthorizeRepository(authorizeRemoteSource, authorizeLocalSource));
  }
}
