/*
 * Draws a white column with a title row and, below it, a lazy list of item rows taken from the
 * current DetailUiModel. The header model is built from a fixed string resource and the
 * isEmptyState flag. The row list and the lazy-list content lambda are each remembered under keys,
 * so they are rebuilt only when their inputs change.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.res.dimenToDp
import app.ui2.LazyList
import app.ui2.TitleRowComposables
import app.ui4.StringWrapper
import app.ui4.TitleItemUiModel

/**
 * Reading listUiModel.value during composition ties this composable to that State, so a new model
 * causes recomposition and a new remember key.
 */
@Composable
fun ListContent(
  listUiModel: State<DetailUiModel>,
  isEmptyState: Boolean
) {
  // Keyed on the current model, so later changes to listUiModel reach the list.
  val itemList = remember(listUiModel.value) {
    listUiModel.value.items
  }

  // Rebuilt when isEmptyState changes, so the header follows the current value.
  val headerModel: TitleItemUiModel = remember(isEmptyState) {
    TitleItemUiModel(
      text = StringWrapper(2131821221, null, null),
      isEmpty = isEmptyState
    )
  }

  // Background comes before padding in the chain, so the white fill also covers the 20dp bottom
  // padding; the 14dp spacing separates the header row from the list.
  Column(
    modifier = Modifier
      .background(color = Color.White, shape = RectangleShape)
      .padding(bottom = 20.dp),
    verticalArrangement = Arrangement.spacedBy(14.dp)
  ) {
    TitleRowComposables(model = headerModel)
    // Keying the lambda on itemList hands LazyList the same content instance across recompositions
    // until the items change.
    val listContent: LazyListScope.() -> Unit = remember(itemList) {
      { items(itemList) { item -> DetailItemRow(item) } }
    }
    LazyList(
      padding = PaddingValues(horizontal = dimenToDp(2131099824)),
      verticalArrangement = Arrangement.spacedBy(dimenToDp(2131099825)),
      content = listContent
    )
  }
}
