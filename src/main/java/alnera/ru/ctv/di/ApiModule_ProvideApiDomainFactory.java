/*
 * Dagger factory for the api domain String: each get() calls ApiModule.provideApiDomain, which
 * takes no inputs.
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
public final class ApiModule_ProvideApiDomainFactory implements Factory<String> {
  private final ApiModule module;

  public ApiModule_ProvideApiDomainFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideApiDomain(module);
  }

  public static ApiModule_ProvideApiDomainFactory create(ApiModule module) {
    return new ApiModule_ProvideApiDomainFactory(module);
  }

  public static String provideApiDomain(ApiModule instance) {
    // A null domain throws here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideApiDomain());
  }
}
