package org.cocos2d.actions.interval;

/**
 * Stand-in for cocos2d-android's CCFadeIn (the engine is not served by any registry here): opacity
 * 0 to 255.
 */
public class CCFadeIn extends CCIntervalAction
{
	protected CCFadeIn(float d)
	{
		super(d);
	}

	public static CCFadeIn action(float d)
	{
		return new CCFadeIn(d);
	}

	@Override
	public void update(float t)
	{
		target.setOpacity((int)(255 * t));
	}
}
