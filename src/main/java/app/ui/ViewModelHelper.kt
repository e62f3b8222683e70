/*
 * Compose and coroutine helpers: a lazily laid out list of member names, a lookup of a Hilt view
 * model factory tied to the hosting activity, and single-element CoroutineContext operators. The
 * factory helper has to run inside composition because it reads LocalContext.
 */
package app.ui

import android.content.Context
import android.content.ContextWrapper
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object ViewModelHelper {

    @Composable
    fun ShowMembersList(membersList: List<String>) {
        LazyColumn(
            contentPadding = PaddingValues(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            items(membersList) { member -> MemberItem(member) }
        }
    }

    @Composable
    fun createHiltViewModelFactory(viewModelStoreOwner: ViewModelStoreOwner): ViewModelProvider.Factory? =
        if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
            val baseViewModelStoreOwner = LocalContext.current.run {
                // Walk up the context wrappers until a ComponentActivity is found.
                var viewModelStoreContext: Context = this
                while (viewModelStoreContext is ContextWrapper) {
                    if (viewModelStoreContext is ComponentActivity) {
                        break
                    }
                    viewModelStoreContext = viewModelStoreContext.baseContext
                }
                // Throws IllegalStateException if the chain of ContextWrapper base contexts ends
                // without reaching a ComponentActivity.
                check(viewModelStoreContext is ComponentActivity) {
                    "Expected an activity context for creating a HiltViewModelFactory " +
                            "but instead found: $viewModelStoreContext"
                }
                viewModelStoreContext
            }
            val delegateFactory = viewModelStoreOwner.defaultViewModelProviderFactory
            // Combines the activity found above with the owner's default factory; the owner itself
            // contributes only that delegate.
            HiltViewModelFactory.createInternal(
                baseViewModelStoreOwner,
                delegateFactory
            )
        } else {
            null
        }

    /**
     * Follows the lookup rule for a single element: it is returned only when its own key equals
     * the requested one.
     */
    operator fun CoroutineContext.Element.get(key: CoroutineContext.Key<*>): CoroutineContext.Element? =
        if (this.key == key) this else null

    fun CoroutineContext.Element.minusKey(key: CoroutineContext.Key<*>): CoroutineContext =
        if (this.key == key) EmptyCoroutineContext else this

    /**
     * Each element of context is folded onto this with the standard CoroutineContext plus, so an
     * element in context with the same key replaces this one. An empty context returns this as is.
     */
    operator fun CoroutineContext.Element.plus(context: CoroutineContext): CoroutineContext =
        if (context === EmptyCoroutineContext) this else context.fold<CoroutineContext>(this) { acc, element ->
            acc + element
        }
}
