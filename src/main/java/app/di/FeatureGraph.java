package app.di;

import androidx.lifecycle.W_2;

import i2.r_2;

import app.agenda.ui2.SessionsViewModel;
import app.agenda.repository.AgendaRepository;
import app.camera.ReflectionHelpers;
import app.coroutine2.MeetingRepository;
import app.data.SharedRepository;
import app.favorites.DetailsFetcher;
import app.favourites.work.MessagesRepository;
import app.favourites2.FavouritesRepoHolder;
import app.favourites2.RepoHolder;
import app.favourites2.RepoWrapper;
import app.favorites2.SyncRepository;
import app.filter.FilterOptionsUseCase;
import app.flow7.FilterOptionsRepository;
import app.internal.ProxyTask;
import app.navigation2.SessionDetailViewModel;
import app.network.cache.LottieNetworkCacheHelper;
import app.resume.FlowStepper;
import domain.user.GetUserByIdUseCase;
import domain.user.SetUserStatusUseCase;
import domain.user.UpdateUserUseCase;

/**
 * Graph of 103 providers, ids 0 through 102, each used exactly once. Every provider is built from
 * both components plus this graph. The provide methods build a fresh object on every call; none of
 * them caches.
 */
public final class FeatureGraph implements Gi.e_2, Ki.a_2 {
    /**
     * Despite the names, appComponent holds the ActivityComponent and appModule holds the
     * ApplicationComponent. Check which one a method reads before moving it.
     */
    public final ActivityComponent appComponent;
    public final ApplicationComponent appModule;
    /**
     * Stored as passed; nothing in this class reads it or savedStateRegistry.
     */
    public final W_2 lifecycleOwner;
    public final r_2 savedStateRegistry;
    public final Li.c_2 preferencesProvider;
    public final Li.c_2 provider4;
    public final Li.c_2 provider5;
    public final Li.c_2 databaseProvider;
    public final Li.c_2 provider3;
    public final Li.c_2 dispatcherProvider;
    public final SwitchingProvider2 provider0;
    public final SwitchingProvider2 provider7;
    public final SwitchingProvider2 provider8;
    public final SwitchingProvider2 provider9;
    public final Li.c_2 provider13;
    public final Li.c_2 provider12;
    public final Li.c_2 provider11;
    public final SwitchingProvider2 provider10;
    public final SwitchingProvider2 provider14;
    public final Li.c_2 provider18;
    public final Li.c_2 provider17;
    public final Li.c_2 provider16;
    public final Li.c_2 provider21;
    public final Li.c_2 provider20;
    public final Li.c_2 provider19;
    public final Li.c_2 provider24;
    public final Li.c_2 provider23;
    public final Li.c_2 provider22;
    public final Li.c_2 provider27;
    public final Li.c_2 provider26;
    public final Li.c_2 provider29;
    public final Li.c_2 provider28;
    public final Li.c_2 provider30;
    public final Li.c_2 provider25;
    public final Li.c_2 provider31;
    public final SwitchingProvider2 provider15;
    public final Li.c_2 provider35;
    public final Li.c_2 provider34;
    public final Li.c_2 provider33;
    public final SwitchingProvider2 provider32;
    public final SwitchingProvider2 provider36;
    public final SwitchingProvider2 provider37;
    public final SwitchingProvider2 provider38;
    public final Li.c_2 provider42;
    public final Li.c_2 provider41;
    public final Li.c_2 provider40;
    public final SwitchingProvider2 provider39;
    public final SwitchingProvider2 provider43;
    public final SwitchingProvider2 provider44;
    public final Li.c_2 provider48;
    public final Li.c_2 provider47;
    public final Li.c_2 provider46;
    public final SwitchingProvider2 provider45;
    public final Li.c_2 provider51;
    public final Li.c_2 provider53;
    public final Li.c_2 provider52;
    public final Li.c_2 provider50;
    public final Li.c_2 provider55;
    public final Li.c_2 provider54;
    public final Li.c_2 provider56;
    public final SwitchingProvider2 provider49;
    public final Li.c_2 provider60;
    public final Li.c_2 provider59;
    public final Li.c_2 provider58;
    public final Li.c_2 provider62;
    public final Li.c_2 provider61;
    public final SwitchingProvider2 provider57;
    public final SwitchingProvider2 provider63;
    public final SwitchingProvider2 provider64;
    public final SwitchingProvider2 provider65;
    public final Li.c_2 provider69;
    public final Li.c_2 provider68;
    public final Li.c_2 provider67;
    public final SwitchingProvider2 provider66;
    public final Li.c_2 provider73;
    public final Li.c_2 provider72;
    public final Li.c_2 provider75;
    public final Li.c_2 provider74;
    public final Li.c_2 provider71;
    public final SwitchingProvider2 provider70;
    public final SwitchingProvider2 provider76;
    public final SwitchingProvider2 provider77;
    public final SwitchingProvider2 provider78;
    public final SwitchingProvider2 provider79;
    public final SwitchingProvider2 provider80;
    public final SwitchingProvider2 provider81;
    public final SwitchingProvider2 provider82;
    public final Li.c_2 provider86;
    public final Li.c_2 provider85;
    public final Li.c_2 provider84;
    public final Li.c_2 provider89;
    public final Li.c_2 provider88;
    public final Li.c_2 provider87;
    public final Li.c_2 provider92;
    public final Li.c_2 provider91;
    public final Li.c_2 provider90;
    public final SwitchingProvider2 provider83;
    public final SwitchingProvider2 provider93;
    public final Li.c_2 provider97;
    public final Li.c_2 provider96;
    public final Li.c_2 provider95;
    public final SwitchingProvider2 provider94;
    public final Li.c_2 provider98;
    public final Li.c_2 provider99;
    public final Li.c_2 provider100;
    public final Li.c_2 provider101;
    public final Li.c_2 provider102;

    /**
     * Each provider receives this before the constructor returns. Any of them that reads a
     * FeatureGraph field during construction would see null for every field assigned further down.
     */
    public FeatureGraph(ActivityComponent activityComponent, ApplicationComponent applicationComponent, r_2 savedStateRegistry, W_2 lifecycleOwner) {
        this.appComponent = activityComponent;
        this.appModule = applicationComponent;
        this.lifecycleOwner = lifecycleOwner;
        this.savedStateRegistry = savedStateRegistry;
        // The first six ids are created in the order 1, 4, 5, 6, 3, 2. The field name does not
        // track the id: preferencesProvider is id 1, dispatcherProvider id 2 and databaseProvider
        // id 6.
        preferencesProvider = ReflectionHelpers.toFlowCompat(activityComponent, applicationComponent, this, 1);
        provider4 = ReflectionHelpers.toFlowCompat(activityComponent, applicationComponent, this, 4);
        provider5 = ReflectionHelpers.toFlowCompat(activityComponent, applicationComponent, this, 5);
        databaseProvider = ReflectionHelpers.toFlowCompat(activityComponent, applicationComponent, this, 6);
        // Id 3 is assigned before id 2. A provider that read dispatcherProvider at this point
        // would find it still null.
        provider3 = ReflectionHelpers.toFlowCompat(activityComponent, applicationComponent, this, 3);
        dispatcherProvider = ReflectionHelpers.toFlowCompat(activityComponent, applicationComponent, this, 2);
        // Ids 0, 7, 8 and 9 are kept as bare SwitchingProvider2, typed as such rather than as
        // Li.c_2.
        provider0 = new SwitchingProvider2(activityComponent, applicationComponent, this, 0);
        provider7 = new SwitchingProvider2(activityComponent, applicationComponent, this, 7);
        provider8 = new SwitchingProvider2(activityComponent, applicationComponent, this, 8);
        provider9 = new SwitchingProvider2(activityComponent, applicationComponent, this, 9);
        // A repeating pattern starts here. One id comes from ReflectionHelpers.toFlowCompat, the
        // next lower ids are wrapped with Li.a_2.a, then one lower id stays bare. For example: 13,
        // then 12 and 11 wrapped, then 10 bare.
        provider13 = ReflectionHelpers.toFlowCompat(activityComponent, applicationComponent, this, 13);
        provider12 = Li.a_2.a(new SwitchingProvider2(activityComponent, applicationComponent, this, 12));
        provider11 = Li.a_2.a(new SwitchingProvider2(activityComponent, applicationComponent, this, 11));
        provider10 = new SwitchingProvider2(activityComponent, applicationComponent, this, 10);
        provider14 = new SwitchingProvider2(activityComponent, applicationComponent, this, 14);
        provider18 = ReflectionHelpers.toFlowCompat(activityComponent, applicationComponent, this, 18);
        provider17 = Li.a_2.a(new SwitchingProvider2(activityComponent, applicationComponent, this, 17));
        provider16 = Li.a_2.a(new SwitchingProvider2(activityComponent, applicationComponent, this, 16));
        provider21 = ReflectionHelpers.toFlowCompat(activityComponent, applicationComponent, this, 21);
        provider20 = Li.a_2.a(new SwitchingProvider2(activityComponent, applicationComponent, this, 20));
        provider19 = Li.a_2.a(new SwitchingProvider2(activityComponent, applicationComponent, this, 19));
        provider24 = ReflectionHelpers.toFlowCompat(activityComponent, applicationComponent, this, 24);
        provider23 = Li.a_2.a(new SwitchingProvider2(activityComponent, applicationComponent, this, 23));
        provider22 = Li.a_2.a(new SwitchingProvider2(activityComponent, applicationComponent, this, 22));
        provider27 = ReflectionHelpers.toFlowCompat(activityComponent, applicationComponent, this, 27);
        provider26 = Li.a_2.a(new SwitchingProvider2(activityComponent, applicationComponent, this, 26));
        provider29 = ReflectionHelpers.toFlowCompat(activityComponent, applicationComponent, this, 29);
        provider28 = Li.a_2.a(new SwitchingProvider2(activityComponent, applicationComponent, this, 28));
        provider30 = Li.a_2.a(new SwitchingProvider2(activityComponent, applicationComponent, this, 30));
        // This group breaks the strict countdown: 27, 26, 29, 28, 30, then 25. The field for each
        // id is still assigned exactly once.
        provider25 = Li.a_2.a(new SwitchingProvider2(activityComponent, applicationComponent, this, 25));
        provider31 = ReflectionHelpers.toFlowCompat(activityComponent, applicationComponent, this, 31);
        // Id 15 is created after 16 through 31. A provider that touches id 15's field during
        // construction of those earlier ones would get null.
        provider15 = new SwitchingProvider2(activityComponent, applicationComponent, this, 15);
        provider35 = ReflectionHelpers.toFlowCompat(activityComponent, applicationComponent, this, 35);
        provider34 = ReflectionHelpers.toFlowCompat(activityComponent, applicationComponent, this, 34);
        provider33 = ReflectionHelpers.toFlowCompat(activityComponent, applicationComponent, this, 33);
        provider32 = new SwitchingProvider2(activityComponent, applicationComponent, this, 32);
        provider36 = new SwitchingProvider2(activityComponent, applicationComponent, this, 36);
        provider37 = new SwitchingProvider2(activityComponent, applicationComponent, this, 37);
        provider38 = new SwitchingProvider2(activityComponent, applicationComponent, this, 38);
        provider42 = ReflectionHelpers.toFlowCompat(activityComponent, applicationComponent, this, 42);
        provider41 = Li.a_2.a(new SwitchingProvider2(activityComponent, applicationComponent, this, 41));
        provider40 = Li.a_2.a(new SwitchingProvider2(activityComponent, applicationComponent, this, 40));
        provider39 = new SwitchingProvider2(activityComponent, applicationComponent, this, 39);
        provider43 = new SwitchingProvider2(activityComponent, applicationComponent, this, 43);
        provider44 = new SwitchingProvider2(activityComponent, applicationComponent, this, 44);
        provider48 = ReflectionHelpers.toFlowCompat(activityComponent, applicationComponent, this, 48);
        provider47 = Li.a_2.a(new SwitchingProvider2(activityComponent, applicationComponent, this, 47));
        provider46 = Li.a_2.a(new SwitchingProvider2(activityComponent, applicationComponent, this, 46));
        provider45 = new SwitchingProvider2(activityComponent, applicationComponent, this, 45);
        // Id 51 is wrapped before any ReflectionHelpers call in its group, unlike the neighbouring
        // groups.
        provider51 = Li.a_2.a(new SwitchingProvider2(activityComponent, applicationComponent, this, 51));
        provider53 = ReflectionHelpers.toFlowCompat(activityComponent, applicationComponent, this, 53);
        provider52 = Li.a_2.a(new SwitchingProvider2(activityComponent, applicationComponent, this, 52));
        provider50 = Li.a_2.a(new SwitchingProvider2(activityComponent, applicationComponent, this, 50));
        // Id 55 uses Li.d_2.a rather than Li.a_2.a. Ids 98 to 102 are the only other ones created
        // this way.
        provider55 = Li.d_2.a(new SwitchingProvider2(activityComponent, applicationComponent, this, 55));
        provider54 = ReflectionHelpers.toFlowCompat(activityComponent, applicationComponent, this, 54);
        provider56 = ReflectionHelpers.toFlowCompat(activityComponent, applicationComponent, this, 56);
        provider49 = new SwitchingProvider2(activityComponent, applicationComponent, this, 49);
        provider60 = ReflectionHelpers.toFlowCompat(activityComponent, applicationComponent, this, 60);
        provider59 = Li.a_2.a(new SwitchingProvider2(activityComponent, applicationComponent, this, 59));
        provider58 = Li.a_2.a(new SwitchingProvider2(activityComponent, applicationComponent, this, 58));
        provider62 = ReflectionHelpers.toFlowCompat(activityComponent, applicationComponent, this, 62);
        provider61 = Li.a_2.a(new SwitchingProvider2(activityComponent, applicationComponent, this, 61));
        provider57 = new SwitchingProvider2(activityComponent, applicationComponent, this, 57);
        provider63 = new SwitchingProvider2(activityComponent, applicationComponent, this, 63);
        provider64 = new SwitchingProvider2(activityComponent, applicationComponent, this, 64);
        provider65 = new SwitchingProvider2(activityComponent, applicationComponent, this, 65);
        provider69 = ReflectionHelpers.toFlowCompat(activityComponent, applicationComponent, this, 69);
        provider68 = Li.a_2.a(new SwitchingProvider2(activityComponent, applicationComponent, this, 68));
        provider67 = Li.a_2.a(new SwitchingProvider2(activityComponent, applicationComponent, this, 67));
        provider66 = new SwitchingProvider2(activityComponent, applicationComponent, this, 66);
        // Ids 73 and 75 both come from ReflectionHelpers here, each followed by its own wrapped id
        // (72, 74) before 71.
        provider73 = ReflectionHelpers.toFlowCompat(activityComponent, applicationComponent, this, 73);
        provider72 = Li.a_2.a(new SwitchingProvider2(activityComponent, applicationComponent, this, 72));
        provider75 = ReflectionHelpers.toFlowCompat(activityComponent, applicationComponent, this, 75);
        provider74 = Li.a_2.a(new SwitchingProvider2(activityComponent, applicationComponent, this, 74));
        provider71 = Li.a_2.a(new SwitchingProvider2(activityComponent, applicationComponent, this, 71));
        provider70 = new SwitchingProvider2(activityComponent, applicationComponent, this, 70);
        // Ids 76 through 82 are seven consecutive bare providers with no wrapped neighbours.
        provider76 = new SwitchingProvider2(activityComponent, applicationComponent, this, 76);
        provider77 = new SwitchingProvider2(activityComponent, applicationComponent, this, 77);
        provider78 = new SwitchingProvider2(activityComponent, applicationComponent, this, 78);
        provider79 = new SwitchingProvider2(activityComponent, applicationComponent, this, 79);
        provider80 = new SwitchingProvider2(activityComponent, applicationComponent, this, 80);
        provider81 = new SwitchingProvider2(activityComponent, applicationComponent, this, 81);
        provider82 = new SwitchingProvider2(activityComponent, applicationComponent, this, 82);
        provider86 = ReflectionHelpers.toFlowCompat(activityComponent, applicationComponent, this, 86);
        provider85 = Li.a_2.a(new SwitchingProvider2(activityComponent, applicationComponent, this, 85));
        provider84 = Li.a_2.a(new SwitchingProvider2(activityComponent, applicationComponent, this, 84));
        provider89 = ReflectionHelpers.toFlowCompat(activityComponent, applicationComponent, this, 89);
        provider88 = Li.a_2.a(new SwitchingProvider2(activityComponent, applicationComponent, this, 88));
        provider87 = Li.a_2.a(new SwitchingProvider2(activityComponent, applicationComponent, this, 87));
        provider92 = ReflectionHelpers.toFlowCompat(activityComponent, applicationComponent, this, 92);
        provider91 = Li.a_2.a(new SwitchingProvider2(activityComponent, applicationComponent, this, 91));
        provider90 = Li.a_2.a(new SwitchingProvider2(activityComponent, applicationComponent, this, 90));
        // Id 83 is created only after its wrapped ids 84 to 92, matching the rule that the bare id
        // comes last in its group.
        provider83 = new SwitchingProvider2(activityComponent, applicationComponent, this, 83);
        provider93 = new SwitchingProvider2(activityComponent, applicationComponent, this, 93);
        provider97 = ReflectionHelpers.toFlowCompat(activityComponent, applicationComponent, this, 97);
        provider96 = Li.a_2.a(new SwitchingProvider2(activityComponent, applicationComponent, this, 96));
        provider95 = Li.a_2.a(new SwitchingProvider2(activityComponent, applicationComponent, this, 95));
        provider94 = new SwitchingProvider2(activityComponent, applicationComponent, this, 94);
        // The final five ids all use Li.d_2.a, so fields 98 to 102 never go through
        // SwitchingProvider2's field type.
        provider98 = Li.d_2.a(new SwitchingProvider2(activityComponent, applicationComponent, this, 98));
        provider99 = Li.d_2.a(new SwitchingProvider2(activityComponent, applicationComponent, this, 99));
        provider100 = Li.d_2.a(new SwitchingProvider2(activityComponent, applicationComponent, this, 100));
        provider101 = Li.d_2.a(new SwitchingProvider2(activityComponent, applicationComponent, this, 101));
        provider102 = Li.d_2.a(new SwitchingProvider2(activityComponent, applicationComponent, this, 102));
    }

    /**
     * This is static and takes the graph explicitly. It writes repo directly, so the field must
     * stay non-private. Calling it again replaces repo with whatever the ApplicationComponent
     * provider returns at that moment.
     */
    public static void injectSessionDetailViewModel(FeatureGraph instance, SessionDetailViewModel sessionDetailViewModel) {
        sessionDetailViewModel.repo = (SharedRepository) instance.appModule.sharedRepositoryProvider.get();
    }

    /**
     * Same source as the session detail injector: both view models get their repo from appModule,
     * not from this graph's own providers.
     */
    public static void injectSessionsViewModel(FeatureGraph instance, SessionsViewModel sessionsViewModel) {
        sessionsViewModel.repo = (SharedRepository) instance.appModule.sharedRepositoryProvider.get();
    }

    /**
     * Returns a FilterOptionsUseCase despite the method name. A new instance is built on each call
     * over the ActivityComponent's repository provider.
     */
    public final FilterOptionsUseCase providePaymentClient() {
        return new FilterOptionsUseCase((FilterOptionsRepository) appComponent.filterOptionsRepositoryProvider.get());
    }

    /**
     * Reads this graph's own field for id 58, which was wrapped with Li.a_2.a, rather than a
     * component provider.
     */
    public final ProxyTask provideAuthService() {
        return new ProxyTask((MeetingRepository) provider58.get());
    }

    /**
     * The three user use cases share one flowStepperProvider from the ActivityComponent, and each
     * passes the same second argument, 1.
     */
    public final UpdateUserUseCase provideTimerGateway() {
        return new UpdateUserUseCase((FlowStepper) appComponent.flowStepperProvider.get(), 1);
    }

    /**
     * dispatcherProvider is id 2 and its result is cast to MessagesRepository. The cast throws
     * ClassCastException if that provider yields any other type.
     */
    public final DetailsFetcher provideScheduler() {
        return new DetailsFetcher((MessagesRepository) dispatcherProvider.get(), 1);
    }

    public final GetUserByIdUseCase provideSessionStore() {
        return new GetUserByIdUseCase((FlowStepper) appComponent.flowStepperProvider.get(), 1);
    }

    public final SetUserStatusUseCase provideClock() {
        return new SetUserStatusUseCase((FlowStepper) appComponent.flowStepperProvider.get(), 1);
    }

    /**
     * The three holders below all take the ApplicationComponent's syncRepositoryProvider and pass
     * 1 as their second argument.
     */
    public final FavouritesRepoHolder provideUploadTask() {
        return new FavouritesRepoHolder((SyncRepository) appModule.syncRepositoryProvider.get(), 1);
    }

    public final RepoHolder provideDownloadTask() {
        return new RepoHolder((SyncRepository) appModule.syncRepositoryProvider.get(), 1);
    }

    public final RepoWrapper provideSyncTask() {
        return new RepoWrapper((SyncRepository) appModule.syncRepositoryProvider.get(), 1);
    }

    /**
     * Returns a LottieNetworkCacheHelper despite the method name; it is built over appModule's
     * agendaRepositoryProvider.
     */
    public final LottieNetworkCacheHelper provideRepository() {
        return new LottieNetworkCacheHelper((AgendaRepository) appModule.agendaRepositoryProvider.get());
    }
}
