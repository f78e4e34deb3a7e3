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
import appmodules.ServiceFactory;
import analytics.di.UserPreferenceModule;
import base.BaseBindingFragmentMembersInjector;
import ui.events.filter.CategoryFilterViewModel;
import categoryfilter.CategoryFilterViewModelFactory;
import datasource.EventsDataSource;
import datasource.EventsDataSourceFactory;
import datefilter.DateFilterViewModel;
import datefilter.DateFilterViewModelFactory;
import details.EventDetailsContainerFragmentMembersInjector;
import app.eventdetails.EventDetailsFragment;
import app.eventdetails.EventDetailsViewModel;
import details.EventDetailsViewModelFactory;
import app.injection2.BaseUrlDialog;
import app.injection2.FieldInjector;
import eventslist.EventsListViewModel;
import eventslist.EventsListViewModelFactory;
import eventslist.FragmentFieldInjector;
import eventslist.FragmentInjectorTarget;
import app.resources4.EventsModuleMembersInjector;
import filter.settings.FilterSettingsViewModel;
import filtersettings.FilterSettingsViewModelFactory;
import fragmentcomponents.CategoryFilterComponent;
import fragmentcomponents.DateFilterComponent;
import fragmentcomponents.EventDetailsComponent;
import fragmentcomponents.EventDetailsContainerComponent;
import fragmentcomponents.ElnoZaFragmentComponent;
import fragmentcomponents.EventsSearchComponent;
import fragmentcomponents.FilterSettingsComponent;
import fragmentcomponents.GroupFilterComponent;
import fragmentmodules.CategoryFilterModule;
import fragmentmodules.DateFilterModule;
import fragmentmodules.EventDetailsContainerModule;
import fragmentmodules.EventDetailsModule;
import fragmentmodules.ElnoZaFragmentModule;
import fragmentmodules.EventsSearchFragmentModule;
import fragmentmodules.FilterSettingsModule;
import fragmentmodules.GroupFilterModule;
import context.injection.GroupFilterViewModel;
import groupfilter.GroupFilterViewModelFactory;
import app.eventui.DateFormatter;
import app.eventui.EventDisplayFormatter;
import helpers.EventMapperFactory;
import app.eventui.EventsCacheProvider;
import app.events.navigation.EventsNavigator;
import helpers.EventsNavigatorFactory;
import app.eventui.EventsSessionProvider;
import app.eventui.EventsUrlProvider;
import app.eventui.LanguageProvider;
import app.eventui.SearchProvider;
import app.eventui.StateProvider;
import app.eventui.StreamUrlLoader;
import helpers.StreamUrlLoaderFactory;
import eventdetail.EventContactHolder;
import holders.EventContactHolderMembersInjector;
import eventdetail.EventDetailsViewHolder;
import eventdetail.EventInfoHolder;
import holders.EventInfoHolderMembersInjector;
import eventdetail.EventSliderHolder;
import holders.EventSliderHolderMembersInjector;
import eventdetail.FragmentMembersInjector;
import synefen.ElnoZaActivityMembersInjector;
import mainactivity.MainActivityViewModel;
import mainactivity.MainActivityViewModelFactory;
import app.events.data.EventsRepository;
import repository.EventsRepositoryFactory;
import search.EventsSearchFragmentMembersInjector;
import app.events.ui.EventsSearchViewModel;
import search.EventsSearchViewModelFactory;
import settings.ActivitySettings;
import app.events2.AppSettings;
import app.events2.AppSettingsImpl;
import app.events2.EventsLocalSource;
import settings.SettingsCache;
import settings.SettingsCacheFactory;
import state.FilterState;
import subcomponents.ActivityComponent;
import subcomponents.WebViewSubcomponent;
import app.tcs.ComponentsProviderFactory;
import app.tcs.KvStorageFactory;
import app.tcs.TcsModuleProvider;
import app.viewmodel4.ViewModelFactory;
import web.EventsWebViewActivityInjector;

import ch.tcs.android.tcsevents.EventsModule;
import ch.tcs.android.tcsevents.data.network.api.EventsApi;
import ch.tcs.android.tcsevents.di.modules.ActivityFactory;
import ch.tcs.android.tcsevents.di.modules.ActivitySettingsFactory;
import ch.tcs.android.tcsevents.di.modules.EventsApiFactory;
import ch.tcs.android.tcsevents.di.modules.EventsApiModule;
import ch.tcs.android.tcsevents.di.modules.ElnoZaActivityModule;
import ch.tcs.android.tcsevents.di.modules.EventsModule2;
import ch.tcs.android.tcsevents.di.modules.EventsWebViewModule;
import ch.tcs.android.tcsevents.di.modules.FilterStateFactory;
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

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerEventsComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ModuleConfig moduleConfig;

    private RemoteConfigModule remoteConfigModule;

    private EventsApiModule eventsApiModule;

    private AnalyticsModule analyticsModule;

    private UserPreferenceModule userPreferenceModule;

    private TcsModuleProvider tcsModuleProvider;

    private Builder() {
    }

    public Builder moduleConfig(ModuleConfig moduleConfig) {
      this.moduleConfig = Preconditions.checkNotNull(moduleConfig);
      return this;
    }

    public EventsComponent build() {
      Preconditions.checkBuilderRequirement(moduleConfig, ModuleConfig.class);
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
      return new EventsComponentImpl(moduleConfig, remoteConfigModule, eventsApiModule, analyticsModule, userPreferenceModule, tcsModuleProvider);
    }
  }

  private static final class EventsComponentImpl implements EventsComponent {
    private final EventsComponentImpl eventsComponentImpl = this;

    private Provider<FirebaseRemoteConfig> remoteConfig;

    private Provider<Gson> gson;

    private Provider<Context> context;

    private Provider<LanguageProvider> languageProvider;

    private Provider<String> providerString;

    private Provider<TCSComponentsProvider> tcsComponentsProvider;

    private Provider<TCSAnalyticsTracker> tcsAnalyticsTracker;

    private Provider<EventsTracker> eventsTracker;

    private Provider<TCSKVStorage> tcsKVStorage;

    private Provider<EventsUrlProvider> eventsUrlProvider;

    private Provider<AppSettingsImpl> appSettingsImpl;

    private Provider<AppSettings> appSettings;

    private Provider<HttpLoggingInterceptor> httpLoggingInterceptor;

    private Provider<Interceptor> interceptor;

    private Provider<OkHttpClient> okHttpClient;

    private Provider<Retrofit> retrofit;

    private Provider<EventsApi> eventsApi;

    private Provider<DateFormatter> dateFormatter;

    private Provider<StreamUrlLoader> streamUrlLoader;

    private Provider<EventDisplayFormatter> eventDisplayFormatter;

    private EventsComponentImpl(ModuleConfig moduleConfigParam, RemoteConfigModule remoteConfigModuleParam,
        EventsApiModule eventsApiModuleParam, AnalyticsModule analyticsModuleParam,
        UserPreferenceModule userPreferenceModuleParam, TcsModuleProvider tcsModuleProvider) {

      initialize(moduleConfigParam, remoteConfigModuleParam, eventsApiModuleParam, analyticsModuleParam, userPreferenceModuleParam, tcsModuleProvider);

    }

    private void initialize(final ModuleConfig moduleConfigParam,
        final RemoteConfigModule remoteConfigModuleParam, final EventsApiModule eventsApiModuleParam,
        final AnalyticsModule analyticsModuleParam,
        final UserPreferenceModule userPreferenceModuleParam,
        final TcsModuleProvider tcsModuleProvider) {
      this.remoteConfig = DoubleCheck.provider(RemoteConfigFactory.create(remoteConfigModuleParam));
      this.gson = DoubleCheck.provider(GsonFactory.create(eventsApiModuleParam));
      this.context = DoubleCheck.provider(ContextFactory.create(moduleConfigParam));
      this.languageProvider = DoubleCheck.provider(EventsCacheProvider.create(context));
      this.providerString = DoubleCheck.provider(ProviderStringFactory.create(moduleConfigParam));
      this.tcsComponentsProvider = DoubleCheck.provider(ComponentsProviderFactory.create(tcsModuleProvider, providerString));
      this.tcsAnalyticsTracker = DoubleCheck.provider(AnalyticsTrackerFactory.create(analyticsModuleParam, tcsComponentsProvider));
      this.eventsTracker = DoubleCheck.provider(AnalyticsProviderFactory.create(analyticsModuleParam, tcsAnalyticsTracker));
      this.tcsKVStorage = DoubleCheck.provider(KvStorageFactory.create(tcsModuleProvider, tcsComponentsProvider));
      this.eventsUrlProvider = EventsSessionProvider.create(gson, remoteConfig, languageProvider);
      this.appSettingsImpl = EventsLocalSource.create(tcsKVStorage, eventsUrlProvider, tcsComponentsProvider);
      this.appSettings = DoubleCheck.provider(ServiceFactory.create(userPreferenceModuleParam, appSettingsImpl));
      this.httpLoggingInterceptor = DoubleCheck.provider(HttpLoggingInterceptorFactory.create(eventsApiModuleParam));
      this.interceptor = DoubleCheck.provider(InterceptorFactory.create(eventsApiModuleParam, appSettings));
      this.okHttpClient = DoubleCheck.provider(OkHttpClientFactory.create(eventsApiModuleParam, httpLoggingInterceptor, interceptor));
      this.retrofit = DoubleCheck.provider(RetrofitFactory.create(eventsApiModuleParam, okHttpClient, gson));
      this.eventsApi = DoubleCheck.provider(EventsApiFactory.create(eventsApiModuleParam, retrofit));
      this.dateFormatter = DoubleCheck.provider(StateProvider.create());
      this.streamUrlLoader = DoubleCheck.provider(StreamUrlLoaderFactory.create());
      this.eventDisplayFormatter = DoubleCheck.provider(SearchProvider.create(context, dateFormatter, streamUrlLoader, gson, appSettings));
    }

    @Override
    public void inject(EventsModule module) {
      injectEventsModule(module);
    }

    private EventsModule injectEventsModule(EventsModule instance) {
      EventsModuleMembersInjector.injectRemoteConfig(instance, remoteConfig.get());
      EventsModuleMembersInjector.injectEventTracker(instance, eventsUrlProvider());
      return instance;
    }

    private EventsUrlProvider eventsUrlProvider() {
      return new EventsUrlProvider(gson.get(), remoteConfig.get(), languageProvider.get());
    }

    @Override
    public FeatureInjector createModuleComponent(EventsModule2 module) {
      Preconditions.checkNotNull(module);
      return new FragmentInjectorImpl(eventsComponentImpl, module);
    }

    @Override
    public ActivityComponent createEventRepository(ElnoZaActivityModule module) {
      Preconditions.checkNotNull(module);
      return new MainActivitySubcomponentImpl(eventsComponentImpl, module);
    }

    @Override
    public WebViewSubcomponent createEventSource(EventsWebViewModule module) {
      Preconditions.checkNotNull(module);
      return new WebViewSubcomponentImpl(eventsComponentImpl, module);
    }

    private static final class FragmentInjectorImpl implements FeatureInjector {
      private final EventsComponentImpl eventsComponentImpl;

      private final FragmentInjectorImpl fragmentInjectorImpl = this;

      private FragmentInjectorImpl(EventsComponentImpl eventsComponentImplParam,
          EventsModule2 moduleParam) {
        this.eventsComponentImpl = eventsComponentImplParam;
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
      public void inject2(EventContactHolder instance) {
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

      private FragmentInjectorTarget injectFragmentInjectorTarget(FragmentInjectorTarget instance) {
        FragmentFieldInjector.injectDateFormatter(instance, eventsComponentImpl.dateFormatter.get());
        FragmentFieldInjector.injectAppSettings(instance, eventsComponentImpl.appSettings.get());
        FragmentFieldInjector.injectEventDisplayFormatter(instance, eventsComponentImpl.eventDisplayFormatter.get());
        return instance;
      }

      private EventInfoHolder injectEventInfoHolder(EventInfoHolder instance) {
        EventInfoHolderMembersInjector.injectEventDisplayFormatter(instance, eventsComponentImpl.eventDisplayFormatter.get());
        return instance;
      }

      private EventContactHolder injectEventContactHolder(EventContactHolder instance) {
        EventContactHolderMembersInjector.injectEventDisplayFormatter(instance, eventsComponentImpl.eventDisplayFormatter.get());
        return instance;
      }

      private EventSliderHolder injectEventSliderHolder(EventSliderHolder instance) {
        EventSliderHolderMembersInjector.injectEventDisplayFormatter(instance, eventsComponentImpl.eventDisplayFormatter.get());
        return instance;
      }

      private EventDetailsViewHolder injectEventDetailsViewHolder(EventDetailsViewHolder instance) {
        FragmentMembersInjector.injectAppSettings(instance, eventsComponentImpl.appSettings.get());
        FragmentMembersInjector.injectEventDisplayFormatter(instance, eventsComponentImpl.eventDisplayFormatter.get());
        return instance;
      }

      private BaseUrlDialog injectBaseUrlDialog(BaseUrlDialog instance) {
        FieldInjector.injectAppSettings(instance, eventsComponentImpl.appSettings.get());
        FieldInjector.injectEventsUrlProvider(instance, eventsComponentImpl.eventsUrlProvider());
        return instance;
      }
    }

    private static final class MainActivitySubcomponentImpl implements ActivityComponent {
      private final EventsComponentImpl eventsComponentImpl;

      private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl = this;

      private Provider<MainActivityViewModel> mainActivityViewModel;

      private Provider<FilterState> filterState;

      private Provider<ActivitySettings> activitySettings;

      private Provider<SettingsCache> settingsCache;

      private Provider<EventsRepository> eventsRepository;

      private Provider<EventsDataSource> eventsDataSource;

      private Provider<EventsListViewModel> eventsListViewModel;

      private Provider<Activity> activity;

      private Provider<EventsNavigator> eventsNavigator;

      private Provider<EventsSearchViewModel> eventsSearchViewModel;

      private Provider<EventDetailsViewModel> eventDetailsViewModel;

      private Provider<GroupFilterViewModel> groupFilterViewModel;

      private Provider<DateFilterViewModel> dateFilterViewModel;

      private Provider<CategoryFilterViewModel> categoryFilterViewModel;

      private Provider<FilterSettingsViewModel> filterSettingsViewModel;

      private MainActivitySubcomponentImpl(EventsComponentImpl eventsComponentImplParam,
          ElnoZaActivityModule moduleParam) {
        this.eventsComponentImpl = eventsComponentImplParam;
        initialize(moduleParam);
      }

      private void initialize(final ElnoZaActivityModule moduleParam) {
        this.mainActivityViewModel = MainActivityViewModelFactory.create(eventsComponentImpl.eventsTracker);
        this.filterState = DoubleCheck.provider(FilterStateFactory.create(moduleParam));
        this.activitySettings = DoubleCheck.provider(ActivitySettingsFactory.create(moduleParam));
        this.settingsCache = DoubleCheck.provider(SettingsCacheFactory.create());
        this.eventsRepository = EventsRepositoryFactory.create(eventsComponentImpl.eventsApi, EventMapperFactory.create());
        this.eventsDataSource = EventsDataSourceFactory.create(eventsRepository);
        this.eventsListViewModel = EventsListViewModelFactory.create(filterState, activitySettings, settingsCache, eventsComponentImpl.appSettings, eventsRepository, eventsDataSource);
        this.activity = DoubleCheck.provider(ActivityFactory.create(moduleParam));
        this.eventsNavigator = DoubleCheck.provider(EventsNavigatorFactory.create(activity));
        this.eventsSearchViewModel = EventsSearchViewModelFactory.create(filterState, activitySettings, eventsNavigator, eventsComponentImpl.appSettings, eventsRepository, settingsCache);
        this.eventDetailsViewModel = EventDetailsViewModelFactory.create(activitySettings, eventsRepository, eventsComponentImpl.eventDisplayFormatter, activity, settingsCache);
        this.groupFilterViewModel = GroupFilterViewModelFactory.create(eventsComponentImpl.context, eventsRepository, eventsComponentImpl.appSettings, filterState);
        this.dateFilterViewModel = DateFilterViewModelFactory.create(eventsComponentImpl.context, eventsComponentImpl.appSettings, filterState, eventsComponentImpl.dateFormatter, eventsNavigator);
        this.categoryFilterViewModel = CategoryFilterViewModelFactory.create(eventsComponentImpl.context, eventsRepository, eventsComponentImpl.appSettings, filterState, settingsCache);
        this.filterSettingsViewModel = FilterSettingsViewModelFactory.create(eventsComponentImpl.context, filterState, eventsNavigator, eventsComponentImpl.appSettings, settingsCache);
      }

      @Override
      public FeatureInjector createModuleComponent(EventsModule2 module) {
        Preconditions.checkNotNull(module);
        return new ActivityFragmentInjectorImpl(eventsComponentImpl, mainActivitySubcomponentImpl, module);
      }

      @Override
      public GroupFilterComponent createGroupFilterComponent(GroupFilterModule module) {
        Preconditions.checkNotNull(module);
        return new GroupFilterComponentImpl(eventsComponentImpl, mainActivitySubcomponentImpl, module);
      }

      @Override
      public EventsSearchComponent createEventsSearchComponent(EventsSearchFragmentModule module) {
        Preconditions.checkNotNull(module);
        return new EventsSearchComponentImpl(eventsComponentImpl, mainActivitySubcomponentImpl, module);
      }

      @Override
      public CategoryFilterComponent createCategoryFilterComponent(CategoryFilterModule module) {
        Preconditions.checkNotNull(module);
        return new CategoryFilterComponentImpl(eventsComponentImpl, mainActivitySubcomponentImpl, module);
      }

      @Override
      public DateFilterComponent createDateFilterComponent(DateFilterModule module) {
        Preconditions.checkNotNull(module);
        return new DateFilterComponentImpl(eventsComponentImpl, mainActivitySubcomponentImpl, module);
      }

      @Override
      public ElnoZaFragmentComponent createElnoZaFragmentComponent(ElnoZaFragmentModule module) {
        Preconditions.checkNotNull(module);
        return new ElnoZaFragmentComponentImpl(eventsComponentImpl, mainActivitySubcomponentImpl, module);
      }

      @Override
      public FilterSettingsComponent createFilterSettingsComponent(FilterSettingsModule module) {
        Preconditions.checkNotNull(module);
        return new FilterSettingsComponentImpl(eventsComponentImpl, mainActivitySubcomponentImpl, module);
      }

      @Override
      public EventDetailsContainerComponent createEventDetailsContainerComponent(
          EventDetailsContainerModule module) {
        Preconditions.checkNotNull(module);
        return new EventDetailsContainerComponentImpl(eventsComponentImpl, mainActivitySubcomponentImpl, module);
      }

      @Override
      public EventDetailsComponent createEventDetailsComponent(EventDetailsModule module) {
        Preconditions.checkNotNull(module);
        return new EventDetailsComponentImpl(eventsComponentImpl, mainActivitySubcomponentImpl, module);
      }

      @Override
      public void inject(ElnoZaActivity instance) {
        injectElnoZaActivity(instance);
      }

      private ElnoZaActivity injectElnoZaActivity(ElnoZaActivity instance) {
        ElnoZaActivityMembersInjector.injectViewModelFactory(instance, viewModelFactory());
        return instance;
      }

      // Each view model class mapped to its provider, backing the shared view model factory.
      private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
        return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>builderWithExpectedSize(8)
            .put(MainActivityViewModel.class, (Provider) mainActivityViewModel)
            .put(EventsListViewModel.class, (Provider) eventsListViewModel)
            .put(EventsSearchViewModel.class, (Provider) eventsSearchViewModel)
            .put(EventDetailsViewModel.class, (Provider) eventDetailsViewModel)
            .put(GroupFilterViewModel.class, (Provider) groupFilterViewModel)
            .put(DateFilterViewModel.class, (Provider) dateFilterViewModel)
            .put(CategoryFilterViewModel.class, (Provider) categoryFilterViewModel)
            .put(FilterSettingsViewModel.class, (Provider) filterSettingsViewModel)
            .build();
      }

      private ViewModelFactory viewModelFactory() {
        return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
      }
    }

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
      public void inject2(EventContactHolder instance) {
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

      private FragmentInjectorTarget injectFragmentInjectorTarget(FragmentInjectorTarget instance) {
        FragmentFieldInjector.injectDateFormatter(instance, eventsComponentImpl.dateFormatter.get());
        FragmentFieldInjector.injectAppSettings(instance, eventsComponentImpl.appSettings.get());
        FragmentFieldInjector.injectEventDisplayFormatter(instance, eventsComponentImpl.eventDisplayFormatter.get());
        return instance;
      }

      private EventInfoHolder injectEventInfoHolder(EventInfoHolder instance) {
        EventInfoHolderMembersInjector.injectEventDisplayFormatter(instance, eventsComponentImpl.eventDisplayFormatter.get());
        return instance;
      }

      private EventContactHolder injectEventContactHolder(EventContactHolder instance) {
        EventContactHolderMembersInjector.injectEventDisplayFormatter(instance, eventsComponentImpl.eventDisplayFormatter.get());
        return instance;
      }

      private EventSliderHolder injectEventSliderHolder(EventSliderHolder instance) {
        EventSliderHolderMembersInjector.injectEventDisplayFormatter(instance, eventsComponentImpl.eventDisplayFormatter.get());
        return instance;
      }

      private EventDetailsViewHolder injectEventDetailsViewHolder(EventDetailsViewHolder instance) {
        FragmentMembersInjector.injectAppSettings(instance, eventsComponentImpl.appSettings.get());
        FragmentMembersInjector.injectEventDisplayFormatter(instance, eventsComponentImpl.eventDisplayFormatter.get());
        return instance;
      }

      private BaseUrlDialog injectBaseUrlDialog(BaseUrlDialog instance) {
        FieldInjector.injectAppSettings(instance, eventsComponentImpl.appSettings.get());
        FieldInjector.injectEventsUrlProvider(instance, eventsComponentImpl.eventsUrlProvider());
        return instance;
      }
    }

    private static final class EventDetailsContainerComponentImpl implements EventDetailsContainerComponent {
      private final EventsComponentImpl eventsComponentImpl;

      private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

      private final EventDetailsContainerComponentImpl eventDetailsContainerComponentImpl = this;

      private EventDetailsContainerComponentImpl(EventsComponentImpl eventsComponentImplParam,
          MainActivitySubcomponentImpl mainActivitySubcomponentImplParam,
          EventDetailsContainerModule moduleParam) {
        this.eventsComponentImpl = eventsComponentImplParam;
        this.mainActivitySubcomponentImpl = mainActivitySubcomponentImplParam;
      }

      @Override
      public void inject(EventDetailsContainerFragment fragment) {
        injectEventDetailsContainerFragment(fragment);
      }

      private EventDetailsContainerFragment injectEventDetailsContainerFragment(
          EventDetailsContainerFragment instance) {
        BaseBindingFragmentMembersInjector.injectViewModelFactory(instance, mainActivitySubcomponentImpl.viewModelFactory());
        EventDetailsContainerFragmentMembersInjector.injectActivitySettings(instance, mainActivitySubcomponentImpl.activitySettings.get());
        return instance;
      }
    }

    private static final class FilterSettingsComponentImpl implements FilterSettingsComponent {
      private final EventsComponentImpl eventsComponentImpl;

      private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

      private final FilterSettingsComponentImpl filterSettingsComponentImpl = this;

      private FilterSettingsComponentImpl(EventsComponentImpl eventsComponentImplParam,
          MainActivitySubcomponentImpl mainActivitySubcomponentImplParam,
          FilterSettingsModule moduleParam) {
        this.eventsComponentImpl = eventsComponentImplParam;
        this.mainActivitySubcomponentImpl = mainActivitySubcomponentImplParam;
      }

      @Override
      public void inject(FilterSettingsFragment fragment) {
        injectFilterSettingsFragment(fragment);
      }

      private FilterSettingsFragment injectFilterSettingsFragment(FilterSettingsFragment instance) {
        BaseBindingFragmentMembersInjector.injectViewModelFactory(instance, mainActivitySubcomponentImpl.viewModelFactory());
        return instance;
      }
    }

    private static final class CategoryFilterComponentImpl implements CategoryFilterComponent {
      private final EventsComponentImpl eventsComponentImpl;

      private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

      private final CategoryFilterComponentImpl categoryFilterComponentImpl = this;

      private CategoryFilterComponentImpl(EventsComponentImpl eventsComponentImplParam,
          MainActivitySubcomponentImpl mainActivitySubcomponentImplParam,
          CategoryFilterModule moduleParam) {
        this.eventsComponentImpl = eventsComponentImplParam;
        this.mainActivitySubcomponentImpl = mainActivitySubcomponentImplParam;
      }

      @Override
      public void inject(CategoryFilterFragment fragment) {
        injectCategoryFilterFragment(fragment);
      }

      private CategoryFilterFragment injectCategoryFilterFragment(CategoryFilterFragment instance) {
        BaseBindingFragmentMembersInjector.injectViewModelFactory(instance, mainActivitySubcomponentImpl.viewModelFactory());
        return instance;
      }
    }

    private static final class DateFilterComponentImpl implements DateFilterComponent {
      private final EventsComponentImpl eventsComponentImpl;

      private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

      private final DateFilterComponentImpl dateFilterComponentImpl = this;

      private DateFilterComponentImpl(EventsComponentImpl eventsComponentImplParam,
          MainActivitySubcomponentImpl mainActivitySubcomponentImplParam,
          DateFilterModule moduleParam) {
        this.eventsComponentImpl = eventsComponentImplParam;
        this.mainActivitySubcomponentImpl = mainActivitySubcomponentImplParam;
      }

      @Override
      public void inject(DateFilterFragment fragment) {
        injectDateFilterFragment(fragment);
      }

      private DateFilterFragment injectDateFilterFragment(DateFilterFragment instance) {
        BaseBindingFragmentMembersInjector.injectViewModelFactory(instance, mainActivitySubcomponentImpl.viewModelFactory());
        return instance;
      }
    }

    private static final class GroupFilterComponentImpl implements GroupFilterComponent {
      private final EventsComponentImpl eventsComponentImpl;

      private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

      private final GroupFilterComponentImpl groupFilterComponentImpl = this;

      private GroupFilterComponentImpl(EventsComponentImpl eventsComponentImplParam,
          MainActivitySubcomponentImpl mainActivitySubcomponentImplParam,
          GroupFilterModule moduleParam) {
        this.eventsComponentImpl = eventsComponentImplParam;
        this.mainActivitySubcomponentImpl = mainActivitySubcomponentImplParam;
      }

      @Override
      public void inject(GroupFilterFragment fragment) {
        injectGroupFilterFragment(fragment);
      }

      private GroupFilterFragment injectGroupFilterFragment(GroupFilterFragment instance) {
        BaseBindingFragmentMembersInjector.injectViewModelFactory(instance, mainActivitySubcomponentImpl.viewModelFactory());
        return instance;
      }
    }

    private static final class EventDetailsComponentImpl implements EventDetailsComponent {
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

      private EventDetailsFragment injectEventDetailsFragment(EventDetailsFragment instance) {
        BaseBindingFragmentMembersInjector.injectViewModelFactory(instance, mainActivitySubcomponentImpl.viewModelFactory());
        return instance;
      }
    }

    private static final class EventsSearchComponentImpl implements EventsSearchComponent {
      private final EventsComponentImpl eventsComponentImpl;

      private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

      private final EventsSearchComponentImpl eventsSearchComponentImpl = this;

      private EventsSearchComponentImpl(EventsComponentImpl eventsComponentImplParam,
          MainActivitySubcomponentImpl mainActivitySubcomponentImplParam,
          EventsSearchFragmentModule moduleParam) {
        this.eventsComponentImpl = eventsComponentImplParam;
        this.mainActivitySubcomponentImpl = mainActivitySubcomponentImplParam;
      }

      @Override
      public void inject(EventsSearchFragment fragment) {
        injectEventsSearchFragment(fragment);
      }

      private EventsSearchFragment injectEventsSearchFragment(EventsSearchFragment instance) {
        BaseBindingFragmentMembersInjector.injectViewModelFactory(instance, mainActivitySubcomponentImpl.viewModelFactory());
        EventsSearchFragmentMembersInjector.injectDateFormatter(instance, eventsComponentImpl.dateFormatter.get());
        return instance;
      }
    }

    private static final class ElnoZaFragmentComponentImpl implements ElnoZaFragmentComponent {
      private final EventsComponentImpl eventsComponentImpl;

      private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

      private final ElnoZaFragmentComponentImpl elnoZaFragmentComponentImpl = this;

      private ElnoZaFragmentComponentImpl(EventsComponentImpl eventsComponentImplParam,
          MainActivitySubcomponentImpl mainActivitySubcomponentImplParam,
          ElnoZaFragmentModule moduleParam) {
        this.eventsComponentImpl = eventsComponentImplParam;
        this.mainActivitySubcomponentImpl = mainActivitySubcomponentImplParam;
      }

      @Override
      public void inject(ElnoZaFragment fragment) {
        injectElnoZaFragment(fragment);
      }

      private ElnoZaFragment injectElnoZaFragment(ElnoZaFragment instance) {
        BaseBindingFragmentMembersInjector.injectViewModelFactory(instance, mainActivitySubcomponentImpl.viewModelFactory());
        return instance;
      }
    }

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

      private EventsWebViewActivity injectEventsWebViewActivity(EventsWebViewActivity instance) {
        EventsWebViewActivityInjector.injectAnalyticsTracker(instance, eventsComponentImpl.eventsTracker.get());
        return instance;
      }
    }
  }
}
