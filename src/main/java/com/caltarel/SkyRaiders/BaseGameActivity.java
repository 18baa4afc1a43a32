package com.caltarel.SkyRaiders;

import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * Base of the game activity: signs in to Play Games through a GameHelper on start, and tells the subclass
 * how the sign-in went through the GameHelperListener methods.
 */
public abstract class BaseGameActivity extends Cocos2dxActivity implements GameHelper.GameHelperListener {
	private GameHelper mHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mHelper = new GameHelper(this);
		mHelper.setup(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		mHelper.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
		mHelper.onStop();
	}

	public GameHelper getGameHelper() {
		return mHelper;
	}
}
