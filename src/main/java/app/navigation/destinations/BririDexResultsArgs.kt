/*
 * Navigation arguments that pair a filter model with the isMyAgenda flag, with value equality over
 * both fields.
 */
package app.navigation.destinations

import app.filter.model.SessionsFilterUIModel

class BririDexResultsArgs(
    val filterResult: SessionsFilterUIModel,
    val isMyAgenda: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BririDexResultsArgs) return false

        if (filterResult != other.filterResult) return false

        return isMyAgenda == other.isMyAgenda
    }

    override fun hashCode(): Int {
        // With a filterResult hash of 2 and isMyAgenda true, this gives 2 * 31 + 1231 = 1293.
        val result = filterResult.hashCode() * 31
        return isMyAgenda.hashCode() + result
    }

    override fun toString(): String {
        return "NavArgs(filterResult=$filterResult, isMyAgenda=$isMyAgenda)"
    }
}
