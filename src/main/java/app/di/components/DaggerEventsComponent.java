/*
 * Builds and wires the object graph for the events feature with Dagger. A builder takes a required
 * ModuleConfig and creates one root component. The root holds memoized providers for remote
 * config, JSON, the HTTP client and API, settings, analytics and display formatting, and it hands
 * out child components that inject activities, fragments, view holders and dialogs. The root graph
 * is assembled once in initialize, in dependency order. Child components keep a reference to the
 * root and read its providers on every injection. The activity component adds its own per-activity
 * singletons and a class-keyed view model factory that the fragment injectors it creates all
 * share.
 */
package app.di.components;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.ViewModel;

import app.analytics4.EventsTracker;
import analytics.di.AnalyticsModule;
import analytics.di.AnalyticsProviderFactory;
import analytics.di.AnalyticsTrackerFactory;
import analytics.di.ContextFactory;
import analytics.di.ModuleConfig;
import analytics.di.ProviderStringFactory;
import analytics.di.RemoteConfigFactory;
import analytics.di.RemoteConfigModule;
import analytics.di.ServiceFactory;
import analytics.di.UserPreferenceModule;
import ui.events.filter.CategoryFilterViewModel;
import app.categories.GetCategoriesUseCase;
import app.events.filter.EventsFilterViewModel;
import app.eventdetails.EventDetailsFragment;
import app.eventdetails.EventDetailsViewModel;
import app.injection2.BaseUrlDialog;
import app.injection2.FieldInjector;
import elnoza.ElnoZaFragmentViewModel;
import elnoza.FragmentInjectorTarget;
import app.resources4.EventsModuleMembersInjector;
import filter.settings.FilterSettingsViewModel;
import telbefen.CategoryFilterFragmentInjector;
import telbefen.DateFilterFragmentInjector;
import telbefen.EventsFragmentInjector;
import telbefen.EventDetailsContainerFragmentInjector;
import telbefen.ElnoZaFragmentInjector;
import telbefen.EventsSearchFragmentInjector;
import telbefen.FilterSettingsFragmentInjector;
import telbefen.GroupFilterFragmentInjector;
import fragmentmodules.AlertsModule;
import fragmentmodules.DetailsModule;
import fragmentmodules.CalendarModule;
import fragmentmodules.EventDetailsModule;
import fragmentmodules.MapModule;
import fragmentmodules.FavoritesModule;
import fragmentmodules.SearchModule;
import fragmentmodules.SettingsModule;
import context.injection.GroupFilterViewModel;
import context.injection.ReceiptServiceFactory;
import app.eventui.DateFormatter;
import app.eventui.DialogHelper;
import app.eventui.DispatcherModule;
import app.eventui.EventDisplayFormatter;
import app.eventui.FilterStateProvider;
import app.eventui.EventsCacheProvider;
import app.events.navigation.EventsNavigator;
import app.eventui.EventsSessionProvider;
import app.eventui.EventsUrlProvider;
import app.context2.LanguageProvider;
import app.eventui.SearchProvider;
import app.eventui.StateProvider;
import app.eventui.StreamUrlLoader;
import app.eventui.ViewModelFactoryProvider;
import eventdetail.EventContactHolder;
import eventdetail.EventDetailsViewHolder;
import eventdetail.EventInfoHolder;
import eventdetail.EventSliderHolder;
import synefen.AnalyticsViewModel;
import synefen.ElnoZaActivityMembersInjector;
import synefen.PresenterFactory;
import app.events.data.EventsRepository;
import app.events.data.EventsSourceFactory;
import app.events.ui.EventsPresenterFactory;
import app.events.ui.EventsSearchInjector;
import app.events.ui.EventsSearchViewModel;
import app.events2.AppSettings;
import app.events2.AppSettingsImpl;
import app.events2.CategoryHolder;
import app.events2.EventsHolder;
import events.injection.ActivityComponent;
import events.injection.WebViewSubcomponent;
import app.tcs.ComponentsProviderFactory;
import app.tcs.KvStorageFactory;
import app.tcs.TcsModuleProvider;
import app.viewmodel4.ViewModelFactory;

import ch.tcs.android.tcsevents.EventsModule;
import ch.tcs.android.tcsevents.data.network.api.EventsApi;
import ch.tcs.android.tcsevents.di.modules.ActivityFactory;
import ch.tcs.android.tcsevents.di.modules.StoreFactory;
import ch.tcs.android.tcsevents.di.modules.EventsApiFactory;
import ch.tcs.android.tcsevents.di.modules.EventsApiModule;
import ch.tcs.android.tcsevents.di.modules.ElnoZaActivityModule;
import ch.tcs.android.tcsevents.di.modules.EventsModule2;
import ch.tcs.android.tcsevents.di.modules.EventsWebViewModule;
import ch.tcs.android.tcsevents.di.modules.GsonFactory;
import ch.tcs.android.tcsevents.di.modules.HttpLoggingInterceptorFactory;
import ch.tcs.android.tcsevents.di.modules.InterceptorFactory;
import ch.tcs.android.tcsevents.di.modules.OkHttpClientFactory;
import ch.tcs.android.tcsevents.di.modules.RetrofitFactory;
import ch.tcs.android.tcsevents.ui.details.EventDetailsContainerFragment;
import ch.tcs.android.tcsevents.ui.filter.FilterSettingsFragment;
import ch.tcs.android.tcsevents.ui.filter.category.CategoryFilterFragment;
import ch.tcs.android.tcsevents.ui.filter.date.DateFilterFragment;
import ch.tcs.android.tcsevents.ui.filter.group.GroupFilterFragment;
import ch.tcs.android.tcsevents.ui.main.activity.ElnoZaActivity;
import ch.tcs.android.tcsevents.ui.main.fragment.ElnoZaFragment;
import ch.tcs.android.tcsevents.ui.search.EventsSearchFragment;
import ch.tcs.android.tcsevents.ui.web.EventsWebViewActivity;
import ch.tcs.android.tcsframework.components.TCSKVStorage;
import ch.tcs.android.tcsframework.managers.analytics.TCSAnalyticsTracker;
import ch.tcs.android.tcsframework.providers.TCSComponentsProvider;

import com.google.common.collect.ImmutableMap;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

/**
 * Class-wide suppression covers the raw Provider casts in the view model map and the unchecked
 * cast on the CategoryHolder method reference; without it those lines would raise compiler
 * warnings.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerEventsComponent {
  // Entry point. Callers must pass a ModuleConfig through moduleConfig before calling build, or
  // build throws.
  public static Builder builder() {
    return new Builder();
  }

  // Collects module instances before the root component exists. Only ModuleConfig has a setter, so
  // every other module is always created by build with its no-argument constructor.
  public static final class Builder {
    /**
     * Required input. It is the source of the Android Context and the string handed to the
     * components provider factory.
     */
    private ModuleConfig moduleConfig;

    /**
     * These module fields are private with no setters, so they stay null until build fills them
     * with default instances.
     */
    private RemoteConfigModule remoteConfigModule;

    private EventsApiModule eventsApiModule;

    private AnalyticsModule analyticsModule;

    private UserPreferenceModule userPreferenceModule;

    private TcsModuleProvider tcsModuleProvider;

    private Builder() {
    }

    /**
     * Rejects null at once through checkNotNull, which throws NullPointerException, so a missing
     * config fails here rather than deep inside the graph.
     */
    public Builder moduleConfig(ModuleConfig moduleConfig) {
      this.moduleConfig = Preconditions.checkNotNull(moduleConfig);
      return this;
    }

    /**
     * Each call creates a fresh root component with its own set of memoized singletons. Two
     * components built from one Builder therefore do not share instances such as the OkHttpClient
     * or AppSettings.
     */
    public EventsComponent build() {
      // Throws IllegalStateException naming ModuleConfig when the setter was never called.
      Preconditions.checkBuilderRequirement(moduleConfig, ModuleConfig.class);
      // Defaults are filled only when a field is still null. With no other setters they are always
      // null here, so new modules are created on each build.
      if (remoteConfigModule == null) {
        this.remoteConfigModule = new RemoteConfigModule();
      }
      if (userPreferenceModule == null) {
        this.userPreferenceModule = new UserPreferenceModule();
      }
      if (tcsModuleProvider == null) {
        this.tcsModuleProvider = new TcsModuleProvider();
      }
      if (eventsApiModule == null) {
        this.eventsApiModule = new EventsApiModule();
      }
      if (analyticsModule == null) {
        this.analyticsModule = new AnalyticsModule();
      }
      // Argument order must match the EventsComponentImpl constructor, which forwards the same
      // order to initialize.
      return new EventsComponentImpl(moduleConfig, remoteConfigModule, eventsApiModule, analyticsModule, userPreferenceModule, tcsModuleProvider);
    }
  }

  // Root component. Most of its Provider fields are wrapped in DoubleCheck, so each yields one
  // shared instance for the life of this component. The subcomponents reach these fields directly
  // through the parent reference they store.
  private static final class EventsComponentImpl implements EventsComponent {
    /**
     * Self reference passed to every subcomponent, so they all read the same root providers.
     */
    private final EventsComponentImpl eventsComponentImpl = this;

    /**
     * Each Provider field is assigned once in initialize. Unless noted, it is wrapped so that the
     * first get() builds the value and later calls return that same object.
     */
    private Provider<FirebaseRemoteConfig> remoteConfig;

    private Provider<Gson> gson;

    private Provider<Context> context;

    private Provider<LanguageProvider> languageProvider;

    private Provider<String> providerString;

    private Provider<TCSComponentsProvider> tcsComponentsProvider;

    private Provider<TCSAnalyticsTracker> tcsAnalyticsTracker;

    private Provider<EventsTracker> eventsTracker;

    private Provider<TCSKVStorage> tcsKVStorage;

    /**
     * Unlike its neighbours this provider is not memoized, so every get() builds a new
     * EventsUrlProvider.
     */
    private Provider<EventsUrlProvider> eventsUrlProvider;

    /**
     * Unscoped lambda: every get() constructs a new AppSettingsImpl from the current storage, URL
     * provider and components provider.
     */
    private Provider<AppSettingsImpl> appSettingsImpl;

    /**
     * Memoized wrapper over appSettingsImpl. All injections of AppSettings within one root
     * component see the same instance, including the HTTP interceptor and every view model.
     */
    private Provider<AppSettings> appSettings;

    private Provider<HttpLoggingInterceptor> httpLoggingInterceptor;

    private Provider<Interceptor> interceptor;

    private Provider<OkHttpClient> okHttpClient;

    private Provider<Retrofit> retrofit;

    private Provider<EventsApi> eventsApi;

    private Provider<DateFormatter> dateFormatter;

    private Provider<StreamUrlLoader> streamUrlLoader;

    private Provider<EventDisplayFormatter> eventDisplayFormatter;

    /**
     * Holds no logic itself; all wiring happens in initialize so that fields are assigned in one
     * ordered pass.
     */
    private EventsComponentImpl(ModuleConfig moduleConfigParam, RemoteConfigModule remoteConfigModuleParam,
        EventsApiModule eventsApiModuleParam, AnalyticsModule analyticsModuleParam,
        UserPreferenceModule userPreferenceModuleParam, TcsModuleProvider tcsModuleProvider) {

      initialize(moduleConfigParam, remoteConfigModuleParam, eventsApiModuleParam, analyticsModuleParam, userPreferenceModuleParam, tcsModuleProvider);

    }

    /**
     * Order matters. Factory create calls receive the current value of earlier Provider fields, so
     * a field must be assigned before any later line passes it; swapping two lines would hand a
     * factory null. Lambdas read fields only when get() runs, so they are not bound by this order.
     */
    private void initialize(final ModuleConfig moduleConfigParam,
        final RemoteConfigModule remoteConfigModuleParam, final EventsApiModule eventsApiModuleParam,
        final AnalyticsModule analyticsModuleParam,
        final UserPreferenceModule userPreferenceModuleParam,
        final TcsModuleProvider tcsModuleProvider) {
      // DoubleCheck.provider memoizes with double-checked locking, so concurrent first calls still
      // produce one FirebaseRemoteConfig.
      this.remoteConfig = DoubleCheck.provider(RemoteConfigFactory.create(remoteConfigModuleParam));
      // One Gson instance is shared by Retrofit, the URL providers and the display formatter.
      this.gson = DoubleCheck.provider(GsonFactory.create(eventsApiModuleParam));
      // Context comes from ModuleConfig and must exist before the LanguageProvider and display
      // formatter that take it.
      this.context = DoubleCheck.provider(ContextFactory.create(moduleConfigParam));
      // The LanguageProvider is built through EventsCacheProvider from the Context provider
      // assigned just above.
      this.languageProvider = DoubleCheck.provider(EventsCacheProvider.create(context));
      this.providerString = DoubleCheck.provider(ProviderStringFactory.create(moduleConfigParam));
      // The components provider needs the ModuleConfig string, so providerString has to be set on
      // the line before.
      this.tcsComponentsProvider = DoubleCheck.provider(ComponentsProviderFactory.create(tcsModuleProvider, providerString));
      // Analytics is a chain: the components provider feeds the TCSAnalyticsTracker, and that
      // tracker feeds the EventsTracker on the next line. Both are memoized.
      this.tcsAnalyticsTracker = DoubleCheck.provider(AnalyticsTrackerFactory.create(analyticsModuleParam, tcsComponentsProvider));
      this.eventsTracker = DoubleCheck.provider(AnalyticsProviderFactory.create(analyticsModuleParam, tcsAnalyticsTracker));
      this.tcsKVStorage = DoubleCheck.provider(KvStorageFactory.create(tcsModuleProvider, tcsComponentsProvider));
      // Not wrapped in DoubleCheck, so AppSettingsImpl construction gets a fresh URL provider each
      // time. It still shares the memoized gson, remote config and language provider.
      this.eventsUrlProvider = EventsSessionProvider.create(gson, remoteConfig, languageProvider);
      // Reads tcsKVStorage, eventsUrlProvider and tcsComponentsProvider at call time, not at
      // assignment time, which is why it can be declared as a lambda here.
      this.appSettingsImpl = () -> new AppSettingsImpl(tcsKVStorage.get(), eventsUrlProvider.get(), tcsComponentsProvider.get());
      // Memoizing at this level means the AppSettingsImpl built through the lambda is kept once
      // the ServiceFactory result is first requested.
      this.appSettings = DoubleCheck.provider(ServiceFactory.create(userPreferenceModuleParam, appSettingsImpl));
      this.httpLoggingInterceptor = DoubleCheck.provider(HttpLoggingInterceptorFactory.create(eventsApiModuleParam));
      // The request interceptor depends on AppSettings, so settings must be wired before the HTTP
      // stack.
      this.interceptor = DoubleCheck.provider(InterceptorFactory.create(eventsApiModuleParam, appSettings));
      // The client combines the logging interceptor and the settings-based interceptor. Both are
      // memoized, so one OkHttpClient serves every API call from this component.
      this.okHttpClient = DoubleCheck.provider(OkHttpClientFactory.create(eventsApiModuleParam, httpLoggingInterceptor, interceptor));
      // Retrofit reuses the shared OkHttpClient and the same Gson used elsewhere, so JSON handling
      // is consistent across the feature.
      this.retrofit = DoubleCheck.provider(RetrofitFactory.create(eventsApiModuleParam, okHttpClient, gson));
      // Single EventsApi per root component. The activity component builds its repositories on top
      // of this instance.
      this.eventsApi = DoubleCheck.provider(EventsApiFactory.create(eventsApiModuleParam, retrofit));
      // StateProvider.getInstance returns a shared factory object. Wrapping it in DoubleCheck
      // gives one DateFormatter per root component.
      this.dateFormatter = DoubleCheck.provider(StateProvider.getInstance());
      this.streamUrlLoader = DoubleCheck.provider(DispatcherModule.getInstance());
      // Last step, because it depends on context, dateFormatter, streamUrlLoader, gson and
      // appSettings, all assigned above.
      this.eventDisplayFormatter = DoubleCheck.provider(SearchProvider.create(context, dateFormatter, streamUrlLoader, gson, appSettings));
    }

    /**
     * Field injection for EventsModule. The returned instance from the helper is discarded because
     * the caller already holds it.
     */
    @Override
    public void inject(EventsModule module) {
      injectEventsModule(module);
    }

    /**
     * Sets the memoized remote config and a freshly built URL provider on the module through its
     * members injector.
     */
    private EventsModule injectEventsModule(EventsModule instance) {
      EventsModuleMembersInjector.injectRemoteConfig(instance, remoteConfig.get());
      // Calls the private method below, not the eventsUrlProvider field, so the module gets its
      // own new EventsUrlProvider.
      EventsModuleMembersInjector.injectFirebaseConfigUrlsProvider(instance, eventsUrlProvider());
      return instance;
    }

    /**
     * Builds a new EventsUrlProvider on every call directly from the memoized gson, remote config
     * and language provider. Each caller gets a distinct object that shares those three
     * dependencies.
     */
    private EventsUrlProvider eventsUrlProvider() {
      return new EventsUrlProvider(gson.get(), remoteConfig.get(), languageProvider.get());
    }

    /**
     * Each call returns a new injector, but that injector holds no providers of its own.
     * Everything it injects comes from this root, so injected objects share the root singletons.
     */
    @Override
    public FeatureInjector createModuleComponent(EventsModule2 module) {
      // Null is rejected with NullPointerException even though the injector keeps nothing from the
      // module.
      Preconditions.checkNotNull(module);
      return new FragmentInjectorImpl(eventsComponentImpl, module);
    }

    /**
     * Each call creates a new activity-level graph. Holders and the navigator memoized inside it
     * are shared only among injections made through that one instance.
     */
    @Override
    public ActivityComponent createActivityComponent(ElnoZaActivityModule module) {
      Preconditions.checkNotNull(module);
      return new MainActivitySubcomponentImpl(eventsComponentImpl, module);
    }

    /**
     * Web view child component: it only reaches into the root for the analytics tracker.
     */
    @Override
    public WebViewSubcomponent createWebViewSubcomponent(EventsWebViewModule module) {
      Preconditions.checkNotNull(module);
      return new WebViewSubcomponentImpl(eventsComponentImpl, module);
    }

    /**
     * Injector created straight from the root component. It can fill fragments, view holders and
     * the base URL dialog with root-level singletons only.
     */
    private static final class FragmentInjectorImpl implements FeatureInjector {
      private final EventsComponentImpl eventsComponentImpl;

      /**
       * Self reference kept alongside the root reference; nothing here reads it.
       */
      private final FragmentInjectorImpl fragmentInjectorImpl = this;

      private FragmentInjectorImpl(EventsComponentImpl eventsComponentImplParam,
          EventsModule2 moduleParam) {
        this.eventsComponentImpl = eventsComponentImplParam;
      }

      /**
       * Delegates to a helper that writes public fields directly, so the target fields must not be
       * private.
       */
      @Override
      public void inject(FragmentInjectorTarget instance) {
        injectFragmentInjectorTarget(instance);
      }

      @Override
      public void inject(EventInfoHolder instance) {
        injectEventInfoHolder(instance);
      }

      @Override
      public void inject(EventContactHolder instance) {
        injectEventContactHolder(instance);
      }

      @Override
      public void inject(EventSliderHolder instance) {
        injectEventSliderHolder(instance);
      }

      @Override
      public void inject(EventDetailsViewHolder instance) {
        injectEventDetailsViewHolder(instance);
      }

      @Override
      public void inject(BaseUrlDialog instance) {
        injectBaseUrlDialog(instance);
      }

      /**
       * Sets three fields from memoized root providers. Two targets injected through this
       * component therefore receive the same DateFormatter, AppSettings and display formatter
       * objects.
       */
      private FragmentInjectorTarget injectFragmentInjectorTarget(FragmentInjectorTarget instance) {
        instance.dateUtils = eventsComponentImpl.dateFormatter.get();
        instance.preferenceManager = eventsComponentImpl.appSettings.get();
        instance.eventHelper = eventsComponentImpl.eventDisplayFormatter.get();
        return instance;
      }

      /**
       * The three holder injections below are identical apart from the type: each gets the shared
       * display formatter as eventHelper.
       */
      private EventInfoHolder injectEventInfoHolder(EventInfoHolder instance) {
        instance.eventHelper = eventsComponentImpl.eventDisplayFormatter.get();
        return instance;
      }

      private EventContactHolder injectEventContactHolder(EventContactHolder instance) {
        instance.eventHelper = eventsComponentImpl.eventDisplayFormatter.get();
        return instance;
      }

      private EventSliderHolder injectEventSliderHolder(EventSliderHolder instance) {
        instance.eventHelper = eventsComponentImpl.eventDisplayFormatter.get();
        return instance;
      }

      /**
       * The details holder also needs the shared AppSettings alongside the formatter.
       */
      private EventDetailsViewHolder injectEventDetailsViewHolder(EventDetailsViewHolder instance) {
        instance.userPreferenceManager = eventsComponentImpl.appSettings.get();
        instance.eventHelper = eventsComponentImpl.eventDisplayFormatter.get();
        return instance;
      }

      /**
       * Uses FieldInjector helpers instead of direct assignment. AppSettings is the shared
       * instance, while the URL provider is freshly built for this dialog.
       */
      private BaseUrlDialog injectBaseUrlDialog(BaseUrlDialog instance) {
        FieldInjector.injectUserPreferenceManager(instance, eventsComponentImpl.appSettings.get());
        // A new EventsUrlProvider per dialog injection, built by the root's private method.
        FieldInjector.injectFirebaseConfigUrlsProvider(instance, eventsComponentImpl.eventsUrlProvider());
        return instance;
      }
    }

    /**
     * Activity-level component. Providers wrapped in DoubleCheck here live as long as this
     * component, which lets every view model and fragment created under one activity component
     * share the navigator, events holder, category holder, activity and dialog helper.
     */
    private static final class MainActivitySubcomponentImpl implements ActivityComponent {
      private final EventsComponentImpl eventsComponentImpl;

      private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl = this;

      /**
       * View model providers are left unscoped so each request yields a new view model. Keeping a
       * view model alive is left to whatever factory or store requests it.
       */
      private Provider<AnalyticsViewModel> analyticsViewModel;

      private Provider<EventsNavigator> eventsNavigator;

      private Provider<EventsHolder> eventsHolder;

      private Provider<CategoryHolder> categoryHolder;

      private Provider<EventsRepository> eventsRepository;

      private Provider<GetCategoriesUseCase> getCategoriesUseCase;

      /**
       * A lambda provider, so it builds a new ElnoZaFragmentViewModel on every get().
       */
      private Provider<ElnoZaFragmentViewModel> elnoZaFragmentViewModel;

      private Provider<Activity> activity;

      private Provider<DialogHelper> dialogHelper;

      private Provider<EventsSearchViewModel> eventsSearchViewModel;

      private Provider<EventDetailsViewModel> eventDetailsViewModel;

      private Provider<GroupFilterViewModel> groupFilterViewModel;

      /**
       * Despite the field name it holds EventsFilterViewModel instances, and it is registered
       * under that class in the view model map.
       */
      private Provider<EventsFilterViewModel> dateFilterViewModel;

      private Provider<CategoryFilterViewModel> categoryFilterViewModel;

      private Provider<FilterSettingsViewModel> filterSettingsViewModel;

      /**
       * Keeps the root reference first, because initialize reads root providers such as eventsApi
       * and appSettings.
       */
      private MainActivitySubcomponentImpl(EventsComponentImpl eventsComponentImplParam,
          ElnoZaActivityModule moduleParam) {
        this.eventsComponentImpl = eventsComponentImplParam;
        initialize(moduleParam);
      }

      /**
       * Same ordering rule as the root: providers passed to factories must already be assigned,
       * while lambdas resolve their dependencies on each get().
       */
      private void initialize(final ElnoZaActivityModule moduleParam) {
        // Unscoped, so every request builds a new AnalyticsViewModel around the root's shared
        // EventsTracker.
        this.analyticsViewModel = PresenterFactory.create(eventsComponentImpl.eventsTracker);
        // Fully qualified because analytics.di.ServiceFactory is already imported under the same
        // simple name.
        this.eventsNavigator = DoubleCheck.provider(ch.tcs.android.tcsevents.di.modules.ServiceFactory.create(moduleParam));
        this.eventsHolder = DoubleCheck.provider(StoreFactory.create(moduleParam));
        // The cast tells the compiler which functional interface the CategoryHolder::new reference
        // implements. The holder is then memoized, so all consumers in this activity share one
        // category holder.
        this.categoryHolder = DoubleCheck.provider((Provider<CategoryHolder>) CategoryHolder::new);
        // Not memoized: each get() creates a new repository over the root's single EventsApi and
        // the shared FilterStateProvider factory.
        this.eventsRepository = EventsSourceFactory.create(eventsComponentImpl.eventsApi, FilterStateProvider.getInstance());
        // Each use case gets its own new repository from the unscoped provider above.
        this.getCategoriesUseCase = () -> new GetCategoriesUseCase(eventsRepository.get());
        // The view model's direct repository and the repository inside its use case come from two
        // separate eventsRepository.get() calls, so they are two distinct objects over one
        // EventsApi.
        this.elnoZaFragmentViewModel = () -> new ElnoZaFragmentViewModel(eventsNavigator.get(), eventsHolder.get(), categoryHolder.get(), eventsComponentImpl.appSettings.get(), eventsRepository.get(), getCategoriesUseCase.get());
        // The Activity comes from the module and is memoized, so the dialog helper and details
        // view model share the same Activity reference.
        this.activity = DoubleCheck.provider(ActivityFactory.create(moduleParam));
        // The dialog helper is built once per activity component from the memoized Activity.
        this.dialogHelper = DoubleCheck.provider(ViewModelFactoryProvider.create(activity));
        // Passes provider objects rather than values. The factory resolves them when a view model
        // is created, so each search view model sees the current shared holders and a new
        // repository.
        this.eventsSearchViewModel = EventsPresenterFactory.create(eventsNavigator, eventsHolder, dialogHelper, eventsComponentImpl.appSettings, eventsRepository, categoryHolder);
        // Shares eventsHolder and categoryHolder with the other view models in this activity,
        // which keeps selected event and category state in step across screens.
        this.eventDetailsViewModel = () -> new EventDetailsViewModel(eventsHolder.get(), eventsRepository.get(), eventsComponentImpl.eventDisplayFormatter.get(), activity.get(), categoryHolder.get());
        // The group filter view model takes the root Context and AppSettings providers together
        // with this component's repository and navigator providers.
        this.groupFilterViewModel = ReceiptServiceFactory.create(eventsComponentImpl.context, eventsRepository, eventsComponentImpl.appSettings, eventsNavigator);
        // Uses the root DateFormatter together with this activity's navigator and dialog helper.
        this.dateFilterViewModel = () -> new EventsFilterViewModel(eventsComponentImpl.context.get(), eventsComponentImpl.appSettings.get(), eventsNavigator.get(), eventsComponentImpl.dateFormatter.get(), dialogHelper.get());
        this.categoryFilterViewModel = () -> new CategoryFilterViewModel(eventsComponentImpl.context.get(), eventsRepository.get(), eventsComponentImpl.appSettings.get(), eventsNavigator.get(), categoryHolder.get());
        this.filterSettingsViewModel = () -> new FilterSettingsViewModel(eventsComponentImpl.context.get(), eventsNavigator.get(), dialogHelper.get(), eventsComponentImpl.appSettings.get(), categoryHolder.get());
      }

      /**
       * Returns an injector equivalent to the root-level one but created from this activity
       * component. It still reads only root singletons.
       */
      @Override
      public FeatureInjector buildMainComponent(EventsModule2 module) {
        Preconditions.checkNotNull(module);
        return new ActivityFragmentInjectorImpl(eventsComponentImpl, mainActivitySubcomponentImpl, module);
      }

      /**
       * The method names of these builders do not match the injectors they return: this one
       * produces the GroupFilterFragment injector. Callers must pick the builder by its return
       * type.
       */
      @Override
      public GroupFilterFragmentInjector buildSettingsComponent(SettingsModule module) {
        Preconditions.checkNotNull(module);
        return new GroupFilterComponentImpl(eventsComponentImpl, mainActivitySubcomponentImpl, module);
      }

      /**
       * Produces the EventsSearchFragment injector.
       */
      @Override
      public EventsSearchFragmentInjector buildFavoritesComponent(FavoritesModule module) {
        Preconditions.checkNotNull(module);
        return new EventsSearchComponentImpl(eventsComponentImpl, mainActivitySubcomponentImpl, module);
      }

      /**
       * Produces the CategoryFilterFragment injector.
       */
      @Override
      public CategoryFilterFragmentInjector buildAlertsComponent(AlertsModule module) {
        Preconditions.checkNotNull(module);
        return new CategoryFilterComponentImpl(eventsComponentImpl, mainActivitySubcomponentImpl, module);
      }

      /**
       * Produces the DateFilterFragment injector.
       */
      @Override
      public DateFilterFragmentInjector buildDetailsComponent(DetailsModule module) {
        Preconditions.checkNotNull(module);
        return new DateFilterComponentImpl(eventsComponentImpl, mainActivitySubcomponentImpl, module);
      }

      /**
       * Produces the ElnoZaFragment injector.
       */
      @Override
      public ElnoZaFragmentInjector buildMapComponent(MapModule module) {
        Preconditions.checkNotNull(module);
        return new ElnoZaFragmentComponentImpl(eventsComponentImpl, mainActivitySubcomponentImpl, module);
      }

      /**
       * Produces the FilterSettingsFragment injector.
       */
      @Override
      public FilterSettingsFragmentInjector buildSearchComponent(SearchModule module) {
        Preconditions.checkNotNull(module);
        return new FilterSettingsComponentImpl(eventsComponentImpl, mainActivitySubcomponentImpl, module);
      }

      /**
       * Produces the EventDetailsContainerFragment injector.
       */
      @Override
      public EventDetailsContainerFragmentInjector buildCalendarComponent(
          CalendarModule module) {
        Preconditions.checkNotNull(module);
        return new EventDetailsContainerComponentImpl(eventsComponentImpl, mainActivitySubcomponentImpl, module);
      }

      /**
       * Produces the EventDetailsFragment injector.
       */
      @Override
      public EventsFragmentInjector buildListComponent(EventDetailsModule module) {
        Preconditions.checkNotNull(module);
        return new EventDetailsComponentImpl(eventsComponentImpl, mainActivitySubcomponentImpl, module);
      }

      @Override
      public void inject(ElnoZaActivity instance) {
        injectElnoZaActivity(instance);
      }

      /**
       * The activity receives a newly built factory, but its map points at the same provider
       * fields that every fragment factory from this component uses.
       */
      private ElnoZaActivity injectElnoZaActivity(ElnoZaActivity instance) {
        ElnoZaActivityMembersInjector.injectViewModelFactory(instance, viewModelFactory());
        return instance;
      }

      // Each view model class mapped to its provider, backing the shared view model factory.
      private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
        // The expected size of 8 matches the eight entries. Raw Provider casts are needed because
        // Provider<SomeViewModel> is not a Provider<ViewModel>. ImmutableMap.build throws
        // IllegalArgumentException if a class key appears twice.
        return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>builderWithExpectedSize(8)
            .put(AnalyticsViewModel.class, (Provider) analyticsViewModel)
            .put(ElnoZaFragmentViewModel.class, (Provider) elnoZaFragmentViewModel)
            .put(EventsSearchViewModel.class, (Provider) eventsSearchViewModel)
            .put(EventDetailsViewModel.class, (Provider) eventDetailsViewModel)
            .put(GroupFilterViewModel.class, (Provider) groupFilterViewModel)
            .put(EventsFilterViewModel.class, (Provider) dateFilterViewModel)
            .put(CategoryFilterViewModel.class, (Provider) categoryFilterViewModel)
            .put(FilterSettingsViewModel.class, (Provider) filterSettingsViewModel)
            .build();
      }

      /**
       * Builds a new map and factory on each call, which is cheap because only provider references
       * are copied. The view models themselves are created later, when the factory is asked for a
       * class.
       */
      private ViewModelFactory viewModelFactory() {
        return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
      }
    }

    /**
     * Same injection rules as FragmentInjectorImpl. It also holds the activity component, though
     * every field it sets comes from the root.
     */
    private static final class ActivityFragmentInjectorImpl implements FeatureInjector {
      private final EventsComponentImpl eventsComponentImpl;

      private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

      private final ActivityFragmentInjectorImpl activityFragmentInjectorImpl = this;

      private ActivityFragmentInjectorImpl(EventsComponentImpl eventsComponentImplParam,
          MainActivitySubcomponentImpl mainActivitySubcomponentImplParam, EventsModule2 moduleParam) {
        this.eventsComponentImpl = eventsComponentImplParam;
        this.mainActivitySubcomponentImpl = mainActivitySubcomponentImplParam;
      }

      @Override
      public void inject(FragmentInjectorTarget instance) {
        injectFragmentInjectorTarget(instance);
      }

      @Override
      public void inject(EventInfoHolder instance) {
        injectEventInfoHolder(instance);
      }

      @Override
      public void inject(EventContactHolder instance) {
        injectEventContactHolder(instance);
      }

      @Override
      public void inject(EventSliderHolder instance) {
        injectEventSliderHolder(instance);
      }

      @Override
      public void inject(EventDetailsViewHolder instance) {
        injectEventDetailsViewHolder(instance);
      }

      @Override
      public void inject(BaseUrlDialog instance) {
        injectBaseUrlDialog(instance);
      }

      /**
       * Identical to the root-level version, so a target injected through either path receives the
       * same root singletons.
       */
      private FragmentInjectorTarget injectFragmentInjectorTarget(FragmentInjectorTarget instance) {
        instance.dateUtils = eventsComponentImpl.dateFormatter.get();
        instance.preferenceManager = eventsComponentImpl.appSettings.get();
        instance.eventHelper = eventsComponentImpl.eventDisplayFormatter.get();
        return instance;
      }

      private EventInfoHolder injectEventInfoHolder(EventInfoHolder instance) {
        instance.eventHelper = eventsComponentImpl.eventDisplayFormatter.get();
        return instance;
      }

      private EventContactHolder injectEventContactHolder(EventContactHolder instance) {
        instance.eventHelper = eventsComponentImpl.eventDisplayFormatter.get();
        return instance;
      }

      private EventSliderHolder injectEventSliderHolder(EventSliderHolder instance) {
        instance.eventHelper = eventsComponentImpl.eventDisplayFormatter.get();
        return instance;
      }

      private EventDetailsViewHolder injectEventDetailsViewHolder(EventDetailsViewHolder instance) {
        instance.userPreferenceManager = eventsComponentImpl.appSettings.get();
        instance.eventHelper = eventsComponentImpl.eventDisplayFormatter.get();
        return instance;
      }

      /**
       * Each dialog again gets a newly built EventsUrlProvider but the shared AppSettings.
       */
      private BaseUrlDialog injectBaseUrlDialog(BaseUrlDialog instance) {
        FieldInjector.injectUserPreferenceManager(instance, eventsComponentImpl.appSettings.get());
        FieldInjector.injectFirebaseConfigUrlsProvider(instance, eventsComponentImpl.eventsUrlProvider());
        return instance;
      }
    }

    /**
     * The only fragment injector that hands out a holder directly as well as the view model
     * factory.
     */
    private static final class EventDetailsContainerComponentImpl implements EventDetailsContainerFragmentInjector {
      private final EventsComponentImpl eventsComponentImpl;

      private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

      private final EventDetailsContainerComponentImpl eventDetailsContainerComponentImpl = this;

      private EventDetailsContainerComponentImpl(EventsComponentImpl eventsComponentImplParam,
          MainActivitySubcomponentImpl mainActivitySubcomponentImplParam,
          CalendarModule moduleParam) {
        this.eventsComponentImpl = eventsComponentImplParam;
        this.mainActivitySubcomponentImpl = mainActivitySubcomponentImplParam;
      }

      @Override
      public void inject(EventDetailsContainerFragment fragment) {
        injectEventDetailsContainerFragment(fragment);
      }

      /**
       * Sets fields directly, so they must be non-private on the fragment.
       */
      private EventDetailsContainerFragment injectEventDetailsContainerFragment(
          EventDetailsContainerFragment instance) {
        // A fresh factory, but view models it creates share this activity component's holders.
        instance.viewModelFactory = mainActivitySubcomponentImpl.viewModelFactory();
        // Memoized per activity component, so the fragment's eventsManager is the same
        // EventsHolder object that EventDetailsViewModel and ElnoZaFragmentViewModel receive.
        instance.eventsManager = mainActivitySubcomponentImpl.eventsHolder.get();
        return instance;
      }
    }

    private static final class FilterSettingsComponentImpl implements FilterSettingsFragmentInjector {
      private final EventsComponentImpl eventsComponentImpl;

      private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

      private final FilterSettingsComponentImpl filterSettingsComponentImpl = this;

      private FilterSettingsComponentImpl(EventsComponentImpl eventsComponentImplParam,
          MainActivitySubcomponentImpl mainActivitySubcomponentImplParam,
          SearchModule moduleParam) {
        this.eventsComponentImpl = eventsComponentImplParam;
        this.mainActivitySubcomponentImpl = mainActivitySubcomponentImplParam;
      }

      @Override
      public void inject(FilterSettingsFragment fragment) {
        injectFilterSettingsFragment(fragment);
      }

      /**
       * Only the view model factory is needed; the fragment gets everything else through its view
       * models.
       */
      private FilterSettingsFragment injectFilterSettingsFragment(FilterSettingsFragment instance) {
        instance.viewModelFactory = mainActivitySubcomponentImpl.viewModelFactory();
        return instance;
      }
    }

    private static final class CategoryFilterComponentImpl implements CategoryFilterFragmentInjector {
      private final EventsComponentImpl eventsComponentImpl;

      private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

      private final CategoryFilterComponentImpl categoryFilterComponentImpl = this;

      private CategoryFilterComponentImpl(EventsComponentImpl eventsComponentImplParam,
          MainActivitySubcomponentImpl mainActivitySubcomponentImplParam,
          AlertsModule moduleParam) {
        this.eventsComponentImpl = eventsComponentImplParam;
        this.mainActivitySubcomponentImpl = mainActivitySubcomponentImplParam;
      }

      @Override
      public void inject(CategoryFilterFragment fragment) {
        injectCategoryFilterFragment(fragment);
      }

      /**
       * Only the shared view model factory is injected.
       */
      private CategoryFilterFragment injectCategoryFilterFragment(CategoryFilterFragment instance) {
        instance.viewModelFactory = mainActivitySubcomponentImpl.viewModelFactory();
        return instance;
      }
    }

    private static final class DateFilterComponentImpl implements DateFilterFragmentInjector {
      private final EventsComponentImpl eventsComponentImpl;

      private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

      private final DateFilterComponentImpl dateFilterComponentImpl = this;

      private DateFilterComponentImpl(EventsComponentImpl eventsComponentImplParam,
          MainActivitySubcomponentImpl mainActivitySubcomponentImplParam,
          DetailsModule moduleParam) {
        this.eventsComponentImpl = eventsComponentImplParam;
        this.mainActivitySubcomponentImpl = mainActivitySubcomponentImplParam;
      }

      @Override
      public void inject(DateFilterFragment fragment) {
        injectDateFilterFragment(fragment);
      }

      /**
       * Only the shared view model factory is injected; the date formatting comes through the view
       * model.
       */
      private DateFilterFragment injectDateFilterFragment(DateFilterFragment instance) {
        instance.viewModelFactory = mainActivitySubcomponentImpl.viewModelFactory();
        return instance;
      }
    }

    private static final class GroupFilterComponentImpl implements GroupFilterFragmentInjector {
      private final EventsComponentImpl eventsComponentImpl;

      private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

      private final GroupFilterComponentImpl groupFilterComponentImpl = this;

      private GroupFilterComponentImpl(EventsComponentImpl eventsComponentImplParam,
          MainActivitySubcomponentImpl mainActivitySubcomponentImplParam,
          SettingsModule moduleParam) {
        this.eventsComponentImpl = eventsComponentImplParam;
        this.mainActivitySubcomponentImpl = mainActivitySubcomponentImplParam;
      }

      @Override
      public void inject(GroupFilterFragment fragment) {
        injectGroupFilterFragment(fragment);
      }

      /**
       * Only the shared view model factory is injected.
       */
      private GroupFilterFragment injectGroupFilterFragment(GroupFilterFragment instance) {
        instance.viewModelFactory = mainActivitySubcomponentImpl.viewModelFactory();
        return instance;
      }
    }

    private static final class EventDetailsComponentImpl implements EventsFragmentInjector {
      private final EventsComponentImpl eventsComponentImpl;

      private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

      private final EventDetailsComponentImpl eventDetailsComponentImpl = this;

      private EventDetailsComponentImpl(EventsComponentImpl eventsComponentImplParam,
          MainActivitySubcomponentImpl mainActivitySubcomponentImplParam,
          EventDetailsModule moduleParam) {
        this.eventsComponentImpl = eventsComponentImplParam;
        this.mainActivitySubcomponentImpl = mainActivitySubcomponentImplParam;
      }

      @Override
      public void inject(EventDetailsFragment fragment) {
        injectEventDetailsFragment(fragment);
      }

      /**
       * Only the shared view model factory is injected.
       */
      private EventDetailsFragment injectEventDetailsFragment(EventDetailsFragment instance) {
        instance.viewModelFactory = mainActivitySubcomponentImpl.viewModelFactory();
        return instance;
      }
    }

    private static final class EventsSearchComponentImpl implements EventsSearchFragmentInjector {
      private final EventsComponentImpl eventsComponentImpl;

      private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

      private final EventsSearchComponentImpl eventsSearchComponentImpl = this;

      private EventsSearchComponentImpl(EventsComponentImpl eventsComponentImplParam,
          MainActivitySubcomponentImpl mainActivitySubcomponentImplParam,
          FavoritesModule moduleParam) {
        this.eventsComponentImpl = eventsComponentImplParam;
        this.mainActivitySubcomponentImpl = mainActivitySubcomponentImplParam;
      }

      @Override
      public void inject(EventsSearchFragment fragment) {
        injectEventsSearchFragment(fragment);
      }

      /**
       * Besides the factory, the search fragment needs the root DateFormatter, which is set
       * through its members injector.
       */
      private EventsSearchFragment injectEventsSearchFragment(EventsSearchFragment instance) {
        instance.viewModelFactory = mainActivitySubcomponentImpl.viewModelFactory();
        // The same memoized DateFormatter the filter view models use, so dates are formatted the
        // same way on search and filter screens.
        EventsSearchInjector.injectDateUtils(instance, eventsComponentImpl.dateFormatter.get());
        return instance;
      }
    }

    private static final class ElnoZaFragmentComponentImpl implements ElnoZaFragmentInjector {
      private final EventsComponentImpl eventsComponentImpl;

      private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

      private final ElnoZaFragmentComponentImpl elnoZaFragmentComponentImpl = this;

      private ElnoZaFragmentComponentImpl(EventsComponentImpl eventsComponentImplParam,
          MainActivitySubcomponentImpl mainActivitySubcomponentImplParam,
          MapModule moduleParam) {
        this.eventsComponentImpl = eventsComponentImplParam;
        this.mainActivitySubcomponentImpl = mainActivitySubcomponentImplParam;
      }

      @Override
      public void inject(ElnoZaFragment fragment) {
        injectElnoZaFragment(fragment);
      }

      /**
       * Only the shared view model factory is injected.
       */
      private ElnoZaFragment injectElnoZaFragment(ElnoZaFragment instance) {
        instance.viewModelFactory = mainActivitySubcomponentImpl.viewModelFactory();
        return instance;
      }
    }

    /**
     * Child of the root, not of the activity component, so it cannot reach activity-scoped holders
     * or the view model map.
     */
    private static final class WebViewSubcomponentImpl implements WebViewSubcomponent {
      private final EventsComponentImpl eventsComponentImpl;

      private final WebViewSubcomponentImpl webViewSubcomponentImpl = this;

      private WebViewSubcomponentImpl(EventsComponentImpl eventsComponentImplParam,
          EventsWebViewModule moduleParam) {
        this.eventsComponentImpl = eventsComponentImplParam;

      }

      @Override
      public void inject(EventsWebViewActivity activity) {
        injectEventsWebViewActivity(activity);
      }

      /**
       * Injects only analytics, using the root's memoized EventsTracker.
       */
      private EventsWebViewActivity injectEventsWebViewActivity(EventsWebViewActivity instance) {
        // The same tracker instance backs AnalyticsViewModel in the activity component, so web
        // view and native screens report through one object.
        instance.firebaseAnalyticsTracker = eventsComponentImpl.eventsTracker.get();
        return instance;
      }
    }
  }
}
