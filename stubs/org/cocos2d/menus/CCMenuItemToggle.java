package org.cocos2d.menus;

/**
 * Stand-in for cocos2d-android's CCMenuItemToggle (the engine is not served by any registry here):
 * it shows one of its items and moves to the next one before calling its selector.
 */
public class CCMenuItemToggle extends CCMenuItem
{
	private CCMenuItem[] subItems_;
	private int selectedIndex_;

	protected CCMenuItemToggle(Object target, String selector)
	{
		super(target, selector);
	}

	public static CCMenuItemToggle item(Object target, String selector, CCMenuItem... items)
	{
		CCMenuItemToggle toggle = new CCMenuItemToggle(target, selector);
		toggle.subItems_ = items;
		for (CCMenuItem item : items)
			toggle.addChild(item);
		toggle.setSelectedIndex(0);
		return toggle;
	}

	public void setSelectedIndex(int index)
	{
		selectedIndex_ = index;
		for (int i = 0; i < subItems_.length; i++)
			subItems_[i].setVisible(i == index);
		contentSize_ = subItems_[index].getContentSize();
	}

	public int getSelectedIndex()
	{
		return selectedIndex_;
	}

	@Override
	public void activate()
	{
		if (isEnabled())
			setSelectedIndex((selectedIndex_ + 1) % subItems_.length);
		super.activate();
	}
}
