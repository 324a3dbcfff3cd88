package org.cocos2d.actions.instant;

import org.cocos2d.actions.interval.CCIntervalAction;
import org.cocos2d.nodes.CCDirector;

/**
 * Stand-in for cocos2d-android's CCCallFunc (the engine is not served by any registry here): calls
 * its target's named method, by reflection, at once.
 */
public class CCCallFunc extends CCIntervalAction
{
	private Object target_;
	private String selector_;

	protected CCCallFunc(Object t, String s)
	{
		super(0);
		target_ = t;
		selector_ = s;
	}

	public static CCCallFunc action(Object target, String selector)
	{
		return new CCCallFunc(target, selector);
	}

	@Override
	public void update(float t)
	{
		CCDirector.call(target_, selector_);
	}
}
