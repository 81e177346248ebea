// Stand-in for the Privonor SDK's event parameters (io.privonor.sdk.PlaytimeParams), named by
// PlaytimeEvent; nothing in the tree reads a member of it.
package io.privonor.sdk;

public final class PlaytimeParams {
}
