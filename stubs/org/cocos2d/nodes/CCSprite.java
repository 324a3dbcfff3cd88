package org.cocos2d.nodes;

/**
 * Stand-in for cocos2d-android's CCSprite (the engine is not served by any registry here): an image
 * from assets/ whose pixel size is its content size. Nothing is drawn.
 */
public class CCSprite extends CCNode
{
	public static CCSprite sprite(String filepath)
	{
		return new CCSprite(filepath);
	}

	public CCSprite(String filepath)
	{
		setAnchorPoint(0.5f, 0.5f);
		setDisplayFrame(filepath);
	}

	/** Shows another image; CCAnimate steps through the frames this way. */
	public void setDisplayFrame(String filepath)
	{
		contentSize_ = CCTextureCache.sharedTextureCache().addImage(filepath);
	}
}
