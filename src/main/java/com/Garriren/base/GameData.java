/*
 * Keeps sound and music switches and scores in one SharedPreferences file. init loads each stored
 * value into memory once. Getters return the cached copies, and each setter updates its field and
 * commits it at once. init must run before any setter, because the shared editor stays null until
 * then.
 */
package com.Garriren.base;

import android.content.Context;
import android.content.SharedPreferences;

public class GameData {

	/**
	 * These are static, so the null check in init makes loading happen once per process, and later
	 * calls change nothing whatever Context they pass.
	 */
	public static SharedPreferences gamePreferences;
	public static SharedPreferences.Editor editor;
	private boolean mSoundEnabled;
	private boolean mSoundSwitch=true;
	private boolean mMusicSwitch=true;
	public int bestscore;
	private static final String SOUND_KEY = "soundKey";
	private static final String SOUND_SWITCH = "soundswitch";
	private static final String MUSIC_SWITCH = "musicswitch";
	public static final String MYPREFS = "KEEPBALL";
	private static final String BESTSCORE = "bestscore";
	private static final String SCORE_SWITCH="scoreswitch";
	private int mBest;
	public int score;
	public boolean isfulladshowed;

	// static singleton instance
	private static GameData INSTANCE;

	// static method to create instance of Singleton class
	public static synchronized GameData getInstance() {
		if (INSTANCE == null)
			INSTANCE = new GameData();

		return INSTANCE;
	}

	public synchronized void init(Context pContext) {
		if (gamePreferences == null) {
			// Mode 0 is Context.MODE_PRIVATE. Each missing key falls back to the default given
			// here, so a first run gives every switch true and both scores 0.
			gamePreferences = pContext.getSharedPreferences(MYPREFS, 0);
			editor = gamePreferences.edit();
			mSoundEnabled = gamePreferences.getBoolean(SOUND_KEY, true);
			mSoundSwitch = gamePreferences.getBoolean(SOUND_SWITCH, true);
			mMusicSwitch = gamePreferences.getBoolean(MUSIC_SWITCH, true);
			bestscore = gamePreferences.getInt(BESTSCORE, 0);
			mBest = gamePreferences.getInt(SCORE_SWITCH, 0);
			score = 0;
			isfulladshowed = false;
		}
	}

	public synchronized boolean isSoundEnabled() {
		return mSoundEnabled;
	}

	public synchronized boolean getmSoundSwitch() {
		return mSoundSwitch;
	}

	public synchronized boolean getmMusicSwitch() {
		return mMusicSwitch;
	}

	public synchronized void setSoundEnabled(boolean pEnableSound) {
		mSoundEnabled = pEnableSound;
		editor.putBoolean(SOUND_KEY, mSoundEnabled);
		editor.commit();
	}

	public synchronized void setmSoundSwitch(boolean sound) {
		mSoundSwitch = sound;
		editor.putBoolean(SOUND_SWITCH, mSoundSwitch);
		editor.commit();
	}

	public synchronized void setmMusicSwitch(boolean music) {
		mMusicSwitch = music;
		editor.putBoolean(MUSIC_SWITCH, mMusicSwitch);
		editor.commit();
	}

	/**
	 * Writes the public bestscore field as it stands now, so callers must assign bestscore before
	 * calling this.
	 */
	public synchronized void saveBestScore() {
		editor.putInt(BESTSCORE, bestscore);
		editor.commit();
	}

	public synchronized int getmBest() {
		return mBest;
	}

	/**
	 * Stores the value under both keys, so the next init also loads it into bestscore, but the
	 * in-memory bestscore field is left unchanged here.
	 */
	public synchronized void setmBest(int best) {
		mBest = best;
		editor.putInt(SCORE_SWITCH, mBest);
		editor.putInt(BESTSCORE, mBest);
		editor.commit();
	}
}
