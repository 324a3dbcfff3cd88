package nu.cyveria.superking2;

/**
 * The game's shared state: the sound flags and this game's totals.
 */
public class GameDoc
{
	public static boolean m_bSoundMute = false;
	public static boolean m_bEffectMute = false;
	public static int m_nTotalScore = 0;
	public static int m_nTotalCombo = 0;
	
	/** Loads the stored flags and applies them to the sound. */
	public static void initialize()
	{
		m_bSoundMute = GameSetting.getBooleanValue("SOUND_MUTE", false);
		m_bEffectMute = GameSetting.getBooleanValue("EFFECT_MUTE", false);
		// The sound manager is the one for the current activity.
		SoundManager.sharedSoundManager().setMute(m_bSoundMute);
		SoundManager.sharedSoundManager().setEffectMute(m_bEffectMute);
	}
	
	/** Stores the flags, and the total score only when it beats the stored best. */
	public static void saveUserInfo()
	{
		GameSetting.putValue("SOUND_MUTE", m_bSoundMute);
		GameSetting.putValue("EFFECT_MUTE", m_bEffectMute);
		// A lower total never overwrites the stored value, so TOTAL_SCORE only grows. Readers
		// treat it as the best score.
		if (m_nTotalScore > GameSetting.getIntValue("TOTAL_SCORE", 0))
			GameSetting.putValue("TOTAL_SCORE", m_nTotalScore);
	}
	
	/** Saves and stops the music; the sound manager stays for the buttons after a resume. */
	public static void uninitialize()
	{
		saveUserInfo();
		// Music stops, but effects and the manager stay.
		SoundManager.sharedSoundManager().stopSound();
	}
}
