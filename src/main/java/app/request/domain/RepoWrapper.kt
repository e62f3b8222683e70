/*
 * Wraps an AgendaRepository and exposes it through the public repo property.
 */
package app.request.domain

import app.agenda.repository.AgendaRepository

class RepoWrapper(val repo: AgendaRepository)
