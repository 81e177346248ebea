// Stand-in for the Privonor SDK's version record (version.VersionInfo) that BuildInfoJson reads: the
// parts of a version name.
package version;

import java.util.Arrays;
import java.util.List;

public final class VersionInfo {
    public final List<String> versionParts;

    /**
     * BuildInfoJson calls the Kotlin default-arguments form (the mask 1: the version name left at its
     * default, the SDK's release, the one ErrorEvent reports).
     */
    public VersionInfo(int defaults) {
        versionParts = Arrays.asList("3.3.0".split("\\."));
    }
}
