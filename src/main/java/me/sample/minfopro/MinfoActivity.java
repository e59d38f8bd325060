/*
 * A menu screen whose six image buttons each start a different Activity through an explicit
 * Intent. The layout must be set before the six findViewById calls, because the buttons come from
 * R.layout.main. Each listener keeps its own Intent and reuses it on every click, setting only the
 * target class.
 */
package me.sample.minfopro;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import net.youmi.android.AdManager;

public class MinfoActivity extends Activity {
	private ImageButton ib_sysinfo;
	private ImageButton ib_yys;
	private ImageButton ib_process;
	private ImageButton ib_task;
	private ImageButton ib_service;
	private ImageButton ib_about;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		ib_sysinfo = findViewById(R.id.ib_sysinfo);
		ib_yys = findViewById(R.id.ib_yys);
		ib_process = findViewById(R.id.ib_process);
		ib_task = findViewById(R.id.ib_task);
		ib_service = findViewById(R.id.ib_service);
		ib_about = findViewById(R.id.ib_about);

		// No flags are set on these Intents, so whether a click reuses an existing target or
		// starts a new one depends only on that Activity's launch mode.
		ib_sysinfo.setOnClickListener(new View.OnClickListener() {
			Intent intent = new Intent();

			public void onClick(View v) {
				intent.setClass(MinfoActivity.this, SysInfo.class);
				startActivity(intent);
			}
		});
		ib_yys.setOnClickListener(new View.OnClickListener() {
			Intent intent = new Intent();

			public void onClick(View v) {
				intent.setClass(MinfoActivity.this, YysInfo.class);
				startActivity(intent);
			}
		});
		ib_process.setOnClickListener(new View.OnClickListener() {
			Intent intent = new Intent();

			public void onClick(View v) {
				intent.setClass(MinfoActivity.this, ProcessInfo.class);
				startActivity(intent);
			}
		});
		ib_task.setOnClickListener(new View.OnClickListener() {
			Intent intent = new Intent();

			public void onClick(View v) {
				intent.setClass(MinfoActivity.this, TaskInfo.class);
				startActivity(intent);
			}
		});
		ib_service.setOnClickListener(new View.OnClickListener() {
			Intent intent = new Intent();

			public void onClick(View v) {
				intent.setClass(MinfoActivity.this, ServiceInfo.class);
				startActivity(intent);
			}
		});
		ib_about.setOnClickListener(new View.OnClickListener() {
			Intent intent = new Intent();

			public void onClick(View v) {
				intent.setClass(MinfoActivity.this, AboutInfo.class);
				startActivity(intent);
			}
		});
	}

	// 初始化youmi的AdManager
	static {
		// A static initializer runs once, when the class is first loaded and before any
		// MinfoActivity is created, so AdManager is initialized before the first onCreate.
		AdManager.init("YOUR_YOUMI_APP_ID", "YOUR_YOUMI_APP_SECRET", 30, false,
				"1.0");
	}
}
