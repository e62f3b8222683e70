package app.ui2

import androidx.lifecycle.ViewModel
import java.lang.reflect.Modifier

/**
 * Creates an instance of the given [viewModelClass] with its public empty constructor. If there is
 * no such constructor or it cannot be invoked, [RuntimeException] will be thrown.
 *
 * @param viewModelClass a `Class` of the `ViewModel` to create an instance of it.
 * @return an created `ViewModel`.
 */
@Suppress("DocumentExceptions")
fun <T : ViewModel> createViewModel(
    viewModelClass: Class<T>,
): T {
    val constructor = try {
        viewModelClass.getDeclaredConstructor()
    } catch (e: NoSuchMethodException) {
        throw RuntimeException("Cannot create an instance of $viewModelClass", e)
    }

    // getDeclaredConstructor also returns non-public constructors, so visibility is checked before
    // invoking.
    if (!Modifier.isPublic(constructor.modifiers)) {
        throw RuntimeException("Cannot create an instance of $viewModelClass")
    }

    return try {
        constructor.newInstance()
    } catch (e: InstantiationException) {
        throw RuntimeException("Cannot create an instance of $viewModelClass", e)
    } catch (e: IllegalAccessException) {
        throw RuntimeException("Cannot create an instance of $viewModelClass", e)
    }
}

// Murmur3-style mixing of the bits of a hash code
fun mixHash(hash: Int): Int {
    // Int multiplication wraps on overflow and keeps the low 32 bits, which the mixing depends on.
    return (hash * C1).rotateLeft(15) * C2
}

private const val C1 = -0x3361d2af
private const val C2 = 0x1b873593
