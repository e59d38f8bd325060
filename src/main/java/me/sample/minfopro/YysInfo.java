/*
 * Shows a single list row whose text holds telephony details: operator name, numeric code and
 * roaming status from ServiceState, then device, line, subscriber, network and SIM values from
 * TelephonyManager. onCreate builds that one row, and fetch_tel_status assembles its text.
 * fetch_tel_status is static and needs only a Context, so it does not depend on this Activity's
 * state.
 */
package me.sample.minfopro;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.telephony.ServiceState;
import android.telephony.TelephonyManager;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 获取Android手机设备的运营商信息、IMEI、软件版本、手机类型等等信息
 */
public class YysInfo extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yysinfo);

		ListView list = findViewById(R.id.yysinfolist);
		// 生成动态数组，加入数据
		ArrayList<HashMap<String, Object>> listItem = new ArrayList<HashMap<String, Object>>();
		HashMap<String, Object> map1 = new HashMap<String, Object>();
		map1.put("ItemTitle", "运营商信息：");
		// trim removes the trailing newline that fetch_tel_status leaves after its last line.
		map1.put("ItemText", fetch_tel_status(this).trim());
		listItem.add(map1);
		// 生成适配器的Item和动态数组对应的元素
		SimpleAdapter listItemAdapter = new SimpleAdapter(this, listItem,
				R.layout.list_items, new String[] { "ItemTitle", "ItemText" },
				new int[] { R.id.ItemTitle, R.id.ItemText });
		// 添加并且显示
		list.setAdapter(listItemAdapter);
	}

	/**
	 * Builds the text by appending one labelled line per value. Java string concatenation prints a
	 * null value as the word null. getPhoneType, getNetworkType and getSimState return int codes,
	 * which appear as raw numbers.
	 */
	public static String fetch_tel_status(Context cx) {
		String result = "";
		TelephonyManager tm = (TelephonyManager) cx
				.getSystemService(Context.TELEPHONY_SERVICE);
		// The ServiceState that the telephony service reports; without one (no phone or no
		// service) an empty ServiceState is shown.
		ServiceState ss = tm.getServiceState();
		if (ss == null) {
			ss = new ServiceState();
		}
		result += "运营商名称：" + ss.getOperatorAlphaLong() + "\n";
		result += "运营商编号：" + ss.getOperatorNumeric() + "\n";
		// The roaming flag is shown as 是 or 否 rather than as true or false.
		result += "是否漫游：" + (ss.getRoaming() == true ? "是" : "否") + "\n";

		// 手机唯一识别码IMEI
		result += "IMEI码 ：" + tm.getDeviceId() + "\n";
		// 软件版本信息
		result += "软件版本信息： " + tm.getDeviceSoftwareVersion() + "\n";
		// 手机类型
		result += "手机类型：" + tm.getPhoneType() + "\n";
		// 获取手机号码
		result += "手机号：" + tm.getLine1Number() + "\n";

		// 国际移动用户识别码IMSI
		result += "IMSI码：" + tm.getSubscriberId() + "\n";
		// 国家号码
		result += "国家号：" + tm.getNetworkCountryIso() + "\n";
		// 网络号
		result += "网络号：" + tm.getNetworkOperator() + "\n";
		// 网络类型
		result += "网络类型：" + tm.getNetworkType() + "\n";
		// SIM卡运营商名称
		result += "SIM卡运营商号码：" + tm.getSimOperatorName() + "\n";
		// SIM卡的序列号
		result += "SIM卡序列号：" + tm.getSimSerialNumber() + "\n";
		// SIM的状态信息
		result += "SIM卡状态：" + tm.getSimState() + "\n";
		return result;
	}
}
