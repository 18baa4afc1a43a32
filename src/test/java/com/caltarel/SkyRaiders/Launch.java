package com.caltarel.SkyRaiders;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import org.cocos2dx.lib.Cocos2dxActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Starts the game as Android's launcher does, and reads what reached the log. */
final class Launch {
	private Launch() {
	}

	/** Resolves the manifest's launcher activity through the package manager, then creates, starts and resumes it. */
	@SuppressWarnings("unchecked")
	static ActivityController<SkyRaiders> launch() throws ClassNotFoundException {
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return (ActivityController<SkyRaiders>) Robolectric.buildActivity(launcher, intent).setup();
	}

	/** The banner, in its layout inside the Cocos2dx frame layout. */
	static View banner() {
		return ((ViewGroup) Cocos2dxActivity.framelayout.getChildAt(0)).getChildAt(0);
	}

	static boolean logged(String tag, String text) {
		return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.contains(text));
	}
}
