package org.cocos2d.actions.interval;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;

/**
 * Stand-in for cocos2d-android's CCMoveBy (the engine is not served by any registry here): moves
 * its target by a distance over its duration.
 */
public class CCMoveBy extends CCIntervalAction
{
	private CGPoint delta_, startPosition_;

	protected CCMoveBy(float d, CGPoint delta)
	{
		super(d);
		delta_ = delta;
	}

	public static CCMoveBy action(float d, CGPoint delta)
	{
		return new CCMoveBy(d, delta);
	}

	@Override
	public void start(CCNode aTarget)
	{
		super.start(aTarget);
		startPosition_ = aTarget.getPosition();
	}

	@Override
	public void update(float t)
	{
		target.setPosition(startPosition_.x + delta_.x * t, startPosition_.y + delta_.y * t);
	}
}
