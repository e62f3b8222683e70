/*
 * Extension helpers shared by several screens. Two EdgeEffect calls use the distance-aware API on
 * SDK 31 and above and fall back below it. Two conversions turn a UserModel into UI models; they
 * mostly copy fields, replacing null names, emails, avatars and owner fields with empty strings
 * and null contact flags with false. Nothing here keeps state.
 */
package app.ui

import android.os.Build
import android.widget.EdgeEffect
import app.tutorial.model.UserModel
import app.user2.UserUiModel
import edgeeffect.EdgeEffectApi21
import edgeeffect.EdgeEffectApi31

/**
 * Edge-effect and user-model conversions that several screens share (moved out of
 * NotificationUtils, whose notification row they are not part of).
 */
object UserDisplayModels {

    /**
     * The stretch distance is only read on SDK 31 and above; older versions always report 0.
     */
    fun EdgeEffect.getDistance(): Float {
        if (Build.VERSION.SDK_INT >= 31) {
            return EdgeEffectApi31.getDistance(this)
        }
        return 0f
    }

    /**
     * Returns the pull distance consumed: on SDK 31 and above this is the value the platform
     * reports, which may be less than deltaDistance. Below that, the pull is applied and
     * deltaDistance is returned whole, so 0.2 in gives 0.2 out.
     */
    fun EdgeEffect.onPull(deltaDistance: Float, displacement: Float): Float {
        if (Build.VERSION.SDK_INT >= 31) {
            return EdgeEffectApi31.onPullDistance(this, deltaDistance, displacement)
        }
        EdgeEffectApi21.onPull(this, deltaDistance, displacement)
        return deltaDistance
    }

    fun UserModel.toDisplayModel(
        onInvitee: (email: String, contactId: String?) -> Unit,
        onMerge: (UserModel) -> Unit,
        onAdd: (String) -> Unit,
        onTrustChanged: (String) -> Unit,
        onBlock: (String) -> Unit
    ): Item {
        // isInvitation is always false here; a null name becomes an empty string, and null contact
        // or registration flags become false.
        return Item(
            id = this.id,
            avatarUrl = this.avatarUrl,
            name = this.name ?: "",
            phone = this.phone,
            description = this.description,
            isUserInContactList = this.isContact ?: false,
            isRealUser = this.isRegistered ?: false,
            isInvitation = false,
            onAdd = onAdd,
            onTrustChanged = onTrustChanged,
            onInvitee = onInvitee,
            onMerge = onMerge,
            onBlock = onBlock,
            payload = this.payload
        )
    }

    fun UserModel.toSummaryModel(): UserUiModel {

        // isRealUser holds a number: any value other than 0 counts as a real user, while
        // realUserType keeps the raw value. Description and reminder are trimmed, and group names
        // are joined, so [A, B] gives "A - B". Each model starts unselected with a click that does
        // nothing.
        return UserUiModel(
            id = this.id,
            name = this.name ?: "",
            email = this.email ?: "",
            phone = this.phone,
            avatarUrl = this.avatarUrl ?: "",
            isRealUser = this.isRealUser != 0,
            isInvitation = this.isInvitation,
            isUserInContactList = this.isUserInContactList ?: false,
            localId = this.key,
            isSharedContact = this.isSharedContact,
            ownerEmail = this.ownerEmail ?: "",
            ownerId = this.ownerId ?: "",
            syncStatus = this.syncStatus,
            infoSource = this.dataSource,
            isSnoozed = this.isSnoozed,
            trustStatus = this.trustStatus,
            description = this.description?.trim(),
            reminder = this.localInfo?.trim(),
            payload = this.payload,
            modifiedAt = this.modifiedAt,
            createdAt = this.createdAt,
            groupNames = this.groupNames?.joinToString(" - "),
            addedEvents = this.addedEvents,
            realUserType = this.isRealUser,
            isMuted = this.isMuted,
            group = this.group?.let { toGroupUiModel(it, null) },
            isArchived = this.isArchived,
            isSelected = false,
            onClick = {},
            soundNotch = this.soundNotch,
            soundNotchName = this.soundNotchName,
            ringtoneUri = this.ringtoneUri,
            vibrationPattern = this.vibrationPattern,
            notchAttrValues = this.notchAttrValues,
        )
    }
}
