/*
 * Contract that resolves a time string and a locate string into a TimeData.
 */
package com.callevex.app.cp.time;

import com.callevex.app.cp.room.enpty.TimeData;

public interface TimeDataSource {
    TimeData resolve(String time, String locate);
}
