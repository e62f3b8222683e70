/*
 * Runs a use case and forwards each emitted result to the sink.
 */
package app.favourites

import app.domain.UseCase

internal suspend fun UseCase.executeInto(sink: ResultSink) {
    execute().collect { sink.emit(it) }
}
