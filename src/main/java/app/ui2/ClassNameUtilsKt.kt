/*
 * Extracts the last run of word characters from the receiver's runtime class name.
 */
package app.ui2

fun Any.simpleClassName(): String? {
    val regex = "\\w+\$".toRegex()
    return regex.find(javaClass.getName()) ?.value
}
