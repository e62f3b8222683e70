/*
 * Produces a new StateParams from two Easing values and 12 on each invoke; INSTANCE is a shared
 * factory of arity zero.
 */
package paging

import easing.Easing
import app.functions.NoArgAction
import kotlin.jvm.internal.Lambda

class InitialStateFactory(arity: Int) : Lambda<Any>(arity), NoArgAction {
  override fun invoke(): Any {
    return StateParams(Easing(3), Easing(4), 12)
  }

  companion object {
    val INSTANCE: InitialStateFactory = InitialStateFactory(0)
  }
}
