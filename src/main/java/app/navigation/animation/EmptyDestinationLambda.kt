package app.navigation.animation

import app.nav.NavRouteRegistry

// Registry builder that adds nothing.
object EmptyDestinationLambda : Function1<NavRouteRegistry, Unit> {
    /**
     * Leaves the registry unchanged, for places that require a builder.
     */
    override operator fun invoke(config: NavRouteRegistry) {
    }
}
