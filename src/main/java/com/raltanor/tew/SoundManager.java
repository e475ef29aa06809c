/*
 * Plays audio by resource id in two ways: Media creates a new MediaPlayer for each play call, and
 * Sound plays clips that loadSound preloaded into a SoundPool.
 */
package com.raltanor.tew;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import java.util.HashMap;

public class SoundManager {

	MediaPlayer mediaPlayer = new MediaPlayer();
	/**
	 * The pool allows one stream, so a new clip may cut off the one playing.
	 */
	SoundPool soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
	HashMap<Integer, Integer> soundPoolMap = new HashMap<Integer, Integer>();

	private Context mContext;

	public SoundManager(Context context) {
		// getInstance returns the most recently constructed manager.
		instance = this;
		mContext = context;
	}

	public static SoundManager instance;

	public static SoundManager getInstance() {
		return instance;
	}

	public void loadSound(int[] _musicId) {

		for (int i = 0; i < _musicId.length; i++) {
			soundPoolMap.put(_musicId[i], soundPool.load(mContext, _musicId[i],
					1));
		}
	}

	public static final int Media = 0;
	public static final int Sound = 1;

	public void play(int Type, int ID) {

		if (Type == Media) {
			// The previous player is stopped and released before a new one is created.
			if (mediaPlayer != null) {
				mediaPlayer.stop();
				mediaPlayer.release();
				mediaPlayer = null;
			}
			mediaPlayer = MediaPlayer.create(mContext, ID);
			mediaPlayer.setLooping(false);

			mediaPlayer.start();
		} else {

			// Ids that loadSound never loaded are ignored.
			if (soundPoolMap.containsKey(ID)) {
				soundPool
						.play(soundPoolMap.get(ID), 100, 100, 1, 0, 1.0f);
			}
		}
	}

	public void stop() {
		if (mediaPlayer != null) {
			// Pausing keeps the player, but the next Media play releases it.
			mediaPlayer.pause();
		}
	}
}
