package org.cocos2d.types;

/**
 * Stand-in for cocos2d-android's CGSize (the engine is not served by any registry here).
 */
public class CGSize
{
	public float width, height;

	public static CGSize make(float width, float height)
	{
		CGSize size = new CGSize();
		size.width = width;
		size.height = height;
		return size;
	}

	public static CGSize zero()
	{
		return make(0, 0);
	}
}
