package app.ui2

import app.model.NamedFlag
import app.functions.Callback1
import app.functions.Callback2
import app.exhibitor.ListItem
import exhibitor.ExhibitorUiModel
import app.schedule.MeetingRecord
import app.meeting5.MeetingInfo
import app.tutorial.model.UserModel

/**
 * The UI model of a named item (moved out of TextMappers, whose other member compiles on its own).
 */
object NamedFlagUiModels {
    /**
     * The branch is chosen by runtime type, and MeetingRecord is checked first. Any type other
     * than these three throws.
     */
    fun NamedFlag.toUiModel(
        onInfo: Callback2? = null,
        onHandleMoveClick: Callback1? = null,
        onSelect: Callback1? = null,
        onLongClick: Callback1? = null,
        onSelectableClick: Callback1?
    ): MeetingInfo {
        return when (this) {
            is MeetingRecord -> {
                MeetingRecordMapper.toUiModel(
                    this,
                    onInfo,
                    onHandleMoveClick,
                    onSelect,
                    onLongClick,
                    onSelectableClick
                )
            }

            is ListItem -> {
                val numericId = getNumericId()
                // Null values become an empty name and false flags, so the UI model gets no nulls
                // for these fields.
                val title = getName() ?: ""
                val richLabel = getSubtitle()
                val locale = getTitle()
                // isEnabled() feeds isSelected, and isSelected() feeds isSwitchOn. Keep these
                // pairings when editing the fields.
                val selectedItem = isEnabled() ?: false
                val isEditable = isLocked() ?: false
                val count = getCount()
                val isVisible = isVisible()
                val isSelected = isSelected()
                val isExpanded = isExpanded()
                val ratio = getRatio()
                // isHighlighted is always false for list items.
                ExhibitorUiModel(
                    numericId = numericId,
                    subtitle = richLabel,
                    name = title,
                    isHighlighted = false,
                    isSelectable = onSelectableClick,
                    isSelected = selectedItem,
                    isLocked = isEditable,
                    onSelect = onSelect,
                    onLongClick = onLongClick,
                    info = onInfo,
                    onHandleMoveClick = onHandleMoveClick,
                    title = locale,
                    isExpanded = isExpanded,
                    isVisible = isVisible,
                    isSwitchOn = isSelected,
                    count = count,
                    ratio = ratio
                )
            }

            is UserModel -> {
                toDisplayModel(
                    onInfo,
                    onHandleMoveClick,
                    onSelect,
                    onLongClick,
                    onSelectableClick
                )
            }

            else -> {
                // Callers must pass only MeetingRecord, ListItem or UserModel; anything else ends
                // the call with this exception.
                throw Exception("Invalid type")
            }
        }
    }
}
