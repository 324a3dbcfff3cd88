package org.cocos2d.actions.interval;

import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCSprite;

/**
 * Stand-in for cocos2d-android's CCAnimate (the engine is not served by any registry here):
 * switches its sprite through the animation's frames, evenly over its duration.
 */
public class CCAnimate extends CCIntervalAction
{
	private CCAnimation animation_;

	protected CCAnimate(float d, CCAnimation animation)
	{
		super(d);
		animation_ = animation;
	}

	/**
	 * Ignores restoreOriginalFrame; cocos2d puts the earlier frame back.
	 */
	public static CCAnimate action(float d, CCAnimation animation, boolean restoreOriginalFrame)
	{
		return new CCAnimate(d, animation);
	}

	@Override
	public void update(float t)
	{
		int count = animation_.frames_.size();
		if (count > 0)
			((CCSprite)target).setDisplayFrame(animation_.frames_.get(Math.min(count - 1, (int)(t * count))));
	}
}
