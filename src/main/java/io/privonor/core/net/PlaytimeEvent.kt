/*
 * Immutable description of a named event with its channel, extra and context maps and optional
 * parameters, defaulting to the user channel and empty maps.
 */
package io.privonor.core.net

import io.privonor.sdk.PlaytimeParams

data class PlaytimeEvent(
    val name: String,
    val channel: Channel = Channel.USER,
    val extras: Map<String, Any> = emptyMap(),
    val contexts: Map<String, Any> = emptyMap(),
    val params: PlaytimeParams? = null
) {
    constructor(name: String, channel: Channel) : this(name, channel, emptyMap())
}
