package interest.usecase

import app.showinterest.InterestRepository

/**
 * The interest repository the member profile drops a member's stored interest requests through
 * after a select or deselect.
 */
class InterestRequestsUseCase(
    @JvmField val target: InterestRepository
)
