/*
 * Base view model for screens that toggle favourites or schedule entries. At construction, each
 * passed Action is executed and its flow is collected in its own coroutine, which forwards
 * non-null items to onSelected. toggleFavourite launches a coroutine that calls dismissError,
 * which calls showLoading. It then sends the item by type to one of four repository holders inside
 * the action queue, and finally calls retry, which by default hides loading. Each lateinit holder
 * must be assigned before toggleFavourite gets an item of its matching type.
 */
package app.favourites

import app.internal.ActionQueue
import app.exhibitor.ListItem as ExhibitorModel
import app.favourites2.FavouritesRepoHolder
import app.favourites2.RepoHolder
import app.favourites2.RepoWrapper as UserFavouritesRepoHolder
import app.functions.NoArgAction
import app.meeting.MeetingTimeSlotEntry
import app.model4.BaseEventModel
import app.request.domain.RepoWrapper
import app.schedule.MeetingRecord
import model.SpeakerModel
import techne.directory.DirectoryDetailsModel
import app.tutorial.model.UserModel as TutorialUserModel
import domain.user.CreateUserUseCase
import kotlin.coroutines.EmptyCoroutineContext
import app.mvi.NavigationMarker
import app.mvi.ViewState
import selection.SelectableItem
import task.Action
import app.agenda.repository.toggleSessionInSchedule
import app.favorites2.toggleExhibitorFavourite
import app.favorites2.toggleSpeakerFavourite
import app.favorites2.toggleUserFavourite

abstract class FavouritesViewModel<S : ViewState, E : NavigationMarker>(
    getUserUpdatesUseCase: CreateUserUseCase,
    vararg actions: Action,
) : UserUpdatesViewModel<S, E>(getUserUpdatesUseCase) {
    private val actionQueue =
        ActionQueue()
    lateinit var toggleAddSessionToScheduleUseCase: RepoWrapper
    lateinit var toggleUserFavouritesUseCase: UserFavouritesRepoHolder
    lateinit var toggleExhibitorFavouritesUseCase: FavouritesRepoHolder
    lateinit var toggleSessionSpeakerFavoriteUseCase: RepoHolder

    init {
        // A null item returns only from the collect lambda, so that one emission is skipped and
        // collection continues.
        actions.forEach {
            launchWithContext(
                action = { it.execute().collect { item -> onSelected(item ?: return@collect) } },
                context = EmptyCoroutineContext,
            )
        }
    }

    abstract fun onSelected(item: SelectableItem)

    fun toggleFavourite(
        item: SelectableItem,
        fav: Boolean = true,
    ) {
        launchWithContext(
            context = EmptyCoroutineContext,
            action = {
                val ownUserId = -1
                dismissError()
                actionQueue.runSuspend {
                    // A BaseEventModel ignores fav and toggles the session in the schedule.
                    // Directory entries and user models go to user favourites with sourceId -1,
                    // and MeetingRecord and SpeakerModel both go to speaker favourites. Any other
                    // type does nothing, but loading is still shown and then hidden.
                    when (item) {

                        is BaseEventModel -> toggleAddSessionToScheduleUseCase.repo.toggleSessionInSchedule(
                            itemModel = item
                        )

                        is DirectoryDetailsModel, is TutorialUserModel ->
                            toggleUserFavouritesUseCase.repo.toggleUserFavourite(
                                id = item.uniqueId,
                                sourceId = ownUserId,
                                isFavourite = fav
                            )

                        is ExhibitorModel -> toggleExhibitorFavouritesUseCase.repo.toggleExhibitorFavourite(
                            id = item.uniqueId,
                            isFavourite = fav
                        )

                        is MeetingRecord -> toggleSessionSpeakerFavoriteUseCase.repo.toggleSpeakerFavourite(
                            id = item.uniqueId,
                            isFavourite = fav
                        )
                        // The member profile's speaker (the build's speaker model, the first commit's
                        // MeetingRecord subclass) goes the same way.
                        is SpeakerModel -> toggleSessionSpeakerFavoriteUseCase.repo.toggleSpeakerFavourite(
                            id = item.uniqueId,
                            isFavourite = fav
                        )
                        else -> {}
                    }
                }
                retry()
            },
        )
    }
}
