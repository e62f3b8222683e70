/*
 * Holds an interest repository, and mode is accepted but not kept as a property.
 */
package interest.usecase

import app.showinterest.InterestRepository

class ShowInterestSource(
    private val repository: InterestRepository,
    mode: Int
)
