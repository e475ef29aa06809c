/*
 * Static sound helper whose constructor must run first: it creates a SoundPool for short effects,
 * loads the touch and broken samples and creates the background music player. The Sound flag gates
 * effect playback and music starts; stopMusic clears it, so player, playMusic and onResume stay
 * silent until Sound is set true again.
 */
package ewr.ge.wq;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import bravenor.astd.project.R;

public class Sound {
	private static Context mContext;
	private static SoundPool sPool;
	static MediaPlayer mediaPlayer;
	public static int sound_touch, sound_broken;
	static final int MusicLevel1 = 1, Menu = 2;
	public static Sound instance;
	public static boolean Sound = true;

	public Sound(Context context) {
		mContext = context;
		sPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
		// 加载音乐资源
		loading();
		mediaPlayer = MediaPlayer.create(context, R.raw.music);
		instance = this;
	}

	public void loading() {
		sound_touch = sPool.load(mContext, R.raw.touch, 1);
		sound_broken = sPool.load(mContext, R.raw.broken, 1);
	}

	/**
	 * 播放指定音乐
	 * 
	 * @param sound 音乐id
	 */
	public static void player(int sound) {
		// Plays at full volume on both channels, priority 0, with no loop, at normal rate.
		if (Sound)
			sPool.play(sound, 1, 1, 0, 0, 1);
	}

	// 播放音乐
	public static void playMusic() {
		if (Sound) {
			mediaPlayer.setLooping(true);
			mediaPlayer.start();
		}
	}

	// 关闭音乐
	public static void stopMusic() {
		mediaPlayer.pause();
		Sound = false;
	}

	// 音乐暂停.
	public static void onPause() {
		// Unlike stopMusic, this keeps the Sound flag, so onResume restarts the music.
		mediaPlayer.pause();
	}

	// 暂停后继续播放音乐
	public static void onResume() {
		if (Sound) {
			mediaPlayer.start();
		}
	}
}
