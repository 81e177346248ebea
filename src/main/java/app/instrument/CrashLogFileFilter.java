/*
 * Accepts only names made of the crash-log prefix, one or more digits and a json ending.
 */
package app.instrument;

import java.io.File;
import java.io.FilenameFilter;

public final class CrashLogFileFilter implements FilenameFilter {

    @Override
    public boolean accept(File dir, String name) {
        return name.matches(String.format("^%s[0-9]+.json$", "youmi_crash_log_"));
    }
}
