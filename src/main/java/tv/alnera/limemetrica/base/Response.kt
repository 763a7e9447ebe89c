/*
 * Converts a success flag into Positive or Negative, whose values are the strings sent in reports.
 */
package tv.alnera.limemetrica.base

enum class Response(val value: String) {
    Positive("successfully"),
    Negative("error");

    companion object {
        fun getByBoolean(isSuccess: Boolean): Response = if(isSuccess) Positive else Negative
    }
}
