/*
 * Carries the full generic type ArrayList<TimeDays> to Gson, since erasure drops it at runtime.
 */
package com.callevex.app.cp.service;

import com.callevex.app.cp.room.enpty.TimeDays;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class TimeDaysListType extends TypeToken<ArrayList<TimeDays>> {
}
