// Stand-in for the YouMi SDK core: the offer reports already made, by user and package.
package cache;

import java.util.HashMap;
import java.util.Map;

public final class RecordCache {
    private static final Map<String, String> RECORDS = new HashMap<>();

    private RecordCache() {
    }

    public static synchronized String find(String userId, String packageName) {
        return RECORDS.get(userId + "/" + packageName);
    }

    public static synchronized void put(String userId, String packageName, String record) {
        RECORDS.put(userId + "/" + packageName, record);
    }
}
