// Stand-in for the Privonor SDK's log levels (io.privonor.core.net.Level): ErrorEvent writes one as the
// report's "level"; ContextLogger names it Level2.
package io.privonor.core.net;

public enum Level {
    INFO, ERROR
}
