/*
 * Produces the String that ConfigModule.providePlatform returns, handing it the Context drawn from
 * contextProvider when each request is made. The binding is unscoped, so repeated get() calls
 * reach the module each time rather than reusing an earlier value.
 */
package alnera.ru.ctv.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata({"javax.inject.Named", "dagger.hilt.android.qualifiers.ApplicationContext"})
@DaggerGenerated
public final class ConfigModule_ProvidePlatformFactory implements Factory<String> {
  private final ConfigModule module;

  private final Provider<Context> contextProvider;

  public ConfigModule_ProvidePlatformFactory(ConfigModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    return providePlatform(module, contextProvider.get());
  }

  public static ConfigModule_ProvidePlatformFactory create(ConfigModule module, Provider<Context> contextProvider) {
    return new ConfigModule_ProvidePlatformFactory(module, contextProvider);
  }

  // Rejects a null result with a NullPointerException, since the binding is not marked nullable.
  public static String providePlatform(ConfigModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providePlatform(context));
  }
}
