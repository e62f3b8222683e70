/*
 * Holds Compose mutable state for one screen: refreshing and network-error flags that start false,
 * and a nullable UI model that starts null. Views can read and write these holders.
 */
package ui.events

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.event.ui.EventNotRegisteredUIModel
import app.mvi.ViewState

class EventNotRegisteredViewState : ViewState {
  override val isRefreshing: MutableState<Boolean> = mutableStateOf(false)
  override val networkError: MutableState<Boolean> = mutableStateOf(false)
  val eventNotRegisteredUIModel: MutableState<EventNotRegisteredUIModel?> = mutableStateOf(null)

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is EventNotRegisteredViewState) return false

    // Compares the MutableState holders themselves, so equality between two separately built
    // states depends on MutableState's own equals rather than on the values inside.
    if (isRefreshing != other.isRefreshing) return false
    if (networkError != other.networkError) return false
    if (eventNotRegisteredUIModel != other.eventNotRegisteredUIModel) return false

    return true
  }

  override fun hashCode(): Int {
    var result = isRefreshing.hashCode()
    result = 31 * result + networkError.hashCode()
    result = 31 * result + eventNotRegisteredUIModel.hashCode()
    return result
  }

  override fun toString(): String {
    return "EventNotRegisteredViewState(list=null, isRefreshing=$isRefreshing, networkError=$networkError, eventNotRegisteredUIModel=$eventNotRegisteredUIModel)"
  }
}
