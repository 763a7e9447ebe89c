/*
 * Dagger factory for DisplayFavouritesMode: each get() calls
 * AppModule.provideDisplayFavouritesMode, which reads ConfigurationApp.DISPLAY_FAVOURITES_MODE.
 */
package alnera.ru.ctv.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import alnera.ru.common.models.enums.DisplayFavouritesMode;

/**
 * No scope and no qualifier: the binding is keyed by its type alone and read again on every
 * request.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideDisplayFavouritesModeFactory implements Factory<DisplayFavouritesMode> {
  private final AppModule module;

  public AppModule_ProvideDisplayFavouritesModeFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public DisplayFavouritesMode get() {
    return provideDisplayFavouritesMode(module);
  }

  public static AppModule_ProvideDisplayFavouritesModeFactory create(AppModule module) {
    return new AppModule_ProvideDisplayFavouritesModeFactory(module);
  }

  public static DisplayFavouritesMode provideDisplayFavouritesMode(AppModule instance) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideDisplayFavouritesMode());
  }
}
