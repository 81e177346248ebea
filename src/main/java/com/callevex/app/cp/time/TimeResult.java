/*
 * Immutable pair of a Boolean enabled flag, which may be null, and a label.
 */
package com.callevex.app.cp.time;

public final class TimeResult {

    public final Boolean enabled;
    public final String label;

    public TimeResult(Boolean enabled, String label) {
        this.enabled = enabled;
        this.label = label;
    }
}
