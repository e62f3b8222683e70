/*
 * Exposes a destination, its back stack entry and a NavController as the overridden properties of
 * a ChangeSizeScope, and keeps a Callback3 as dependenciesContainerBuilder.
 */
package navigation.animation

import app.executor.DaoHolder
import app.functions.Callback3
import animation.ChangeSizeScope
import destination.Destination
import navigation.NavBackStackEntry
import navigation.NavController

internal class AnimatedDestinationScope<T : Destination>(
    override val sharedTransitionScope: T,
    override val navBackStackEntry: NavBackStackEntry,
    override val savedStateHandle: NavController,
    animatedVisibilityScope: ChangeSizeScope,
    val dependenciesContainerBuilder: Callback3
) : DaoHolder(5), ChangeSizeScope
