/*
 * Turns a Boolean into Positive or Negative, each carrying its lowercase report string.
 */
package tv.alnera.limemetrica.base

enum class Allow(val value: String) {
    Positive("allowed"),
    Negative("disallowed");

    companion object {
        fun getByBoolean(isAllowed: Boolean) = if (isAllowed) Positive else Negative
    }
}
