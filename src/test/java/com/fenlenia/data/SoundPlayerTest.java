/*
 * Drives the shared SoundPlayer under Robolectric and inspects its private MediaPlayer and
 * SoundPool through reflection and their shadows. Music follows setMusicState, pause and start,
 * and reaches the END state once released. Effects reach the pool only while sound is on.
 */
package com.fenlenia.data;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.media.SoundPool;

import com.fenlenia.fruitvillage.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSoundPool;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class SoundPlayerTest {
	private SoundPlayer player;

	@Before
	public void setUp() {
		// The host's media info, which MediaPlayer.create needs under Robolectric.
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		player = SoundPlayer.getSharedSoundPlayer(RuntimeEnvironment.getApplication());
	}

	/**
	 * Reads a declared field by name. It is public so MainActivityTest can reach the same music
	 * player, and a renamed field fails with NoSuchFieldException.
	 */
	public static Object field(SoundPlayer player, String name) throws Exception {
		Field field = SoundPlayer.class.getDeclaredField(name);
		field.setAccessible(true);
		return field.get(player);
	}

	@Test
	public void musicPlaysPausesFollowsItsStateAndIsReleased() throws Exception {
		MediaPlayer music = (MediaPlayer) field(player, "music");
		player.setMusicState(true);
		assertTrue(player.isMusicOn() && music.isPlaying());
		player.pauseMusic();
		assertFalse(music.isPlaying());
		player.startMusic();
		assertTrue(music.isPlaying());
		player.setMusicState(false);
		// With music off, startMusic must not restart playback, so the player stays paused.
		player.startMusic();
		assertFalse(player.isMusicOn() || music.isPlaying());
		player.releaseMusic();
		assertTrue(shadowOf(music).getState() == ShadowMediaPlayer.State.END);
	}

	@Test
	public void effectsPlayUntilSoundIsOff() throws Exception {
		ShadowSoundPool pool = shadowOf((SoundPool) field(player, "soundPool"));
		player.setSoundState(true);
		player.boom();
		player.di();
		player.kacha();
		// Together, the three calls must play tap, click and take_pic.
		assertTrue(pool.wasResourcePlayed(R.raw.tap) && pool.wasResourcePlayed(R.raw.click) && pool.wasResourcePlayed(R.raw.take_pic));
		// Resets the shadow's record so the next check sees only calls made with sound off.
		pool.clearPlayed();
		player.setSoundState(false);
		player.boom();
		assertFalse(player.isSoundOn() || pool.wasResourcePlayed(R.raw.tap));
	}
}
