package app.ui

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.core.CompositeDisposable
import app.core.Disposable
import app.core.EmptyDisposable
import app.favourites.MviViewModel
import kotlinx.coroutines.flow.filterNotNull

object ViewModelSupport {
	@JvmStatic
	@Composable
	fun ViewModelContent(viewModel: MviViewModel, current: (Any) -> Unit) {
		// Collection restarts only when viewModel or current changes. Each one-shot update is
		// handed over once: it is cleared after handling, so a screen composed again does not
		// repeat it.
		LaunchedEffect(viewModel, current) {
			viewModel.state.filterNotNull().collect {
				current(it)
				viewModel.state.compareAndSet(it, null)
			}
		}
	}

	@JvmStatic
	fun combine(vararg disposables: Disposable): Disposable {
		val disps = disposables.asList()
		// A single disposable is returned unwrapped. None yields an EmptyDisposable rather than an
		// empty composite.
		return when (disps.size) {
			0 -> EmptyDisposable()
			1 -> disps[0]
			else -> CompositeDisposable(disps)
		}
	}

	@JvmStatic
	fun getRequiredBundle(key: String, bundle: Bundle): Bundle {
		// A missing key and a value of another type both end here, since getBundle returns null
		// for either.
		return bundle.getBundle(key) ?: throw IllegalArgumentException(
			buildString {
				append("No valid saved state was found for the key '")
				append(key)
				append("'. ")
				append("It may be missing, null, or not of the expected type. ")
				append("This can occur if the value was saved with a different type ")
				append("or if the saved state was modified unexpectedly.")
			}
		)
	}
}
