package app.components.holder

import dagger.hilt.internal.GeneratedComponentManager

/** An activity that holds its own component manager and hands out its component. */
interface ComponentManagerOwner : GeneratedComponentManager<Any>
