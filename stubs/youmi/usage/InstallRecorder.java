// Stand-in for the YouMi SDK core: remembers when a user was sent to install an offer's app.
package usage;

import java.util.HashMap;
import java.util.Map;

public final class InstallRecorder {
    public static final InstallRecorder instance = new InstallRecorder();
    public final Map<String, Long> sentAt = new HashMap<>();

    public synchronized void record(String userId, String packageName) {
        sentAt.put(userId + "/" + packageName, System.currentTimeMillis());
    }
}
