package org.cocos2d.menus;

import android.view.MotionEvent;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;

/**
 * Stand-in for cocos2d-android's CCMenu (the engine is not served by any registry here): a touch-
 * enabled layer, at the window's centre at first, that activates the enabled, visible item under a
 * touch when the touch ends on it.
 */
public class CCMenu extends CCLayer
{
	private CCMenuItem selectedItem_;

	public static CCMenu menu(CCMenuItem... items)
	{
		CCMenu menu = new CCMenu();
		CGSize size = CCDirector.sharedDirector().winSize();
		menu.setPosition(size.width / 2, size.height / 2);
		menu.setIsTouchEnabled(true);
		for (CCMenuItem item : items)
			menu.addChild(item);
		return menu;
	}

	/** Stacks the items top to bottom around the menu's position. */
	public void alignItemsVertically(float padding)
	{
		float height = -padding;
		for (CCNode child : children_)
			height += child.getContentSize().height * child.getScaleY() + padding;
		float y = height / 2;
		for (CCNode child : children_)
		{
			float h = child.getContentSize().height * child.getScaleY();
			child.setPosition(0, y - h / 2);
			y -= h + padding;
		}
	}

	@Override
	public boolean ccTouchesBegan(MotionEvent event)
	{
		selectedItem_ = itemForTouch(event);
		return selectedItem_ != null;
	}

	@Override
	public boolean ccTouchesEnded(MotionEvent event)
	{
		CCMenuItem item = selectedItem_;
		selectedItem_ = null;
		if (item != null && item == itemForTouch(event))
			item.activate();
		return true;
	}

	private CCMenuItem itemForTouch(MotionEvent event)
	{
		CGPoint pt = convertToNodeSpace(CCDirector.sharedDirector().convertToGL(CGPoint.make(event.getX(), event.getY())));
		for (CCNode child : children_)
		{
			CCMenuItem item = (CCMenuItem)child;
			if (item.getVisible() && item.isEnabled() && CGRect.containsPoint(item.rect(), pt))
				return item;
		}
		return null;
	}
}
