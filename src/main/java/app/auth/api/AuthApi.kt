package app.auth.api

/**
 * Retrofit service of the authentication calls the singleton graph creates (id 31); its calls are
 * made through the login, ticket and password APIs.
 */
interface AuthApi
