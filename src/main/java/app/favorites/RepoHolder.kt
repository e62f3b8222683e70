/*
 * Holds a MessagesRepository in a public property and nothing more.
 */
package app.favorites

import app.favourites.work.MessagesRepository

class RepoHolder(val repository: MessagesRepository)
