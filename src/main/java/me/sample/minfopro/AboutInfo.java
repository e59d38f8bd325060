package me.sample.minfopro;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class AboutInfo extends Activity {
	private TextView tv_about_info;
	private Button btn_fanhui;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aboutinfo);

		tv_about_info = this.findViewById(R.id.tv_aboutinfo);
		btn_fanhui = findViewById(R.id.btn_fanhui);

		String info = "本软件目前只提供信息的查看功能，以后还要升级，考虑加上清理的功能和优化的功能。\n\n\t\t\t\t\tExample Studio";
		tv_about_info.setText(info);
		// The Intent is created once per listener and reused on every click. Its flags bring back
		// the MinfoActivity below rather than start a second one, and finishing here drops this
		// screen from the back stack.
		btn_fanhui.setOnClickListener(new View.OnClickListener() {
			Intent intent = new Intent();

			public void onClick(View v) {
				intent.setClass(AboutInfo.this, MinfoActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(intent);
				finish();
			}
		});

	}
}
