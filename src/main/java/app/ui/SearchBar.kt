package app.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/**
 * A search field over [currentSearchText], its hint the string [searchHint]: each change goes to
 * [onSearch]. With [isVisible] a clear button empties it and hands the empty text to [onSearch2].
 */
@Composable
fun SearchBar(
    searchHint: Int,
    currentSearchText: MutableState<String>,
    isSearchingEnabled: Boolean,
    isVisible: Boolean,
    onSearch: (String) -> Unit,
    onSearch2: (String) -> Unit,
) {
    OutlinedTextField(
        value = currentSearchText.value,
        onValueChange = {
            currentSearchText.value = it
            onSearch(it)
        },
        enabled = isSearchingEnabled,
        placeholder = { Text(stringResource(searchHint)) },
        singleLine = true,
        trailingIcon = if (isVisible) {
            {
                IconButton(onClick = { currentSearchText.value = ""; onSearch2("") }) {
                    Icon(Icons.Default.Close, contentDescription = null)
                }
            }
        } else null,
        modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
    )
}
