/*
 * Builds the objects that one ViewModelComponent scope needs, from an activity-level component, an
 * application-level component, the view model's SavedStateHandle and its ViewModelLifecycle.
 * Builder collects those four inputs and build creates a graph. The constructor then creates one
 * provider per integer id, each given both components and this graph, and wraps some of them in
 * DoubleCheck or SingleCheck so they return one cached object per graph. The two map methods give
 * Hilt's view model factory these providers, or the factories they yield, keyed by class name. The
 * provide and inject methods build use cases and holders on request from component providers.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;
import java.util.Map;

import app.agenda.ui2.SessionsViewModel;
import app.camera.ReflectionHelpers;
import app.coroutine2.MeetingRepository;
import app.favorites.DetailsFetcher;
import app.favourites.work.MessagesRepository;
import app.favourites2.FavouritesRepoHolder;
import app.favourites2.RepoHolder;
import app.favourites2.RepoWrapper;
import app.favorites2.SyncRepository;
import camera2.control.MeetingRepositoryHolder;
import app.navigation2.SessionDetailViewModel;
import app.resume.FlowStepper;
import domain.user.GetUserByIdUseCase;
import domain.user.SetUserStatusUseCase;
import domain.user.UpdateUserUseCase;

/**
 * Acts as Hilt's ViewModelComponent and as the entry point HiltViewModelFactory reads its two view
 * model maps from. Every field is final and set once in the constructor, so a graph never changes
 * after it is built.
 */
public final class FeatureGraph implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    /**
     * Named appComponent but typed as the ActivityComponent; the user use case methods read
     * userRepositoryProvider from it.
     */
    public final ActivityComponent appComponent;
    /**
     * Named appModule but holds the ApplicationComponent; the inject methods and the three sync
     * holders read their providers from it.
     */
    public final ApplicationComponent appModule;
    /**
     * Stored as passed; nothing in this class reads it or savedStateRegistry.
     * lifecycleOwner is the view model's SavedStateHandle: SwitchingProvider2 hands it to the view
     * models that read their route's arguments.
     */
    public final SavedStateHandle lifecycleOwner;
    /**
     * Typed ViewModelLifecycle despite its name; the constructor fills it from its third argument,
     * which Builder.build supplies from the builder's viewModelLifecycle.
     */
    public final ViewModelLifecycle savedStateRegistry;
    /**
     * Callers cast what get returns to the type they expect, so an id whose value has another type
     * fails with ClassCastException at that cast, not here.
     */
    public final Provider<Object> preferencesProvider;
    public final Provider<Object> provider4;
    public final Provider<Object> provider5;
    public final Provider<Object> databaseProvider;
    public final Provider<Object> provider3;
    public final Provider<Object> dispatcherProvider;
    /**
     * Holds an unwrapped provider; no cache is added in this class, so each get returns whatever
     * SwitchingProvider2 produces for that id.
     */
    public final SwitchingProvider2 provider0;
    public final SwitchingProvider2 provider7;
    public final SwitchingProvider2 provider8;
    public final SwitchingProvider2 provider9;
    public final Provider<Object> provider13;
    public final Provider<Object> provider12;
    public final Provider<Object> provider11;
    public final SwitchingProvider2 provider10;
    public final SwitchingProvider2 provider14;
    public final Provider<Object> provider18;
    public final Provider<Object> provider17;
    public final Provider<Object> provider16;
    public final Provider<Object> provider21;
    public final Provider<Object> provider20;
    public final Provider<Object> provider19;
    public final Provider<Object> provider24;
    public final Provider<Object> provider23;
    public final Provider<Object> provider22;
    public final Provider<Object> provider27;
    public final Provider<Object> provider26;
    public final Provider<Object> provider29;
    public final Provider<Object> provider28;
    public final Provider<Object> provider30;
    public final Provider<Object> provider25;
    public final Provider<Object> provider31;
    public final SwitchingProvider2 provider15;
    public final Provider<Object> provider35;
    public final Provider<Object> provider34;
    public final Provider<Object> provider33;
    public final SwitchingProvider2 provider32;
    public final SwitchingProvider2 provider36;
    public final SwitchingProvider2 provider37;
    public final SwitchingProvider2 provider38;
    public final Provider<Object> provider42;
    public final Provider<Object> provider41;
    public final Provider<Object> provider40;
    public final SwitchingProvider2 provider39;
    public final SwitchingProvider2 provider43;
    public final SwitchingProvider2 provider44;
    public final Provider<Object> provider48;
    public final Provider<Object> provider47;
    public final Provider<Object> provider46;
    public final SwitchingProvider2 provider45;
    public final Provider<Object> provider51;
    public final Provider<Object> provider53;
    public final Provider<Object> provider52;
    public final Provider<Object> provider50;
    public final Provider<Object> provider55;
    public final Provider<Object> provider54;
    public final Provider<Object> provider56;
    public final SwitchingProvider2 provider49;
    public final Provider<Object> provider60;
    public final Provider<Object> provider59;
    public final Provider<Object> provider58;
    public final Provider<Object> provider62;
    public final Provider<Object> provider61;
    public final SwitchingProvider2 provider57;
    public final SwitchingProvider2 provider63;
    public final SwitchingProvider2 provider64;
    public final SwitchingProvider2 provider65;
    public final Provider<Object> provider69;
    public final Provider<Object> provider68;
    public final Provider<Object> provider67;
    public final SwitchingProvider2 provider66;
    public final Provider<Object> provider73;
    public final Provider<Object> provider72;
    public final Provider<Object> provider75;
    public final Provider<Object> provider74;
    public final Provider<Object> provider71;
    public final SwitchingProvider2 provider70;
    public final SwitchingProvider2 provider76;
    public final SwitchingProvider2 provider77;
    public final SwitchingProvider2 provider78;
    public final SwitchingProvider2 provider79;
    public final SwitchingProvider2 provider80;
    public final SwitchingProvider2 provider81;
    public final SwitchingProvider2 provider82;
    public final Provider<Object> provider86;
    public final Provider<Object> provider85;
    public final Provider<Object> provider84;
    public final Provider<Object> provider89;
    public final Provider<Object> provider88;
    public final Provider<Object> provider87;
    public final Provider<Object> provider92;
    public final Provider<Object> provider91;
    public final Provider<Object> provider90;
    public final SwitchingProvider2 provider83;
    public final SwitchingProvider2 provider93;
    public final Provider<Object> provider97;
    public final Provider<Object> provider96;
    public final Provider<Object> provider95;
    public final SwitchingProvider2 provider94;
    public final Provider<Object> provider98;
    public final Provider<Object> provider99;
    public final Provider<Object> provider100;
    public final Provider<Object> provider101;
    public final Provider<Object> provider102;
    // Ids past 102: the view models ViewModelSwitchingProvider.kt builds that FeatureGraph's ids
    // don't cover (the screens' factories 104, 121 and 172 are SingleCheck, like 98 to 102).
    public final SwitchingProvider2 provider103;
    /**
     * The field type follows the wrapper: DoubleCheck.provider and SingleCheck.provider return
     * Provider rather than SwitchingProvider2, so every cached id is declared Provider<Object>.
     */
    public final Provider<Object> provider104;
    public final SwitchingProvider2 provider120;
    public final Provider<Object> provider121;
    public final SwitchingProvider2 provider130;
    public final SwitchingProvider2 provider140;
    public final SwitchingProvider2 provider141;
    public final SwitchingProvider2 provider150;
    public final SwitchingProvider2 provider151;
    public final SwitchingProvider2 provider160;
    public final SwitchingProvider2 provider170;
    public final SwitchingProvider2 provider171;
    public final Provider<Object> provider172;
    public final SwitchingProvider2 provider173;

    /**
     * Parameters come in the order activity component, application component, lifecycle, handle,
     * and Builder.build passes them that way. Every provider receives this graph before the
     * constructor has finished, and the constructor itself calls get on none of them.
     */
    public FeatureGraph(ActivityComponent activityComponent, ApplicationComponent applicationComponent, ViewModelLifecycle savedStateRegistry, SavedStateHandle lifecycleOwner) {
        this.appComponent = activityComponent;
        this.appModule = applicationComponent;
        this.lifecycleOwner = lifecycleOwner;
        this.savedStateRegistry = savedStateRegistry;
        // ReflectionHelpers.toFlowCompat takes the same four arguments a SwitchingProvider2 would,
        // with the id last. Ids 1 to 6 all come from it, and none of them is wrapped here.
        preferencesProvider = ReflectionHelpers.toFlowCompat(activityComponent, applicationComponent, this, 1);
        provider4 = ReflectionHelpers.toFlowCompat(activityComponent, applicationComponent, this, 4);
        provider5 = ReflectionHelpers.toFlowCompat(activityComponent, applicationComponent, this, 5);
        databaseProvider = ReflectionHelpers.toFlowCompat(activityComponent, applicationComponent, this, 6);
        provider3 = ReflectionHelpers.toFlowCompat(activityComponent, applicationComponent, this, 3);
        // Id 2 is created last of the six even though it is the lowest. dispatcherProvider is the
        // provider that provideScheduler reads and casts to MessagesRepository.
        dispatcherProvider = ReflectionHelpers.toFlowCompat(activityComponent, applicationComponent, this, 2);
        // Ids 0, 7, 8 and 9 are kept as bare SwitchingProvider2, typed as such rather than as
        // Provider.
        provider0 = new SwitchingProvider2(activityComponent, applicationComponent, this, 0);
        provider7 = new SwitchingProvider2(activityComponent, applicationComponent, this, 7);
        // Ids 7 and 8 go straight into getHiltViewModelMap, so each lookup of those view models
        // goes through SwitchingProvider2 with no cache.
        provider8 = new SwitchingProvider2(activityComponent, applicationComponent, this, 8);
        provider9 = new SwitchingProvider2(activityComponent, applicationComponent, this, 9);
        // A repeating pattern starts here. One id comes from ReflectionHelpers.toFlowCompat, the
        // next lower ids are wrapped with DoubleCheck.provider, then one lower id stays bare. For example: 13,
        // then 12 and 11 wrapped, then 10 bare.
        provider13 = ReflectionHelpers.toFlowCompat(activityComponent, applicationComponent, this, 13);
        // DoubleCheck.provider makes the first get build the value under a lock, and every later
        // get on this graph returns that same object; another graph builds its own.
        provider12 = DoubleCheck.provider(new SwitchingProvider2(activityComponent, applicationComponent, this, 12));
        provider11 = DoubleCheck.provider(new SwitchingProvider2(activityComponent, applicationComponent, this, 11));
        // Bare id 10 backs the app.registration.UserViewModel map entry, so the map hands out no
        // cached instance through it.
        provider10 = new SwitchingProvider2(activityComponent, applicationComponent, this, 10);
        // Id 14 breaks the pattern, since no wrapped ids come before it; it backs the
        // LoginViewModel map entry.
        provider14 = new SwitchingProvider2(activityComponent, applicationComponent, this, 14);
        // The pattern resumes with 18 to 16, but the bare id after them, 15, is only created after
        // ids 19 to 31 further down.
        provider18 = ReflectionHelpers.toFlowCompat(activityComponent, applicationComponent, this, 18);
        provider17 = DoubleCheck.provider(new SwitchingProvider2(activityComponent, applicationComponent, this, 17));
        provider16 = DoubleCheck.provider(new SwitchingProvider2(activityComponent, applicationComponent, this, 16));
        provider21 = ReflectionHelpers.toFlowCompat(activityComponent, applicationComponent, this, 21);
        provider20 = DoubleCheck.provider(new SwitchingProvider2(activityComponent, applicationComponent, this, 20));
        provider19 = DoubleCheck.provider(new SwitchingProvider2(activityComponent, applicationComponent, this, 19));
        provider24 = ReflectionHelpers.toFlowCompat(activityComponent, applicationComponent, this, 24);
        provider23 = DoubleCheck.provider(new SwitchingProvider2(activityComponent, applicationComponent, this, 23));
        provider22 = DoubleCheck.provider(new SwitchingProvider2(activityComponent, applicationComponent, this, 22));
        provider27 = ReflectionHelpers.toFlowCompat(activityComponent, applicationComponent, this, 27);
        // From 27 on the order interleaves: 27 and then 26 wrapped, 29 and then 28 wrapped, then
        // 30 and 25 wrapped. Id 25 is the lowest wrapped id of this run.
        provider26 = DoubleCheck.provider(new SwitchingProvider2(activityComponent, applicationComponent, this, 26));
        provider29 = ReflectionHelpers.toFlowCompat(activityComponent, applicationComponent, this, 29);
        provider28 = DoubleCheck.provider(new SwitchingProvider2(activityComponent, applicationComponent, this, 28));
        provider30 = DoubleCheck.provider(new SwitchingProvider2(activityComponent, applicationComponent, this, 30));
        provider25 = DoubleCheck.provider(new SwitchingProvider2(activityComponent, applicationComponent, this, 25));
        // Id 31 ends this run from toFlowCompat, and only then is the bare id 15 created.
        provider31 = ReflectionHelpers.toFlowCompat(activityComponent, applicationComponent, this, 31);
        provider15 = new SwitchingProvider2(activityComponent, applicationComponent, this, 15);
        // Ids 35, 34 and 33 all come from toFlowCompat, with no DoubleCheck step before the bare
        // id 32.
        provider35 = ReflectionHelpers.toFlowCompat(activityComponent, applicationComponent, this, 35);
        provider34 = ReflectionHelpers.toFlowCompat(activityComponent, applicationComponent, this, 34);
        provider33 = ReflectionHelpers.toFlowCompat(activityComponent, applicationComponent, this, 33);
        provider32 = new SwitchingProvider2(activityComponent, applicationComponent, this, 32);
        // Ids 36 to 38 are bare; 36 and 37 back the ProfileViewModel and
        // EventNotRegisteredViewModel map entries.
        provider36 = new SwitchingProvider2(activityComponent, applicationComponent, this, 36);
        provider37 = new SwitchingProvider2(activityComponent, applicationComponent, this, 37);
        provider38 = new SwitchingProvider2(activityComponent, applicationComponent, this, 38);
        provider42 = ReflectionHelpers.toFlowCompat(activityComponent, applicationComponent, this, 42);
        provider41 = DoubleCheck.provider(new SwitchingProvider2(activityComponent, applicationComponent, this, 41));
        provider40 = DoubleCheck.provider(new SwitchingProvider2(activityComponent, applicationComponent, this, 40));
        // Bare id 39 backs the UserUpdatesViewModel entry. The same pattern later gives bare 45,
        // after 48 to 46, which backs app.ui3.UserViewModel.
        provider39 = new SwitchingProvider2(activityComponent, applicationComponent, this, 39);
        provider43 = new SwitchingProvider2(activityComponent, applicationComponent, this, 43);
        provider44 = new SwitchingProvider2(activityComponent, applicationComponent, this, 44);
        provider48 = ReflectionHelpers.toFlowCompat(activityComponent, applicationComponent, this, 48);
        provider47 = DoubleCheck.provider(new SwitchingProvider2(activityComponent, applicationComponent, this, 47));
        provider46 = DoubleCheck.provider(new SwitchingProvider2(activityComponent, applicationComponent, this, 46));
        provider45 = new SwitchingProvider2(activityComponent, applicationComponent, this, 45);
        // This run starts with a cached id, 51, instead of a toFlowCompat one; id 53 comes from
        // toFlowCompat only after it.
        provider51 = DoubleCheck.provider(new SwitchingProvider2(activityComponent, applicationComponent, this, 51));
        provider53 = ReflectionHelpers.toFlowCompat(activityComponent, applicationComponent, this, 53);
        provider52 = DoubleCheck.provider(new SwitchingProvider2(activityComponent, applicationComponent, this, 52));
        provider50 = DoubleCheck.provider(new SwitchingProvider2(activityComponent, applicationComponent, this, 50));
        // Id 55 uses SingleCheck.provider rather than DoubleCheck.provider. Ids 98 to 102 are the
        // only other ones created this way.
        provider55 = SingleCheck.provider(new SwitchingProvider2(activityComponent, applicationComponent, this, 55));
        // Ids 54 and 56 come from toFlowCompat after the SingleCheck on 55. Bare 49, which backs
        // FilterOptionsViewModel, follows them.
        provider54 = ReflectionHelpers.toFlowCompat(activityComponent, applicationComponent, this, 54);
        provider56 = ReflectionHelpers.toFlowCompat(activityComponent, applicationComponent, this, 56);
        provider49 = new SwitchingProvider2(activityComponent, applicationComponent, this, 49);
        provider60 = ReflectionHelpers.toFlowCompat(activityComponent, applicationComponent, this, 60);
        provider59 = DoubleCheck.provider(new SwitchingProvider2(activityComponent, applicationComponent, this, 59));
        provider58 = DoubleCheck.provider(new SwitchingProvider2(activityComponent, applicationComponent, this, 58));
        provider62 = ReflectionHelpers.toFlowCompat(activityComponent, applicationComponent, this, 62);
        provider61 = DoubleCheck.provider(new SwitchingProvider2(activityComponent, applicationComponent, this, 61));
        // Bare 57 backs app.meeting.MeetingDetailViewModel, 63 backs ChatViewModel and 65 backs
        // TourViewModel in the view model map.
        provider57 = new SwitchingProvider2(activityComponent, applicationComponent, this, 57);
        provider63 = new SwitchingProvider2(activityComponent, applicationComponent, this, 63);
        provider64 = new SwitchingProvider2(activityComponent, applicationComponent, this, 64);
        provider65 = new SwitchingProvider2(activityComponent, applicationComponent, this, 65);
        provider69 = ReflectionHelpers.toFlowCompat(activityComponent, applicationComponent, this, 69);
        provider68 = DoubleCheck.provider(new SwitchingProvider2(activityComponent, applicationComponent, this, 68));
        provider67 = DoubleCheck.provider(new SwitchingProvider2(activityComponent, applicationComponent, this, 67));
        // Bare 66 backs the PasswordSetupViewModel entry.
        provider66 = new SwitchingProvider2(activityComponent, applicationComponent, this, 66);
        provider73 = ReflectionHelpers.toFlowCompat(activityComponent, applicationComponent, this, 73);
        provider72 = DoubleCheck.provider(new SwitchingProvider2(activityComponent, applicationComponent, this, 72));
        // As with ids 27 to 25, two toFlowCompat ids (73 and 75) each come before one wrapped id.
        // Then 71 is wrapped and the bare 70 follows.
        provider75 = ReflectionHelpers.toFlowCompat(activityComponent, applicationComponent, this, 75);
        provider74 = DoubleCheck.provider(new SwitchingProvider2(activityComponent, applicationComponent, this, 74));
        provider71 = DoubleCheck.provider(new SwitchingProvider2(activityComponent, applicationComponent, this, 71));
        provider70 = new SwitchingProvider2(activityComponent, applicationComponent, this, 70);
        // Ids 76 to 82 are bare in a row. Of these, 78, 79, 81 and 82 back the meeting actions
        // AgendaViewModel, MeetingSlotViewModel, SplashViewModel and
        // app.agenda.ui3.AgendaViewModel entries.
        provider76 = new SwitchingProvider2(activityComponent, applicationComponent, this, 76);
        provider77 = new SwitchingProvider2(activityComponent, applicationComponent, this, 77);
        provider78 = new SwitchingProvider2(activityComponent, applicationComponent, this, 78);
        provider79 = new SwitchingProvider2(activityComponent, applicationComponent, this, 79);
        provider80 = new SwitchingProvider2(activityComponent, applicationComponent, this, 80);
        provider81 = new SwitchingProvider2(activityComponent, applicationComponent, this, 81);
        provider82 = new SwitchingProvider2(activityComponent, applicationComponent, this, 82);
        // Three groups, each one toFlowCompat id followed by two wrapped ids (86 to 84, 89 to 87,
        // 92 to 90), come before bare 83, so 83 is created after all nine.
        provider86 = ReflectionHelpers.toFlowCompat(activityComponent, applicationComponent, this, 86);
        provider85 = DoubleCheck.provider(new SwitchingProvider2(activityComponent, applicationComponent, this, 85));
        provider84 = DoubleCheck.provider(new SwitchingProvider2(activityComponent, applicationComponent, this, 84));
        provider89 = ReflectionHelpers.toFlowCompat(activityComponent, applicationComponent, this, 89);
        provider88 = DoubleCheck.provider(new SwitchingProvider2(activityComponent, applicationComponent, this, 88));
        provider87 = DoubleCheck.provider(new SwitchingProvider2(activityComponent, applicationComponent, this, 87));
        provider92 = ReflectionHelpers.toFlowCompat(activityComponent, applicationComponent, this, 92);
        provider91 = DoubleCheck.provider(new SwitchingProvider2(activityComponent, applicationComponent, this, 91));
        provider90 = DoubleCheck.provider(new SwitchingProvider2(activityComponent, applicationComponent, this, 90));
        provider83 = new SwitchingProvider2(activityComponent, applicationComponent, this, 83);
        // Bare 93 backs ContactDetailPresenter, and bare 94, after the group 97 to 95, backs
        // app.auth.UserViewModel.
        provider93 = new SwitchingProvider2(activityComponent, applicationComponent, this, 93);
        provider97 = ReflectionHelpers.toFlowCompat(activityComponent, applicationComponent, this, 97);
        provider96 = DoubleCheck.provider(new SwitchingProvider2(activityComponent, applicationComponent, this, 96));
        provider95 = DoubleCheck.provider(new SwitchingProvider2(activityComponent, applicationComponent, this, 95));
        provider94 = new SwitchingProvider2(activityComponent, applicationComponent, this, 94);
        // The final five ids all use SingleCheck.provider, so fields 98 to 102 never go through
        // SwitchingProvider2's field type.
        provider98 = SingleCheck.provider(new SwitchingProvider2(activityComponent, applicationComponent, this, 98));
        // SingleCheck.provider caches the first value without a lock. Two threads calling get at
        // the same moment may each build a value, but later calls return one cached object.
        provider99 = SingleCheck.provider(new SwitchingProvider2(activityComponent, applicationComponent, this, 99));
        provider100 = SingleCheck.provider(new SwitchingProvider2(activityComponent, applicationComponent, this, 100));
        provider101 = SingleCheck.provider(new SwitchingProvider2(activityComponent, applicationComponent, this, 101));
        // Id 102 is the value getHiltViewModelAssistedMap puts under app.effects.UserViewModel;
        // being SingleCheck, it stays the same object across calls on one graph.
        provider102 = SingleCheck.provider(new SwitchingProvider2(activityComponent, applicationComponent, this, 102));
        // The scan-QR view model's factory (103), the conversation's (104), the favourites lists
        // (120), the filter results' factory (121), the notifications list (130), the member
        // profile (140), the recommendations (141), the pending meetings (150), the rejection
        // reasons (151), the directory (160), the home (170), the settings (171), the date
        // picker's factory (172) and the session details (173).
        provider103 = new SwitchingProvider2(activityComponent, applicationComponent, this, 103);
        // Id 104 sits between the bare 103 and 120, yet it is SingleCheck-wrapped, so the
        // chat.MessagesViewModel entry of the assisted map is the same object on every call.
        provider104 = SingleCheck.provider(new SwitchingProvider2(activityComponent, applicationComponent, this, 104));
        provider120 = new SwitchingProvider2(activityComponent, applicationComponent, this, 120);
        provider121 = SingleCheck.provider(new SwitchingProvider2(activityComponent, applicationComponent, this, 121));
        // Bare ids 130 to 171 back these entries: DeepLinkViewModel, TicketViewModel,
        // app.feature.SessionsViewModel, MeetingViewModel, meeting.detail.MeetingDetailViewModel,
        // app.favorites3.FavouritesViewModel, SessionViewModel and app.user.sync.UserViewModel.
        provider130 = new SwitchingProvider2(activityComponent, applicationComponent, this, 130);
        provider140 = new SwitchingProvider2(activityComponent, applicationComponent, this, 140);
        provider141 = new SwitchingProvider2(activityComponent, applicationComponent, this, 141);
        provider150 = new SwitchingProvider2(activityComponent, applicationComponent, this, 150);
        provider151 = new SwitchingProvider2(activityComponent, applicationComponent, this, 151);
        provider160 = new SwitchingProvider2(activityComponent, applicationComponent, this, 160);
        provider170 = new SwitchingProvider2(activityComponent, applicationComponent, this, 170);
        provider171 = new SwitchingProvider2(activityComponent, applicationComponent, this, 171);
        provider172 = SingleCheck.provider(new SwitchingProvider2(activityComponent, applicationComponent, this, 172));
        // Bare 173 backs app.navigation2.SessionDetailViewModel, the same type that
        // injectSessionDetailViewModel fills in.
        provider173 = new SwitchingProvider2(activityComponent, applicationComponent, this, 173);
    }

    /**
     * The view models built from their dependencies alone, by provider; the keys are
     * FeatureFlagsFactory's (getViewModelKeys).
     */
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
        // The expected size of 30 matches the 30 puts below; adding an entry without raising it
        // only costs a resize. Values are providers, so no view model is built while the map is
        // made.
        MapBuilder<String, javax.inject.Provider<ViewModel>> builder = MapBuilder.newMapBuilder(30);
        // Each field is cast to the raw javax.inject.Provider because its declared type is
        // Provider<Object> or SwitchingProvider2. The cast does not check the value type, so a
        // mismatch only shows up where the view model is used.
        builder.put("app.registration.UserViewModel", (javax.inject.Provider) provider10);
        builder.put("app.event.viewmodel.EventNotRegisteredViewModel", (javax.inject.Provider) provider37);
        builder.put("app.lambda.UserUpdatesViewModel", (javax.inject.Provider) provider39);
        builder.put("app.user.UserSessionViewModel", (javax.inject.Provider) provider44);
        builder.put("app.ui3.UserViewModel", (javax.inject.Provider) provider45);
        builder.put("app.onboarding.TourViewModel", (javax.inject.Provider) provider65);
        builder.put("app.settings.passwordsetup.PasswordSetupViewModel", (javax.inject.Provider) provider66);
        builder.put("com.selderia.techne_summit.modules.splash.presentation.SplashViewModel", (javax.inject.Provider) provider81);
        builder.put("app.auth.UserViewModel", (javax.inject.Provider) provider94);
        builder.put("chat.viewmodel.ChatViewModel", (javax.inject.Provider) provider63);
        builder.put("app.agenda.ui3.AgendaViewModel", (javax.inject.Provider) provider82);
        builder.put("app.meeting.viewmodel.MeetingSlotViewModel", (javax.inject.Provider) provider79);
        builder.put("app.filters.ui.FilterOptionsViewModel", (javax.inject.Provider) provider49);
        builder.put("app.page.TicketViewModel", (javax.inject.Provider) provider140);
        // Keys are fully qualified class names, so app.feature.SessionsViewModel and
        // app.agenda.ui2.SessionsViewModel (id 8) are separate entries. A repeated key would
        // replace the earlier put.
        builder.put("app.feature.SessionsViewModel", (javax.inject.Provider) provider141);
        builder.put("app.meeting4.MeetingViewModel", (javax.inject.Provider) provider150);
        builder.put("meeting.detail.MeetingDetailViewModel", (javax.inject.Provider) provider151);
        builder.put("app.login.viewmodel.LoginViewModel", (javax.inject.Provider) provider14);
        builder.put("app.contact.presenter.ContactDetailPresenter", (javax.inject.Provider) provider93);
        builder.put("profile.ProfileViewModel", (javax.inject.Provider) provider36);
        builder.put("app.sync2.FavouritesViewModel", (javax.inject.Provider) provider120);
        builder.put("app.favorites3.FavouritesViewModel", (javax.inject.Provider) provider160);
        builder.put("app.agenda.ui2.SessionsViewModel", (javax.inject.Provider) provider8);
        builder.put("app.session2.SessionViewModel", (javax.inject.Provider) provider170);
        builder.put("app.user.sync.UserViewModel", (javax.inject.Provider) provider171);
        builder.put("app.meeting.MeetingDetailViewModel", (javax.inject.Provider) provider57);
        builder.put("app.meeting.actions.AgendaViewModel", (javax.inject.Provider) provider78);
        builder.put("app.selection.DeepLinkViewModel", (javax.inject.Provider) provider130);
        builder.put("app.flow3.ReminderSettingsViewModel", (javax.inject.Provider) provider7);
        builder.put("app.navigation2.SessionDetailViewModel", (javax.inject.Provider) provider173);
        // LazyClassKeyMap.of keeps the string keys and matches a Class lookup by its name, which
        // is why every key here is written as a class name string.
        return LazyClassKeyMap.of(builder.build());
    }

    /**
     * View models that also take arguments from the screen: the value is the factory the screen's
     * creation callback receives (hiltViewModel(creationCallback = { factory -> ... })).
     */
    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        // Unlike the map above, this calls get on each provider right away, so every call builds
        // or fetches all five values at once. The expected size of 5 matches the five puts.
        MapBuilder<String, Object> builder = MapBuilder.newMapBuilder(5);
        builder.put("app.effects.UserViewModel", provider102.get());
        // Id 103 is unwrapped, so whether repeated calls share one QrCodeViewModel value depends
        // on SwitchingProvider2. The other four are SingleCheck and give one cached object per
        // graph.
        builder.put("app.qrcode.QrCodeViewModel", provider103.get());
        builder.put("app.filter.FilterResultsViewModel", provider121.get());
        builder.put("chat.MessagesViewModel", provider104.get());
        builder.put("app.agenda.ui2.DateSelectionViewModel", provider172.get());
        return LazyClassKeyMap.of(builder.build());
    }

    /**
     * What HiltViewModelFactory fills in for each view model it creates: one graph per view model,
     * over the activity's two components (FeatureFlagsFactory.getViewModelComponentBuilder).
     */
    public static final class Builder implements ViewModelComponentBuilder {
        /**
         * Both components are fixed when the builder is made; only the handle and the lifecycle
         * are set later, through the chained setters.
         */
        public final ActivityComponent activityComponent;
        public final ApplicationComponent applicationComponent;
        public SavedStateHandle savedStateHandle;
        public ViewModelLifecycle viewModelLifecycle;

        public Builder(ActivityComponent activityComponent, ApplicationComponent applicationComponent) {
            this.activityComponent = activityComponent;
            this.applicationComponent = applicationComponent;
        }

        @Override
        public Builder savedStateHandle(SavedStateHandle handle) {
            // Preconditions.checkNotNull throws NullPointerException on a null handle, so a null
            // handle never reaches build.
            this.savedStateHandle = Preconditions.checkNotNull(handle);
            return this;
        }

        @Override
        public Builder viewModelLifecycle(ViewModelLifecycle lifecycle) {
            // Follows the same null rule as savedStateHandle. Each setter returns this so calls
            // can chain, and calling one again replaces the earlier value.
            this.viewModelLifecycle = Preconditions.checkNotNull(lifecycle);
            return this;
        }

        @Override
        public FeatureGraph build() {
            // checkBuilderRequirement throws IllegalStateException naming the missing type if a
            // setter was never called. Both setters must therefore run before build, in either
            // order.
            Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
            Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
            // Passes the lifecycle before the handle to match the constructor's parameter order.
            // Each build returns a new FeatureGraph with its own providers and caches.
            return new FeatureGraph(activityComponent, applicationComponent, viewModelLifecycle, savedStateHandle);
        }
    }

    /**
     * This is static and takes the graph explicitly. It writes the schedule toggle directly, so the
     * field must stay non-private. Calling it again replaces it with whatever the ApplicationComponent
     * provider returns at that moment.
     */
    public static void injectSessionDetailViewModel(FeatureGraph instance, SessionDetailViewModel sessionDetailViewModel) {
        // The cast spells out app.request.domain.RepoWrapper because the imported RepoWrapper is
        // the app.favourites2 type that provideSyncTask returns. A provider value of any other
        // type throws ClassCastException here.
        sessionDetailViewModel.toggleAddSessionToScheduleUseCase = (app.request.domain.RepoWrapper) instance.appModule.repoWrapperProvider.get();
    }

    /**
     * Makes the same one-field write for SessionsViewModel as injectSessionDetailViewModel does,
     * from the same ApplicationComponent provider.
     */
    public static void injectSessionsViewModel(FeatureGraph instance, SessionsViewModel sessionsViewModel) {
        sessionsViewModel.toggleAddSessionToScheduleUseCase = (app.request.domain.RepoWrapper) instance.appModule.repoWrapperProvider.get();
    }

    /**
     * Reads this graph's own field for id 58, which was wrapped with DoubleCheck.provider, rather
     * than a component provider.
     */
    public final MeetingRepositoryHolder provideAuthService() {
        // Returns a new MeetingRepositoryHolder on every call; if the value of id 58 is not a
        // MeetingRepository, the call fails at the cast.
        return new MeetingRepositoryHolder((MeetingRepository) provider58.get());
    }

    /**
     * The three user use cases share one userRepositoryProvider (the FlowStepper) from the
     * ActivityComponent.
     */
    public final UpdateUserUseCase provideTimerGateway() {
        // Builds a new UpdateUserUseCase on every call; whether the FlowStepper is shared depends
        // on the ActivityComponent's provider.
        return new UpdateUserUseCase((FlowStepper) appComponent.userRepositoryProvider.get());
    }

    public final DetailsFetcher provideScheduler() {
        // Reads this graph's id 2 provider from toFlowCompat, while the use cases around it read
        // component providers; its value must be a MessagesRepository.
        return new DetailsFetcher((MessagesRepository) dispatcherProvider.get());
    }

    public final GetUserByIdUseCase provideSessionStore() {
        // Uses the same source as provideTimerGateway; only the use case type differs.
        return new GetUserByIdUseCase((FlowStepper) appComponent.userRepositoryProvider.get());
    }

    public final SetUserStatusUseCase provideClock() {
        // Likewise builds a new SetUserStatusUseCase on every call over the ActivityComponent's
        // userRepositoryProvider.
        return new SetUserStatusUseCase((FlowStepper) appComponent.userRepositoryProvider.get());
    }

    public final FavouritesRepoHolder provideUploadTask() {
        // Each of the three sync holders takes syncRepositoryProvider's value and the constant 1
        // as its second argument, and each call builds a new holder.
        return new FavouritesRepoHolder((SyncRepository) appModule.syncRepositoryProvider.get(), 1);
    }

    public final RepoHolder provideDownloadTask() {
        return new RepoHolder((SyncRepository) appModule.syncRepositoryProvider.get(), 1);
    }

    public final RepoWrapper provideSyncTask() {
        // Returns app.favourites2.RepoWrapper, not the app.request.domain type that the inject
        // methods assign.
        return new RepoWrapper((SyncRepository) appModule.syncRepositoryProvider.get(), 1);
    }
}
