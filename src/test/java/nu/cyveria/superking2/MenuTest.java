/*
 * Drives the title menu: the splash timing, the stored best score and mute flags shown on start,
 * the two mute toggles and what they store, and paging through the achievements opened from the
 * menu.
 */
package nu.cyveria.superking2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;

import com.king.alaa.R;

import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemToggle;
import org.junit.Test;

public class MenuTest extends GameRun
{
	@Test
	public void splashFadesToMenuWithMusic()
	{
		start();
		// The splash is still up at 0.9 s and gone by 1.4 s.
		idle(0.9);
		assertTrue(layer() instanceof SplashLayer);
		idle(0.5);
		assertTrue(layer() instanceof MenuLayer);
		assertTrue(SoundManager._sharedSoundManager.m_mediaPlayer.isPlaying());
	}

	@Test
	public void menuShowsStoredBestAndMuteFlags()
	{
		// commit() writes before start() reads the settings.
		prefs().edit().putInt("TOTAL_SCORE", 620).putBoolean("SOUND_MUTE", true).commit();
		start();
		idle(1.5);
		ArrayList<String> labels = labels(layer(), new ArrayList<String>());
		assertTrue(labels.contains("your Best") && labels.contains("620"));
		// With music muted in storage, playSound returns before making a player.
		assertNull(SoundManager._sharedSoundManager.m_mediaPlayer);
		CCMenu menu = child(layer(), CCMenu.class);
		// Children 2 and 3 are the music and effect toggles; index 1 marks muted.
		assertEquals(1, ((CCMenuItemToggle)menu.children_.get(2)).getSelectedIndex());
		assertEquals(0, ((CCMenuItemToggle)menu.children_.get(3)).getSelectedIndex());
	}

	@Test
	public void togglesSetFlagSoundAndSetting()
	{
		start();
		idle(1.5);
		tap(57.6f, 64);
		assertTrue(GameDoc.m_bSoundMute);
		assertNull(SoundManager._sharedSoundManager.m_mediaPlayer);
		tap(57.6f, 64);
		assertTrue(SoundManager._sharedSoundManager.m_mediaPlayer.isPlaying());

		shadowOf(SoundManager._sharedSoundManager.m_soundPool).clearPlayed();
		tap(105.6f, 32);
		assertTrue(GameDoc.m_bEffectMute);
		// The click plays with the flag as it was before the tap: muting still sounds, and
		// unmuting below stays silent.
		assertTrue(played(R.raw.buttonclick1));
		shadowOf(SoundManager._sharedSoundManager.m_soundPool).clearPlayed();
		tap(105.6f, 32);
		assertFalse(GameDoc.m_bEffectMute);
		assertFalse(played(R.raw.buttonclick1));

		tap(57.6f, 64);
		// Pausing is expected to store both flags.
		m_controller.pause();
		assertTrue(prefs().getBoolean("SOUND_MUTE", false));
		assertFalse(prefs().getBoolean("EFFECT_MUTE", true));
	}

	@Test
	public void achievementsTurnPagesAndClose()
	{
		start();
		idle(1.5);
		tap(33.6f, 128);
		assertTrue(layer() instanceof AchiveLayer);
		assertTrue(labels(layer(), new ArrayList<String>()).contains("Achievements 1/2"));
		tap(330, 55);
		ArrayList<String> labels = labels(layer(), new ArrayList<String>());
		// Six goals make two pages; with no stored score, the 5000 goal shows not yet.
		assertTrue(labels.contains("Achievements 2/2") && labels.contains("Best score 5000: not yet"));
		tap(410, 255);
		assertTrue(layer() instanceof MenuLayer);
	}
}
