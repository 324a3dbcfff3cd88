/*
 * Builds the title menu. It starts the title loop and lays out a background, a title that sways
 * sideways, the stored best score and four buttons. The buttons call onPlay, onAchive, onSound and
 * onEffect by the name strings given here, so those methods must keep their names and their public
 * (Object) signature. Play and achievements swap this layer for another one. The two toggles flip
 * shared mute flags in GameDoc and pass them to SoundManager.
 */
package nu.cyveria.superking2;

import com.king.alaa.R;

import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.interval.CCMoveBy;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.menus.CCMenuItemToggle;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.ccColor3B;
import org.project.Common.Macros;

public class MenuLayer extends CCLayer 
{
	CCLabel m_lblScore = null;
	
	public MenuLayer()
	{
		SoundManager.sharedSoundManager().playSound(R.raw.a_titleloop);
		
		//	Background
		CCSprite sprtBackground = new CCSprite("menu_back.png");
		Macros.LOCATE_NODE_CENTER(this, sprtBackground);
		
		//	Title
		CCSprite sprtTitle = new CCSprite("title.png");
		Macros.LOCATE_NODE_RATIO(this, sprtTitle, 0.37f, 0.75f);
		// Each cycle moves the title 20 logical units right in 0.5 s and back in 0.5 s. It
		// therefore swings around its start point once per second and never drifts.
		sprtTitle.runAction(CCRepeatForever.action(CCSequence.actions(
				CCMoveBy.action(0.5f, Macros.LOGICAL_TO_REAL(CGPoint.make(20.0f, 0.0f))),
				CCMoveBy.action(0.5f, Macros.LOGICAL_TO_REAL(CGPoint.make(-20.0f, 0.0f))))));
		
		//	Label
		CCLabel lblUserBest = Macros.MAKE_LABEL("your Best", "karlson.ttf", 18, ccColor3B.ccc3(211, 236, 255));
		Macros.LOCATE_NODE_RATIO(this, lblUserBest, 0.4f, 0.17f);
		
		CCLabel lblUserScore = Macros.MAKE_LABEL("score is:", "karlson.ttf", 18, ccColor3B.ccc3(211, 236, 255));
		Macros.LOCATE_NODE_RATIO(this, lblUserScore, 0.4f, 0.11f);
		
		// Reads the persisted TOTAL_SCORE and falls back to 0 when nothing has been saved yet.
		int nBestScore = GameSetting.getIntValue("TOTAL_SCORE", 0);
		m_lblScore = Macros.MAKE_LABEL(String.valueOf(nBestScore), "karlson.ttf", 22, ccColor3B.ccc3(211, 236, 255));
		Macros.LOCATE_NODE_RATIO(this, m_lblScore, 0.4f, 0.05f);
		
		//	Menu Buttons
		CCMenuItemImage btnPlay = CCMenuItemImage.item("play_nor.png", "play_sel.png", this, "onPlay");
		Macros.LOCATE_NODE_RATIO(btnPlay, 0.8f, 0.15f);
		
		CCMenuItemImage btnAchive = CCMenuItemImage.item("achivement_def.png", "achivement_sel.png", this, "onAchive");
		Macros.LOCATE_NODE_RATIO(btnAchive, 0.07f, 0.40f);
		
		// music
		CCMenuItemToggle btnSound = CCMenuItemToggle.item(this, "onSound", 
				CCMenuItemImage.item("music_nor.png", "music_sel.png"),
				CCMenuItemImage.item("music_sel.png", "music_nor.png"));
		Macros.LOCATE_NODE_RATIO(btnSound, 0.12f, 0.2f);
		// Index 1 is the item built with the selected image first, shown while music is muted.
		// Syncing it with GameDoc.m_bSoundMute here lets each tap's own index change stay in step
		// with the flag that onSound flips.
		btnSound.setSelectedIndex(GameDoc.m_bSoundMute?1:0);
		
		// sound
		CCMenuItemToggle btnEffect = CCMenuItemToggle.item(this, "onEffect",
				CCMenuItemImage.item("sound_nor.png", "sound_sel.png"),
				CCMenuItemImage.item("sound_sel.png", "sound_nor.png"));
		Macros.LOCATE_NODE_RATIO(btnEffect, 0.22f, 0.1f);
		// Same syncing as the music toggle, driven by GameDoc.m_bEffectMute and flipped in
		// onEffect.
		btnEffect.setSelectedIndex(GameDoc.m_bEffectMute?1:0);
		
		CCMenu menu = CCMenu.menu(btnPlay, btnAchive, btnSound, btnEffect);
		// A CCMenu is centred on the window by default. Placing it at the origin makes the item
		// positions set above count from the layer's corner.
		menu.setPosition(0.0f, 0.0f);
		addChild(menu);
	}
	
	//----------------------------------------------------------------------
	//	Operation
	//----------------------------------------------------------------------
	
	public void onPlay(Object sender)
	{
		SoundManager._sharedSoundManager.playEffect(R.raw.buttonclick1);
		Macros.REPLACE_LAYER(this, new GameLayer());
	}
	
	public void onAchive(Object sender)
	{
		SoundManager._sharedSoundManager.playEffect(R.raw.buttonclick1);
		Macros.REPLACE_LAYER(this, new AchiveLayer(false, null));
	}
	
	public void onSound(Object sender)
	{
		SoundManager._sharedSoundManager.playEffect(R.raw.buttonclick1);
		GameDoc.m_bSoundMute = !GameDoc.m_bSoundMute;
		SoundManager.sharedSoundManager().setMute(GameDoc.m_bSoundMute);
	}
	
	public void onEffect(Object sender)
	{
		SoundManager._sharedSoundManager.playEffect(R.raw.buttonclick1);
		GameDoc.m_bEffectMute = !GameDoc.m_bEffectMute;
		SoundManager.sharedSoundManager().setEffectMute(GameDoc.m_bEffectMute);
	}
}
