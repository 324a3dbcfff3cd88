package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.nodes.CCNode;

/**
 * Stand-in for cocos2d-android's CCIntervalAction (the engine is not served by any registry here):
 * an action of a set duration that updates its target with the elapsed fraction, 0 to 1. A duration
 * of 0 acts at its first step.
 */
public class CCIntervalAction extends CCAction
{
	protected float duration, elapsed;

	protected CCIntervalAction(float d)
	{
		duration = d;
	}

	@Override
	public void start(CCNode aTarget)
	{
		super.start(aTarget);
		elapsed = 0;
	}

	@Override
	public void step(float dt)
	{
		elapsed += dt;
		update(duration <= 0 ? 1 : Math.min(1, elapsed / duration));
	}

	@Override
	public boolean isDone()
	{
		return elapsed >= duration;
	}

	public void update(float t)
	{
	}
}
