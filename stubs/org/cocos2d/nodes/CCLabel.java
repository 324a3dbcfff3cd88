package org.cocos2d.nodes;

import android.graphics.Typeface;

import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

/**
 * Stand-in for cocos2d-android's CCLabel (the engine is not served by any registry here): it keeps
 * its string, font, size, alignment and colour, and loads the font from assets/. Nothing is drawn.
 */
public class CCLabel extends CCNode
{
	public enum TextAlignment
	{
		LEFT, CENTER, RIGHT
	}

	private String string_;
	private Typeface font_;
	private float fontSize_;
	private TextAlignment alignment_;
	private ccColor3B color_ = ccColor3B.ccc3(255, 255, 255);

	public static CCLabel makeLabel(String string, CGSize dimensions, TextAlignment alignment, String fontname, float fontSize)
	{
		CCLabel label = new CCLabel();
		label.setAnchorPoint(0.5f, 0.5f);
		label.contentSize_ = dimensions;
		label.alignment_ = alignment;
		label.font_ = Typeface.createFromAsset(CCDirector.sharedDirector().getActivity().getAssets(), fontname);
		label.fontSize_ = fontSize;
		label.string_ = string;
		return label;
	}

	public void setString(String string)
	{
		string_ = string;
	}

	public String getString()
	{
		return string_;
	}

	public void setColor(ccColor3B color)
	{
		color_ = color;
	}
}
