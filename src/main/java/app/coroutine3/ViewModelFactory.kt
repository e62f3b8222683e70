package app.coroutine3

import androidx.lifecycle.e0_2
import androidx.lifecycle.g0_2
import g3.c_2
import kotlin.reflect.KClass
import Y5.P6_2
import Z5.D2

object ViewModelFactory : g0_2 {
    override fun c(modelClass: KClass<*>, extras: c_2): e0_2 {
        // Extras are ignored; the result depends only on the requested class.
        return D2.a(P6_2.b(modelClass))
    }

}
