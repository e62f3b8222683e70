package app.ui

import app.data.lambdas.ProgressBarRestartLambda
import app.onboarding2.OnBoardingUiModel
import java.io.Serializable

abstract class EntityInsertionAdapter<T> {
    abstract fun buildSql(): String
    abstract fun bindStatement(statement: C3.c_2, entity: T)
    
    /**
     * A null iterable returns before any statement is prepared; null entries inside it are
     * skipped.
     */
    fun insertAll(connection: C3.a_2, entities: Iterable<T>?) {
        entities ?: return
        val statement = connection.r0(buildSql())
        // One prepared statement serves every entity, and use closes it even if binding throws;
        // reset after each row lets the next entity be bound.
        statement.use { stmt ->
            for (entity in entities) {
                if (entity != null) {
                    bindStatement(stmt, entity)
                    stmt.m0()
                    stmt.reset()
                }
            }
        }
    }

    companion object {
        /**
         * IntArray is widened element by element, e.g. [3, 7] becomes [3L, 7L]; a LongArray is
         * returned as is, without copying; anything else, or null, gives null.
         */
        fun toLongArray(value: Serializable?): LongArray? {
            return when (value) {
                is IntArray -> LongArray(value.size) { i -> value[i].toLong() }
                is LongArray -> value
                else -> null
            }
        }

        fun StoryProgressBar(
            modifier: V0.t_2,
            l: Long,
            l2: Long,
            progressBar: OnBoardingUiModel,
            composer: J0.o_2,
            progress: Int
        ) {
            var color = l
            var trackColor = l2
            val composer = composer as J0.t_2
            composer.Y(-1938078989)

            val bool = if (composer.f(modifier)) 4 else 2
            val flag3 = if (composer.f(progressBar)) 2048 else 1024
            // The two color parameters are always treated as defaulted
            if ((bool or progress or 432 or flag3 and 1171) == 1170 && composer.z()) {
                composer.Q()
            } else {
                color = c1.t_2.f
                trackColor = c1.t_2.b(color, 0.5f, 14)
                composer.W(1849434622)
                val empty = J0.n_2.a
                var rememberedColor = composer.K()
                // The slot is written only while it holds the empty marker, so a later color is
                // not stored here.
                if (rememberedColor === empty) {
                    rememberedColor = c1.t_2(color)
                    composer.h0(rememberedColor)
                }
                val color2 = (rememberedColor as c1.t_2).a
                composer.p(false)
                composer.W(1849434622)
                var rememberedTrack = composer.K()
                if (rememberedTrack === empty) {
                    rememberedTrack = c1.t_2(trackColor)
                    composer.h0(rememberedTrack)
                }
                val color3 = (rememberedTrack as c1.t_2).a
                composer.p(false)
                val buttonStyles = clipShape(
                    androidx.compose.foundation.layout.c_2.e(modifier, 2),
                    (composer.j(F0.L1_2.a) as F0.K1_2).a
                )
                // progress must hold a Number; any other value throws ClassCastException.
                val fraction = (progressBar.progress.value as Number).toFloat()
                F0.r1_2.b(
                    fraction, buttonStyles, color2, color3, composer, 3456
                )
            }
            val scopeUpdateScope = composer.r()
            if (scopeUpdateScope != null) {
                scopeUpdateScope.d = ProgressBarRestartLambda(modifier, color, trackColor, progressBar, progress, 0)
            }
        }
    }
}
