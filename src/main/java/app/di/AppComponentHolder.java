/*
 * Wires the app's object graph by hand. A builder takes the application module, and the holder's
 * package-private provider methods build each dependency from module factories, calling one
 * another down to application(). The retained component builds one ActivityScope per activity, and
 * that scope also serves as the fragment and view component, injecting screens through setters and
 * injectBase. View models come through a separate builder and scope, whose key map and provider
 * map must list the same classes.
 */
package app.di;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import api.AccountApi;
import api.ClientApi;
import api.FlagHolder;
import api.SessionState;
import api.UserApi;

import app.di2.DialogHelperFactory;
import app.di2.AppModule;
import app.di2.TokenCaptureInterceptorFactory;
import app.di2.BackendApiFactory;
import app.di2.OkHttpClientFactory;
import app.di2.DatabaseFactory;
import app.di2.NavigatorFactory;
import app.di2.HttpLoggingInterceptorFactory;
import app.di2.HistoryUseCaseFactory;
import app.di2.LoggerFactory;
import app.di2.RetrofitFactory;
import app.di2.NetworkModule;
import app.di2.LocaleHeaderInterceptorFactory;
import app.di2.PriceUseCaseFactory;
import app.di2.ProfileRepositoryFactory;
import app.di2.SslHandlerFactory;
import app.di2.RepositoryModule;
import app.di2.AuthHeaderInterceptorFactory;
import app.di2.SessionErrorInterceptorFactory;
import app.di2.UrlDecodeInterceptorFactory;
import app.di2.SubscriptionUseCaseFactory;
import app.di2.UseCaseMapperFactory;
import app.di2.WidgetUseCaseFactory;
import app.navigation2.Navigator;
import app.network2.BackendApi;
import app.network2.ForcedStoresApi;
import app.session.HomeDependencyFactory;
import app.storage.DiskDataStore;
import app.ui2.DialogHelper;
import app.usecases.GetCachedLocalsInteractor;
import app.usecases.GetConfigInteractor;
import app.usecases.InitialStatusInteractor;
import app.usecases.ObserveConfigUseCase;
import app.usecases.ResetVersionConfigInteractor;

import es.pelrevia.rentabilibar.data.disk.database.db.AppDatabase;
import es.pelrevia.rentabilibar.presentation.splash.SplashActivity;
import es.pelrevia.rentabilibar.presentation.splash.SplashActivityInjector;
import es.pelrevia.rentabilibar.presentation.splash.SplashPresenter;
import es.pelrevia.rentabilibar.presentation.splash.SplashPresenterSetter;
import es.pelrevia.rentabilibar.presentation.splash.adult.AdultCheckActivity;
import es.pelrevia.rentabilibar.presentation.splash.adult.AdultCheckActivityInjector;
import es.pelrevia.rentabilibar.ui.formations.FormationsViewModel;
import es.pelrevia.rentabilibar.ui.loans.LoansViewModel;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import es.pelrevia.rentabilibar.RentabilibarApplication;

/**
 * The application component: what the dependency-injection processor would generate from the
 * component declarations in this package (BaseService for the application, BaseFragment for the
 * retained activity scope, BaseActivity for activities). Every binding is made through the module
 * factories in app.di2 and every field is set through the screens' own setters, so the classes the
 * project already has are what injects. Nothing is scoped: like the modules' unscoped providers,
 * each request builds a new instance.
 */
public final class AppComponentHolder extends BaseService {
  /**
   * Set only through the Builder; application() is its one reader, and every binding that needs a
   * Context reaches it from there.
   */
  private final modules.ApplicationModule applicationModule;

  /**
   * Created with the holder and reused by every provider call, unlike the objects those calls
   * return.
   */
  private final AppModule appModule = new AppModule();

  private final NetworkModule networkModule = new NetworkModule();

  private final RepositoryModule repositoryModule = new RepositoryModule();

  /**
   * Private, so instances come only from Builder.build, which rejects a missing application
   * module.
   */
  private AppComponentHolder(modules.ApplicationModule applicationModule) {
    this.applicationModule = applicationModule;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder {
    private modules.ApplicationModule applicationModule;

    private Builder() {
    }

    public Builder applicationModule(modules.ApplicationModule applicationModule) {
      this.applicationModule = app.check.Preconditions.checkNotNull(applicationModule, "applicationModule");
      return this;
    }

    /**
     * A builder whose applicationModule was never set fails checkState here, instead of producing
     * a holder that would fail later inside application().
     */
    public AppComponentHolder build() {
      app.check.Preconditions.checkState(applicationModule != null, "%s must be set", "applicationModule");
      return new AppComponentHolder(applicationModule);
    }
  }

  /**
   * The application declares no injected members.
   */
  @Override
  public void configure(RentabilibarApplication app) {
  }

  /**
   * An empty set supplies no value for this flag.
   */
  @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
    return Collections.emptySet();
  }

  /**
   * The saved-state holder is accepted and dropped; each build call returns a new
   * RetainedComponent with its own lifecycle object.
   */
  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedComponentBuilder() {
      @Override
      public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
        return this;
      }

      @Override
      public ActivityRetainedComponent build() {
        return new RetainedComponent();
      }
    };
  }

  /**
   * Every binding that needs the Application or a Context gets it through this method.
   */
  Application application() {
    return applicationModule.provideApplication();
  }

  Context context() {
    return appModule.provideAppContext(application());
  }

  /**
   * A new handle on each call, so accountApi() and userApi() each obtain their own through
   * DatabaseFactory.
   */
  AppDatabase appDatabase() {
    return DatabaseFactory.provideDatabase(appModule, context());
  }

  /**
   * The only provider here built with a plain constructor; sessionManager, clientApi, flagHolder
   * and imageLoader each get a new one per call.
   */
  DiskDataStore diskDataStore() {
    return new DiskDataStore(context());
  }

  /**
   * The session-facing dependency passed to the interceptors, clientApi and sessionState; each
   * call wraps a fresh DiskDataStore.
   */
  HomeDependencyFactory sessionManager() {
    return UseCaseMapperFactory.provideUseCaseMapper(appModule, diskDataStore());
  }

  OkHttpClient okHttpClient() {
    // application and sessionManager are taken once. The SSL handler and the certificate and
    // timeout providers then see the same Application, and the token, auth and session-error
    // interceptors share one HomeDependencyFactory within this client.
    Application application = application();
    HomeDependencyFactory sessionManager = sessionManager();
    return OkHttpClientFactory.provideOkHttpClient(networkModule, application,
        HttpLoggingInterceptorFactory.provideHttpLoggingInterceptor(networkModule),
        SslHandlerFactory.provideSslHandler(networkModule, application,
            networkModule.provideClientCertP12(application),
            networkModule.provideClientCertP12Password(application),
            networkModule.provideClientCertPem1(application),
            networkModule.provideClientCertPem2(application)),
        networkModule.provideConnectionTimeout(application),
        networkModule.provideSocketTimeout(application),
        TokenCaptureInterceptorFactory.provideTokenCaptureInterceptor(networkModule, sessionManager),
        AuthHeaderInterceptorFactory.provideAuthHeaderInterceptor(networkModule, sessionManager),
        LocaleHeaderInterceptorFactory.provideLocaleHeaderInterceptor(networkModule),
        UrlDecodeInterceptorFactory.provideUrlDecodeInterceptor(networkModule),
        SessionErrorInterceptorFactory.provideSessionErrorInterceptor(networkModule, sessionManager));
  }

  BackendApi backendApi() {
    // Every call builds a fresh Retrofit on a fresh OkHttpClient, so two consumers never share a
    // BackendApi.
    Retrofit retrofit = RetrofitFactory.provideRetrofit(networkModule, okHttpClient());
    return BackendApiFactory.provideBackendApi(networkModule, retrofit);
  }

  ForcedStoresApi forcedStoresApi() {
    // Built from a logging interceptor alone, with no OkHttpClient or Retrofit from this holder.
    return LoggerFactory.provideLogger(networkModule, HttpLoggingInterceptorFactory.provideHttpLoggingInterceptor(networkModule));
  }

  ClientApi clientApi() {
    // Takes the backend, the forced-stores service, storage and the session dependency, each newly
    // built for this call.
    return HistoryUseCaseFactory.provideHistoryUseCase(repositoryModule, backendApi(), forcedStoresApi(),
        diskDataStore(), sessionManager());
  }

  SessionState sessionState() {
    return PriceUseCaseFactory.providePriceUseCase(repositoryModule, sessionManager(), backendApi());
  }

  FlagHolder flagHolder() {
    return SubscriptionUseCaseFactory.provideSubscriptionUseCase(repositoryModule, diskDataStore());
  }

  AccountApi accountApi() {
    // accountApi and userApi both pair the database with the backend, but through different
    // factories.
    return ProfileRepositoryFactory.provideProfileRepository(repositoryModule, appDatabase(), backendApi());
  }

  UserApi userApi() {
    return WidgetUseCaseFactory.provideWidgetUseCase(repositoryModule, appDatabase(), backendApi());
  }

  api.BillingApi billingApi() {
    return app.di2.ReportUseCaseFactory.provideReportUseCase(repositoryModule, backendApi());
  }

  es.pelrevia.rentabilibar.presentation.widget.ImageLoader imageLoader() {
    return app.di2.ImageLoaderFactory.provideImageLoader(appModule, context(), diskDataStore());
  }

  api.Lookup analyticsLookup() {
    // One client is built and handed to both analytics services, so they share its interceptors
    // and settings; two okHttpClient() calls would give two clients.
    OkHttpClient client = okHttpClient();
    return app.di2.AlarmUseCaseFactory.provideAlarmUseCase(repositoryModule,
        app.di2.AnalyticsServiceFactory.provideAnalyticsService(networkModule, client),
        app.di2.AnalyticsLogServiceFactory.provideAnalyticsLogService(networkModule, client));
  }

  Navigator navigator() {
    // Navigator and dialog helper need nothing but appModule.
    return NavigatorFactory.provideNavigator(appModule);
  }

  DialogHelper dialogHelper() {
    return DialogHelperFactory.provideDialogHelper(appModule);
  }

  /**
   * The members every screen inherits from app.ui.common.BaseActivity.
   */
  void injectBase(app.ui.common.BaseActivity instance) {
    // Every inject method calls this first, so these base members are set before any
    // screen-specific member.
    instance.navigator = navigator();
    instance.modalDialog = dialogHelper();
  }

  /**
   * The retained activity scope: outlives configuration changes and builds the activity components.
   */
  final class RetainedComponent extends BaseFragment {
    /**
     * One lifecycle per retained component, returned unchanged by every
     * getActivityRetainedLifecycle call.
     */
    private final RetainedLifecycleImpl lifecycle = new RetainedLifecycleImpl();

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return lifecycle;
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityComponentBuilder() {
        private Activity activity;

        @Override
        public ActivityComponentBuilder activity(Activity activity) {
          // A null activity is rejected here; build passes whatever was stored to a new
          // ActivityScope each time.
          this.activity = app.check.Preconditions.checkNotNull(activity, "activity");
          return this;
        }

        @Override
        public ActivityComponent build() {
          return new ActivityScope(activity);
        }
      };
    }
  }

  /**
   * One activity's component, which is also the component of each fragment and view inside it: it injects
   * the screens through the injections of each area (the *Injections interfaces in this package).
   */
  final class ActivityScope extends BaseActivity implements ActivityComponent, FragmentComponent, ViewComponent,
      ViewWithFragmentComponent, GeneratedComponent, DefaultViewModelFactories.ActivityEntryPoint,
      DefaultViewModelFactories.FragmentEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, SplashActivityInjector, AdultCheckActivityInjector, OnboardingInjections, HomeInjections,
      PromosInjections, GiftsInjections, NewsInjections, SolutionsInjections, HelpInjections,
      PointsInjections, OrderingInjections, LocalsInjections, TrainingsInjections {
    private final Activity activity;

    ActivityScope(Activity activity) {
      this.activity = activity;
    }

    @Override
    public AppComponentHolder graph() {
      // Exposes the enclosing holder, so code holding only this scope can reach the
      // application-level providers.
      return AppComponentHolder.this;
    }

    @Override
    public Activity activity() {
      return activity;
    }

    @Override
    public void inject(SplashActivity activity) {
      injectBase(activity);
      // The presenter is built on the spot and handed in through SplashPresenterSetter. In this
      // call clientApi() runs three times and accountApi() twice, so one injection creates three
      // ClientApi objects, each with its own BackendApi and OkHttpClient.
      SplashPresenterSetter.setPresenter(activity, new SplashPresenter(
          new InitialStatusInteractor<>(sessionState(), flagHolder(), accountApi(), userApi()),
          new GetConfigInteractor<>(clientApi()),
          new ResetVersionConfigInteractor<>(clientApi()),
          new GetCachedLocalsInteractor<>(accountApi()),
          new ObserveConfigUseCase(clientApi())));
    }

    @Override
    public void inject(AdultCheckActivity activity) {
      // AdultCheckActivity gets only the BaseActivity members.
      injectBase(activity);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Pairs the key map with a fresh ViewModelBuilder, whose scope supplies the providers for
      // those keys.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
          getViewModelKeys(), new ViewModelBuilder());
    }

    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      // Rebuilt on every call. A class absent here is not treated as injected even if
      // ViewModelScope has a provider for it, so a new view model needs an entry in both maps.
      Map<Class<?>, Boolean> keys = new HashMap<>();
      keys.put(FormationsViewModel.class, true);
      keys.put(LoansViewModel.class, true);
      return keys;
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelBuilder();
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // The fragment is ignored and the activity's own scope is returned, so fragments are
      // injected with exactly what the activity component provides.
      return new FragmentComponentBuilder() {
        @Override
        public FragmentComponentBuilder fragment(androidx.fragment.app.Fragment fragment) {
          return this;
        }

        @Override
        public FragmentComponent build() {
          return ActivityScope.this;
        }
      };
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      // Views likewise share the activity scope; the view argument is not kept.
      return new ViewComponentBuilder() {
        @Override
        public ViewComponentBuilder view(android.view.View view) {
          return this;
        }

        @Override
        public ViewComponent build() {
          return ActivityScope.this;
        }
      };
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // The same holds for views tied to a fragment: the fragment's scope and the activity's are
      // one object.
      return new ViewWithFragmentComponentBuilder() {
        @Override
        public ViewWithFragmentComponentBuilder view(android.view.View view) {
          return this;
        }

        @Override
        public ViewWithFragmentComponent build() {
          return ActivityScope.this;
        }
      };
    }
  }

  /**
   * Builds the view-model component, which binds the view models marked for injection.
   */
  final class ViewModelBuilder implements ViewModelComponentBuilder {
    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
      // The handle is dropped, so the view models built in ViewModelScope receive no
      // SavedStateHandle.
      return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
      // Also ignored; the scope gets no view-model lifecycle.
      return this;
    }

    @Override
    public ViewModelComponent build() {
      // A new scope per build, holding no state of its own.
      return new ViewModelScope();
    }
  }

  final class ViewModelScope extends BaseReceiver {
    @Override
    public Map<Class<?>, javax.inject.Provider<androidx.lifecycle.ViewModel>> getHiltViewModelMap() {
      // The providers are lambdas, so each get() builds a new view model with fresh dependencies,
      // including a new BackendApi for each use case.
      Map<Class<?>, javax.inject.Provider<androidx.lifecycle.ViewModel>> map = new HashMap<>();
      map.put(FormationsViewModel.class, () -> new FormationsViewModel(
          app.di2.ReminderUseCaseFactory.provideReminderUseCase(repositoryModule, backendApi()), accountApi()));
      map.put(LoansViewModel.class, () -> new LoansViewModel(
          accountApi(), app.di2.ListUseCaseFactory.provideListUseCase(repositoryModule, backendApi())));
      return map;
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      // Empty: no view model here is created with assisted arguments.
      return Collections.emptyMap();
    }
  }
}
