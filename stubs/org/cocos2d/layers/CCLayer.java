package org.cocos2d.layers;

import android.view.MotionEvent;

import org.cocos2d.nodes.CCNode;

/**
 * Stand-in for cocos2d-android's CCLayer (the engine is not served by any registry here): while
 * touch-enabled and visible it is offered the touches that CCDirector hands on.
 */
public class CCLayer extends CCNode
{
	private boolean isTouchEnabled_;

	public void setIsTouchEnabled(boolean enabled)
	{
		isTouchEnabled_ = enabled;
	}

	public boolean isTouchEnabled()
	{
		return isTouchEnabled_;
	}

	/** True takes the touch, so that layers below do not get it. */
	public boolean ccTouchesBegan(MotionEvent event)
	{
		return false;
	}

	public boolean ccTouchesEnded(MotionEvent event)
	{
		return false;
	}
}
