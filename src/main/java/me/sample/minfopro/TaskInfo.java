/*
 * Lists running tasks, one row per task giving its base and top activity class names and its id.
 * onCreate fills the static taskList through getTaskInfo, then showTaskInfo builds one map per
 * task for a SimpleAdapter. The map keys must match the adapter's from array.
 */
package me.sample.minfopro;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningTaskInfo;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 获取Android软件运行任务
 */
public class TaskInfo extends Activity {
	private ListView list;
	private static List<RunningTaskInfo> taskList = null;
	// 最大任务数定义为100
	private static final int maxTaskNum = 100;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.taskinfo);

		list = findViewById(R.id.taskinfolist);
		taskList = new ArrayList<RunningTaskInfo>();
		getTaskInfo();
		showTaskInfo();
	}

	public void showTaskInfo() {
		// 生成动态数组，加入数据
		ArrayList<HashMap<String, Object>> listItem = new ArrayList<HashMap<String, Object>>();
		for (RunningTaskInfo taskInfo : taskList) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			// The title puts two names on separate lines. For example, a task begun at
			// MinfoActivity that now shows AboutInfo lists MinfoActivity as the task name and
			// AboutInfo as the current activity.
			map.put("task_name", "任务的名称："
					+ taskInfo.baseActivity.getClassName().trim()
					+ "\n当前活动项："
					+ taskInfo.topActivity.getClassName().trim());
			map.put("task_id", "任务ID：" + taskInfo.id);
			listItem.add(map);
		}
		// 生成适配器的Item和动态数组对应的元素
		SimpleAdapter listItemAdapter = new SimpleAdapter(this, listItem,
				R.layout.list_items, new String[] { "task_name", "task_id" },
				new int[] { R.id.ItemTitle, R.id.ItemText });
		// 添加并且显示
		list.setAdapter(listItemAdapter);
	}

	public int getTaskInfo() {
		ActivityManager activityManager = (ActivityManager) this
				.getSystemService(ACTIVITY_SERVICE);
		// The query is capped at maxTaskNum, so with more than 100 tasks only 100 are listed.
		taskList = activityManager.getRunningTasks(maxTaskNum);
		return taskList.size();
	}

}
