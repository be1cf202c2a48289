/*
 * Runs MainActivity through its full start-up under Robolectric. It checks that music is playing
 * and that the window shows category_bg_1 when nothing was saved. It also checks that Back opens a
 * dialog whose positive button finishes the activity.
 */
package com.fenlenia.fruitvillage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Looper;

import com.fenlenia.data.SoundPlayer;
import com.fenlenia.data.SoundPlayerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	@Test
	public void startsWithMusicOnTheLastBackgroundAndYesExits() throws Exception {
		// This is the same media info setup as in SoundPlayerTest; without it the shared player's
		// MediaPlayer cannot be created here.
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertTrue(((MediaPlayer) SoundPlayerTest.field(SoundPlayer.getSharedSoundPlayer(activity), "music")).isPlaying());
		assertEquals(R.drawable.category_bg_1, shadowOf(shadowOf(activity.getWindow()).getBackgroundDrawable()).getCreatedFromResId());
		activity.onBackPressed();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling the main looper runs whatever the click posted before isFinishing is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
	}
}
