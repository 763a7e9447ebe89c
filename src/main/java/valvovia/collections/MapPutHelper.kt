package valvovia.collections

/**
 * Joins a message and a value that may be null (written as "null").
 */
object MapPutHelper {
    @JvmStatic
    fun concat(prefix: String, value: Any?): String = prefix + value
}
