/*
 * Holds a suspend block and runs it each time the instance is invoked.
 */
package app.util.coroutines

class SuspendCallLambda<T>(private val block: suspend () -> T)
{
	suspend operator fun invoke(): T
	{
		return block()
	}
}
