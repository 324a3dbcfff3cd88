package org.cocos2d.types;

/**
 * Stand-in for cocos2d-android's CGRect (the engine is not served by any registry here).
 */
public class CGRect
{
	public CGPoint origin;
	public CGSize size;

	public static CGRect make(float x, float y, float w, float h)
	{
		CGRect rect = new CGRect();
		rect.origin = CGPoint.make(x, y);
		rect.size = CGSize.make(w, h);
		return rect;
	}

	public static boolean containsPoint(CGRect r, CGPoint pt)
	{
		return pt.x >= r.origin.x && pt.x <= r.origin.x + r.size.width
			&& pt.y >= r.origin.y && pt.y <= r.origin.y + r.size.height;
	}
}
