/*
 * Supplies a SharedPreferences instance by passing a Context from its provider to
 * AuthorizeModule.provideAuthorizeSharedPreferences. The binding is recorded as Singleton-scoped,
 * yet get caches nothing, so each call reaches the module again.
 */
package alnera.ru.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({"javax.inject.Named", "dagger.hilt.android.qualifiers.ApplicationContext"})
@DaggerGenerated
public final class AuthorizeModule_ProvideAuthorizeSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final AuthorizeModule module;

  private final Provider<Context> contextProvider;

  public AuthorizeModule_ProvideAuthorizeSharedPreferencesFactory(AuthorizeModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideAuthorizeSharedPreferences(module, contextProvider.get());
  }

  public static AuthorizeModule_ProvideAuthorizeSharedPreferencesFactory create(AuthorizeModule module, Provider<Context> contextProvider) {
    return new AuthorizeModule_ProvideAuthorizeSharedPreferencesFactory(module, contextProvider);
  }

  public static SharedPreferences provideAuthorizeSharedPreferences(AuthorizeModule instance, Context context) {
    // Throws if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthorizeSharedPreferences(context));
  }
}
