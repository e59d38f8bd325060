// Stand-in for the ad SDK's AdManager, which no registry here serves: an ad service is not rebuilt.
// It keeps the one member that MinfoActivity calls, shows no ad and reaches no network.
package net.youmi.android;

public class AdManager {
	public static void init(String appId, String appSecret, int requestInterval,
			boolean testMode, String appVersion) {
	}
}
