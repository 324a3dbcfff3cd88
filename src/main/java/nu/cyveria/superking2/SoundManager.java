package nu.cyveria.superking2;

import java.util.HashMap;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.SoundPool;

import org.cocos2d.nodes.CCDirector;

/**
 * One looping background music on MediaPlayer, and short effects on SoundPool.
 */
public class SoundManager
{
	public static SoundManager _sharedSoundManager = null;
	
	private Context m_context;
	MediaPlayer m_mediaPlayer = null;
	private int m_nMusicId = 0;
	private boolean m_bMute = false;
	private boolean m_bEffectMute = false;
	SoundPool m_soundPool;
	private HashMap<Integer, Integer> m_mapEffect = new HashMap<Integer, Integer>();
	
	/** Made again for a new activity, so it never holds one that is gone. */
	public static SoundManager sharedSoundManager()
	{
		Context context = CCDirector.sharedDirector().getActivity();
		// Contexts are compared by identity. A new activity gets a new manager, and the old one's
		// music is released first.
		if (_sharedSoundManager == null || _sharedSoundManager.m_context != context)
		{
			if (_sharedSoundManager != null)
				_sharedSoundManager.stopSound();
			_sharedSoundManager = new SoundManager(context);
		}
		return _sharedSoundManager;
	}
	
	private SoundManager(Context context)
	{
		m_context = context;
		// At most 4 effects sound at once.
		m_soundPool = new SoundPool.Builder().setMaxStreams(4).build();
		// An effect loads at its first play, which comes too early on a phone: the load plays it.
		m_soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener()
		{
			public void onLoadComplete(SoundPool pool, int nSoundId, int nStatus)
			{
				// Status 0 is a successful load. The play() that followed load() came before the
				// sound was ready.
				if (nStatus == 0)
					pool.play(nSoundId, 1, 1, 1, 0, 1);
			}
		});
	}
	
	/** Loops resId as the music in place of the one that plays; when muted it waits for setMute(false). */
	public void playSound(int resId)
	{
		// The id is kept before the mute check, so setMute(false) can start it later.
		m_nMusicId = resId;
		stopSound();
		if (m_bMute)
			return;
		m_mediaPlayer = MediaPlayer.create(m_context, resId);
		// MediaPlayer.create returns null when it fails, and then no music plays.
		if (m_mediaPlayer != null)
		{
			m_mediaPlayer.setLooping(true);
			m_mediaPlayer.start();
		}
	}
	
	public void stopSound()
	{
		if (m_mediaPlayer != null)
		{
			// The player is released rather than stopped, because playSound always creates a new
			// one.
			m_mediaPlayer.release();
			m_mediaPlayer = null;
		}
	}
	
	public void playEffect(int resId)
	{
		if (m_bEffectMute)
			return;
		Integer nSoundId = m_mapEffect.get(resId);
		if (nSoundId == null)
		{
			// Each resource is loaded once, and its SoundPool id is kept for later plays.
			nSoundId = m_soundPool.load(m_context, resId, 1);
			m_mapEffect.put(resId, nSoundId);
		}
		m_soundPool.play(nSoundId, 1, 1, 1, 0, 1);
	}
	
	public void setMute(boolean bMute)
	{
		m_bMute = bMute;
		if (bMute)
			stopSound();
		else if (m_mediaPlayer == null && m_nMusicId != 0)
			playSound(m_nMusicId);
	}
	
	public void setEffectMute(boolean bMute)
	{
		m_bEffectMute = bMute;
	}
}
