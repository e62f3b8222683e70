package app.zennevik

/**
 * The no-connection activity's injector on the activity component; the activity takes no
 * injected fields.
 */
interface ZenneVikEntryPoint
