package org.cocos2d.transitions;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.types.ccColor3B;

/**
 * Stand-in for cocos2d-android's CCFadeTransition (the engine is not served by any registry here):
 * it runs for its duration, then the director shows the new scene. Nothing is drawn.
 */
public class CCFadeTransition extends CCScene
{
	private CCScene inScene_;

	public static CCFadeTransition transition(float t, CCScene scene, ccColor3B color)
	{
		CCFadeTransition transition = new CCFadeTransition();
		transition.inScene_ = scene;
		transition.runAction(CCSequence.actions(CCDelayTime.action(t), CCCallFunc.action(transition, "finish")));
		return transition;
	}

	public void finish()
	{
		CCDirector.sharedDirector().replaceScene(inScene_);
	}
}
