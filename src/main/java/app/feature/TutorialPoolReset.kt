package app.feature

import app.pages.MatchMakingTutorialUser
import app.pages.Toast2

// Moved out of ResetStateLambda: the matchmaking tutorial's demo cards (app.pages, not in the repo)
// start over with the full item set when the tutorial is shown again.
fun resetTutorialPool() {
    // The counter and pool are reset together so the tutorial starts over with the full item set.
    Toast2.dismissCount.value = 0
    Toast2.pool.clear()
    Toast2.pool.addAll(MatchMakingTutorialUser.items)
}
