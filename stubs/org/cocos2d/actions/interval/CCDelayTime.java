package org.cocos2d.actions.interval;

/**
 * Stand-in for cocos2d-android's CCDelayTime (the engine is not served by any registry here): it
 * only takes time.
 */
public class CCDelayTime extends CCIntervalAction
{
	protected CCDelayTime(float d)
	{
		super(d);
	}

	public static CCDelayTime action(float d)
	{
		return new CCDelayTime(d);
	}
}
