/*
 * Suspending wrapper that passes the database and item list to AvatarUtils.sendItems.
 */
package sync

import app.ui2.AvatarUtils

class SaveItemsLambda<T>(
    private val filterOptionsDatabase: FilterOptionsDatabase,
    private val items: ArrayList<T>
) {
    suspend operator fun invoke() {
        AvatarUtils.sendItems(filterOptionsDatabase, items)
    }
}
