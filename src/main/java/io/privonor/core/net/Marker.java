/*
 * Declares no methods; implementing it adds only the type itself.
 */
package io.privonor.core.net;

public interface Marker {
}
