/*
 * Builds one screen listing three titled entries: device model and manufacturer, Android release
 * and SDK level, and available and total memory. These are bound to a ListView through a
 * SimpleAdapter. Memory figures come from ActivityManager, which fills a MemoryInfo object passed
 * to it.
 */
package me.sample.minfopro;

import android.app.Activity;
import android.app.ActivityManager;
import android.os.Build;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 获取Android手机的型号、厂商、系统版本和内存等系统信息
 */
public class SysInfo extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sysinfo);

		ListView list = findViewById(R.id.sysinfolist);
		ActivityManager activityManager = (ActivityManager) this
				.getSystemService(ACTIVITY_SERVICE);
		ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
		// getMemoryInfo fills memInfo in place, and the memory row below reads its fields, so this
		// call must come before that row is built.
		activityManager.getMemoryInfo(memInfo);
		// 生成动态数组，加入数据
		ArrayList<HashMap<String, Object>> listItem = new ArrayList<HashMap<String, Object>>();
		// Each map is one list row, and its keys must match the from-array given to the adapter
		// below, or the row shows no text.
		HashMap<String, Object> map1 = new HashMap<String, Object>();
		map1.put("ItemTitle", "手机信息：");
		map1.put("ItemText", "手机型号：" + Build.MODEL + "\n手机厂商：" + Build.MANUFACTURER);
		listItem.add(map1);
		HashMap<String, Object> map2 = new HashMap<String, Object>();
		map2.put("ItemTitle", "系统信息：");
		map2.put("ItemText", "Android版本：" + Build.VERSION.RELEASE + "\nSDK版本：" + Build.VERSION.SDK_INT);
		listItem.add(map2);
		HashMap<String, Object> map3 = new HashMap<String, Object>();
		map3.put("ItemTitle", "内存信息：");
		// Bytes become MB by two integer divisions that truncate: 536870912 / 1024 / 1024 gives
		// 512, and anything under 1 MB shows as 0MB.
		map3.put("ItemText", "可用内存：" + memInfo.availMem / 1024 / 1024 + "MB\n总内存："
				+ memInfo.totalMem / 1024 / 1024 + "MB");
		listItem.add(map3);
		// 生成适配器的Item和动态数组对应的元素
		SimpleAdapter listItemAdapter = new SimpleAdapter(this, listItem,
				R.layout.list_items, new String[] { "ItemTitle", "ItemText" },
				new int[] { R.id.ItemTitle, R.id.ItemText });
		// 添加并且显示
		list.setAdapter(listItemAdapter);
	}
}
