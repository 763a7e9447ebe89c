/*
 * Immutable value that pairs an integer code with an integer priority and compares by value.
 */
package alnera.ru.ctv.Others.InAppUpdates

data class UpdatePriority(
    val code: Int,
    val priority: Int
)
