package app.navigation.animation

import k3.y_2
import k3.D_2

class DestinationFilterLambda(
    private val destinations: D_2
) : Function1<y_2, Boolean> {

    /**
     * True only when destination.k0 is absent from destinations.m as a key.
     */
    override operator fun invoke(destination: y_2): Boolean =
        !destinations.m.containsKey(destination.k0)
}
