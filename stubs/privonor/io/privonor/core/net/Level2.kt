// Stand-in for the Privonor SDK's second name of its log level (io.privonor.core.net.Level2, used by
// ContextLogger): the same type as Level, which HttpRequestBuilder.logEvent takes.
package io.privonor.core.net

typealias Level2 = Level
