package app.cache

/**
 * The app-wide cache the singleton graph hands out (id 0); nothing reads from it yet.
 */
class LocalCache
