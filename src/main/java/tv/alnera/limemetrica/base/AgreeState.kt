/*
 * Turns a Boolean into Agree or Disagree, each carrying its lowercase report string.
 */
package tv.alnera.limemetrica.base

enum class AgreeState(val value: String) {
    Agree("agree"),
    Disagree("disagree");

    companion object {
        fun getByBoolean(isAgree: Boolean) = if (isAgree) Agree else Disagree
    }
}
