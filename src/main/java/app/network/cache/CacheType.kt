package app.network.cache

/** The kinds of cached network animation files, by their file extension. */
enum class CacheType(val extension: String) {
    JSON(".json"),
    ZIP(".zip"),
    GZIP(".gz");

    /** A file still being written carries this extension until it is complete. */
    fun tempExtension(): String = ".temp$extension"
}
