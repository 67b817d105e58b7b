/*
 * Loads one looping music track and two sound effects from sfx/ when the singleton is created, and
 * seeds the mute flags from GameData's stored switches. Static methods flip those flags, pause or
 * play the music, and write the new state back through GameData so it persists. playSound checks
 * the sound flag before every play.
 */
package com.Garriren.manager;

import com.Garriren.base.GameData;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.audio.sound.SoundManager;
import org.andengine.util.debug.Debug;

public class SFXManager {
	/**
	 * Created during class initialisation, which reads engine, activity and context from
	 * ResourcesManager. prepareManager must therefore have run before any SFXManager member is
	 * touched.
	 */
	private static final SFXManager INSTANCE = new SFXManager();
	private static Music mMusic;
	private static Sound sPassSound;
	private static Sound sDeadSound;

	public boolean mSoundsMuted = true;
	public boolean mMusicMuted = true;

	public SFXManager() {
		// music
		MusicFactory.setAssetBasePath("sfx/");
		try {
			mMusic = MusicFactory.createMusicFromAsset(
					ResourcesManager.getInstance().engine.getMusicManager(),
					ResourcesManager.getInstance().activity, "music.mp3");
			mMusic.setLooping(true);
		} catch (final IOException e) {
			Debug.e(e);
		}
		// sound
		final SoundManager soundManager = ResourcesManager.getInstance().engine.getSoundManager();
		SoundFactory.setAssetBasePath("sfx/");
		try {
			sPassSound = SoundFactory
					.createSoundFromAsset(soundManager,
							ResourcesManager.getInstance().activity,
							"pass.ogg");
			sDeadSound = SoundFactory
					.createSoundFromAsset(soundManager,
							ResourcesManager.getInstance().activity,
							"dead.ogg");
		} catch (final IOException e) {
			Debug.e(e);
		}

		// setting
		GameData.getInstance().init(ResourcesManager.getInstance().context);
		if (GameData.getInstance().getmMusicSwitch()) {
			mMusicMuted = false;
		} else
			mMusicMuted = true;
		if (GameData.getInstance().getmSoundSwitch()) {
			mSoundsMuted = false;
		} else
			mSoundsMuted = true;
	}

	// static method to create instance of Singleton class
	public static SFXManager getInstance() {
		return INSTANCE;
	}

	// sound
	private static void setVolumeForAllSounds(final float pVolume) {
		sPassSound.setVolume(pVolume);
		sDeadSound.setVolume(pVolume);
	}

	public static boolean isSoundMuted() {
		return getInstance().mSoundsMuted;
	}

	public static void setSoundMuted(final boolean pMuted) {
		getInstance().mSoundsMuted = pMuted;
		// Volume becomes 0 when muted and 1 otherwise, and GameData stores the inverse of pMuted.
		setVolumeForAllSounds(getInstance().mSoundsMuted ? 0 : 1);
		GameData.getInstance().setmSoundSwitch(!pMuted);
	}

	public static boolean toggleSoundMuted() {
		// Flips the flag, applies the volume, persists the change, and returns the new state,
		// where true means sounds are now off.
		getInstance().mSoundsMuted = !getInstance().mSoundsMuted;
		setVolumeForAllSounds(getInstance().mSoundsMuted ? 0 : 1);
		GameData.getInstance().setmSoundSwitch(!getInstance().mSoundsMuted);
		return getInstance().mSoundsMuted;
	}

	// music
	public static boolean isMusicMuted() {
		return getInstance().mMusicMuted;
	}

	public static void setMusicMuted(final boolean pMuted) {
		getInstance().mMusicMuted = pMuted;
		if (getInstance().mMusicMuted) {
			mMusic.pause();
		} else {
			mMusic.play();
		}

		GameData.getInstance().setmMusicSwitch(!pMuted);
	}

	public static boolean toggleMusicMuted() {
		getInstance().mMusicMuted = !getInstance().mMusicMuted;
		if (getInstance().mMusicMuted) {
			mMusic.pause();
		} else {
			mMusic.play();
		}

		GameData.getInstance().setmMusicSwitch(!getInstance().mMusicMuted);
		return getInstance().mMusicMuted;
	}

	/**
	 * Plays whatever the mute flag says; resumeMusic below checks the flag first.
	 */
	public static void playMusic() {
		mMusic.play();
	}

	public static void pauseMusic() {
		mMusic.pause();
	}

	public static void resumeMusic() {
		if (!isMusicMuted()) {
			mMusic.resume();
		}
	}

	public static float getMusicVolume() {
		return mMusic.getVolume();
	}

	public static void setMusicVolume(final float pVolume) {
		mMusic.setVolume(pVolume);
	}

	// all sounds
	public static void playClick(final float pRate, final float pVolume) {
		// Plays the sound loaded from pass.ogg.
		playSound(sPassSound, pRate, pVolume);
	}

	public static void playDead(final float pRate, final float pVolume) {
		playSound(sDeadSound, pRate, pVolume);
	}

	private static void playSound(final Sound pSound, final float pRate,
			final float pVolume) {
		// Muted sounds are skipped entirely. Otherwise the caller's volume is set on the shared
		// Sound right before each play.
		if (!isSoundMuted()) {
			pSound.setRate(pRate); // 播放速度
			pSound.setVolume(pVolume);
			pSound.play();
		}
	}
}
