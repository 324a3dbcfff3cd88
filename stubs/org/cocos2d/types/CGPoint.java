package org.cocos2d.types;

/**
 * Stand-in for cocos2d-android's CGPoint (the engine is not served by any registry here): only the
 * members that the game calls.
 */
public class CGPoint
{
	public float x, y;

	public static CGPoint make(float x, float y)
	{
		CGPoint pt = new CGPoint();
		pt.x = x;
		pt.y = y;
		return pt;
	}

	public static CGPoint ccp(float x, float y)
	{
		return make(x, y);
	}

	public static CGPoint zero()
	{
		return make(0, 0);
	}

	public static CGPoint ccpAdd(CGPoint a, CGPoint b)
	{
		return make(a.x + b.x, a.y + b.y);
	}

	public static CGPoint ccpSub(CGPoint a, CGPoint b)
	{
		return make(a.x - b.x, a.y - b.y);
	}

	public static CGPoint ccpMult(CGPoint a, float f)
	{
		return make(a.x * f, a.y * f);
	}

	public static float ccpDistance(CGPoint a, CGPoint b)
	{
		return (float)Math.hypot(a.x - b.x, a.y - b.y);
	}
}
