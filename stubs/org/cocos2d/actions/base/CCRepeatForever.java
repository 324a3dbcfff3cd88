package org.cocos2d.actions.base;

import org.cocos2d.actions.interval.CCIntervalAction;
import org.cocos2d.nodes.CCNode;

/**
 * Stand-in for cocos2d-android's CCRepeatForever (the engine is not served by any registry here):
 * it starts its action again whenever it ends.
 */
public class CCRepeatForever extends CCAction
{
	private CCIntervalAction other_;

	public static CCRepeatForever action(CCIntervalAction action)
	{
		CCRepeatForever repeat = new CCRepeatForever();
		repeat.other_ = action;
		return repeat;
	}

	@Override
	public void start(CCNode aTarget)
	{
		super.start(aTarget);
		other_.start(aTarget);
	}

	@Override
	public void step(float dt)
	{
		other_.step(dt);
		if (other_.isDone())
			other_.start(target);
	}

	@Override
	public boolean isDone()
	{
		return false;
	}
}
