/*
 * One tracking entry: a content string bound to an event name.
 */
package tv.alnera.lime_vast.data

data class Tracking(
    val content: String,
    val event:String
)
