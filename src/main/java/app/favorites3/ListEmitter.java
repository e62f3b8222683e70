/*
 * Collects flow values in one of two modes picked by kind. Kind 0 takes a list of
 * FilterOptionsDomainModel and maps each one to a FilterOptionsUIModel. It marks one model as
 * selected and writes the list and the selection into the presenter's DirectoryViewState, then
 * calls loadPlaceholders. If the list is empty and there is no network, it clears the filters,
 * raises networkError and throws. Every other kind takes a PagingState and sets isFavoritesLoading
 * from its pages.
 */
package app.favorites3;

import app.coroutines.context.Continuation;
import app.directory.intent.DirectoryViewState;
import app.flow.core.FlowCollector;
import app.lazylist.PlaceHolderItem;
import app.model.kind.FilterOptionsDomainModel;
import app.pagestate.ListItem;
import app.pagestate.LoadingInitial;
import app.pagestate.NoData;
import app.pagestate.PageState;
import app.pagestate.PagingState;
import app.permissions.PermissionAndNetworkHelper;
import app.ui.FilterMappers;
import composestate.ComposeState;
import composestate.MutableState;
import filter.FilterOptionsUIModel;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.CollectionsKt;
import runtime.Unit;
import statelist.StateList;

public final class ListEmitter<T> implements FlowCollector<T> {

    public final int kind;
    public final FavouritesViewModel presenter;

    public ListEmitter(FavouritesViewModel favouritesViewModel, int kind) {
        this.kind = kind;
        this.presenter = favouritesViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:{

                // The list is presized from the input iterable before the mapping loop fills it.
                ArrayList arrayList = new ArrayList(CollectionsKt.h((Iterable) obj));
                Iterator<FilterOptionsDomainModel> iterator = ((Iterable<FilterOptionsDomainModel>) obj).iterator();
                // Each mapping gets its own StateParams bound to the presenter with kind 10.
                while (iterator.hasNext()) {arrayList.add(FilterMappers.mapConfig(iterator.next(), new StateParams(this.presenter, 10)));}

                FilterOptionsUIModel filterOptionsUIModel = null;

                if (!arrayList.isEmpty()) {
                    DirectoryViewState state2 = (DirectoryViewState) presenter.getCurrentState();
                    // A filterId of 0 picks the first mapped filter without searching. Otherwise
                    // the first filter whose optionId equals filterId is picked. Example:
                    // optionIds [5, 7, 9] with filterId 7 picks the second filter; with filterId 3
                    // nothing matches, so the code below falls back to the first.
                    if (state2 != null && state2.filterId == 0) {
                        filterOptionsUIModel = (FilterOptionsUIModel) arrayList.get(0);
                    } else {
                        List<Object> candidates = arrayList;
                        Object match = null;

                        Iterator<Object> it = candidates.iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                break;
                            }
                            Object candidate = it.next();
                            FilterOptionsUIModel it2 = (FilterOptionsUIModel) candidate;
                            // The state is read again on every pass, and a null state matches
                            // nothing, which leads to the first-item fallback.
                            DirectoryViewState state3 = (DirectoryViewState) presenter.getCurrentState();
                            if (state3 != null && state3.filterId == it2.optionId) {
                                match = candidate;
                                break;
                            }
                        }
                        filterOptionsUIModel = (FilterOptionsUIModel) match;
                        if (filterOptionsUIModel == null) {
                            filterOptionsUIModel = (FilterOptionsUIModel) arrayList.get(0);
                        }
                    }

                    // Only the chosen model has isSelected forced to true here. The others keep
                    // whatever the mapper set.
                    filterOptionsUIModel.isSelected = true;
                    DirectoryViewState directoryViewState = (DirectoryViewState) presenter.getCurrentState();
                    if (directoryViewState != null) {
                        // The list is cleared and then refilled with addAll, so the same StateList
                        // object now holds exactly the new filters.
                        StateList state4 = directoryViewState.filterList;
                        if (state4 != null) {
                            state4.clear();
                        }
                    }
                    DirectoryViewState directoryViewState2 = (DirectoryViewState) presenter.getCurrentState();
                    if (directoryViewState2 != null) {
                        StateList state5 = directoryViewState2.filterList;
                        if (state5 != null) {
                            state5.addAll(arrayList);
                        }
                    }
                    DirectoryViewState directoryViewState3 = (DirectoryViewState) presenter.getCurrentState();
                    if (directoryViewState3 != null) {
                        MutableState selectedFilter = directoryViewState3.selectedFilter;
                        if (selectedFilter != null) {
                            selectedFilter.setValue(filterOptionsUIModel);
                        }

                    }
                    // loadPlaceholders runs only after the filter list and selectedFilter have
                    // been written.
                    presenter.loadPlaceholders();
                }
                else {
                    // An empty list while the network is available falls through and returns Unit,
                    // leaving the state as it was.
                    if (!PermissionAndNetworkHelper.isNetworkAvailable(presenter.application)) {
                        DirectoryViewState directoryViewState = (DirectoryViewState) presenter.getCurrentState();
                        if (directoryViewState != null) {
                            StateList state4 = directoryViewState.filterList;
                            if (state4 != null) {
                                state4.clear();
                            }
                        }
                        DirectoryViewState directoryViewState4 = (DirectoryViewState) presenter.getCurrentState();
                        if (directoryViewState4 != null) {
                            ComposeState composeState5 = directoryViewState4.networkError;
                            if (composeState5 != null) {
                                MutableState mutableState6 = (MutableState) composeState5;
                                mutableState6.setValue(Boolean.TRUE);
                            }
                        }

                        // The exception leaves emit through rethrow, so it reaches whatever is
                        // collecting the flow.
                        throw rethrow(new UnknownHostException());
                    }
                }

                return Unit.INSTANCE;
            }
            default:{

                // Every kind other than 0 lands here and expects a PagingState.
                PagingState favs=(PagingState)obj;
                List list = favs.list;
                boolean z = false;
                if (list != null && !list.isEmpty()) {
                    Iterator it2 = list.iterator();
                    while (true) {
                        if (!it2.hasNext()) {
                            break;
                        }
                        Object next = it2.next();
                        // The condition holds when next is a LoadingInitial, or a ListItem whose
                        // item is a PlaceHolderItem. The first such page sets z and ends the scan.
                        // Example: [ListItem(real), LoadingInitial] gives true, and a null or
                        // empty list leaves z false.
                        if (!(!(next instanceof LoadingInitial) && (!(next instanceof ListItem) || !(((ListItem) next).item instanceof PlaceHolderItem)))) {
                            z = true;
                            break;
                        }
                    }
                }

                DirectoryViewState directoryViewState = (DirectoryViewState) presenter.getCurrentState();
                if (directoryViewState != null) {
                    ComposeState composeState = directoryViewState.isFavoritesLoading;
                    if (composeState != null) {
                        MutableState mutableState = (MutableState) composeState;
                        // The loading flag is overwritten every time, so it drops to false as soon
                        // as no loading or placeholder page remains.
                        mutableState.setValue(z);
                    }
                }
                // scans for a NoData page; the outcome is not used
                if (!z) {
                    List pages = favs.list;
                    if (pages != null && !pages.isEmpty()) {
                        Iterator pageIterator = pages.iterator();
                        while (pageIterator.hasNext() && !((PageState) pageIterator.next() instanceof NoData)) {}
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
