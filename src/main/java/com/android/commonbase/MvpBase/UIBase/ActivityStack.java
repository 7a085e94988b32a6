/*
 * Keeps a process-wide list of activities in the order they were added, with the last entry
 * treated as the top. Callers register each activity with addActivity, and the finish methods then
 * end the top one, one given activity, all of them, or all but one named activity.
 */
package com.android.commonbase.MvpBase.UIBase;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class ActivityStack {

    /**
     * Created on the first call to getInstance, then shared by every later caller.
     */
    private static ActivityStack instance;
    private List<Activity> activities;

    private ActivityStack() {
        activities = new ArrayList<>();
    }

    public static ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();
        }
        return instance;
    }


    /**
     * Finishes the most recently added activity. On an empty list, get(-1) throws, and the
     * exception is caught and printed.
     */
    public void finishTop() {
        try {
            int size = activities.size();
            Activity activity = activities.get(size - 1);
            activity.finish();
            activities.remove(activity);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Removes the entry first, so the list no longer holds it even if finish throws.
     */
    public void finishActivity(Activity activity) {
        try {
            activities.remove(activity);
            activity.finish();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Walks from the last entry to the first, skipping entries that are already finishing, then
     * empties the list.
     */
    public void finishAll() {
        try {
            for (int i = 0; i < activities.size(); i++) {
                Activity activity = activities.get(activities.size() - i - 1);
                if (!activity.isFinishing()) {
                    activity.finish();
                }
            }
            activities.clear();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Matches on the simple class name. If several live entries match, the last one is kept.
     * Entries already finishing are dropped from the list without another finish call.
     */
    public void finishAllExcept(String exceptActivityName) {
        Activity result = null;
        for (Activity item : activities) {
            if (!item.isFinishing()) {
                if (item.getClass().getSimpleName().equals(exceptActivityName)) {
                    result = item;
                } else {
                    item.finish();
                }
            }
        }
        activities.clear();
        if (result != null) {
            activities.add(result);
        }
    }

    /**
     * No duplicate check, so adding the same activity twice leaves two entries.
     */
    public void addActivity(Activity activity) {
        activities.add(activity);
    }


}
