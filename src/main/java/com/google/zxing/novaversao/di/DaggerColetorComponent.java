/*
 * Wires the app's object graph with Dagger. A root component holds the app-wide objects and hands
 * out one small subcomponent per screen whenever an activity asks to be injected. Construction
 * starts in the Builder, which requires an Application, fills in a default AppModule and passes
 * both to initialize. There the shared providers are memoized with DoubleCheck, so the HTTP
 * client, Gson, scheduler provider, context and database are each made at most once per component.
 * Injecting ColetorApplication gives it a DispatchingAndroidInjector whose map ties each of eight
 * activity classes to a provider of a fresh subcomponent builder. When an activity is injected,
 * its builder is seeded with that activity, creates its own module and builds a subcomponent; that
 * subcomponent reuses the root's memoized objects and rebuilds everything else, such as Retrofit
 * and the data sources, on every injection.
 */
package com.google.zxing.novaversao.di;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.google.common.collect.ImmutableMap;
import com.google.gson.Gson;
import com.google.zxing.ColetorApplication;
import com.google.zxing.ColetorApplication_MembersInjector;
import com.google.zxing.MainActivity;
import com.google.zxing.MainActivity_MembersInjector;
import com.google.zxing.novaversao.db.AppDatabase;
import com.google.zxing.novaversao.db.coletaiteminvalido.ColetaItemInvalidoRepository;
import com.google.zxing.novaversao.di.modulos.AppModule;
import com.google.zxing.novaversao.di.modulos.AppModule_ProvideContextFactory;
import com.google.zxing.novaversao.di.modulos.AppModule_ProvidesBaseSchedulerProviderProdFactory;
import com.google.zxing.novaversao.di.modulos.AppModule_ProvidesDatabaseFactory;
import com.google.zxing.novaversao.di.modulos.AppModule_ProvidesGsonFactory;
import com.google.zxing.novaversao.di.modulos.AppModule_ProvidesOkHttpClientFactory;
import com.google.zxing.novaversao.di.modulos.ConfiguraServidorAcitivityModule;
import com.google.zxing.novaversao.di.modulos.ConfiguraServidorAcitivityModule_ProvidesPrefsCoreConfigFactory;
import com.google.zxing.novaversao.di.modulos.ConfiguraServidorAcitivityModule_ProvidesRetrofitTesteConexaoFactory;
import com.google.zxing.novaversao.di.modulos.ConfiguraServidorAcitivityModule_ProvidesTesteDataSourceFactory;
import com.google.zxing.novaversao.di.modulos.ConfiguraServidorAcitivityModule_ProvidesTesteDataSourceImplFactory;
import com.google.zxing.novaversao.di.modulos.ImportaDadosModule;
import com.google.zxing.novaversao.di.modulos.ImportaDadosModule_ProvidesEanDataSourceFactory;
import com.google.zxing.novaversao.di.modulos.ImportaDadosModule_ProvidesEanDataSourceImplFactory;
import com.google.zxing.novaversao.di.modulos.ImportaDadosModule_ProvidesEanRepositoryFactory;
import com.google.zxing.novaversao.di.modulos.ImportaDadosModule_ProvidesPrefsCoreImportaDadosFactory;
import com.google.zxing.novaversao.di.modulos.ImportaDadosModule_ProvidesRetrofitFactory;
import com.google.zxing.novaversao.di.modulos.MainAcitivityModule;
import com.google.zxing.novaversao.di.modulos.MainAcitivityModule_ProvidesPrefsCoreMainFactory;
import com.google.zxing.novaversao.di.modulos.ScanModule;
import com.google.zxing.novaversao.di.modulos.ScanModule_ProvidesColetaItemInvalidoRepositoryFactory;
import com.google.zxing.novaversao.di.modulos.ScanModule_ProvidesEanDataSourceFactory;
import com.google.zxing.novaversao.di.modulos.ScanModule_ProvidesEanDataSourceImplFactory;
import com.google.zxing.novaversao.di.modulos.ScanModule_ProvidesEanRepositoryFactory;
import com.google.zxing.novaversao.di.modulos.ScanModule_ProvidesPrefsCoreImportaDadosFactory;
import com.google.zxing.novaversao.di.modulos.ScanModule_ProvidesRetrofitFactory;
import com.google.zxing.novaversao.rest.ean.EanDataSource;
import com.google.zxing.novaversao.rest.ean.EanDataSourceImpl;
import com.google.zxing.novaversao.ui.backup.BackupActivity;
import com.google.zxing.novaversao.ui.backup.BackupActivity_MembersInjector;
import com.google.zxing.novaversao.ui.coletarfid.ColetaRfidActivity;
import com.google.zxing.novaversao.ui.coletarfid.ColetaRfidActivity_MembersInjector;
import com.google.zxing.novaversao.ui.ean.EanRepository;
import com.google.zxing.novaversao.ui.importadados.ImportaDadosActivity;
import com.google.zxing.novaversao.ui.importadados.ImportaDadosActivity_MembersInjector;
import com.google.zxing.novaversao.ui.servidor.ConfiguraServidorActivity;
import com.google.zxing.novaversao.ui.servidor.ConfiguraServidorActivity_MembersInjector;
import com.google.zxing.novaversao.ui.subscription.SubscriptionActivity;
import com.google.zxing.novaversao.ui.subscription.SubscriptionActivity_MembersInjector;
import com.lanneno.bshopcore.di.scopes.schedulers.BaseSchedulerProvider;
import com.lanneno.bshopcore.rest.testeconexao.TesteConexaoService;
import com.lanneno.bshopcore.rest.testeconexao.TesteConexaoServiceImpl;
import com.lanneno.coletorvirtual.PreferencesActivity;
import com.lanneno.coletorvirtual.PreferencesActivity_MembersInjector;
import com.lanneno.coletorvirtual.ScanActivity;
import com.lanneno.coletorvirtual.ScanActivity_MembersInjector;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Needed because getMapOfClassOfAndProviderOfFactoryOf puts each typed builder provider into the
 * map through a raw Provider cast, which Java would otherwise report as unchecked and raw.
 */
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class DaggerColetorComponent implements ColetorComponent {
    // Wraps the Application passed to the Builder. It must be assigned before
    // provideContextProvider, because that factory keeps whatever provider object it is given when
    // it is created.
    private Provider<Application> applicationProvider;

    // Memoized, so every data source and service that a subcomponent builds receives the same
    // scheduler provider instance, no matter how many screens are injected.
    private Provider<BaseSchedulerProvider> providesBaseSchedulerProviderProdProvider;

    // Context taken from the Application through AppModule and memoized. The database factory and
    // both EanDataSourceImpl bindings read it.
    private Provider<Context> provideContextProvider;

    // Shared by every Retrofit that a subcomponent builds. It is memoized, so all screens
    // serialize with one Gson instance.
    private Provider<Gson> providesGsonProvider;

    // Memoized like Gson, so all Retrofit instances built below sit on the same OkHttpClient even
    // though each Retrofit is new.
    private Provider<OkHttpClient> providesOkHttpClientProvider;

    // Memoized database that depends on provideContextProvider, which is why it is the last field
    // assigned in initialize.
    private Provider<AppDatabase> providesDatabaseProvider;

    // Each of the eight builder-provider fields returns a new builder on every get(). No activity
    // subcomponent, and no module inside one, is ever reused between two injections.
    private Provider<ActivityBuilder_BindConfiguraServidorActivity.ConfiguraServidorActivitySubcomponent.Builder>
            configuraServidorActivitySubcomponentBuilderProvider;

    private Provider<ActivityBuilder_BindColetaRfidActivity.ColetaRfidActivitySubcomponent.Builder>
            coletaRfidActivitySubcomponentBuilderProvider;

    private Provider<ActivityBuilder_BindImportaDadosActivity.ImportaDadosActivitySubcomponent.Builder>
            importaDadosActivitySubcomponentBuilderProvider;

    private Provider<ActivityBuilder_BindMainActivity.MainActivitySubcomponent.Builder> mainActivitySubcomponentBuilderProvider;

    private Provider<ActivityBuilder_BindPrefsActivity.PreferencesActivitySubcomponent.Builder> preferencesActivitySubcomponentBuilderProvider;

    private Provider<ActivityBuilder_BindScanActivity.ScanActivitySubcomponent.Builder> scanActivitySubcomponentBuilderProvider;

    private Provider<ActivityBuilder_BindBackupActivity.BackupActivitySubcomponent.Builder> backupActivitySubcomponentBuilderProvider;

    private Provider<ActivityBuilder_BindSubscriptionActivity.SubscriptionActivitySubcomponent.Builder> subscriptionActivitySubcomponentBuilderProvider;

    // Private, so the only route to an instance is builder().build(), which has already checked
    // that an Application was supplied.
    private DaggerColetorComponent(Builder builder) {
        initialize(builder);
    }

    // Entry point for creating the root component. The returned builder must receive
    // application(...) before build(), or build throws.
    public static ColetorComponent.Builder builder() {
        return new Builder();
    }

    // Builds the lookup table used by the dispatching injector, keyed by activity class. Each
    // value is cast to a raw Provider so that a provider of a typed subcomponent builder fits
    // where a provider of AndroidInjector.Factory is expected; dagger.android activity
    // subcomponent builders act as injector factories. An activity whose class is not a key here
    // cannot be injected through this map.
    private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
            getMapOfClassOfAndProviderOfFactoryOf() {
        // ImmutableMap.Builder.build throws IllegalArgumentException on a duplicate key, so each
        // activity class may appear once. Adding a screen means a put here plus a builder-provider
        // field and its assignment in initialize.
        return ImmutableMap.<Class<? extends Activity>,
                Provider<AndroidInjector.Factory<? extends Activity>>>builder()
                .put(MainActivity.class, (Provider) mainActivitySubcomponentBuilderProvider)
                .put(ConfiguraServidorActivity.class, (Provider) configuraServidorActivitySubcomponentBuilderProvider)
                .put(ImportaDadosActivity.class, (Provider) importaDadosActivitySubcomponentBuilderProvider)
                .put(ScanActivity.class, (Provider) scanActivitySubcomponentBuilderProvider)
                .put(ColetaRfidActivity.class, (Provider) coletaRfidActivitySubcomponentBuilderProvider)
                .put(BackupActivity.class, (Provider) backupActivitySubcomponentBuilderProvider)
                .put(PreferencesActivity.class, (Provider) preferencesActivitySubcomponentBuilderProvider)
                .put(SubscriptionActivity.class, (Provider) subscriptionActivitySubcomponentBuilderProvider)
                .build();
    }

    // Creates a new dispatching injector over a freshly built map on each call, and it is called
    // once per inject(ColetorApplication). When an activity is later injected, the dispatcher
    // finds the activity's class in the map and calls get() to obtain a new builder. The builder's
    // create then seeds the activity and builds the subcomponent, which injects the activity.
    private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                getMapOfClassOfAndProviderOfFactoryOf());
    }

    // The database binding is scoped, so every repository built below shares one database.
    private AppDatabase getAppDatabase() {
        return providesDatabaseProvider.get();
    }

    // Order matters only where one provider captures another: applicationProvider, then
    // provideContextProvider, then providesDatabaseProvider. The anonymous builder providers read
    // outer fields only when get() runs, so they can safely come first.
    private void initialize(final Builder builder) {
        // Each anonymous Provider simply instantiates an inner builder class. Because that class
        // is non-static, it keeps a reference to this component and so reaches the shared
        // providers through it.
        this.mainActivitySubcomponentBuilderProvider =
                new Provider<ActivityBuilder_BindMainActivity.MainActivitySubcomponent.Builder>() {
                    @Override
                    public ActivityBuilder_BindMainActivity.MainActivitySubcomponent.Builder get() {
                        return new MainActivitySubcomponentBuilder();
                    }
                };

        this.configuraServidorActivitySubcomponentBuilderProvider =
                new Provider<ActivityBuilder_BindConfiguraServidorActivity
                        .ConfiguraServidorActivitySubcomponent.Builder>() {
                    @Override
                    public ActivityBuilder_BindConfiguraServidorActivity
                            .ConfiguraServidorActivitySubcomponent.Builder get() {
                        return new ConfiguraServidorActivitySubcomponentBuilder();
                    }
                };

        this.importaDadosActivitySubcomponentBuilderProvider =
                new Provider<ActivityBuilder_BindImportaDadosActivity.ImportaDadosActivitySubcomponent.Builder>() {
                    @Override
                    public ActivityBuilder_BindImportaDadosActivity.ImportaDadosActivitySubcomponent.Builder
                            get() {
                        return new ImportaDadosActivitySubcomponentBuilder();
                    }
                };

        this.scanActivitySubcomponentBuilderProvider =
                new Provider<ActivityBuilder_BindScanActivity.ScanActivitySubcomponent.Builder>() {
                    @Override
                    public ActivityBuilder_BindScanActivity.ScanActivitySubcomponent.Builder get() {
                        return new ScanActivitySubcomponentBuilder();
                    }
                };

        this.coletaRfidActivitySubcomponentBuilderProvider =
                new Provider<ActivityBuilder_BindColetaRfidActivity.ColetaRfidActivitySubcomponent.Builder>() {
                    @Override
                    public ActivityBuilder_BindColetaRfidActivity.ColetaRfidActivitySubcomponent.Builder get() {
                        return new ColetaRfidActivitySubcomponentBuilder();
                    }
                };

        this.backupActivitySubcomponentBuilderProvider =
                new Provider<ActivityBuilder_BindBackupActivity.BackupActivitySubcomponent.Builder>() {
                    @Override
                    public ActivityBuilder_BindBackupActivity.BackupActivitySubcomponent.Builder get() {
                        return new BackupActivitySubcomponentBuilder();
                    }
                };

        this.preferencesActivitySubcomponentBuilderProvider =
                new Provider<ActivityBuilder_BindPrefsActivity.PreferencesActivitySubcomponent.Builder>() {
                    @Override
                    public ActivityBuilder_BindPrefsActivity.PreferencesActivitySubcomponent.Builder get() {
                        return new PreferencesActivitySubcomponentBuilder();
                    }
                };

        this.subscriptionActivitySubcomponentBuilderProvider =
                new Provider<ActivityBuilder_BindSubscriptionActivity.SubscriptionActivitySubcomponent.Builder>() {
                    @Override
                    public ActivityBuilder_BindSubscriptionActivity.SubscriptionActivitySubcomponent.Builder
                            get() {
                        return new SubscriptionActivitySubcomponentBuilder();
                    }
                };

        // DoubleCheck wraps a factory so that the first get() runs the module method and every
        // later get() returns the stored result. These three AppModule bindings need nothing but
        // the module itself.
        this.providesOkHttpClientProvider =
                DoubleCheck.provider(AppModule_ProvidesOkHttpClientFactory.create(builder.appModule));
        this.providesGsonProvider =
                DoubleCheck.provider(AppModule_ProvidesGsonFactory.create(builder.appModule));
        this.providesBaseSchedulerProviderProdProvider =
                DoubleCheck.provider(AppModule_ProvidesBaseSchedulerProviderProdFactory.create(builder.appModule));
        // InstanceFactory always returns the exact Application given to the Builder; Builder.build
        // has already rejected a missing one.
        this.applicationProvider = InstanceFactory.create(builder.application);
        this.provideContextProvider =
                DoubleCheck.provider(AppModule_ProvideContextFactory.create(applicationProvider));
        // Assigned after provideContextProvider on purpose. Passing that field before it is set
        // would hand the database factory null, and the first database request would then fail.
        this.providesDatabaseProvider =
                DoubleCheck.provider(AppModule_ProvidesDatabaseFactory.create(builder.appModule, provideContextProvider));
    }

    // Delegates to injectColetorApplication. Calling it a second time sets a new dispatching
    // injector built over the same memoized providers.
    @Override
    public void inject(ColetorApplication app) {
        injectColetorApplication(app);
    }

    // Only the activity injector is supplied to the application. The method returns the same
    // instance it was passed.
    private ColetorApplication injectColetorApplication(ColetorApplication instance) {
        ColetorApplication_MembersInjector.injectActivityDispatchingAndroidInjector(instance,
                getDispatchingAndroidInjectorOfActivity());
        return instance;
    }

    // Collects the inputs for the root component. It is private and reached only through
    // builder().
    private static final class Builder implements ColetorComponent.Builder {
        /**
         * No setter exists for this field in this class, so build always falls back to a new
         * default AppModule.
         */
        private AppModule appModule;

        private Application application;

        private Builder() {
        }

        @Override
        public ColetorComponent build() {
            if (appModule == null) {
                appModule = new AppModule();
            }
            // A missing Application is caught here, before any provider is created. The message
            // names the required type by its canonical name.
            if (application == null) {
                throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
            }
            return new DaggerColetorComponent(this);
        }

        /**
         * Preconditions.checkNotNull throws NullPointerException at once on null, so the
         * IllegalStateException in build fires only when this method was never called. Returns
         * this so calls can be chained.
         */
        @Override
        public Builder application(Application application) {
            this.application = Preconditions.checkNotNull(application);
            return this;
        }
    }

    // Builder for MainActivity's subcomponent. The dagger.android injector factory calls
    // seedInstance with the activity and then build, so both fields are filled in that order.
    private final class MainActivitySubcomponentBuilder
            extends ActivityBuilder_BindMainActivity.MainActivitySubcomponent.Builder {
        private MainAcitivityModule mainAcitivityModule;

        private MainActivity seedInstance;

        /**
         * The module is created here rather than shared, so each MainActivity injection gets its
         * own MainAcitivityModule. The seed activity is only checked for presence; it is not
         * copied into the subcomponent.
         */
        @Override
        public ActivityBuilder_BindMainActivity.MainActivitySubcomponent build() {
            if (mainAcitivityModule == null) {
                this.mainAcitivityModule = new MainAcitivityModule();
            }
            if (seedInstance == null) {
                throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
            }
            return new MainActivitySubcomponentImpl(this);
        }

        /**
         * Rejects null immediately, so build can treat a null seedInstance as "never called".
         */
        @Override
        public void seedInstance(MainActivity arg0) {
            this.seedInstance = Preconditions.checkNotNull(arg0);
        }
    }

    // Same seed-then-build pattern for ConfiguraServidorActivity. A fresh
    // ConfiguraServidorAcitivityModule is made on each build.
    private final class ConfiguraServidorActivitySubcomponentBuilder
            extends ActivityBuilder_BindConfiguraServidorActivity.ConfiguraServidorActivitySubcomponent.Builder {
        private ConfiguraServidorAcitivityModule configuraServidorAcitivityModule;

        private ConfiguraServidorActivity seedInstance;

        @Override
        public ActivityBuilder_BindConfiguraServidorActivity.ConfiguraServidorActivitySubcomponent build() {
            if (configuraServidorAcitivityModule == null) {
                this.configuraServidorAcitivityModule = new ConfiguraServidorAcitivityModule();
            }
            if (seedInstance == null) {
                throw new IllegalStateException(
                        ConfiguraServidorActivity.class.getCanonicalName() + " must be set");
            }
            // The new subcomponent takes only the module from this builder; its network objects
            // are built later, during injection.
            return new ConfiguraServidorActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(ConfiguraServidorActivity arg0) {
            this.seedInstance = Preconditions.checkNotNull(arg0);
        }
    }

    // Same pattern for ImportaDadosActivity, with a new ImportaDadosModule per build.
    private final class ImportaDadosActivitySubcomponentBuilder
            extends ActivityBuilder_BindImportaDadosActivity.ImportaDadosActivitySubcomponent.Builder {
        private ImportaDadosModule importaDadosModule;

        private ImportaDadosActivity seedInstance;

        @Override
        public ActivityBuilder_BindImportaDadosActivity.ImportaDadosActivitySubcomponent build() {
            if (importaDadosModule == null) {
                this.importaDadosModule = new ImportaDadosModule();
            }
            if (seedInstance == null) {
                throw new IllegalStateException(
                        ImportaDadosActivity.class.getCanonicalName() + " must be set");
            }
            return new ImportaDadosActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(ImportaDadosActivity arg0) {
            this.seedInstance = Preconditions.checkNotNull(arg0);
        }
    }

    // Same pattern for ScanActivity, with a new ScanModule per build.
    private final class ScanActivitySubcomponentBuilder
            extends ActivityBuilder_BindScanActivity.ScanActivitySubcomponent.Builder {
        private ScanModule scanModule;

        private ScanActivity seedInstance;

        @Override
        public ActivityBuilder_BindScanActivity.ScanActivitySubcomponent build() {
            if (scanModule == null) {
                this.scanModule = new ScanModule();
            }
            if (seedInstance == null) {
                throw new IllegalStateException(ScanActivity.class.getCanonicalName() + " must be set");
            }
            return new ScanActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(ScanActivity arg0) {
            this.seedInstance = Preconditions.checkNotNull(arg0);
        }
    }

    // ColetaRfidActivity is served by ScanModule rather than a module of its own.
    private final class ColetaRfidActivitySubcomponentBuilder
            extends ActivityBuilder_BindColetaRfidActivity.ColetaRfidActivitySubcomponent.Builder {
        /**
         * Its own ScanModule instance, separate from the one a ScanActivity injection would
         * create. The two screens share only what comes from the root.
         */
        private ScanModule scanModule;

        private ColetaRfidActivity seedInstance;

        @Override
        public ActivityBuilder_BindColetaRfidActivity.ColetaRfidActivitySubcomponent build() {
            if (scanModule == null) {
                this.scanModule = new ScanModule();
            }
            if (seedInstance == null) {
                throw new IllegalStateException(ColetaRfidActivity.class.getCanonicalName() + " must be set");
            }
            return new ColetaRfidActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(ColetaRfidActivity arg0) {
            this.seedInstance = Preconditions.checkNotNull(arg0);
        }
    }

    // BackupActivity reuses MainAcitivityModule, with a new instance per build.
    private final class BackupActivitySubcomponentBuilder
            extends ActivityBuilder_BindBackupActivity.BackupActivitySubcomponent.Builder {
        private MainAcitivityModule mainAcitivityModule;

        private BackupActivity seedInstance;

        @Override
        public ActivityBuilder_BindBackupActivity.BackupActivitySubcomponent build() {
            if (mainAcitivityModule == null) {
                this.mainAcitivityModule = new MainAcitivityModule();
            }
            if (seedInstance == null) {
                throw new IllegalStateException(BackupActivity.class.getCanonicalName() + " must be set");
            }
            return new BackupActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(BackupActivity arg0) {
            this.seedInstance = Preconditions.checkNotNull(arg0);
        }
    }

    // PreferencesActivity also reuses MainAcitivityModule, again with a fresh instance on each
    // build.
    private final class PreferencesActivitySubcomponentBuilder
            extends ActivityBuilder_BindPrefsActivity.PreferencesActivitySubcomponent.Builder {
        private MainAcitivityModule mainAcitivityModule;

        private PreferencesActivity seedInstance;

        @Override
        public ActivityBuilder_BindPrefsActivity.PreferencesActivitySubcomponent build() {
            if (mainAcitivityModule == null) {
                this.mainAcitivityModule = new MainAcitivityModule();
            }
            if (seedInstance == null) {
                throw new IllegalStateException(
                        PreferencesActivity.class.getCanonicalName() + " must be set");
            }
            return new PreferencesActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(PreferencesActivity arg0) {
            this.seedInstance = Preconditions.checkNotNull(arg0);
        }
    }

    // SubscriptionActivity is the fourth screen built on MainAcitivityModule, with its own
    // instance per build.
    private final class SubscriptionActivitySubcomponentBuilder
            extends ActivityBuilder_BindSubscriptionActivity.SubscriptionActivitySubcomponent.Builder {
        private MainAcitivityModule mainAcitivityModule;

        private SubscriptionActivity seedInstance;

        @Override
        public ActivityBuilder_BindSubscriptionActivity.SubscriptionActivitySubcomponent build() {
            if (mainAcitivityModule == null) {
                this.mainAcitivityModule = new MainAcitivityModule();
            }
            if (seedInstance == null) {
                throw new IllegalStateException(
                        SubscriptionActivity.class.getCanonicalName() + " must be set");
            }
            return new SubscriptionActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(SubscriptionActivity arg0) {
            this.seedInstance = Preconditions.checkNotNull(arg0);
        }
    }

    // Holds only the module. MainActivity takes nothing from the root's shared providers.
    private final class MainActivitySubcomponentImpl
            implements ActivityBuilder_BindMainActivity.MainActivitySubcomponent {
        private MainAcitivityModule mainAcitivityModule;

        private MainActivitySubcomponentImpl(MainActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        private void initialize(final MainActivitySubcomponentBuilder builder) {
            this.mainAcitivityModule = builder.mainAcitivityModule;
        }

        @Override
        public void inject(MainActivity arg0) {
            injectMainActivity(arg0);
        }

        /**
         * The proxy calls the module's provider method directly, so the prefs object comes
         * straight from mainAcitivityModule and nothing is cached in this class.
         */
        private MainActivity injectMainActivity(MainActivity instance) {
            MainActivity_MembersInjector.injectMPrefsColetor(instance,
                    MainAcitivityModule_ProvidesPrefsCoreMainFactory.proxyProvidesPrefsCoreMain(mainAcitivityModule));
            return instance;
        }
    }

    // Subcomponent for ConfiguraServidorActivity. It combines its module with the root's shared
    // HTTP client, Gson and scheduler provider.
    private final class ConfiguraServidorActivitySubcomponentImpl
            implements ActivityBuilder_BindConfiguraServidorActivity.ConfiguraServidorActivitySubcomponent {
        private ConfiguraServidorAcitivityModule configuraServidorAcitivityModule;

        private ConfiguraServidorActivitySubcomponentImpl(ConfiguraServidorActivitySubcomponentBuilder
                builder) {
            initialize(builder);
        }

        /**
         * Builds a new Retrofit on every call from the shared OkHttpClient and Gson, plus a prefs
         * object that is requested from the module again here rather than reused.
         */
        private Retrofit getRetrofit() {
            return ConfiguraServidorAcitivityModule_ProvidesRetrofitTesteConexaoFactory
                    .proxyProvidesRetrofitTesteConexao(
                            configuraServidorAcitivityModule,
                            providesOkHttpClientProvider.get(),
                            providesGsonProvider.get(),
                            ConfiguraServidorAcitivityModule_ProvidesPrefsCoreConfigFactory
                                    .proxyProvidesPrefsCoreConfig(configuraServidorAcitivityModule));
        }

        /**
         * One call builds one new Retrofit through getRetrofit and wraps it in a new
         * TesteConexaoService.
         */
        private TesteConexaoService getTesteConexaoService() {
            return ConfiguraServidorAcitivityModule_ProvidesTesteDataSourceFactory
                    .proxyProvidesTesteDataSource(configuraServidorAcitivityModule, getRetrofit());
        }

        /**
         * Top of the chain getTesteConexaoServiceImpl, then getTesteConexaoService, then
         * getRetrofit. Only the scheduler provider here is shared; the service and its Retrofit
         * are new for this injection.
         */
        private TesteConexaoServiceImpl getTesteConexaoServiceImpl() {
            return ConfiguraServidorAcitivityModule_ProvidesTesteDataSourceImplFactory
                    .proxyProvidesTesteDataSourceImpl(
                            configuraServidorAcitivityModule,
                            getTesteConexaoService(),
                            providesBaseSchedulerProviderProdProvider.get());
        }

        private void initialize(final ConfiguraServidorActivitySubcomponentBuilder builder) {
            this.configuraServidorAcitivityModule = builder.configuraServidorAcitivityModule;
        }

        @Override
        public void inject(ConfiguraServidorActivity arg0) {
            injectConfiguraServidorActivity(arg0);
        }

        /**
         * Sets two fields. The prefs object given to mPrefsCore and the one used inside
         * getRetrofit come from separate calls to the module method.
         */
        private ConfiguraServidorActivity injectConfiguraServidorActivity(ConfiguraServidorActivity instance) {
            ConfiguraServidorActivity_MembersInjector.injectMPrefsCore(instance,
                    ConfiguraServidorAcitivityModule_ProvidesPrefsCoreConfigFactory
                            .proxyProvidesPrefsCoreConfig(configuraServidorAcitivityModule));
            // The service impl handed over here was built around a Retrofit created during this
            // same call, so reinjecting the activity yields a new network stack over the same
            // client.
            ConfiguraServidorActivity_MembersInjector.injectMTesteServiceImpl(instance, getTesteConexaoServiceImpl());
            return instance;
        }
    }

    // Subcomponent for ImportaDadosActivity. It builds an EanRepository from a fresh network chain
    // and the root's shared database.
    private final class ImportaDadosActivitySubcomponentImpl
            implements ActivityBuilder_BindImportaDadosActivity.ImportaDadosActivitySubcomponent {
        private ImportaDadosModule importaDadosModule;

        private ImportaDadosActivitySubcomponentImpl(ImportaDadosActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        /**
         * New Retrofit per call, from the shared client and Gson plus the module's prefs object.
         */
        private Retrofit getRetrofit() {
            return ImportaDadosModule_ProvidesRetrofitFactory.proxyProvidesRetrofit(
                    importaDadosModule,
                    providesOkHttpClientProvider.get(),
                    providesGsonProvider.get(),
                    ImportaDadosModule_ProvidesPrefsCoreImportaDadosFactory.proxyProvidesPrefsCoreImportaDados(
                            importaDadosModule));
        }

        /**
         * Pairs the new Retrofit with the shared scheduler provider.
         */
        private EanDataSource getEanDataSource() {
            return ImportaDadosModule_ProvidesEanDataSourceFactory.proxyProvidesEanDataSource(
                    importaDadosModule,
                    getRetrofit(),
                    providesBaseSchedulerProviderProdProvider.get());
        }

        /**
         * Adds the shared Context to the data source just built.
         */
        private EanDataSourceImpl getEanDataSourceImpl() {
            return ImportaDadosModule_ProvidesEanDataSourceImplFactory.proxyProvidesEanDataSourceImpl(
                    importaDadosModule,
                    getEanDataSource(),
                    provideContextProvider.get());
        }

        /**
         * getEanRepository calls getEanDataSourceImpl, which calls getEanDataSource, which calls
         * getRetrofit, so one repository brings one new Retrofit and two new data-source objects.
         * Only the database and the objects from the root are reused. The module's prefs method
         * runs both here and inside getRetrofit.
         */
        private EanRepository getEanRepository() {
            return ImportaDadosModule_ProvidesEanRepositoryFactory.proxyProvidesEanRepository(
                    importaDadosModule,
                    getAppDatabase(),
                    getEanDataSourceImpl(),
                    ImportaDadosModule_ProvidesPrefsCoreImportaDadosFactory.proxyProvidesPrefsCoreImportaDados(
                            importaDadosModule));
        }

        private void initialize(final ImportaDadosActivitySubcomponentBuilder builder) {
            this.importaDadosModule = builder.importaDadosModule;
        }

        @Override
        public void inject(ImportaDadosActivity arg0) {
            injectImportaDadosActivity(arg0);
        }

        /**
         * mRepository is set before mPrefsColetor. One injection calls the module's prefs method
         * three times: inside getRetrofit, inside getEanRepository and here.
         */
        private ImportaDadosActivity injectImportaDadosActivity(ImportaDadosActivity instance) {
            ImportaDadosActivity_MembersInjector.injectMRepository(instance, getEanRepository());
            ImportaDadosActivity_MembersInjector.injectMPrefsColetor(instance,
                    ImportaDadosModule_ProvidesPrefsCoreImportaDadosFactory
                            .proxyProvidesPrefsCoreImportaDados(importaDadosModule));
            return instance;
        }
    }

    // Mirrors the ImportaDadosActivity subcomponent, but every binding comes from ScanModule's
    // provider methods instead.
    private final class ScanActivitySubcomponentImpl implements ActivityBuilder_BindScanActivity.ScanActivitySubcomponent {
        private ScanModule scanModule;

        private ScanActivitySubcomponentImpl(ScanActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        /**
         * New Retrofit per call. Its prefs object comes from ScanModule's
         * providesPrefsCoreImportaDados method.
         */
        private Retrofit getRetrofit() {
            return ScanModule_ProvidesRetrofitFactory.proxyProvidesRetrofit(
                    scanModule,
                    providesOkHttpClientProvider.get(),
                    providesGsonProvider.get(),
                    ScanModule_ProvidesPrefsCoreImportaDadosFactory.proxyProvidesPrefsCoreImportaDados(
                            scanModule));
        }

        private EanDataSource getEanDataSource() {
            return ScanModule_ProvidesEanDataSourceFactory.proxyProvidesEanDataSource(
                    scanModule,
                    getRetrofit(),
                    providesBaseSchedulerProviderProdProvider.get());
        }

        private EanDataSourceImpl getEanDataSourceImpl() {
            return ScanModule_ProvidesEanDataSourceImplFactory.proxyProvidesEanDataSourceImpl(
                    scanModule,
                    getEanDataSource(),
                    provideContextProvider.get());
        }

        /**
         * Same chain as the ImportaDadosActivity repository: repository, then data-source impl,
         * then data source, then Retrofit, all new apart from the shared database, client, Gson,
         * scheduler provider and context.
         */
        private EanRepository getEanRepository() {
            return ScanModule_ProvidesEanRepositoryFactory.proxyProvidesEanRepository(
                    scanModule,
                    getAppDatabase(),
                    getEanDataSourceImpl(),
                    ScanModule_ProvidesPrefsCoreImportaDadosFactory.proxyProvidesPrefsCoreImportaDados(
                            scanModule));
        }

        private void initialize(final ScanActivitySubcomponentBuilder builder) {
            this.scanModule = builder.scanModule;
        }

        @Override
        public void inject(ScanActivity arg0) {
            injectScanActivity(arg0);
        }

        /**
         * As with ImportaDadosActivity, the prefs method runs three times per injection, and the
         * repository is set first.
         */
        private ScanActivity injectScanActivity(ScanActivity instance) {
            ScanActivity_MembersInjector.injectMRepository(instance, getEanRepository());
            ScanActivity_MembersInjector.injectMPrefsColetor(instance,
                    ScanModule_ProvidesPrefsCoreImportaDadosFactory.proxyProvidesPrefsCoreImportaDados(
                            scanModule));
            return instance;
        }
    }

    // Subcomponent for ColetaRfidActivity. It builds no Retrofit or data source, only a repository
    // over the shared database.
    private final class ColetaRfidActivitySubcomponentImpl
            implements ActivityBuilder_BindColetaRfidActivity.ColetaRfidActivitySubcomponent {
        private ScanModule scanModule;

        private ColetaRfidActivitySubcomponentImpl(ColetaRfidActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        /**
         * The only object taken from the root is the database, so this repository shares storage
         * with the Ean repositories of the other screens.
         */
        private ColetaItemInvalidoRepository getColetaItemInvalidoRepository() {
            return ScanModule_ProvidesColetaItemInvalidoRepositoryFactory
                    .proxyProvidesColetaItemInvalidoRepository(scanModule, getAppDatabase());
        }

        private void initialize(final ColetaRfidActivitySubcomponentBuilder builder) {
            this.scanModule = builder.scanModule;
        }

        @Override
        public void inject(ColetaRfidActivity arg0) {
            injectColetaRfidActivity(arg0);
        }

        /**
         * Sets the repository first, then the prefs object from ScanModule's
         * providesPrefsCoreImportaDados method.
         */
        private ColetaRfidActivity injectColetaRfidActivity(ColetaRfidActivity instance) {
            ColetaRfidActivity_MembersInjector.injectMColetaItemInvalidoRepository(instance,
                    getColetaItemInvalidoRepository());
            ColetaRfidActivity_MembersInjector.injectMPrefsColetor(instance,
                    ScanModule_ProvidesPrefsCoreImportaDadosFactory.proxyProvidesPrefsCoreImportaDados(
                            scanModule));
            return instance;
        }
    }

    // Subcomponent for BackupActivity, built from a MainAcitivityModule and nothing from the root.
    private final class BackupActivitySubcomponentImpl
            implements ActivityBuilder_BindBackupActivity.BackupActivitySubcomponent {
        private MainAcitivityModule mainAcitivityModule;

        private BackupActivitySubcomponentImpl(BackupActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        private void initialize(final BackupActivitySubcomponentBuilder builder) {
            this.mainAcitivityModule = builder.mainAcitivityModule;
        }

        @Override
        public void inject(BackupActivity arg0) {
            injectBackupActivity(arg0);
        }

        /**
         * Injects only the prefs object, taken from MainAcitivityModule's providesPrefsCoreMain
         * method as MainActivity does.
         */
        private BackupActivity injectBackupActivity(BackupActivity instance) {
            BackupActivity_MembersInjector.injectMPrefsColetor(instance,
                    MainAcitivityModule_ProvidesPrefsCoreMainFactory.proxyProvidesPrefsCoreMain(
                            mainAcitivityModule));
            return instance;
        }
    }

    // Subcomponent for PreferencesActivity, again holding only a MainAcitivityModule.
    private final class PreferencesActivitySubcomponentImpl
            implements ActivityBuilder_BindPrefsActivity.PreferencesActivitySubcomponent {
        private MainAcitivityModule mainAcitivityModule;

        private PreferencesActivitySubcomponentImpl(PreferencesActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        private void initialize(final PreferencesActivitySubcomponentBuilder builder) {
            this.mainAcitivityModule = builder.mainAcitivityModule;
        }

        @Override
        public void inject(PreferencesActivity arg0) {
            injectPreferencesActivity(arg0);
        }

        /**
         * Supplies a single field from the module's providesPrefsCoreMain method and returns the
         * same activity instance.
         */
        private PreferencesActivity injectPreferencesActivity(PreferencesActivity instance) {
            PreferencesActivity_MembersInjector.injectMPrefsColetor(instance,
                    MainAcitivityModule_ProvidesPrefsCoreMainFactory.proxyProvidesPrefsCoreMain(
                            mainAcitivityModule));
            return instance;
        }
    }

    // Subcomponent for SubscriptionActivity, the last of the eight map entries, holding only a
    // MainAcitivityModule.
    private final class SubscriptionActivitySubcomponentImpl
            implements ActivityBuilder_BindSubscriptionActivity.SubscriptionActivitySubcomponent {
        private MainAcitivityModule mainAcitivityModule;

        private SubscriptionActivitySubcomponentImpl(SubscriptionActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        private void initialize(final SubscriptionActivitySubcomponentBuilder builder) {
            this.mainAcitivityModule = builder.mainAcitivityModule;
        }

        @Override
        public void inject(SubscriptionActivity arg0) {
            injectSubscriptionActivity(arg0);
        }

        /**
         * Same single injection as the other MainAcitivityModule screens: the prefs object from
         * providesPrefsCoreMain, with nothing cached between injections.
         */
        private SubscriptionActivity injectSubscriptionActivity(SubscriptionActivity instance) {
            SubscriptionActivity_MembersInjector.injectMPrefsColetor(instance,
                    MainAcitivityModule_ProvidesPrefsCoreMainFactory.proxyProvidesPrefsCoreMain(
                            mainAcitivityModule));
            return instance;
        }
    }
}
