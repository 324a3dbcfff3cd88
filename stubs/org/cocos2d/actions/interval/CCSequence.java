package org.cocos2d.actions.interval;

import org.cocos2d.nodes.CCNode;

/**
 * Stand-in for cocos2d-android's CCSequence (the engine is not served by any registry here): its
 * actions one after another; an action of no duration runs in the frame where the one before it
 * ends.
 */
public class CCSequence extends CCIntervalAction
{
	private CCIntervalAction[] actions_;
	private int index_;

	protected CCSequence(CCIntervalAction[] actions)
	{
		super(0);
		actions_ = actions;
	}

	public static CCSequence actions(CCIntervalAction... actions)
	{
		return new CCSequence(actions);
	}

	@Override
	public void start(CCNode aTarget)
	{
		super.start(aTarget);
		index_ = 0;
		actions_[0].start(aTarget);
	}

	@Override
	public void step(float dt)
	{
		actions_[index_].step(dt);
		while (actions_[index_].isDone() && index_ + 1 < actions_.length)
		{
			actions_[++index_].start(target);
			actions_[index_].step(0);
		}
	}

	@Override
	public boolean isDone()
	{
		return index_ == actions_.length - 1 && actions_[index_].isDone();
	}
}
