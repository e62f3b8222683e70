package app.common

import app.functions.NoArgAction
import app.showinterest.model.InterestRequestState
import matching.MatchingDialogUIModel
import matchstatus.MatchingStatus

/** The match dialog an accepted show of interest opens. */
object InterestItems {
    /**
     * The dialog for [request]: its members, its buttons (dismiss, the action, the other member's
     * profile) and texts; [userId] is the signed-in user, who is the sender when the request is his.
     */
    fun create(
        request: InterestRequestState,
        onDismissClicked: NoArgAction,
        onActionClick: NoArgAction,
        onOpenMatchingUserProfile: NoArgAction,
        actionText: Int,
        actionDescription: Int,
        userId: Int,
    ): MatchingDialogUIModel = MatchingDialogUIModel(
        id = request.id,
        status = MatchingStatus(request.status.orEmpty()),
        sender = request.issuer,
        receiver = request.receiver,
        onDismissClicked = onDismissClicked,
        onActionClick = onActionClick,
        onOpenMatchingUserProfile = onOpenMatchingUserProfile,
        actionText = actionText,
        actionDescription = actionDescription,
        iAmSender = request.issuer?.id == userId,
    )
}
