package me.sample.minfopro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.TextView;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.Deque;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Start of the app under Robolectric, its host here: launches it through the manifest's launcher
 * intent, reports the app's task as Android does, taps the views named in -Dtaps (comma-separated
 * id names) and prints each screen.
 * mvn -q test -Dtest=MinfoStart -Dtaps=ib_about,btn_fanhui
 */
@RunWith(RobolectricTestRunner.class)
public class MinfoStart {

	@Test
	public void start() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Deque<Activity> screens = new ArrayDeque<Activity>();
		screens.push(open(screens, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())));
		print(screens.peek());
		for (String name : System.getProperty("taps", "").split(",")) {
			String tap = name.trim();
			if (tap.isEmpty()) {
				continue;
			}
			Activity current = screens.peek();
			System.out.println("-- tap " + tap);
			current.findViewById(app.getResources().getIdentifier(tap, "id", app.getPackageName()))
					.performClick();
			Intent started = shadowOf(current).getNextStartedActivity();
			if (current.isFinishing()) {
				screens.pop();
			}
			// FLAG_ACTIVITY_CLEAR_TOP brings back the screen below when it is the one started.
			if (started != null && (started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0
					&& started.getComponent().equals(screens.peek().getComponentName())) {
				started = null;
			}
			if (started != null) {
				screens.push(open(screens, started));
			}
			print(screens.peek());
		}
	}

	/** Opens the screen that the intent names, on top of the app's task of screens. */
	private static Activity open(Deque<Activity> screens, Intent intent) throws ClassNotFoundException {
		ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
		task.baseActivity = screens.isEmpty() ? intent.getComponent() : screens.peekLast().getComponentName();
		task.topActivity = intent.getComponent();
		task.id = screens.isEmpty() ? 0 : screens.peekLast().getTaskId();
		shadowOf(RuntimeEnvironment.getApplication().getSystemService(ActivityManager.class))
				.setTasks(Collections.singletonList(task));
		Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	private static void print(Activity activity) {
		System.out.println("== " + activity.getClass().getName());
		print(activity.getWindow().getDecorView());
	}

	private static void print(View view) {
		if (view instanceof TextView) {
			System.out.println(((TextView) view).getText());
		} else if (view instanceof AdapterView) {
			Adapter adapter = ((AdapterView<?>) view).getAdapter();
			for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
				System.out.println("- " + adapter.getItem(i));
			}
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
