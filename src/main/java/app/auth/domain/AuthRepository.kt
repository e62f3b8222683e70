package app.auth.domain

/** The authentication repository the graph binds (id 30). */
interface AuthRepository
