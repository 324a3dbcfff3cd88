package org.cocos2d.menus;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGRect;

/**
 * Stand-in for cocos2d-android's CCMenuItem (the engine is not served by any registry here): when
 * enabled, activation calls its target's selector with the item as sender.
 */
public class CCMenuItem extends CCNode
{
	private final Object target_;
	private final String selector_;
	private boolean isEnabled_ = true;

	protected CCMenuItem(Object target, String selector)
	{
		target_ = target;
		selector_ = selector;
		setAnchorPoint(0.5f, 0.5f);
	}

	public void setIsEnabled(boolean enabled)
	{
		isEnabled_ = enabled;
	}

	public boolean isEnabled()
	{
		return isEnabled_;
	}

	public String getSelector()
	{
		return selector_;
	}

	public void activate()
	{
		if (isEnabled_ && target_ != null)
			CCDirector.call(target_, selector_, this);
	}

	/** The item's box in its parent's space. */
	public CGRect rect()
	{
		float w = contentSize_.width * scaleX_, h = contentSize_.height * scaleY_;
		return CGRect.make(position_.x - anchorPoint_.x * w, position_.y - anchorPoint_.y * h, w, h);
	}
}
