/*
 * Supplies a Named String by calling ConfigModule.provideSessionId, which takes no inputs, so the
 * factory holds only the module. Being unscoped, it calls the module on every get(), and whether
 * the id stays the same across calls depends on the module alone.
 */
package alnera.ru.ctv.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class ConfigModule_ProvideSessionIdFactory implements Factory<String> {
  private final ConfigModule module;

  public ConfigModule_ProvideSessionIdFactory(ConfigModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideSessionId(module);
  }

  public static ConfigModule_ProvideSessionIdFactory create(ConfigModule module) {
    return new ConfigModule_ProvideSessionIdFactory(module);
  }

  /**
   * A null from the module throws here rather than being injected.
   */
  public static String provideSessionId(ConfigModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSessionId());
  }
}
