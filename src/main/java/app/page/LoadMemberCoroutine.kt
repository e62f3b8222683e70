/*
 * Loads one member for the profile screen and writes it back into the view model's loading state.
 * It takes the id and screen mode from that state and fetches an exhibitor, a session speaker or a
 * stored member. It then converts the result into a DirectoryDetails through the matching toMember
 * overload. Finally it rebuilds the label/value rows from that model. The run does nothing without
 * a loading state. Which concrete model a mapper builds decides which infoRows branch, and so
 * which rows, the screen gets.
 */
package app.page

import androidx.compose.runtime.mutableStateListOf
import app.R
import app.directory.local.StoredMember
import app.directory.local.getStoredMember
import app.ui.event.InfoUIModel
import com.selderia.techne_summit.modules.bravano.data.model.ExhibitorDataModel
import com.selderia.techne_summit.modules.bravano.data.model.ExhibitorDetailsDataModel
import com.selderia.techne_summit.modules.session_speakers.data.model.SpeakerDataModel
import directory.DirectoryDetails
import directory.Exhibitor
import directory.MatchmakingStatus
import directory.PendingByMe
import directory.PendingByOther
import directory.SessionSpeaker
import directory.TechneDirectoryDetailsUIModel
import exhibitor.ExhibitorDetailsUIModel
import app.ui2.DataModelMappers
import kotlinx.coroutines.CoroutineScope
import speaker.ui.SpeakerDetailsUIModel

/**
 * Loads the member the profile was opened for, by the route's mode: an exhibitor (GET bravano/{id}),
 * a session speaker (GET session_speakers/{id}) or a user (the stored member lists: there is no call
 * for one user by id). Sets the member and its detail rows; a failure ends in the view model's
 * error handler (network error and retry).
 */
class LoadMemberCoroutine(val viewModel: TicketViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null loading state ends the run at once, so nothing below is cleared or set.
        val state = viewModel.loadingState ?: return
        val id = state.networkMemberId.value
        // dismissError runs before any lookup, so it takes effect even when the lookup then
        // throws.
        viewModel.dismissError()
        // Any mode other than Exhibitor and SessionSpeaker falls through to the stored members. A
        // null result from any source leaves member null instead of keeping the previous one.
        val member: DirectoryDetails? = when (state.screenMode.value) {
            Exhibitor -> viewModel.exhibitorRepository.getExhibitor2(id)?.let { toMember(it) }
            SessionSpeaker -> viewModel.speakerRepository.fetchSessionSpeakerDetails(id)?.let { toMember(it) }
            else -> viewModel.directoryLocalDataSource.getStoredMember(id)?.let { toMember(it) }
        }
        // A null member is still written, replacing the earlier one. infoRows then returns no
        // rows, so the list ends up empty.
        state.userUIModel.value = member
        // Clearing before adding keeps rows from an earlier run from piling up when the coroutine
        // is invoked again.
        state.infoList.clear()
        state.infoList.addAll(infoRows(member))
        // retry is reached only after the member and rows are written. An exception from a lookup
        // leaves invoke before any of these writes.
        viewModel.retry()
    }

    /**
     * Maps the status strings to the two pending states. Every other value, null included, gives
     * no status: "pending_by_him" becomes PendingByOther and "accepted" becomes null.
     */
    private fun statusOf(value: String?): MatchmakingStatus? = when (value) {
        "pending_by_me" -> PendingByMe
        "pending_by_him" -> PendingByOther
        else -> null
    }

    /** The exhibitor as the exhibitor's model, so that its star goes to the exhibitors' toggle. */
    private fun toMember(exhibitor: ExhibitorDataModel): DirectoryDetails {
        // Email, about, booth, website, city, the links, the representatives and the matchmaking
        // status exist only on the details subtype. For a plain ExhibitorDataModel they stay null,
        // and booth and city become "" through orEmpty.
        val details = exhibitor as? ExhibitorDetailsDataModel
        // A missing id becomes 0, a missing company name "", a missing ticket pass "Exhibitor",
        // and missing favourite and chat flags false. Every click and expand callback is left null
        // here.
        return ExhibitorDetailsUIModel(
            showShimmer = false,
            uniqueId = exhibitor.id ?: 0,
            email = details?.email,
            about = details?.about,
            type = "Exhibitor",
            membership = exhibitor.exhibitorType,
            name = exhibitor.companyName ?: "",
            image = exhibitor.logo,
            title = exhibitor.headline,
            isAddedToFavourites = exhibitor.isFavored ?: false,
            showChatIcon = exhibitor.canChat ?: false,
            onAddToFavorites = null,
            onChatClicked = null,
            showActionRow = true,
            onClick = null,
            onExpand = null,
            onCollapse = null,
            canMeet = exhibitor.canMeet,
            isMatched = exhibitor.isMatched,
            canMatch = exhibitor.canMatch,
            meetingRequestId = exhibitor.meetingRequestId,
            recommendationScore = exhibitor.recommendationScore,
            matchmakingStatus = statusOf(details?.matchmakingStatus),
            ticketPass = exhibitor.ticketPass ?: "Exhibitor",
            service = "",
            exhibitorId = exhibitor.exhibitorId.orEmpty(),
            booth = details?.booth.orEmpty(),
            headline = exhibitor.headline.orEmpty(),
            website = details?.website,
            phoneNumber = null,
            city = details?.city.orEmpty(),
            industry = exhibitor.industry,
            exhibitorType = exhibitor.exhibitorType,
            representatives = details?.representatives?.map { DataModelMappers.toUser(it) },
            linkedInLink = details?.linkedInLink,
            behanceLink = details?.behanceLink,
            facebookLink = details?.facebookLink,
            instagramLink = details?.instagramLink,
            xLink = details?.xLink,
            companyName = exhibitor.companyName,
        )
    }

    /**
     * A null name becomes "" and null favourite and chat flags become false. canMeet, isMatched,
     * canMatch and matchmakingStatus are always null, and sessions starts as an empty list.
     * companyName fills both companyName and company, and infoRows reads company.
     */
    private fun toMember(speaker: SpeakerDataModel): DirectoryDetails = SpeakerDetailsUIModel(
        showShimmer = false,
        id = speaker.id,
        email = speaker.email,
        about = speaker.about,
        type = "Speaker",
        membership = null,
        name = speaker.name ?: "",
        image = speaker.image,
        title = speaker.title,
        isAddedToFavourites = speaker.isAddedToFavourites ?: false,
        showChatIcon = speaker.canChat ?: false,
        onAddToFavorites = null,
        onChatClicked = null,
        showActionRow = true,
        canMeet = null,
        isMatched = null,
        canMatch = null,
        meetingRequestId = speaker.requestId,
        recommendationScore = speaker.recommendationScore,
        matchmakingStatus = null,
        ticketPass = speaker.ticketPass,
        onClick = null,
        onExpand = null,
        onCollapse = null,
        linkedInLink = speaker.linkedInLink,
        behanceLink = speaker.behanceLink,
        facebookLink = speaker.facebookLink,
        instagramLink = speaker.instagramLink,
        xLink = speaker.xLink,
        companyName = speaker.companyName,
        sessions = mutableStateListOf(),
        company = speaker.companyName,
        linkedUserId = null,
        industry = null,
        lookingFor = null,
        interests = speaker.interests,
    )

    /**
     * Passes null for email, industry, lookingFor and interests. With these values, only the
     * company row of the user branch in infoRows can appear. ticketPass fills both type and
     * ticketPass, and membership is "".
     */
    private fun toMember(user: StoredMember): DirectoryDetails = TechneDirectoryDetailsUIModel(
        id = user.id,
        name = user.name ?: "",
        image = user.image,
        isAddedToFavourites = user.isAddedToFavourites ?: false,
        email = null,
        about = null,
        type = user.ticketPass,
        showShimmer = false,
        membership = "",
        title = user.title,
        showChatIcon = user.canChat ?: false,
        onAddToFavorites = null,
        onChatClicked = null,
        onClick = null,
        onCollapse = null,
        onExpand = null,
        showActionRow = true,
        canMeet = user.canMeet,
        isMatched = user.isMatched,
        canMatch = null,
        meetingRequestId = null,
        recommendationScore = null,
        matchmakingStatus = null,
        ticketPass = user.ticketPass,
        companyName = user.companyName,
        linkedInLink = null,
        behanceLink = null,
        facebookLink = null,
        instagramLink = null,
        xLink = null,
        industry = null,
        iAm = null,
        lookingFor = null,
        interests = null,
    )

    /**
     * Builds the rows in a fixed order for each concrete model type. A null member, or any other
     * DirectoryDetails type, matches no branch and yields an empty list.
     */
    private fun infoRows(member: DirectoryDetails?): List<InfoUIModel> {
        val rows = ArrayList<InfoUIModel>()
        fun add(title: Int, value: String?) {
            // Null, empty and blank values are skipped, so a city of "  " adds no row. Each row
            // pairs a string resource id with its text.
            if (!value.isNullOrBlank()) rows.add(InfoUIModel(title, value))
        }
        when (member) {
            is TechneDirectoryDetailsUIModel -> {
                add(R.string.member_profile_email, member.email)
                add(R.string.member_profile_company, member.companyName)
                add(R.string.member_profile_industry, member.industry)
                add(R.string.member_profile_looking_for, member.lookingFor)
                // The interests are joined as "a, b". An empty collection joins to "" and is then
                // dropped by the blank check.
                add(R.string.member_profile_interests, member.interests?.joinToString(", "))
            }
            is ExhibitorDetailsUIModel -> {
                add(R.string.member_profile_email, member.email)
                add(R.string.member_profile_industry, member.industry)
                // Booth and city were made non-null with orEmpty in toMember, so a missing one
                // arrives as "" and adds no row.
                add(R.string.member_profile_booth, member.booth)
                add(R.string.member_profile_website, member.website)
                add(R.string.member_profile_city, member.city)
            }
            is SpeakerDetailsUIModel -> {
                add(R.string.member_profile_email, member.email)
                // The speaker branch reads company, not companyName; toMember fills both from the
                // same value.
                add(R.string.member_profile_company, member.company)
                add(R.string.member_profile_interests, member.interests?.joinToString(", "))
            }
        }
        return rows
    }
}
