package app.coroutine3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

object ViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T {
        // Extras are ignored; the result depends only on the requested class, created through its
        // no-argument constructor.
        return ViewModelProvider.NewInstanceFactory().create(modelClass.java)
    }

}
