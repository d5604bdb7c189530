/*
 * Keeps a singleton list of open activities that screens push and pop themselves into, so
 * finishAll can finish each one and then end the process.
 */
package com.dravofen.em.support;

import android.app.Activity;

import java.util.LinkedList;
import java.util.List;

public class ActivityStack {
	private static ActivityStack INSTANCE = new ActivityStack();
	private List<Activity> activities = new LinkedList<Activity>();
	private ActivityStack(){};
	public static ActivityStack getInstance(){
		return INSTANCE;
	}
	public void push(Activity activity){
		activities.add(activity);
	}
	public void pop(Activity activity){
		activities.remove(activity);
	}
	public void finishAll(){
		for(Activity activity:activities){
			activity.finish();
		}
		// Exits the process after the loop, so nothing after a finishAll call runs.
		System.exit(0);
	}
}
