/*
 * STAND-IN of the ad service's client library, for runs and tests here: no ads are fetched or
 * shown. initialize makes the service ready, show tells the listener that an ad started and ended.
 */
package com.unity3d.ads;

import android.app.Activity;

public class UnityAds {

	public enum FinishState { ERROR, SKIPPED, COMPLETED }

	public enum UnityAdsError { NOT_INITIALIZED, INITIALIZE_FAILED, SHOW_ERROR }

	static IUnityAdsListener listener;
	/** How many ads were shown; read by tests. */
	public static int shown;

	public static void initialize(Activity activity, String gameId, IUnityAdsListener l) {
		listener = l;
		// gameId is ignored and ready comes at once; Unity Ads signals it after loading.
		l.onUnityAdsReady("video");
	}

	public static boolean isReady() {
		return listener != null;
	}

	public static void show(Activity activity) {
		if (listener == null) return;
		shown++;
		listener.onUnityAdsStart("video");
		listener.onUnityAdsFinish("video", FinishState.COMPLETED);
	}
}
