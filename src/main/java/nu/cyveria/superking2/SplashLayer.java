/*
 * Shows the splash image. After one second the sequence calls callEnd by name, which replaces this
 * layer with MenuLayer through a 0.3 s fade to black.
 */
package nu.cyveria.superking2;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.ccColor3B;
import org.project.Common.Macros;

public class SplashLayer extends CCLayer 
{
	public SplashLayer() 
	{
		//	Background
		CCSprite sprtBack = CCSprite.sprite("splash.png");
		Macros.LOCATE_NODE_CENTER(this, sprtBack);
		
		// The delay and the callback run in order inside one sequence, so callEnd fires once.
		this.runAction(CCSequence.actions(CCDelayTime.action(1.0f), CCCallFunc.action(this, "callEnd")));
	}
	
	//	---------------------------------------------------------------------------
	//	-------------------------- Inner Method -----------------------------------
	//	---------------------------------------------------------------------------
	public void callEnd()
	{
		Macros.REPLACE_LAYER_WITH_FADE(this, new MenuLayer(), 0.3f, ccColor3B.ccBLACK);
	}
}
