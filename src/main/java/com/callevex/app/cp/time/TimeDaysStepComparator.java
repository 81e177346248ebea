/*
 * Orders TimeDays ascending by getStep(). Integer.compare avoids the overflow that subtracting two
 * steps could cause, and equal steps compare as 0.
 */
package com.callevex.app.cp.time;

import com.callevex.app.cp.room.enpty.TimeDays;

import java.util.Comparator;

public final class TimeDaysStepComparator implements Comparator<TimeDays> {
    @Override
    public int compare(TimeDays o1, TimeDays o2) {
        return Integer.compare(((TimeDays) o1).getStep(), (((TimeDays) o2).getStep()));
    }
}
