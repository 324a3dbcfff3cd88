package org.cocos2d.actions.instant;

import org.cocos2d.actions.interval.CCIntervalAction;

/**
 * Stand-in for cocos2d-android's CCHide (the engine is not served by any registry here): hides its
 * target at once.
 */
public class CCHide extends CCIntervalAction
{
	protected CCHide()
	{
		super(0);
	}

	public static CCHide action()
	{
		return new CCHide();
	}

	@Override
	public void update(float t)
	{
		target.setVisible(false);
	}
}
