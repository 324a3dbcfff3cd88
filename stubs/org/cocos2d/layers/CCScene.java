package org.cocos2d.layers;

import org.cocos2d.nodes.CCNode;

/**
 * Stand-in for cocos2d-android's CCScene (the engine is not served by any registry here): the root
 * of the node tree that CCDirector runs.
 */
public class CCScene extends CCNode
{
	public static CCScene node()
	{
		return new CCScene();
	}
}
