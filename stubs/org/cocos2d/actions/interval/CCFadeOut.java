package org.cocos2d.actions.interval;

/**
 * Stand-in for cocos2d-android's CCFadeOut (the engine is not served by any registry here): opacity
 * 255 to 0.
 */
public class CCFadeOut extends CCIntervalAction
{
	protected CCFadeOut(float d)
	{
		super(d);
	}

	public static CCFadeOut action(float d)
	{
		return new CCFadeOut(d);
	}

	@Override
	public void update(float t)
	{
		target.setOpacity((int)(255 * (1 - t)));
	}
}
