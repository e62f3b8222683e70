package app.components

import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Keeps the creation extras of the activity it is attached to; [view] is null until attached and
 * again after the activity is destroyed.
 */
class ZenneVikPresenter {
    var view: CreationExtras? = null

    fun attach(view: CreationExtras) {
        this.view = view
    }
}
