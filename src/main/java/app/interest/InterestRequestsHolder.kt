package app.interest

import app.ui.runTransactionWithResult
import com.selderia.techne_summit.database.dao.InterestRequestsDao

/** The stored interest requests (interest_requests). */
class InterestRequestsHolder(val interestRequestsDao: InterestRequestsDao)

/** Deletes the stored interest requests the member issued. */
suspend fun InterestRequestsDao.deleteByUserId(userId: Int) {
    runTransactionWithResult({ connection ->
        val statement = connection.prepare("DELETE FROM interest_requests WHERE issuerId = ?")
        try {
            statement.bindLong(1, userId.toLong())
            statement.step()
        } finally {
            statement.close()
        }
    }, db, false, true)
}
