/*
 * Converts positions and scales from a fixed 480x320 logical screen to the real window, using
 * factors that INIT_SIZE_SCALE sets from the display. Until it runs, the factors are 1 and the
 * window is 480x320. The LOCATE_NODE family scales a node, positions it and optionally adds it to
 * a parent. The label and layer helpers wrap the cocos2d calls the game repeats.
 */
package org.project.Common;

import android.util.DisplayMetrics;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.transitions.CCFadeTransition;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

/**
 * Layout helpers. The game is laid out on a logical 480x320 screen; these scale it to the real
 * window and place nodes there.
 */
public class Macros
{
	public static final float LOGICAL_WIDTH = 480.0f;
	public static final float LOGICAL_HEIGHT = 320.0f;
	
	public static CGSize m_szWindow = CGSize.make(LOGICAL_WIDTH, LOGICAL_HEIGHT);
	public static CGPoint m_ptCenter = CGPoint.make(LOGICAL_WIDTH / 2, LOGICAL_HEIGHT / 2);
	public static float m_ftScaleX = 1.0f;
	public static float m_ftScaleY = 1.0f;
	
	/**
	 * A 960x640 display gives scale 2 on both axes and centre (480, 320); the axes scale
	 * separately, so a display of another aspect stretches the layout.
	 */
	public static void INIT_SIZE_SCALE(DisplayMetrics dm)
	{
		m_szWindow = CGSize.make(dm.widthPixels, dm.heightPixels);
		m_ptCenter = CGPoint.make(dm.widthPixels / 2.0f, dm.heightPixels / 2.0f);
		m_ftScaleX = dm.widthPixels / LOGICAL_WIDTH;
		m_ftScaleY = dm.heightPixels / LOGICAL_HEIGHT;
	}
	
	/**
	 * For example, x = 240 on a 960-wide display gives 480.
	 */
	public static float LOGICAL_TO_REAL_X(float x)
	{
		return x * m_ftScaleX;
	}
	
	public static float LOGICAL_TO_REAL_Y(float y)
	{
		return y * m_ftScaleY;
	}
	
	public static CGPoint LOGICAL_TO_REAL(CGPoint pt)
	{
		return CGPoint.make(LOGICAL_TO_REAL_X(pt.x), LOGICAL_TO_REAL_Y(pt.y));
	}
	
	/** Multiplies the node's own scale, so a scale that it already has is kept. */
	public static void CORRECT_SCALE(CCNode node)
	{
		// Multiplies, so calling this twice on a node applies the factor twice; LOCATE_NODE
		// already calls it.
		node.setScaleX(node.getScaleX() * m_ftScaleX);
		node.setScaleY(node.getScaleY() * m_ftScaleY);
	}
	
	public static void POSITION_NODE(CCNode node, CGPoint ptReal)
	{
		node.setPosition(ptReal);
	}
	
	public static void LOCATE_NODE(CCNode node, float x, float y)
	{
		CORRECT_SCALE(node);
		node.setPosition(LOGICAL_TO_REAL_X(x), LOGICAL_TO_REAL_Y(y));
	}
	
	public static void LOCATE_NODE(CCNode parent, CCNode node, float x, float y)
	{
		LOCATE_NODE(node, x, y);
		parent.addChild(node);
	}
	
	public static void LOCATE_NODE_CENTER(CCNode node)
	{
		LOCATE_NODE(node, LOGICAL_WIDTH / 2, LOGICAL_HEIGHT / 2);
	}
	
	public static void LOCATE_NODE_CENTER(CCNode parent, CCNode node)
	{
		LOCATE_NODE(parent, node, LOGICAL_WIDTH / 2, LOGICAL_HEIGHT / 2);
	}
	
	/**
	 * Ratios are of the logical screen: (0.5, 0.25) gives logical (240, 80), which LOCATE_NODE
	 * then makes real.
	 */
	public static void LOCATE_NODE_RATIO(CCNode node, float ftRatioX, float ftRatioY)
	{
		LOCATE_NODE(node, LOGICAL_WIDTH * ftRatioX, LOGICAL_HEIGHT * ftRatioY);
	}
	
	public static void LOCATE_NODE_RATIO(CCNode parent, CCNode node, float ftRatioX, float ftRatioY)
	{
		LOCATE_NODE(parent, node, LOGICAL_WIDTH * ftRatioX, LOGICAL_HEIGHT * ftRatioY);
	}
	
	public static CCLabel MAKE_LABEL(String text, String font, float size, ccColor3B color)
	{
		return MAKE_LABEL(text, font, CCLabel.TextAlignment.CENTER, size, color);
	}
	
	public static CCLabel MAKE_LABEL(String text, String font, CCLabel.TextAlignment alignment, float size, ccColor3B color)
	{
		CCLabel label = CCLabel.makeLabel(text, CGSize.zero(), alignment, font, size);
		label.setColor(color);
		return label;
	}
	
	/** Runs a new scene that holds newLayer in place of the one that holds layer. */
	public static void REPLACE_LAYER(CCNode layer, CCLayer newLayer)
	{
		CCScene scene = CCScene.node();
		scene.addChild(newLayer);
		// Without a transition, the new scene replaces the running one at once.
		CCDirector.sharedDirector().replaceScene(scene);
	}
	
	public static void REPLACE_LAYER_WITH_FADE(CCNode layer, CCLayer newLayer, float ftTime, ccColor3B color)
	{
		CCScene scene = CCScene.node();
		scene.addChild(newLayer);
		// ftTime is the fade's length in seconds, and color is the colour it fades through.
		CCDirector.sharedDirector().replaceScene(CCFadeTransition.transition(ftTime, scene, color));
	}
}
