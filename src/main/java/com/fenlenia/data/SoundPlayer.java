/*
 * Lazily builds one shared player that loops a background track through MediaPlayer and plays
 * short effects through a SoundPool keyed by raw resource id. Two flags gate playback: musicSt
 * decides whether startMusic plays the track, and soundSt whether effects sound. Only the Context
 * passed on the first getSharedSoundPlayer call is used, since later calls return the existing
 * instance.
 */
package com.fenlenia.data;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import com.fenlenia.fruitvillage.R;

import java.util.HashMap;
import java.util.Map;

public class SoundPlayer {
	private static SoundPlayer sharedSoundPlayer;
	private SoundPool soundPool;
	private Map<Integer, Integer> soundMap;
	private MediaPlayer music;

	private boolean musicSt = true;
	private boolean soundSt= true;
	
	private final int musicId = R.raw.bg;
	
	/**
	 * Synchronized so two threads cannot both see null and build two players.
	 */
	public static synchronized SoundPlayer getSharedSoundPlayer(Context context){
		if(null==sharedSoundPlayer) {
		sharedSoundPlayer=new SoundPlayer();
		sharedSoundPlayer.initMusic(context);
		sharedSoundPlayer.initSound(context);
		}
        return sharedSoundPlayer;
   }

	@SuppressLint("UseSparseArrays")
	private void initSound(Context context) {
		// Allows up to 10 simultaneous streams on the music stream; samples load asynchronously,
		// so an effect played right after creation may be silent.
		soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 100);
		soundMap = new HashMap<Integer, Integer>();

		// Maps each resource id to the pool's sample id, which playSound looks up.
		soundMap.put(R.raw.tap, soundPool.load(context, R.raw.tap, 1));
		soundMap.put(R.raw.click, soundPool.load(context, R.raw.click, 1));
		soundMap.put(R.raw.take_pic, soundPool.load(context, R.raw.take_pic, 1));
	}

	private void initMusic(Context context) {
		music = MediaPlayer.create(context, musicId);
		music.setLooping(true);
	}

	private void playSound(int resId) {
		if (soundSt) {
			// Ids never loaded are ignored.
			Integer soundId = soundMap.get(resId);
			if (null != soundId) {
				// Full volume on both channels, priority 1, no repeat (0) and normal playback
				// rate.
				soundPool.play(soundId, 1.0f, 1.0f, 1, 0, 1.0f);
			}
		}
	}

	public void pauseMusic() {
		if (music.isPlaying()) {
			music.pause();
		}
	}
	
	public void startMusic() {
		if (musicSt) {
			music.start();
		}
	}
	
	/**
	 * The singleton keeps this released player and never recreates it, so call this only when no
	 * further music is needed.
	 */
	public void releaseMusic() {
		music.release();
	}


	public boolean isMusicOn() {
		return musicSt;
	}

	/**
	 * Unlike startMusic, this starts or pauses regardless of the current state, and it also
	 * records the choice that startMusic checks later.
	 */
	public void setMusicState(boolean newState) {
		musicSt = newState;
		if (newState) {
			music.start();
		} else {
			music.pause();
		}
	}

	public boolean isSoundOn() {
		return soundSt;
	}

	public void setSoundState(boolean newState) {
		soundSt = newState;
	}
	
	public void boom() {
		playSound(R.raw.tap);
	}
	
	public void di() {
		playSound(R.raw.click);
	}
	
	public void kacha() {
		playSound(R.raw.take_pic);
	}
}
