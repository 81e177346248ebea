/*
 * Loads data from two nullable flags; the nested helper fills in defaults from a bitmask and then
 * delegates to loadData.
 */
package com.callevex.app.cp.fragment.home;

public interface TaskDataLoader {

    void loadData(Boolean first, Boolean onlyTask);

    final class LoadDataDefaults {
        // bit 1 replaces first with TRUE; bit 2 passes FALSE as onlyTask, otherwise null
        public static void applyDefaults(
                TaskDataLoader loader,
                Boolean first,
                int mask
        ) {
            if ((mask & 1) != 0) {
                first = Boolean.TRUE;
            }

            Boolean onlyTask = null;
            if ((mask & 2) != 0) {
                onlyTask = Boolean.FALSE;
            }

            // Example: mask 3 calls loadData(TRUE, FALSE), while mask 0 passes the given first and
            // null.
            loader.loadData(first, onlyTask);
        }
    }
}
