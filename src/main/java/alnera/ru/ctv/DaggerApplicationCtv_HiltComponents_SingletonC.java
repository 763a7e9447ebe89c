/*
 * Builds the root singleton component. Callers get a Builder and may pass module instances;
 * build() creates defaults for any module left unset, then constructs SingletonComponentImpl with
 * all ten modules. Only ApplicationContextModule has no default, so it must be supplied or build()
 * fails. Every setter rejects null, and two setters only check their module for null and keep
 * nothing.
 */
package alnera.ru.ctv;

import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import alnera.ru.common.providers.InstallTsModule;
import alnera.ru.ctv.di.ApiModule;
import alnera.ru.ctv.di.AppModule;
import alnera.ru.ctv.di.ConfigModule;
import alnera.ru.ctv.di.DataModule;
import alnera.ru.ctv.di.EpgModule;
import alnera.ru.ctv.di.StorageModule;
import alnera.ru.di.AuthorizeModule;
import alnera.ru.presets.PresetsModule;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerApplicationCtv_HiltComponents_SingletonC {
  // Not instantiable; builder() is the only way in.
  private DaggerApplicationCtv_HiltComponents_SingletonC() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ApiModule apiModule;

    private AppModule appModule;

    private ApplicationContextModule applicationContextModule;

    private AuthorizeModule authorizeModule;

    private ConfigModule configModule;

    private DataModule dataModule;

    private EpgModule epgModule;

    /**
     * Second EpgModule field, for the class from the epg.di package, which shares its simple name
     * with alnera.ru.ctv.di.EpgModule.
     */
    private alnera.ru.epg.di.EpgModule epgModule2;

    private PresetsModule presetsModule;

    private StorageModule storageModule;

    private Builder() {
    }

    public Builder apiModule(ApiModule apiModule) {
      // checkNotNull throws NullPointerException on null, so once a module is passed it cannot be
      // reset to the default by passing null.
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public Builder authorizeModule(AuthorizeModule authorizeModule) {
      this.authorizeModule = Preconditions.checkNotNull(authorizeModule);
      return this;
    }

    /**
     * @deprecated The given module instance is only checked for null and is not used.
     */
    @Deprecated
    public Builder hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule(
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule) {
      Preconditions.checkNotNull(hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule);
      return this;
    }

    public Builder configModule(ConfigModule configModule) {
      this.configModule = Preconditions.checkNotNull(configModule);
      return this;
    }

    public Builder dataModule(DataModule dataModule) {
      this.dataModule = Preconditions.checkNotNull(dataModule);
      return this;
    }

    /**
     * The two epgModule overloads are chosen by argument type: this one fills epgModule, the next
     * one fills epgModule2.
     */
    public Builder epgModule(EpgModule epgModule) {
      this.epgModule = Preconditions.checkNotNull(epgModule);
      return this;
    }

    public Builder epgModule(alnera.ru.epg.di.EpgModule epgModule) {
      this.epgModule2 = Preconditions.checkNotNull(epgModule);
      return this;
    }

    /**
     * @deprecated The given module instance is only checked for null and is not used.
     */
    @Deprecated
    public Builder installTsModule(InstallTsModule installTsModule) {
      Preconditions.checkNotNull(installTsModule);
      return this;
    }

    public Builder presetsModule(PresetsModule presetsModule) {
      this.presetsModule = Preconditions.checkNotNull(presetsModule);
      return this;
    }

    public Builder storageModule(StorageModule storageModule) {
      this.storageModule = Preconditions.checkNotNull(storageModule);
      return this;
    }

    public ApplicationCtv_HiltComponents.SingletonC build() {
      // A module passed through its setter is kept; a null field means the caller skipped it, so a
      // no-argument instance is made.
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      // Throws IllegalStateException when no ApplicationContextModule was set; it is never created
      // here because its constructor needs the application context.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      if (authorizeModule == null) {
        this.authorizeModule = new AuthorizeModule();
      }
      if (configModule == null) {
        this.configModule = new ConfigModule();
      }
      if (dataModule == null) {
        this.dataModule = new DataModule();
      }
      if (epgModule == null) {
        this.epgModule = new EpgModule();
      }
      if (epgModule2 == null) {
        this.epgModule2 = new alnera.ru.epg.di.EpgModule();
      }
      if (presetsModule == null) {
        this.presetsModule = new PresetsModule();
      }
      if (storageModule == null) {
        this.storageModule = new StorageModule();
      }
      // Arguments follow the order of SingletonComponentImpl's constructor, with the ctv EpgModule
      // before the epg.di one.
      return new SingletonComponentImpl(apiModule, appModule, applicationContextModule, authorizeModule, configModule, dataModule, epgModule, epgModule2, presetsModule, storageModule);
    }
  }
}
