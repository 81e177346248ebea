package com.callevex.app.cp.time;

import com.google.android.play.core.integrity.m0_2;
import com.callevex.app.cp.room.enpty.TimeDays;

import java.util.Comparator;

public final class TimeDaysStepComparator<T> implements Comparator<TimeDays> {
    @Override
    public int compare(TimeDays o1, TimeDays o2) {
        return m0_2.m(((TimeDays) o1).getStep(), (((TimeDays) o2).getStep()));
    }
}
