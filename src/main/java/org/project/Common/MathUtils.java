/*
 * Wraps one shared Random and float versions of Math's trig functions.
 */
package org.project.Common;

import java.util.Random;

/**
 * Random numbers and float trigonometry (radians).
 */
public class MathUtils
{
	private static final Random m_random = new Random();
	
	/** 0 to n, both included. */
	public static int random(int n)
	{
		// The n + 1 makes n reachable: random(4) == 0 holds one time in five.
		return m_random.nextInt(n + 1);
	}
	
	/** [0, f). */
	public static float random(float f)
	{
		return m_random.nextFloat() * f;
	}
	
	public static float cos(float a)
	{
		return (float)Math.cos(a);
	}
	
	public static float sin(float a)
	{
		return (float)Math.sin(a);
	}
	
	public static float atan2(float y, float x)
	{
		return (float)Math.atan2(y, x);
	}
}
