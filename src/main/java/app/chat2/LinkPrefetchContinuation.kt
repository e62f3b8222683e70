package app.chat2

/**
 * Ignores the scope argument and always calls source.f with two zeros.
 */
class LinkPrefetchContinuation(private val source: n0.v_2) : suspend (Sj.y_2) -> Unit {

    override suspend fun invoke(scope: Sj.y_2) {
        source.f(0, 0)
    }
}
