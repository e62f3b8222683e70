package mapping

import directory.DirectoryDetails

/** The member with its favourite flag set to [isEnabled]. */
fun DirectoryDetails.copyWithEnabled(isEnabled: Boolean): DirectoryDetails =
    copyWithFlags(showActionRow, isEnabled, showChatIcon)
