package com.callevex.app.cp.service;

import com.callevex.app.cp.room.enpty.TimeDays;

import java.util.ArrayList;

public final class TimeDaysListType extends j7.a_2<ArrayList<TimeDays>> {
}
