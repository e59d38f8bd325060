/*
 * Lists the app processes that ActivityManager reports as running, one row per process showing its
 * name and pid. onCreate calls getProcessInfo, which fills the static procList, and then
 * showProcessInfo, which only reads that list. Reversing the two calls would show an empty list.
 */
package me.sample.minfopro;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 获取Android软件运行进程
 */
public class ProcessInfo extends Activity {
	private ListView list;
	private static List<RunningAppProcessInfo> procList = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.procinfo);

		list = findViewById(R.id.procinfolist);
		// getProcessInfo replaces this empty list at once, so the empty list only keeps procList
		// non-null until then.
		procList = new ArrayList<RunningAppProcessInfo>();
		getProcessInfo();
		showProcessInfo();
	}

	public void showProcessInfo() {
		// 生成动态数组，加入数据
		ArrayList<HashMap<String, Object>> listItem = new ArrayList<HashMap<String, Object>>();
		for (RunningAppProcessInfo procInfo : procList) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("proc_name", "进程名：" + procInfo.processName);
			map.put("proc_id", "进程Id：" + procInfo.pid);
			listItem.add(map);
		}
		// 生成适配器的Item和动态数组对应的元素
		SimpleAdapter listItemAdapter = new SimpleAdapter(this, listItem,
				R.layout.list_items, new String[] { "proc_name", "proc_id" },
				new int[] { R.id.ItemTitle, R.id.ItemText });
		// 添加并且显示
		list.setAdapter(listItemAdapter);
	}

	public int getProcessInfo() {
		ActivityManager activityManager = (ActivityManager) this
				.getSystemService(ACTIVITY_SERVICE);
		// The returned count is ignored by onCreate; only the replaced static list is used.
		procList = activityManager.getRunningAppProcesses();
		return procList.size();
	}
}
