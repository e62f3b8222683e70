/*
 * Describes one exhibitor as a data class and adapts it to the generic ListItem shape. A subset of
 * its fields goes to the ListItem constructor. The overridden accessors then return those same
 * fields under generic names such as subtitle, label or selected. The remaining fields, such as
 * about, email, booth, city and the social links, are read in this file only by toString and the
 * generated data-class members.
 */
package app.exhibitor

/**
 * Because this is a data class, equals, hashCode and copy cover all thirty-one constructor
 * properties, including those not passed to ListItem.
 */
data class ExhibitorDetailsModel(
    private val uniqueId2: Int,
    private val image: String?,
    private val name2: String?,
    private val isAddedToFavourites: Boolean?,
    private val canChat: Boolean?,
    private val about: String?,
    private val email: String?,
    private val type: String?,
    private val membership: String?,
    private val exhibitorId: String?,
    private val exhibitorType: String?,
    private val headline: String?,
    private val title: String?,
    private val industry: String?,
    private val canMeet: Boolean?,
    private val isMatched: Boolean?,
    private val canMatch: Boolean?,
    private val meetingRequestId: Int?,
    private val recommendationScore: Double?,
    private val matchMakingStatus: String?,
    private val ticketPass: String?,
    private val booth: String?,
    private val website: String?,
    private val city: String?,
    private val representatives: ArrayList<*>?,
    private val linkedInLink: String?,
    private val behanceLink: String?,
    private val facebookLink: String?,
    private val instagramLink: String?,
    private val xLink: String?,
    private val companyName: String?,
) : ListItem(uniqueId2, image, name2, isAddedToFavourites, canChat, exhibitorId, industry, headline, exhibitorType, canMeet, canMatch, isMatched, meetingRequestId, recommendationScore, companyName, 0) {
    /**
     * getNumericId and uniqueId both return uniqueId2, so the two id views always agree.
     */
    override fun getNumericId(): Int =
        uniqueId2

    override val uniqueId: Int
        get() = uniqueId2

    override val name: String?
        get() = name2

    /**
     * The string accessors map onto exhibitor fields one to one: subtitle is image, description
     * exhibitorId, label industry, summary headline, extra companyName and footer exhibitorType.
     */
    override fun getSubtitle(): String? =
        image

    override fun getDescription(): String? {
        return exhibitorId
    }

    override fun getLabel(): String? {
        return industry
    }

    override fun getSummary(): String? {
        return headline
    }

    override fun getExtra(): String? {
        return companyName
    }

    override fun getFooter(): String? {
        return exhibitorType
    }

    /**
     * Count and ratio return meetingRequestId and recommendationScore, or null when those are
     * absent.
     */
    override fun getCount(): Int? {
        return meetingRequestId
    }

    override fun getRatio(): Double? {
        return recommendationScore
    }

    /**
     * The Boolean accessors pass null through unchanged rather than turning it into false. Enabled
     * is isAddedToFavourites, locked is canChat, visible is isMatched, expanded is canMeet and
     * selected is canMatch.
     */
    override fun isEnabled(): Boolean? {
        return isAddedToFavourites
    }

    override fun isLocked(): Boolean? {
        return canChat
    }

    override fun isVisible(): Boolean? {
        return isMatched
    }

    override fun isExpanded(): Boolean? {
        return canMeet
    }

    override fun isSelected(): Boolean? {
        return canMatch
    }

    /**
     * Replaces the generated data-class text with an explicit one that labels the object
     * ExhibitorDetailsDomainModel and prints uniqueId2 as id and name2 as name.
     */
    override fun toString(): String {
        return "ExhibitorDetailsDomainModel(id=" + uniqueId2 + ", image=" + image + ", name=" + name2 +
            ", isAddedToFavourites=" + isAddedToFavourites + ", canChat=" + canChat + ", about=" + about +
            ", email=" + email + ", type=" + type + ", membership=" + membership +
            ", exhibitorId=" + exhibitorId + ", exhibitorType=" + exhibitorType + ", headline=" + headline +
            ", title=" + title + ", industry=" + industry + ", canMeet=" + canMeet +
            ", isMatched=" + isMatched + ", canMatch=" + canMatch + ", meetingRequestId=" + meetingRequestId +
            ", recommendationScore=" + recommendationScore + ", matchMakingStatus=" + matchMakingStatus +
            ", ticketPass=" + ticketPass + ", booth=" + booth + ", website=" + website + ", city=" + city +
            ", representatives=" + representatives + ", linkedInLink=" + linkedInLink +
            ", behanceLink=" + behanceLink + ", facebookLink=" + facebookLink +
            ", instagramLink=" + instagramLink + ", xLink=" + xLink + ", companyName=" + companyName + ")"
    }
}
