/*
 * Lists running services, one row per service showing its class name and how many clients are
 * connected to it. onCreate first calls getServiceInfo to fill the static serviceList and then
 * calls showServiceInfo. showServiceInfo turns that list into rows for a SimpleAdapter over
 * R.layout.list_items.
 */
package me.sample.minfopro;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningServiceInfo;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 获取Android软件服务信息
 */
public class ServiceInfo extends Activity {
	private ListView list;
	private static List<RunningServiceInfo> serviceList = null;
	// 最大服务为100
	private static final int maxServiceNum = 100;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.serviceinfo);

		list = findViewById(R.id.serviceinfolist);
		// getServiceInfo overwrites this empty list straight away.
		serviceList = new ArrayList<RunningServiceInfo>();
		getServiceInfo();
		showServiceInfo();
	}

	public void showServiceInfo() {
		// 生成动态数组，加入数据
		ArrayList<HashMap<String, Object>> listItem = new ArrayList<HashMap<String, Object>>();
		for (RunningServiceInfo serviceInfo : serviceList) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			// The keys service_name and service_id must match the from array below, which maps
			// them to ItemTitle and ItemText. trim removes whitespace around the class name.
			map.put("service_name",
					"服务名：" + serviceInfo.service.getClassName().trim());
			map.put("service_id", "连接到该服务的客户端数：" + serviceInfo.clientCount);
			listItem.add(map);
		}
		// 生成适配器的Item和动态数组对应的元素
		SimpleAdapter listItemAdapter = new SimpleAdapter(this, listItem,
				R.layout.list_items, new String[] { "service_name",
						"service_id" }, new int[] { R.id.ItemTitle,
						R.id.ItemText });
		// 添加并且显示
		list.setAdapter(listItemAdapter);
	}

	public int getServiceInfo() {
		ActivityManager activityManager = (ActivityManager) this
				.getSystemService(ACTIVITY_SERVICE);
		// At most maxServiceNum services are requested, so if 150 are running, only 100 rows
		// appear.
		serviceList = activityManager.getRunningServices(maxServiceNum);
		return serviceList.size();
	}
}
