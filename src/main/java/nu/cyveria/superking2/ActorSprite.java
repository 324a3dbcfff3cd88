package nu.cyveria.superking2;

import org.cocos2d.nodes.CCSprite;

/**
 * Something that the player stands on or sits in: a wheel or a cannon.
 */
public class ActorSprite extends CCSprite
{
	/**
	 * A fired cannon stops swinging and no longer catches the player.
	 */
	public boolean isActive = false;		// a cannon that has fired
	public boolean isHomeWheel = false;		// the wheel the player stands on or left last
	
	public ActorSprite(String filePath)
	{
		super(filePath);
	}
}
