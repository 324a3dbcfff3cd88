package org.cocos2d.nodes;

import java.util.ArrayList;

/**
 * Stand-in for cocos2d-android's CCAnimation (the engine is not served by any registry here): the
 * image files of the frames, in order.
 */
public class CCAnimation
{
	public final ArrayList<String> frames_ = new ArrayList<String>();

	public static CCAnimation animation(String name)
	{
		return new CCAnimation();
	}

	public void addFrame(String filename)
	{
		frames_.add(filename);
	}
}
