/*
 * Reads and writes the game's booleans and ints in the private preferences file "SuperKing",
 * fetched afresh on each call through the director's current activity.
 */
package nu.cyveria.superking2;

import android.content.Context;
import android.content.SharedPreferences;

import org.cocos2d.nodes.CCDirector;

/**
 * The game's stored settings, in the activity's SharedPreferences.
 */
public class GameSetting
{
	private static SharedPreferences getPreferences()
	{
		return CCDirector.sharedDirector().getActivity().getSharedPreferences("SuperKing", Context.MODE_PRIVATE);
	}
	
	public static boolean getBooleanValue(String key, boolean bDefault)
	{
		return getPreferences().getBoolean(key, bDefault);
	}
	
	public static int getIntValue(String key, int nDefault)
	{
		return getPreferences().getInt(key, nDefault);
	}
	
	public static void putValue(String key, boolean bValue)
	{
		// apply() updates memory at once and writes the file in the background.
		getPreferences().edit().putBoolean(key, bValue).apply();
	}
	
	public static void putValue(String key, int nValue)
	{
		getPreferences().edit().putInt(key, nValue).apply();
	}
}
