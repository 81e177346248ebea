/*
 * Plain mutable holder for a date, an hour list, start and end times and a timezone.
 */
package com.callevex.app.cp.time;

import java.util.List;

public final class TimeConfig {
    public String date;
    public List<Integer> hours;
    public String startTime;
    public String endTime;
    public String timezone;


}
