package org.cocos2d.actions.base;

import org.cocos2d.nodes.CCNode;

/**
 * Stand-in for cocos2d-android's CCAction (the engine is not served by any registry here):
 * CCDirector steps a node's running actions with each frame's delta until they are done.
 */
public abstract class CCAction
{
	protected CCNode target;

	public void start(CCNode aTarget)
	{
		target = aTarget;
	}

	public abstract void step(float dt);

	public abstract boolean isDone();
}
