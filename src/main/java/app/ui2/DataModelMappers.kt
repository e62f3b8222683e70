/*
 * Turns remote data models into domain models with stateless functions, filling defaults where the
 * data model allows nulls.
 */
package app.ui2

import app.mapper.FilterTypeMapper
import app.model.kind.EmptyParcelable
import app.model.kind.FilterOptionsDomainModel
import app.tutorial.model.UserModel
import app.ui.EventMapper
import com.selderia.techne_summit.modules.filter_options.data.remote.model.FilterOptionsDataModel
import com.selderia.techne_summit.modules.user.data.model.UserDataModel

object DataModelMappers {
    /**
     * The id, or 0 when null, fills both leading parameters; only an exhibitorType exactly equal
     * to "startup" yields EmptyParcelable, and anything else, null included, yields null.
     */
    fun toFilterOption(model: FilterOptionsDataModel) = FilterOptionsDomainModel(
        model.id ?: 0,
        model.id ?: 0,
        model.title,
        FilterTypeMapper.map(model.filterType),
        model.listPath,
        model.favoritePath,
        model.showPath,
        if (model.exhibitorType == "startup") EmptyParcelable else null
    )

    /**
     * Null flags and counts get defaults, false for push notifications and 0 for the count; ticket
     * fields are null without a ticket, and hasTicket is true only when one exists. qrCodeImage
     * comes from the ticket, qrCodeImageUrl from the user. Interests drop null and empty entries,
     * so ["a", "", null] becomes ["a"], while a null list stays null.
     */
    fun toUser(model: UserDataModel) = UserModel(
        id = model.id,
        name = model.name,
        authToken = model.authToken,
        image = model.image,
        ticketPass = model.ticketPass,
        hasUnReadNotifications = model.hasUnReadNotifications,
        pushNotificationEnabled = model.pushNotificationsEnabled ?: false,
        ticketEmbeddedLink = model.ticket?.link,
        hasTicket = model.ticket != null,
        ticketStatus = model.ticket?.isCompleted,
        bookingReference = model.ticket?.bookingReference,
        jobTitle = model.jobTitle,
        qrCodeImage = model.ticket?.qrCodeImage,
        validationPeriod = model.ticket?.validationPeriod,
        isPasswordMustChange = model.isPasswordMustChange,
        email = model.email,
        notificationsCount = model.notificationsCount ?: 0,
        about = model.about,
        interests = model.interests?.filter { !it.isNullOrEmpty() }?.toList(),
        isAddedToFavourites = model.isAddedToFavourites,
        canChat = model.canChat,
        phoneNumber = model.phoneNumber,
        qrCodeImageUrl = model.qrCodeImage,
        hasCheckedIn = model.hasCheckedIn,
        companyName = model.companyName,
        industry = model.industry,
        iAm = model.iAm,
        lookingFor = model.lookingFor,
        isRegistrationComplete = model.isRegistrationCompleted,
        defaultEvent = model.defaultEvent?.let { EventMapper.toEventDomainModel(it) },
        canMeet = model.canMeet,
        isMatched = model.isMatched,
        canMatch = model.canMatch,
        meetingRequestId = model.meetingRequestId,
        matchmakingStatus = model.matchmakingStatus,
        linkedInLink = model.linkedInLink,
        behanceLink = model.behanceLink,
        facebookLink = model.facebookLink,
        instagramLink = model.instagramLink,
        xLink = model.xLink,
        recommendationScore = model.recommendationScore,
    )
}
