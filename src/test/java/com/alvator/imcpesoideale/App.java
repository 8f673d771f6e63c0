/*
 * Lets the Robolectric tests drive the B4A screens as a user would and then run the queued work.
 * Every action that can post to the main looper is followed by idle, because B4A delivers layout,
 * create and resume through posted runnables. newProcess must run before the launch in each test,
 * since the activities keep first-run state in static fields that outlive a single test.
 */
package com.alvator.imcpesoideale;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import anywheresoftware.b4a.objects.TextViewWrapper;

import java.lang.reflect.Field;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Drives the app as a user would: starts activities, taps, types and lets the main looper run. */
final class App {
	/** A new process: the activities' process state is as on a fresh start. */
	static void newProcess() throws Exception {
		// Makes the next onCreate of each screen build its process BA again.
		main.isFirst = true;
		salva_progressi.isFirst = true;
		elenco_salvataggi.isFirst = true;
		main.previousOne = null;
		// The flag is private in main, so reflection is the only way to clear it and let process
		// globals run again.
		Field run = main.class.getDeclaredField("processGlobalsRun");
		run.setAccessible(true);
		run.set(null, false);
	}

	static <T extends Activity> ActivityController<T> start(Class<T> activity, Intent intent) {
		// setup runs create, start and resume; the layout callbacks are still queued until idle
		// runs them.
		ActivityController<T> controller = Robolectric.buildActivity(activity, intent).setup();
		idle();
		return controller;
	}

	static ActivityController<main> launch() {
		return start(main.class, null);
	}

	/** Starts the activity that the given one asked for, as Android would. */
	static <T extends Activity> ActivityController<T> follow(Activity from, Class<T> expected) {
		// Takes the next intent off the queue, so each started screen can be followed only once.
		Intent next = shadowOf(from).getNextStartedActivity();
		if (next == null || !next.getComponent().getClassName().equals(expected.getName()))
			throw new AssertionError("not started: " + expected.getSimpleName());
		return start(expected, next);
	}

	static void idle() {
		// 200 ms of looper time covers the 5 ms layout polls and the events posted after them.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
	}

	static void tap(TextViewWrapper<?> view) {
		view.getObject().performClick();
		idle();
	}

	/** Taps a view of the layout that the module keeps no field for. */
	static void tap(Activity activity, String name) {
		activity.findViewById(activity.getResources().getIdentifier(name, "id", activity.getPackageName())).performClick();
		idle();
	}

	static void type(TextViewWrapper<?> field, String text) {
		// No idle here: the text is only read later, by a handler that a tap runs.
		field.getObject().setText(text);
	}

	/** Fills the calculator and taps Calcola; gender is "uomo", "donna" or null for none. */
	static void calculate(String gender, String height, String weight, String age) {
		main m = main.mostCurrent;
		// Any gender other than "uomo" taps the woman button.
		if (gender != null)
			tap(gender.equals("uomo") ? m._btn_uomo : m._btn_donna);
		type(m._txtheight, height);
		type(m._txtweight, weight);
		type(m._txtanni, age);
		tap(m._btn_calc);
	}

	static void tapRow(ListView list, int position) {
		View row = list.getAdapter().getView(position, null, list);
		// Passes the position as the row id too.
		list.performItemClick(row, position, position);
		idle();
	}

	static String row(ListView list, int position) {
		return String.valueOf(list.getAdapter().getItem(position));
	}
}
