/*
 * Takes a Throwable and ignores it, with no effect.
 */
package valvovia.errors

internal suspend inline fun NoOpSuspendLambda(cause: Throwable) { }
