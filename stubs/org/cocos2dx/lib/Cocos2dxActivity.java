package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

/**
 * Stand-in for Cocos2d-x's activity (the engine is not rebuilt): its onCreate makes the shared
 * frame layout, where the engine would draw the game, the content view.
 */
public abstract class Cocos2dxActivity extends Activity {
	public static FrameLayout framelayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		framelayout = new FrameLayout(this);
		setContentView(framelayout);
	}
}
