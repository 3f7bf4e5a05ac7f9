/*
 * Keeps a process-wide stack of live activities with the newest on top, plus a separate list of
 * activities to close as a group. removeActivity drops an activity from both.
 */
package com.jaldavo.printmanrec.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * Open activities, newest on top, plus those registered to be closed together.
 */
public class ActivityStack {
    private static ActivityStack instance;
    private final Stack<Activity> activities = new Stack<>();
    private final List<Activity> registered = new ArrayList<>();

    /**
     * Created lazily; synchronized so that two threads cannot create two instances.
     */
    public static synchronized ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();
        }
        return instance;
    }

    public void pushActivity(Activity activity) {
        activities.push(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
        registered.remove(activity);
    }

    public Activity getTopActivity() {
        return activities.isEmpty() ? null : activities.peek();
    }

    public void registerActivity(Activity activity) {
        registered.add(activity);
    }

    public void finishRegisteredActivities() {
        // Loops over a copy, so removals made while activities finish do not break the iteration.
        for (Activity activity : new ArrayList<>(registered)) {
            activity.finish();
        }
        registered.clear();
    }

    public void exitApp() {
        // Uses a copy for the same reason; both collections are then emptied whether or not
        // finish() removed entries.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
        registered.clear();
    }
}
