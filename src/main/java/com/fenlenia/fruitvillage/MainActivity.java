/*
 * Connects the launcher screen's lifecycle to MobileCoreClient and the shared SoundPlayer.
 * onCreate sets up the client at promotion level with no banner, then paints the window with the
 * background saved by the last edit. Start, resume, pause and stop are passed on to the client,
 * and music plays only between resume and pause.
 */
package com.fenlenia.fruitvillage;

import android.app.Activity;
import android.os.Bundle;

import com.fenlenia.data.DecorationLayoutData;
import com.fenlenia.data.SoundPlayer;
import com.ironsource.mobilcore.MobileCoreClient;
import com.ironsource.mobilcore.MobileCoreClient.BannerAdType;
import com.ironsource.mobilcore.MobileCoreClient.CoreLevel;

/**
 * The launcher: starts the SDK facade, shows the last edit's background and plays the music while
 * in front.
 */
public class MainActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobileCoreClient.init(this, null, false, BannerAdType.NONE, null, 0, 0, 0, CoreLevel.PROMOTION, 0, false, 0, false, 0, null, 0, null, false, null, 0, null, 0, null, 0);
		getWindow().setBackgroundDrawableResource(DecorationLayoutData.getBgDrawableIDFromLastEdit(this));
	}

	@Override
	protected void onStart() {
		super.onStart();
		MobileCoreClient.onStart(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobileCoreClient.onResume(this);
		SoundPlayer.getSharedSoundPlayer(this).startMusic();
	}

	@Override
	protected void onPause() {
		SoundPlayer.getSharedSoundPlayer(this).pauseMusic();
		MobileCoreClient.onPause(this);
		super.onPause();
	}

	@Override
	protected void onStop() {
		MobileCoreClient.onStop(this);
		super.onStop();
	}

	@Override
	public void onBackPressed() {
		// super is not called, so the activity closes only after the client's exit dialog is
		// confirmed, as MainActivityTest shows.
		MobileCoreClient.onExit(this);
	}
}
