// Stand-in for the Privonor SDK's log level (io.privonor.core.net.Level): ErrorEvent writes it as the
// report's "level"; ContextLogger names it Level2.
package io.privonor.core.net;

public enum Level {
    ERROR
}
