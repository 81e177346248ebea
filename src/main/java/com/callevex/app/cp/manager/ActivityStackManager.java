/*
 * Static registry of activity references; finishAll empties it and finishes each referenced
 * activity that is not already finishing.
 */
package com.callevex.app.cp.manager;

import android.app.Activity;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.LinkedList;

public final class ActivityStackManager {
	public static final LinkedList<Reference<Activity>> activityRefs = new LinkedList();
	public static volatile Reference<Activity> currentActivity;

	public static void finishAll() {
		ArrayList<Reference<Activity>> tempStack = new ArrayList();
		// Works on a copy and clears the shared list first, so changes made to activityRefs during
		// finish() cannot disturb this loop.
		tempStack.addAll(activityRefs);
		activityRefs.clear();

		for (Reference reference : tempStack) {
			Activity activity = (Activity) reference.get();
			if (activity != null && !activity.isFinishing()) {
				activity.finish();
			}

			reference.clear();
		}

		tempStack.clear();
	}
}
