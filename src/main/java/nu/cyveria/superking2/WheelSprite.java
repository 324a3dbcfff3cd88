/*
 * Creates a wheel actor from one of three textures. Each wheel gets its own scale factor, which
 * both its drawn size and getRadius use.
 */
package nu.cyveria.superking2;

import org.project.Common.MathUtils;

public class WheelSprite extends ActorSprite
{
	public float m_ftRotateSpeed;	// RotateSpeed
	public int m_nRadius;			// Logical Radius of Wheel. default is 38
	public float m_ftScale;
	
	public enum Type
	{
		Type_Iron,
		Type_Stone,
		Type_Wood
	}
	
	public static WheelSprite sprite(int nType)
	{
		// nType indexes the enum in declared order: 0 iron, 1 stone, 2 wood. Any other value
		// throws ArrayIndexOutOfBoundsException.
		return sprite(WheelSprite.Type.values()[nType]);
	}
	
	public static WheelSprite sprite(WheelSprite.Type type)
	{
		WheelSprite sprtWheel = null;
		switch (type)
		{
		case Type_Iron:
			sprtWheel = new WheelSprite("wheel_iron.png");
			break;
		case Type_Stone:
			sprtWheel = new WheelSprite("wheel_stone.png");
			break;
		case Type_Wood:
			sprtWheel = new WheelSprite("wheel_wood.png");
			break;
		}
		
		return sprtWheel;
	}
	
	public float getRadius()
	{
		// Example: the default 38 with m_ftScale 1.5 gives 57 logical units.
		return m_nRadius * m_ftScale;
	}
	
	public WheelSprite(String filePath) 
	{
		super(filePath);
		m_ftRotateSpeed = 80;
		m_nRadius = 38;
		m_ftScale = MathUtils.random(1.0f) + 1.0f;
		
		//	Scale
		float ftScale = getScaleY();
		setScaleX(m_ftScale * ftScale);
		setScaleY(m_ftScale * ftScale);
	}
}
