package util

/**
 * The one value of a call that gives back nothing but completion (Room's suspend DAO methods). Java reads it as VoidResult.INSTANCE.
 */
object VoidResult
