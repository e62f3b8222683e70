/*
 * Groups Compose list helpers and theme attribute lookups in one object. ItemsList and
 * RecommendedUsersList build lazy lists from remembered content. The second wires a paging
 * controller, its list state and derived adapter state into a paging renderer. All the lookup
 * functions go through resolveTypedValue, which returns null when the current theme cannot resolve
 * the attribute. resolveBooleanAttr turns that null into a fallback, while requireTypedValue turns
 * it into an exception.
 */
package app.ui.compose2

import android.content.Context
import android.util.TypedValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import app.lazy.LazyListContent
import app.meeting4.SwitchInvoker
import app.paging4.PagingController
import app.ui.PagingUiComposables
import app.ui.content.ContentLambda2
import app.ui2.CancellationHandler
import app.ui2.HeaderBar
import app.ui2.QrActionComposables
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.caughtup.dimenToDp

object ThemeAttrs {

    var themeStyles: ThemeStyles? = null

    @Composable
    fun ItemsList(list: List<Any?>) {
        // The content is remembered against the list, so it is rebuilt only when an unequal list
        // is passed in.
        HeaderBar.LazyItemList(
            padding = PaddingValues(horizontal = dimenToDp(2131099824).dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            content = remember(list) { LazyListContent(2, list) }
        )
    }

    @Composable
    fun RecommendedUsersList(
        recommendedUsersListSource: PagingController,
        recommendedUsersListState: LazyListState,
        recommendedUserListSize: MutableState<Int>,
    ) {
        val recyclerHeight = QrActionComposables.rememberListOffsetState(recommendedUsersListState)
        val recyclerPadding = CancellationHandler.rememberFlingBehavior(recommendedUsersListState)

        // The key is the current size value, so a new size creates a fresh derived state on
        // recomposition. Reading value here also makes this composable recompose when the size
        // changes.
        val recommendedUserItemAdapter = remember(recommendedUserListSize.value) {
            derivedStateOf(SwitchInvoker(recommendedUsersListSource, 22))
        }
        PagingUiComposables.loadPagingContent(
            recommendedUsersListSource,
            rememberComposableLambda(-175382444, true, ContentLambda2(10, recommendedUserItemAdapter, recyclerHeight)),
            false,
            Modifier.fillMaxSize(),
            PaddingValues(horizontal = 10.dp),
            0,
            recyclerPadding,
            recommendedUsersListState
        )
    }

    fun resolveTypedValue(context: Context, attrResId: Int): TypedValue? {
        val resolvedAttribute = TypedValue()
        // takeIf keeps the TypedValue only when resolveAttribute reports success. Passing true
        // follows resource references to the final value.
        return resolvedAttribute.takeIf {
            context.theme.resolveAttribute(
                attrResId,
                it,
                true
            )
        }
    }

    fun resolveBooleanAttr(context: Context, attrResId: Int, fallback: Boolean): Boolean {
        val value = resolveTypedValue(context, attrResId)

        // Only a boolean-typed attribute is trusted. For example, data 0 gives false and any
        // nonzero data gives true, while an unresolved or non-boolean attribute yields fallback.
        return if (value != null && value.type == TypedValue.TYPE_INT_BOOLEAN) {
            (value.data)!=0
        } else {
             fallback
        }

    }

    fun requireTypedValue(attributeResId: Int, context: Context, componentName: String): TypedValue {
        // A missing attribute raises IllegalArgumentException with a message that names the
        // component and the attribute's full resource name.
        val typedValue = resolveTypedValue(context, attributeResId)
            ?: throw IllegalArgumentException(
                String.format(
                    "%1\$s requires a value for the %2\$s attribute to be set in your app theme. You can "
                            + "either set the attribute in your theme or update your theme to inherit from "
                            + "Theme.MaterialComponents (or a descendant).",
                    componentName,
                    context.resources.getResourceName(attributeResId)
                )
            )
        return typedValue
    }

}
