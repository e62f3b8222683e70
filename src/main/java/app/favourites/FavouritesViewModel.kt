package app.favourites

import app.internal.ActionQueue
import app.exhibitor.ExhibitorModel
import app.favourites2.FavouritesRepoHolder
import app.favourites2.RepoHolder
import app.favourites2.UserFavouritesRepoHolder
import app.functions.NoArgAction
import app.meeting.MeetingTimeSlotEntry
import app.model4.BaseEventModel
import app.request.domain.RepoWrapper
import app.schedule.MeetingRecord
import techne.directory.DirectoryDetailsModel
import app.tutorial.model.UserModel as TutorialUserModel
import domain.user.CreateUserUseCase
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Each action passed in is launched once, at construction, with an empty coroutine context.
 */
abstract class FavouritesViewModel(
    getUserUpdatesUseCase: CreateUserUseCase,
    vararg actions: NoArgAction,
) : UserUpdatesViewModel(getUserUpdatesUseCase) {
    private val actionQueue =
        ActionQueue()
    /**
     * The four use cases below must be assigned before toggleFavourite's coroutine reaches the
     * branch that reads them. An unset one throws for that item type only.
     */
    lateinit var toggleAddSessionToScheduleUseCase: RepoWrapper
    lateinit var toggleUserFavouritesUseCase: UserFavouritesRepoHolder
    lateinit var toggleExhibitorFavouritesUseCase: FavouritesRepoHolder
    lateinit var toggleSessionSpeakerFavoriteUseCase: RepoHolder

    init {
        actions.forEach {
            launchWithContext(
                action = it,
                context = EmptyCoroutineContext,
            )
        }
    }

    abstract fun onSelected(item: MeetingTimeSlotEntry)

    fun toggleFavourite(
        item: MeetingTimeSlotEntry,
        fav: Boolean = true,
    ) {
        // The error is dismissed before the toggle is queued, and retry() runs only after
        // actionQueue.runSuspend returns.
        launchWithContext(
            context = EmptyCoroutineContext,
            action = {
                val ownUserId = -1
                dismissError()
                actionQueue.runSuspend {
                    // Dispatch is on the item's runtime type and the first matching branch wins.
                    // Sessions are toggled without fav. Unmatched types do nothing.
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
                        else -> {}
                    }
                }
                retry()
            },
        )
    }
}
