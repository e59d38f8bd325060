/*
 * Drives the app under Robolectric, one test per screen. Each test builds the launcher activity
 * from the package's launch intent, taps a menu button, and builds whatever activity that click
 * started. It then compares the rows or text the screen displays. Host values such as model,
 * memory, telephony, processes, tasks and services are set on the shadows before the tap, so they
 * are in place when the started screen is created.
 */
package me.sample.minfopro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.telephony.ServiceState;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

/** Each screen, from the launcher intent through the menu's taps, with host values set through the shadows. */
@RunWith(RobolectricTestRunner.class)
public class MinfoActivityTest {
	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * The tests set memory, process, task and service values on this manager's shadow.
	 */
	private final ActivityManager activityManager = app.getSystemService(ActivityManager.class);

	private Activity menu() {
		// The launch intent comes from the manifest's launcher entry, so the menu is reached
		// exactly as a user would open the app.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// setup() runs create, start and resume before the activity is returned, so its views are
		// ready to be clicked.
		return Robolectric.buildActivity(MinfoActivity.class, launch).setup().get();
	}

	/** Taps the view and opens the screen that the click started. */
	private Activity tap(Activity screen, int id) throws ClassNotFoundException {
		// Under Robolectric, startActivity only records the intent. getNextStartedActivity returns
		// and removes the oldest recorded one, so repeated taps on one screen yield their intents
		// in order.
		screen.findViewById(id).performClick();
		Intent started = shadowOf(screen).getNextStartedActivity();
		// If the click started nothing, started is null and this line throws NullPointerException.
		Class<? extends Activity> next = Class.forName(started.getComponent().getClassName())
				.asSubclass(Activity.class);
		return Robolectric.buildActivity(next, started).setup().get();
	}

	/** Each row of the list as shown: ItemTitle's text, "|", ItemText's text. */
	private static List<String> rows(Activity screen, int listId) {
		ListView list = screen.findViewById(listId);
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// A null convertView makes the adapter inflate a fresh row, so each position is
			// rendered as it would first appear.
			View row = list.getAdapter().getView(i, null, list);
			// A row reads, for example, "进程名：com.example.one|进程Id：101".
			rows.add(((TextView) row.findViewById(R.id.ItemTitle)).getText() + "|"
					+ ((TextView) row.findViewById(R.id.ItemText)).getText());
		}
		return rows;
	}

	@Test
	public void menuButtonsOpenTheirScreens() throws Exception {
		// Buttons and expected screens pair by index; the same menu instance is tapped six times.
		int[] buttons = { R.id.ib_sysinfo, R.id.ib_yys, R.id.ib_process, R.id.ib_task, R.id.ib_service,
				R.id.ib_about };
		Class<?>[] screens = { SysInfo.class, YysInfo.class, ProcessInfo.class, TaskInfo.class,
				ServiceInfo.class, AboutInfo.class };
		Activity menu = menu();
		for (int i = 0; i < buttons.length; i++) {
			assertEquals(screens[i], tap(menu, buttons[i]).getClass());
		}
	}

	@Test
	public void sysInfoShowsModelAndMemory() throws Exception {
		ShadowBuild.setModel("Nexus Test");
		ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
		// The L keeps the arithmetic in long: 2048 * 1024 * 1024 is 2^31, which overflows int.
		// SysInfo's two divisions by 1024 turn these bytes into "512MB" and "2048MB".
		memInfo.availMem = 512L * 1024 * 1024;
		memInfo.totalMem = 2048L * 1024 * 1024;
		shadowOf(activityManager).setMemoryInfo(memInfo);
		String shown = rows(tap(menu(), R.id.ib_sysinfo), R.id.sysinfolist).toString();
		assertTrue(shown, shown.contains("手机型号：Nexus Test"));
		assertTrue(shown, shown.contains("可用内存：512MB\n总内存：2048MB"));
	}

	@Test
	public void yysInfoShowsTelephonyValues() throws Exception {
		TelephonyManager tm = app.getSystemService(TelephonyManager.class);
		shadowOf(tm).setDeviceId("860000000000001");
		shadowOf(tm).setLine1Number("13800000000");
		shadowOf(tm).setSimOperatorName("中国移动");
		ServiceState state = new ServiceState();
		// The numeric operator code 46000 is what the expected row shows after the operator name.
		state.setOperatorName("中国移动", "CMCC", "46000");
		// Roaming set to true is expected to show as "是".
		state.setRoaming(true);
		shadowOf(tm).setServiceState(state);
		List<String> rows = rows(tap(menu(), R.id.ib_yys), R.id.yysinfolist);
		assertEquals(1, rows.size());
		String row = rows.get(0);
		assertTrue(row, row.startsWith("运营商信息：|运营商名称：中国移动\n运营商编号：46000\n是否漫游：是\n"));
		assertTrue(row, row.contains("IMEI码 ：860000000000001\n"));
		assertTrue(row, row.contains("手机号：13800000000\n"));
		// No SIM serial is set, so the row shows "null". The SIM state is read back from the same
		// manager, so the expectation follows the shadow's default.
		assertTrue(row, row.endsWith("SIM卡运营商号码：中国移动\nSIM卡序列号：null\nSIM卡状态：" + tm.getSimState()));
	}

	@Test
	public void processInfoListsReportedProcesses() throws Exception {
		// The constructor takes process name, pid and package list; the list is null here, and
		// rows are expected in this order.
		shadowOf(activityManager).setProcesses(Arrays.asList(
				new ActivityManager.RunningAppProcessInfo("com.example.one", 101, null),
				new ActivityManager.RunningAppProcessInfo("com.example.two", 202, null)));
		assertEquals(Arrays.asList("进程名：com.example.one|进程Id：101", "进程名：com.example.two|进程Id：202"),
				rows(tap(menu(), R.id.ib_process), R.id.procinfolist));
	}

	@Test
	public void taskInfoListsReportedTasks() throws Exception {
		shadowOf(activityManager).setTasks(Arrays.asList(task(7, "a.Base", "a.Top"), task(8, "b.Base", "b.Top")));
		assertEquals(Arrays.asList("任务的名称：a.Base\n当前活动项：a.Top|任务ID：7",
				"任务的名称：b.Base\n当前活动项：b.Top|任务ID：8"), rows(tap(menu(), R.id.ib_task), R.id.taskinfolist));
	}

	/**
	 * Only id and the base and top components are filled; the rows show their class names.
	 */
	private static ActivityManager.RunningTaskInfo task(int id, String base, String top) {
		ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
		task.id = id;
		task.baseActivity = new ComponentName("a", base);
		task.topActivity = new ComponentName("a", top);
		return task;
	}

	@Test
	public void serviceInfoListsReportedServices() throws Exception {
		shadowOf(activityManager).setServices(Arrays.asList(service("a.SyncService", 2), service("b.PushService", 0)));
		assertEquals(Arrays.asList("服务名：a.SyncService|连接到该服务的客户端数：2", "服务名：b.PushService|连接到该服务的客户端数：0"),
				rows(tap(menu(), R.id.ib_service), R.id.serviceinfolist));
	}

	/**
	 * Only the component and client count are set, the two fields the expected rows show.
	 */
	private static ActivityManager.RunningServiceInfo service(String className, int clientCount) {
		ActivityManager.RunningServiceInfo service = new ActivityManager.RunningServiceInfo();
		service.service = new ComponentName("a", className);
		service.clientCount = clientCount;
		return service;
	}

	@Test
	public void aboutShowsTextAndBackReturnsToMenu() throws Exception {
		Activity about = tap(menu(), R.id.ib_about);
		assertTrue(((TextView) about.findViewById(R.id.tv_aboutinfo)).getText().toString()
				.startsWith("本软件目前只提供信息的查看功能"));
		assertEquals("返回", ((TextView) about.findViewById(R.id.btn_fanhui)).getText().toString());
		// Tapping back starts the menu again and also finishes the about screen, which the next
		// line checks.
		assertEquals(MinfoActivity.class, tap(about, R.id.btn_fanhui).getClass());
		assertTrue(about.isFinishing());
	}
}
