package app.ui

import android.content.res.TypedArray
import android.media.MediaDrm
import android.media.MediaMetadataRetriever
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import app.navigation.NavHostEngine
import app.navigation.NavRoute
import app.navigation.defaults.NavDefaults
import sqlite.Cursor2
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit

object Validations {
	@JvmStatic
	fun checkArgumentWithMessage(message: String, condition: Boolean) {
		if (!condition) {
			throw IllegalArgumentException(message)
		}
	}

	@JvmStatic
	fun checkArgument(condition: Boolean) {
		if (!condition) {
			throw IllegalArgumentException()
		}
	}

	@JvmStatic
	fun checkIndexInRange(message: String, index: Int, min: Int, max: Int) {
		if (index < min) {
			throw IllegalArgumentException(String.format(Locale.US, "%s is out of range of [%d, %d] (too low)", message, min, max))
		} else if (index > max) {
			throw IllegalArgumentException(String.format(Locale.US, "%s is out of range of [%d, %d] (too high)", message, min, max))
		}
	}

	@JvmStatic
	fun checkNonNegative(value: Int) {
		if (value < 0) {
			throw IllegalArgumentException()
		}
	}

	@JvmStatic
	fun checkNotNullWithMessage(obj: Any?, message: String) {
		if (obj == null) {
			throw NullPointerException(message)
		}
	}

	@JvmStatic
	fun checkStateWithMessage(message: String, condition: Boolean) {
		if (!condition) {
			throw IllegalStateException(message)
		}
	}

	/**
	 * Closes [cursor]; when [e] is set, a failure on close is added to it as suppressed.
	 */
	@JvmStatic
	fun closeResource(cursor: Cursor2?, e: Throwable?) {
		// A null cursor is a no-op, even when an error is pending.
		if (cursor != null) {
			if (e != null) {
				try {
					cursor.close()
				} catch (suppressed: Throwable) {
					e.addSuppressedThrowable(suppressed)
				}

			} else {
				// With no pending error, close failures propagate to the caller. Any type not
				// listed here throws IllegalArgumentException.
				when (val resource: Any = cursor) {
					is AutoCloseable ->
						resource.close()
					is ExecutorService ->
						if (resource !== ForkJoinPool.commonPool()) {
							// Waits for termination; an interrupt forces shutdownNow and is restored afterwards.
							var terminated = resource.isTerminated
							// A service that has already terminated is neither shut down nor
							// waited on.
							if (!terminated) {
								resource.shutdown()
								var interrupted = false
								while (!terminated) {
									try {
										// Loops until termination, so a one-day timeout only means
										// another round of waiting.
										terminated = resource.awaitTermination(1L, TimeUnit.DAYS)
									} catch (ex: InterruptedException) {
										// Only the first interrupt forces shutdownNow. Later
										// interrupts just keep the wait going.
										if (!interrupted) {
											resource.shutdownNow()
											interrupted = true
										}
									}
								}
								if (interrupted) {
									// The swallowed interrupt is re-raised so callers still see
									// the thread's interrupt status.
									Thread.currentThread().interrupt()
								}
							}
						}
					is TypedArray ->
						resource.recycle()
					is MediaMetadataRetriever ->
						resource.release()
					is MediaDrm ->
						resource.release()
					else ->
						throw IllegalArgumentException()
				}
			}
		}
	}

	/**
	 * Passes the route of [route] with [callback] on to [navController].
	 */
	@JvmStatic
	fun applyPopUpTo(navController: NavHostController, route: NavRoute, callback: (NavOptionsBuilder) -> Unit) {
		navController.navigate(route.route, callback)
	}

	/**
	 * Same as [applyPopUpTo] with the default options.
	 */
	@JvmStatic
	fun resetPopUpTo(navController: NavHostController, route: NavRoute) {
		applyPopUpTo(navController, route, NavDefaults.DEFAULT_OPTIONS)
	}

	/**
	 * Sets the route of [route] as the pop-up target of [builder], then copies the flags set by [callback].
	 */
	@JvmStatic
	fun buildPopUpTo(builder: NavOptionsBuilder, route: NavHostEngine, callback: (PopUpToBuilder) -> Unit) {
		val routeStr = route.route
		// Rejected before the builder is touched, so a blank route leaves it unchanged.
		require(routeStr.isNotBlank()) { "Cannot pop up to an empty route" }
		// popUpTo sets the route, clears the id, and lets the callback fill a fresh PopUpToBuilder,
		// so builder's earlier inclusive and saveState values never reach it. Both are replaced
		// from its result.
		builder.popUpTo(routeStr, callback)
	}
}
