package org.cocos2d.menus;

import org.cocos2d.nodes.CCSprite;

/**
 * Stand-in for cocos2d-android's CCMenuItemImage (the engine is not served by any registry here): a
 * normal and a selected image; the item is as large as the normal one.
 */
public class CCMenuItemImage extends CCMenuItem
{
	protected CCMenuItemImage(Object target, String selector)
	{
		super(target, selector);
	}

	public static CCMenuItemImage item(String normal, String selected)
	{
		return item(normal, selected, null, null);
	}

	public static CCMenuItemImage item(String normal, String selected, Object target, String selector)
	{
		CCMenuItemImage item = new CCMenuItemImage(target, selector);
		CCSprite sprtNormal = CCSprite.sprite(normal);
		CCSprite sprtSelected = CCSprite.sprite(selected);
		// Never shown here; cocos2d shows it while pressed.
		sprtSelected.setVisible(false);
		item.addChild(sprtNormal);
		item.addChild(sprtSelected);
		item.contentSize_ = sprtNormal.getContentSize();
		return item;
	}
}
