/*
 * Renders a column of rows, each with a radio marker and a label, for one of three item types.
 * Every row gets a base modifier from an ItemModifierLambda that is remembered per index and list.
 * A row click passes the item to onItemClick. A radio shows as selected when its item equals the
 * value in selectionState, so the caller owns the selection and updates that state. The items must
 * match the kind, because each element is cast to the kind's model type.
 */
package app.feed

import app.agenda.ui.ColorsCompanion
import app.agenda.ui.SelectionRadio
import app.agenda.ui.TextStyleLocal
import meeting2.MeetingDateUiModel
import meeting2.MeetingTimeSlotUiModel
import app.modifiers.clickableItem
import app.meetings.ZentaDorReasonUiModel
import app.time.FormattableTime
import app.ui.ListDivider
import app.ui.radioButtonColors
import app.ui.timeFormatter
import app.ui2.AppText
import app.ui2.shimmer
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp

// Draws a selectable list; kind picks the item type: 0 dates, 1 time slots, else rejection reasons.
class SelectableListLambda(@JvmField val items : List<*>,
                              @JvmField val onItemClick : (Any?) -> Unit,
                            @JvmField val selectionState : MutableState<*>?,
                            @JvmField val kind : Int) : @Composable () -> Unit {


    @Composable
    override fun invoke() {

        // Each branch casts every element to one model type, so a list whose elements don't match
        // the kind throws ClassCastException on the first mismatched item.
        when (kind){
            0->{

                Column {

                    items.forEachIndexed { index, item ->

                        val itemCopy=item as MeetingDateUiModel

                        // The modifier lambda is kept across recompositions and rebuilt only when
                        // the index or the list instance changes. Kind 0 is passed in alongside
                        // them.
                        val itemModifier = remember(index, items) { ItemModifierLambda(index, 0, items) }

                        // Background and click come before the 16dp padding, so both the coloured
                        // area and the touch target cover the whole row, padding included.
                        Row(
                            modifier = itemModifier()
                                .background(ColorsCompanion.current.surface)
                                .fillMaxWidth()
                                .clickableItem(remember(onItemClick, itemCopy) { { onItemClick(itemCopy) } })
                                .padding(16.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {

                            // The radio is disabled so it takes no clicks itself, and selection
                            // happens only through the row click. The `!!` means kinds 0 and 1
                            // require a non-null selectionState and throw otherwise. Equality uses
                            // the model's equals, not identity.
                            SelectionRadio(
                                modifier = Modifier.shimmer(itemCopy.isLoading),
                                selected = itemCopy == selectionState!!.value,
                                enabled = false,
                                colors = radioButtonColors(ColorsCompanion.current.accent)
                            )

                            // The label is indented 10dp from the radio, and both shimmer while
                            // the item is loading.
                            AppText(
                                itemCopy.date,
                                textStyle = TextStyleLocal.current.body.copy(color = ColorsCompanion.current.primaryText),
                                modifier = Modifier.fillMaxWidth().padding(start = 10.dp).shimmer(itemCopy.isLoading)
                            )

                        }

                        // Only add a divider if it's not the last item in the list.
                        if (index != items.size - 1) {
                            // The divider's thickness and horizontal inset are read from dimension
                            // resources by their raw ids.
                            ListDivider(
                                color = ColorsCompanion.current.divider,
                                thickness = dimensionResource(2131099734),
                                modifier = Modifier.padding(horizontal = dimensionResource(2131100737))
                            )
                        }
                    }
                }


            }

            1->{

                Column {
                    items.forEachIndexed { index, item ->

                        val itemCopy=item as MeetingTimeSlotUiModel

                        // The same modifier caching applies as for dates, with kind 1 passed in.
                        val itemModifier = remember(index, items) { ItemModifierLambda(index, 1, items) }

                        Row(
                            modifier = itemModifier()
                                .background(ColorsCompanion.current.surface)
                                .fillMaxWidth()
                                .clickableItem(remember(onItemClick, itemCopy) { { onItemClick(itemCopy) } })
                                .padding(16.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {

                            SelectionRadio(
                                modifier = Modifier.shimmer(itemCopy.isLoading),
                                selected = itemCopy == selectionState!!.value,
                                enabled = false,
                                colors = radioButtonColors(ColorsCompanion.current.accent)
                            )

                            // Both ends of the slot are wrapped with the "hh:mm a" pattern and
                            // formatted with the same formatter.
                            val formatter = timeFormatter()
                            val start = FormattableTime(itemCopy.slotStart, "hh:mm a")
                            val end = FormattableTime(itemCopy.slotEnd, "hh:mm a")
                            // A time that fails to format is shown as an empty string.
                            val startText = formatter.format(start).getOrDefault("")
                            // For example, if the start formats as "09:00 AM" and the end fails,
                            // the label reads "09:00 AM - ". If both fail, it reads " - ".
                            val endText = formatter.format(end).getOrDefault("")

                            // The label joins the two times with " - " into a single line of text.
                            AppText(
                                "$startText - $endText",
                                textStyle = TextStyleLocal.current.body.copy(color = ColorsCompanion.current.primaryText),
                                modifier = Modifier.fillMaxWidth().padding(start = 10.dp).shimmer(itemCopy.isLoading)
                            )
                        }

                        // Only add a divider if it's not the last item in the list.
                        if (index != items.size - 1) {
                            ListDivider(
                                color = ColorsCompanion.current.divider,
                                thickness = dimensionResource(2131099734),
                                modifier = Modifier.padding(horizontal = dimensionResource(2131100737))
                            )
                        }
                    }
                }

            }

            else ->{

                // Any kind other than 0 or 1 is treated as a list of rejection reasons.
                Column {
                    items.forEachIndexed { index, item ->

                        val itemCopy=item as ZentaDorReasonUiModel

                        // Kind 2 is passed in even when this branch was reached by some other
                        // unexpected kind.
                        val itemModifier = remember(index, items) { ItemModifierLambda(index, 2, items) }

                        Row(
                            modifier = itemModifier()
                                .background(ColorsCompanion.current.surface)
                                .fillMaxWidth()
                                .clickableItem(remember(onItemClick, itemCopy) { { onItemClick(itemCopy) } })
                                .padding(16.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {

                            // Unlike the other two kinds, this uses a safe call, so a null
                            // selectionState just leaves every radio unselected.
                            SelectionRadio(
                                modifier = Modifier.shimmer(itemCopy.isLoading),
                                selected = itemCopy == selectionState?.value,
                                enabled = false,
                                colors = radioButtonColors(ColorsCompanion.current.accent)
                            )

                            // A reason with a null body shows as an empty label, but the row can
                            // still be clicked.
                            AppText(
                              itemCopy.body ?: "",
                                textStyle = TextStyleLocal.current.body.copy(color = ColorsCompanion.current.primaryText),
                                modifier = Modifier.fillMaxWidth().padding(start = 10.dp).shimmer(itemCopy.isLoading)
                            )
                        }

                        // Only add a divider if it's not the last item in the list.
                        if (index != items.size - 1) {
                            // The dividers use the same dimension resources as the other two
                            // lists, so all three lists look alike.
                            ListDivider(
                                color = ColorsCompanion.current.divider,
                                thickness = dimensionResource(2131099734),
                                modifier = Modifier.padding(horizontal = dimensionResource(2131100737))
                            )
                        }
                    }
                }
            }

        }

    }


}
