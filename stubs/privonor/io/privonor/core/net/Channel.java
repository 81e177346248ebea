// Stand-in for the Privonor SDK's event channel (io.privonor.core.net.Channel), named by PlaytimeEvent.
package io.privonor.core.net;

public enum Channel {
    USER
}
