/*
 * Suspend job that reloads the page for the current itemId. It clears the content, then fills it
 * with a group, place or person item chosen by kind, each with its own callbacks. It derives link
 * entries from the loaded item's contact fields. It appends detail rows for the item type and a
 * group's external URL. It finally hides the loader, though only on paths that get past the first
 * check.
 */
package app.page

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.toMutableStateList
import common.toMemberEntry
import common.toPlaceEntry
import converters.statusOf
import details.DetailRow
import groupcallbacks.GroupCallback
import groups.GroupItem
import itemcallbacks.ItemCallback
import itemcallbacks.ItemSelectCallback
import items.GroupKind
import items.PersonItem
import items.PlaceKind
import kotlinx.coroutines.CoroutineScope
import links.EmailLink
import links.FacebookLink
import links.InstagramLink
import links.LinkEntry
import links.PhoneLink
import links.WebsiteLink
import placecallbacks.PlaceCallback
import places.PlaceItem
import theme.Palette

class RefreshCoroutine(val host: TicketViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Without an itemId the job returns at once, before resetContent and without calling
        // hideLoading.
        val index = host.uiState()?.itemId?.value ?: return
        host.resetContent()

        // Load the content for the current kind; a missing state leaves the content untouched.
        when (host.uiState()?.kind?.value) {
            GroupKind -> {
                val content = host.uiState()?.content
                if (content != null) {
                    val group = host.groupLoader.repository.getGroup(index)
                    val onMemberClick = EventForwarder(host, 3)
                    // Each member entry gets EventForwarder kind 3, so a click opens that member
                    // by uniqueId; a null member list stays null.
                    val members = group.members?.map { toMemberEntry(it, null, null, null, null, onMemberClick) }
                    content.value = GroupItem(
                        false, group.id, null, null, group.imageUrl, group.imageUrl, group.name ?: "",
                        group.description, group.category, group.isVerified ?: false, group.isPrivate ?: false,
                        null, null, group.isPrivate ?: false, GroupCallback(23), GroupCallback(24),
                        GroupCallback(25), group.canMessage, group.canFollow, group.canBlock, group.followerCount,
                        group.rating, statusOf(group.connectionStatus), group.username, "", group.website ?: "",
                        group.phone ?: "", group.email ?: "", group.facebook, null, group.instagram ?: "",
                        group.externalUrl, group.imageUrl, members, null, null, null, null, null, null,
                    )
                }
            }
            PlaceKind -> {
                val content = host.uiState()?.content
                if (content != null) {
                    val place = host.placeRepository.getPlace(index)
                    val descriptionCallback = PlaceCallback(20)
                    // A null entry list becomes an empty state list in the constructor call rather
                    // than null.
                    val entryRows = place.entries?.map { toPlaceEntry(it, PlaceCallback(18), PlaceCallback(7)) }
                    content.value = PlaceItem(
                        false, place.id, place.headline, place.address, null, null, place.name ?: "",
                        place.description, place.category, place.isVerified ?: false, place.isPrivate ?: false,
                        descriptionCallback, null, false, place.canMessage, place.canFollow, place.canBlock,
                        place.followerCount, place.rating, statusOf(place.connectionStatus), place.username,
                        PlaceCallback(8), PlaceCallback(9), PlaceCallback(10), place.website, place.phone,
                        place.email, place.facebook, place.instagram, place.city,
                        entryRows?.toMutableStateList() ?: mutableStateListOf(), place.city, place.entryCount,
                        place.openingHours, place.tags?.joinToString(" - "), place.photos,
                    )
                }
            }
            else -> {
                // Any kind other than GroupKind or PlaceKind, including a null kind, loads a
                // person.
                val content = host.uiState()?.content
                if (content != null) {
                    val person = host.personLoader.repository.getPerson(index)
                    content.value = PersonItem(
                        person.id, person.name ?: "", person.headline, person.isVerified ?: false,
                        person.coverUrl, person.avatarUrl, person.username, false, "", person.bio,
                        person.isPrivate ?: false, ItemCallback(11), ItemSelectCallback(12), ItemCallback(12),
                        ItemCallback(13), ItemCallback(14), false, person.canMessage, person.canFollow,
                        person.canBlock, person.followerCount, person.rating, statusOf(person.connectionStatus),
                        person.username, person.location, person.website, person.phone, person.email,
                        person.facebook, person.instagram, person.city, person.country,
                        person.tags?.joinToString(" - "), person.interests,
                    )
                }
            }
        }

        // Links are built in a fixed order: website, phone, email, Facebook, Instagram. Each gets
        // a LinkClickAction whose kind runs 0 to 4 in that same order.
        val item = host.uiState()?.content?.value
        val linkEntries = ArrayList<LinkEntry>()
        item?.websiteUrl?.let { linkEntries.add(LinkEntry(WebsiteLink, it, LinkClickAction(host, it, 0))) }
        item?.phoneNumber?.let { linkEntries.add(LinkEntry(PhoneLink, it, LinkClickAction(host, it, 1))) }
        item?.emailAddress?.let { linkEntries.add(LinkEntry(EmailLink, it, LinkClickAction(host, it, 2))) }
        item?.facebookUrl?.let { linkEntries.add(LinkEntry(FacebookLink, it, LinkClickAction(host, it, 3))) }
        item?.instagramUrl?.let { linkEntries.add(LinkEntry(InstagramLink, it, LinkClickAction(host, it, 4))) }
        // Null fields produce no entry at all, and empty strings are dropped here. For example, a
        // field holding "" yields no link, so the list holds only non-empty values.
        host.uiState()?.links?.value = linkEntries.filter { it.text.isNotEmpty() }

        val current = host.uiState()?.content?.value
        val detailRows = host.uiState()?.details
        val type = current?.type
        // The job stops early only when the type is null or empty and there is no non-empty group
        // externalUrl; the loader is still hidden.
        if (type.isNullOrEmpty()) {
            val url = (current as? GroupItem)?.externalUrl
            if (url.isNullOrEmpty()) {
                host.hideLoading()
                return
            }
        }
        val itemType = current?.type
        // Rows are appended to the existing details list, not replacing it, and nothing is added
        // if the list is null.
        if (itemType != null && detailRows != null) {
            detailRows.add(DetailRow(2131165461, 2131820954, itemType))
        }
        if (current is GroupItem) {
            val url = current.externalUrl
            // The URL row uses EventForwarder kind 2, so clicking it dispatches OpenLink with this
            // URL.
            if (url != null && detailRows != null) {
                detailRows.add(
                    DetailRow(
                        2131165554, 2131821260, url,
                        textColor = Palette.linkColor,
                        onClick = EventForwarder(host, 2),
                    )
                )
            }
        }
        host.hideLoading()
    }
}
