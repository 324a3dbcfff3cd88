/*
 * Builds and runs the in-game screen as a cocos2d layer: a PlayLayer for the game itself, HUD
 * labels, a pause menu, sound toggles and game-over, help and achievement overlays. A small state
 * machine drives it: NON_PLAYING while the opening banner slides, PLAYING once gameStartFunc runs,
 * PAUSED from onPause, and GAMEOVER from onGameOver. Each state change is followed by
 * updateButtons, which turns controls and overlays on or off. Every frame, onStep is forwarded to
 * the PlayLayer, whose score and combo counters feed the labels. Replay tears down all children
 * with end() and rebuilds them with start(), and the static GameDoc holds totals and mute flags
 * that outlive the layer.
 */
package nu.cyveria.superking2;

import com.king.alaa.R;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.instant.CCHide;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCFadeIn;
import org.cocos2d.actions.interval.CCFadeOut;
import org.cocos2d.actions.interval.CCMoveBy;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.menus.CCMenuItemToggle;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.ccColor3B;
import org.project.Common.Macros;
import org.project.Common.MathUtils;

public class GameLayer extends CCLayer
{
	CCLabel		m_lblScore,m_lblCombos;
	CCLabel		m_lblTipAddScore,m_lblTipCombo;

	/**
	 * Only STATE_PLAYING enables the pause button, and only PAUSED and GAMEOVER show the gray
	 * overlay.
	 */
	enum GameState
	{
		STATE_NON_PLAYING,
		STATE_PLAYING,
		STATE_PAUSED,
		STATE_GAMEOVER
	};
	private GameState		m_GameState	= GameState.STATE_NON_PLAYING;
	
	public GameLayer()
	{
		// All children exist once construction returns, because start() builds them here; replay
		// calls start() again after end().
		start();
	}
	
	/**
	 * Holds m_nScore and m_nCombo, which updateScore, showEarnScore, onGameOver and GameOverLayer
	 * read directly.
	 */
	private PlayLayer				m_playLayer		= null;
	private GameOverLayer			m_gameOverLayer	= null;
	private CCSprite				m_sprtGrayScreen= null;	
	private CCSprite				m_sprtLevelFail	= null;	
	
	private CCSprite				m_sprtTutorial	= null;	// tutorial picture shown on first play

	private HelpLayer				m_HelpLayer		= null;
	private AchiveLayer				m_AchiveLayer	= null;
	
	/**
	 * The z-orders stack overlays above play (10): gray screen 20, game-over panel 30, help and
	 * achievements 50, and the banner 60. The banner starts at (240, -160) so start() can slide it
	 * by the window height and back.
	 */
	public void createSprites()
	{
		m_playLayer = new PlayLayer(this);
		m_playLayer.setPosition(0, 0);
		addChild(m_playLayer,10);
		
		m_sprtGrayScreen = CCSprite.sprite("blackpaddle.png");
		Macros.LOCATE_NODE_CENTER(m_sprtGrayScreen);
		addChild(m_sprtGrayScreen, 20);
		m_sprtGrayScreen.setVisible(false);
		
		m_sprtLevelFail	= CCSprite.sprite("level_failed.png");
        Macros.LOCATE_NODE(m_sprtLevelFail, 240, -160);
		addChild(m_sprtLevelFail, 60);

		// Must be created before AchiveLayer, whose constructor receives it.
		m_gameOverLayer = new GameOverLayer(this);
		m_gameOverLayer.setPosition(0, 0);
		addChild(m_gameOverLayer,30);
		m_gameOverLayer.setIsActive(false);
		
        // The flag defaults to true, so the tutorial image shows only until the flag is stored as
        // false, and it hides itself after 10 seconds; on later runs m_sprtTutorial stays null,
        // which end() checks.
        if (GameSetting.getBooleanValue("TUTORIAL_FLAG", true))
        {
        	// need to show the tutorial page
    		m_sprtTutorial = CCSprite.sprite("help.png");
            Macros.LOCATE_NODE(m_sprtTutorial, 240, 240);
            addChild(m_sprtTutorial, 10);
            m_sprtTutorial.runAction(CCSequence.actions(CCDelayTime.action(10.0f), CCHide.action()));
        	
        	GameSetting.putValue("TUTORIAL_FLAG",false);
        }		

		m_HelpLayer = new HelpLayer(this);
		m_HelpLayer.setPosition(0, 0);
		addChild(m_HelpLayer,50);
		m_HelpLayer.setIsActive(false);

		
		m_AchiveLayer = new AchiveLayer(true,m_gameOverLayer);
		m_AchiveLayer.setPosition(0, 0);
		addChild(m_AchiveLayer,50);
		m_AchiveLayer.setVisible(false);
	}
	
	/**
	 * Score and combo labels are anchored at their left middle, so longer numbers grow rightward
	 * from x = 100. The tip labels start as a single space until showEarnScore fills them.
	 */
	public void createNotifications()
	{
		// total score
		CCSprite sprtBack = CCSprite.sprite("score.png");
        sprtBack.setAnchorPoint(0.f, 0.f);
        Macros.LOCATE_NODE(sprtBack, 17, 300);
        addChild(sprtBack,15);
        
		// total combo count
		CCSprite sprtTemp = CCSprite.sprite("combos.png");
		sprtTemp.setAnchorPoint(0.f, 0.f);
		Macros.LOCATE_NODE(sprtTemp, 17, 280);
		addChild(sprtTemp,15);
		

		m_lblScore = Macros.MAKE_LABEL("0", "karlson.ttf", CCLabel.TextAlignment.LEFT, 18, ccColor3B.ccYELLOW);
        m_lblScore.setAnchorPoint(0.f, 0.5f);
        Macros.LOCATE_NODE(m_lblScore,100, 303);
        addChild(m_lblScore,15);

        m_lblCombos = Macros.MAKE_LABEL("0", "karlson.ttf",CCLabel.TextAlignment.LEFT, 18, ccColor3B.ccc3(254, 193, 81));
        m_lblCombos.setAnchorPoint(0.f, 0.5f);
        Macros.LOCATE_NODE(m_lblCombos, 100, 283);
        addChild(m_lblCombos,15);
		
        // tips add score
        m_lblTipCombo	= Macros.MAKE_LABEL(" ", "karlson.ttf",24, ccColor3B.ccRED);
        Macros.LOCATE_NODE_RATIO(m_lblTipCombo, 0.75f, 0.5f);
        addChild(m_lblTipCombo,15);
        
        m_lblTipAddScore = Macros.MAKE_LABEL(" ", "karlson.ttf",24, ccColor3B.ccBLUE);
        Macros.LOCATE_NODE_RATIO(m_lblTipAddScore, 0.75f, 0.35f);
        addChild(m_lblTipAddScore,15);
	}
	
	/**
	 * These are kept as fields because updateButtons, onHelp and HelpLayer.onClose toggle them
	 * after creation.
	 */
	CCMenu 				m_menuPause	= null;
	CCMenuItemImage		m_btnPause	= null;	
	public void createButtons()
	{
		{	// for menu paused
			// The selector is given as a method name string, so renaming onResume or any other
			// handler without changing its string breaks the button.
			CCMenuItemImage item1 = CCMenuItemImage.item("resume_nor.png", "resume_sel.png",this,"onResume");
	        Macros.CORRECT_SCALE(item1);
	        
			CCMenuItemImage item2 = CCMenuItemImage.item("menu_nor.png", "menu_sel.png",this,"onMainMenu");
	        Macros.CORRECT_SCALE(item2);
	        
			CCMenuItemImage item3 = CCMenuItemImage.item("replay_nor.png", "replay_sel.png",this,"onReplay");
	        Macros.CORRECT_SCALE(item3);
	        
			CCMenuItemImage item4 = CCMenuItemImage.item("help_nor.png", "help_sel.png",this,"onHelp");
	        Macros.CORRECT_SCALE(item4);
	        
	        // position the menu in the middle of the screen
 	        m_menuPause	= CCMenu.menu(item1,item2,item3,item4);
 	        // The 5-unit spacing goes through LOGICAL_TO_REAL_Y so the gap scales with the screen.
 	        m_menuPause.alignItemsVertically(Macros.LOGICAL_TO_REAL_Y(5.f));
 	        Macros.POSITION_NODE(m_menuPause, Macros.m_ptCenter);
 	        addChild(m_menuPause,30);
 	        
 	        m_menuPause.setVisible(false);
		}
		
		{	// for top menu buttons
			m_btnPause = CCMenuItemImage.item("pause_nor.png", "pause_sel.png",this,"onPause");
	        Macros.LOCATE_NODE(m_btnPause, 350, 290);

	        // Index 0 uses the normal images and index 1 uses them swapped to look muted. The
	        // starting index mirrors the saved GameDoc flag, and each tap flips both the image
	        // and, in onSound, the flag.
	        CCMenuItemToggle	toggleSound	= CCMenuItemToggle.item(this, "onSound", 
	        		CCMenuItemImage.item("music_nor.png", "music_sel.png"),
	        		CCMenuItemImage.item("music_sel.png", "music_nor.png"));
	        Macros.LOCATE_NODE(toggleSound, 400, 290);
	        toggleSound.setSelectedIndex(GameDoc.m_bSoundMute ? 1 : 0);
	        
	        CCMenuItemToggle	toggleEffect= CCMenuItemToggle.item(this, "onEffect", 
	        		CCMenuItemImage.item("sound_nor.png", "sound_sel.png"),
	        		CCMenuItemImage.item("sound_sel.png", "sound_nor.png"));
	        Macros.LOCATE_NODE(toggleEffect, 450, 290);
	        toggleEffect.setSelectedIndex(GameDoc.m_bEffectMute ? 1 : 0);

			CCMenu menu = CCMenu.menu(m_btnPause,toggleSound,toggleEffect);
			menu.setPosition(0, 0);
			addChild(menu,50);
		}
	}
	
	public void updateScore()
    {
        m_lblScore.setString(String.valueOf(m_playLayer.m_nScore));
        m_lblCombos.setString(String.valueOf(m_playLayer.m_nCombo));
    }
	
	/**
	 * Both tips restart at opacity 0, then fade in for 1 s and out for 1 s, two seconds in all.
	 * For example, addScore 50 at combo 3 shows "3 COMBO" and "+50".
	 */
	public void showEarnScore( int addScore )
	{
		m_lblTipCombo.setString(String.format("%d COMBO", m_playLayer.m_nCombo));
		m_lblTipAddScore.setString(String.format("+%d", addScore));
		
		m_lblTipCombo.setOpacity(0);
		m_lblTipAddScore.setOpacity(0);
		
		m_lblTipAddScore.runAction(CCSequence.actions(CCFadeIn.action(1.0f), CCFadeOut.action(1.0f)));
		m_lblTipCombo.runAction(CCSequence.actions(CCFadeIn.action(1.0f), CCFadeOut.action(1.0f)));
	}
	
	// 开始游戏
	public void start()
	{
		// Sprites and buttons must both exist before updateButtons below, since it touches the
		// pause button, pause menu and every overlay.
		createSprites();
		createNotifications();
		createButtons();
		
		// onStep starts ticking now, so PlayLayer gets frames even while the banner runs in
		// NON_PLAYING.
		startAllTimer();
		
		GameDoc.m_nTotalScore= 0;
		GameDoc.m_nTotalCombo= 0;	
		m_GameState = GameState.STATE_NON_PLAYING;
		updateButtons();
		
		// 开始播放游戏音乐
		SoundManager.sharedSoundManager().playSound(R.raw.a_theme_loop);
		
		// slide the level banner up and back down, then start playing
        m_sprtLevelFail.runAction(CCSequence.actions(
                CCMoveBy.action(0.5f, CGPoint.ccp(0, Macros.m_szWindow.height)),
                CCDelayTime.action(0.5f),
                CCMoveBy.action(0.7f, CGPoint.ccp(0.f, -Macros.m_szWindow.height)),
                CCCallFunc.action(this, "gameStartFunc")));
	}

	/**
	 * The CCCallFunc at the end of the banner sequence in start() calls this. That happens 0.5 +
	 * 0.5 + 0.7 = 1.7 s after start().
	 */
	public void gameStartFunc()
	{
		m_GameState = GameState.STATE_PLAYING;
		updateButtons();
		
		m_playLayer.startPlay();
		
		if( !GameDoc.m_bEffectMute )
		{
			// one of five consecutive start effects, picked at random
			SoundManager.sharedSoundManager().playEffect(R.raw.voice_start1 + MathUtils.random(4));
		}
	}
	
	/**
	 * schedule with no interval calls onStep every frame with the elapsed seconds.
	 */
	public void startAllTimer()
	{
		schedule("onStep");
		this.setIsTouchEnabled(true);
	}

	public void onStep(float deltaTime)
	{
		m_playLayer.onStep(deltaTime);
	}
	
	/**
	 * Only this layer and its direct children are paused; the menus share this path but get touch
	 * handling from their own setIsTouchEnabled calls.
	 */
	private void pauseAllTimer()
	{
		this.pauseSchedulerAndActions();
		for (CCNode child : children_)
		{
			child.pauseSchedulerAndActions();
		}
		
		// Turns off this layer's own touches; menus are separate touch handlers, enabled one by
		// one.
		this.setIsTouchEnabled(false);
	}

	private void resumeAllTimer()
	{
		this.resumeSchedulerAndActions();
		for (CCNode child : children_)
		{
			child.resumeSchedulerAndActions();
		}
		this.setIsTouchEnabled(true);
	}

	// 移除所有的游戏内容
	// 并且停止计时器
	private void end()
	{
		// Unscheduling stops onStep, so the PlayLayer about to be removed gets no more ticks.
		this.stopAllActions();
		this.unscheduleAllSelectors();
		
		// kill the schedulers and action of the children to make sure nothing happens when calling removeAllChildren()
		for (CCNode child : children_)
		{
			child.stopAllActions();
			child.unscheduleAllSelectors();
		}
		
		// After this, the fields still point at detached nodes until start() assigns new ones.
		// m_sprtTutorial is reassigned only when the tutorial flag is set, hence the null check.
		this.removeAllChildren(true);

		if( m_sprtTutorial != null )
		{
			m_sprtTutorial.setVisible( false );
		}
	}
	
	/**
	 * NON_PLAYING and PLAYING switch off every overlay. PAUSED and GAMEOVER only disable pause and
	 * show the gray screen, leaving onPause and onGameOver to show their own menu or panel.
	 */
	public void updateButtons()
	{
		switch(m_GameState)
		{
		case STATE_NON_PLAYING:
			m_btnPause.setIsEnabled(false);
			m_sprtGrayScreen.setVisible( false );
			m_HelpLayer.setIsActive( false );
			m_AchiveLayer.setIsActive( false );
			m_gameOverLayer.setIsActive(false);
			m_menuPause.setVisible(false);
			m_menuPause.setIsTouchEnabled(false);
			break;
		case STATE_PLAYING:
			{
				m_btnPause.setIsEnabled(true);
				// resume
				m_sprtGrayScreen.setVisible( false );
				m_HelpLayer.setIsActive( false );
				m_AchiveLayer.setIsActive( false );

				m_gameOverLayer.setIsActive(false);
				m_menuPause.setVisible(false);
				m_menuPause.setIsTouchEnabled(false);
			}
			break;
		case STATE_PAUSED:
		{
			m_btnPause.setIsEnabled(false);
			m_sprtGrayScreen.setVisible( true );	
		}
			break;
		case STATE_GAMEOVER:
		{
			m_btnPause.setIsEnabled(false);
			m_sprtGrayScreen.setVisible( true );			
		}
			break;
		default:
			break;
		}
	}
	
	public void onGameOver()
	{
		// Adds a bonus of 10 per combo; for example, score 1200 with m_nTotalCombo 15 gives 1350.
		// start() resets m_nTotalCombo to 0.
		GameDoc.m_nTotalScore = m_playLayer.m_nScore + GameDoc.m_nTotalCombo * 10;
		GameDoc.saveUserInfo();
		
		m_GameState	= GameState.STATE_GAMEOVER;
		// setIsActive also refreshes the panel labels, so it must come after m_nTotalScore is
		// computed.
		m_gameOverLayer.setIsActive(true);
		
		updateButtons();

		// Frozen last, after the panel is active; the panel's menu keeps touches because
		// setIsActive enabled it.
		pauseAllTimer();
	}
	
	/**
	 * The PAUSED branch of updateButtons leaves the pause menu alone, so it is shown and enabled
	 * explicitly here.
	 */
	public void onPause(Object sender)
	{
		SoundManager._sharedSoundManager.playEffect(R.raw.buttonclick1);
		
		pauseAllTimer();
		
		m_GameState	= GameState.STATE_PAUSED;
		m_menuPause.setVisible(true);
		m_menuPause.setIsTouchEnabled(true);
		updateButtons();
		
		GameDoc.saveUserInfo();
	}

	/**
	 * The PLAYING branch hides the pause menu, gray screen, help and achievements before the
	 * timers resume.
	 */
	public void onResume(Object sender)
	{
		SoundManager._sharedSoundManager.playEffect(R.raw.buttonclick1);
		
		m_GameState	= GameState.STATE_PLAYING;
		updateButtons();
		
		resumeAllTimer();
	}

	/**
	 * updateButtons runs while the old children are still attached; end() then removes them, and
	 * start() builds a fresh set with totals reset.
	 */
	public void onReplay(Object sender)
	{
		SoundManager._sharedSoundManager.playEffect(R.raw.buttonclick1);
		
		m_GameState	= GameState.STATE_NON_PLAYING;
		updateButtons();
		
		end();
		start();
	}
	
	/**
	 * The teardown runs before the swap, so nothing from this layer keeps ticking once MenuLayer
	 * replaces it through Macros.
	 */
	public void onMainMenu(Object sender)
	{
		SoundManager._sharedSoundManager.playEffect(R.raw.buttonclick1);
		
		m_GameState	= GameState.STATE_NON_PLAYING;
		updateButtons();
		
		end();
		Macros.REPLACE_LAYER(this, new MenuLayer());
	}
	
	/**
	 * Hides the game-over panel and opens achievements at their first page.
	 */
	public void onAchive(Object sender)
	{
		SoundManager._sharedSoundManager.playEffect(R.raw.buttonclick1);
		
		m_gameOverLayer.setIsActive(false);
		m_AchiveLayer.setActivePage(0);
		m_AchiveLayer.setIsActive(true);
	}

	/**
	 * Pause-menu touches are disabled so taps on the help overlay don't reach the menu beneath;
	 * HelpLayer.onClose turns them back on.
	 */
	public void onHelp(Object sender)
	{
		SoundManager._sharedSoundManager.playEffect(R.raw.buttonclick1);
		
		m_menuPause.setIsTouchEnabled(false);
		m_HelpLayer.setIsActive(true);
	}

	/**
	 * The toggle item swaps its own image, so the flag and image stay in step from the index set
	 * in createButtons.
	 */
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

	/**
	 * The three buttons target the parent GameLayer, so taps run its onAchive, onReplay and
	 * onMainMenu. The panel starts visible; the parent hides it with setIsActive(false) right
	 * after adding it.
	 */
	public class GameOverLayer extends CCLayer
	{
		private CCMenu		m_menu		= null;
		
		private GameLayer 	m_parent	= null;
		
		public GameOverLayer(GameLayer parent)
		{
			m_parent = parent;
			
			CCSprite sprtBack = CCSprite.sprite("complete_panel.png");
			Macros.LOCATE_NODE_CENTER(this, sprtBack);
			
			lblScore = Macros.MAKE_LABEL(" ", "karlson.ttf", CCLabel.TextAlignment.LEFT, 14, ccColor3B.ccc3(223, 155, 0));
			lblScore.setAnchorPoint(0.f, 0.5f);
			Macros.LOCATE_NODE(this, lblScore, 180, 173);

			lblComboBonus = Macros.MAKE_LABEL(" ", "karlson.ttf", CCLabel.TextAlignment.LEFT, 14, ccColor3B.ccc3(223, 155, 0));
			lblComboBonus.setAnchorPoint(0.f, 0.5f);
			Macros.LOCATE_NODE(this, lblComboBonus, 182, 145);

			lblCombos = Macros.MAKE_LABEL(" ", "karlson.ttf", CCLabel.TextAlignment.LEFT, 14, ccColor3B.ccc3(223, 155, 0));
			lblCombos.setAnchorPoint(0.f, 0.5f);
			Macros.LOCATE_NODE(this, lblCombos, 328, 173);

			lblTotalScore = Macros.MAKE_LABEL(" ", "karlson.ttf", CCLabel.TextAlignment.LEFT, 14, ccColor3B.ccc3(223, 155, 0));
			lblTotalScore.setAnchorPoint(0.f, 0.5f);
			Macros.LOCATE_NODE(this, lblTotalScore, 310, 145);

			CCMenuItemImage btnAchive = CCMenuItemImage.item("achivement_def.png", "achivement_sel.png",parent,"onAchive");
			Macros.LOCATE_NODE(btnAchive, 300, 213);
			
			CCMenuItemImage btnReplay = CCMenuItemImage.item("replay_nor.png", "replay_sel.png",parent,"onReplay");
			Macros.LOCATE_NODE(btnReplay, 305, 105);
			
			CCMenuItemImage btnMenu = CCMenuItemImage.item("menu_nor.png", "menu_sel.png",parent,"onMainMenu");
			Macros.LOCATE_NODE(btnMenu, 170, 105);

			
			m_menu = CCMenu.menu(btnAchive, btnReplay, btnMenu);
			m_menu.setPosition(0, 0);
			addChild(m_menu);
			
		}
		
        /**
         * These are declared after the constructor, but Java runs field initializers before the
         * constructor body, so the labels it assigns are not reset to null.
         */
        private CCLabel	lblScore		= null;
        private CCLabel	lblComboBonus	= null;
        private CCLabel	lblCombos		= null;
        private CCLabel	lblTotalScore	= null;
		// 1. 总分
		// 2. 连击数
		public void setIsActive(boolean bActive)
		{
			// Every call, even when hiding, rereads all four values from the play layer and
			// GameDoc; for example, m_nTotalCombo 15 shows a bonus of 150.
			setVisible(bActive);
			m_menu.setIsTouchEnabled( bActive );
			

			lblScore.setString(String.valueOf(m_parent.m_playLayer.m_nScore));
			lblComboBonus.setString(String.valueOf(GameDoc.m_nTotalCombo * 10));
			lblCombos.setString(String.valueOf(GameDoc.m_nTotalCombo));
			lblTotalScore.setString(String.valueOf(GameDoc.m_nTotalScore));
		}		
	}	

	/**
	 * Unlike GameOverLayer, the close button targets this layer itself, which then hands touches
	 * back to the parent's pause menu.
	 */
	private class HelpLayer extends CCLayer
	{
		private CCMenu		m_menu		= null;
		private GameLayer 	m_parent	= null;
		
		public HelpLayer(GameLayer parent)
		{
			m_parent = parent;
			
			CCSprite sprtBack = CCSprite.sprite("help1.png");
			Macros.LOCATE_NODE_CENTER(this, sprtBack);
						
			CCMenuItemImage btnClose = CCMenuItemImage.item("close_def.png", "close_sel.png",this,"onClose");
			Macros.LOCATE_NODE_RATIO(btnClose, 0.88f, 0.75f);
			
			m_menu = CCMenu.menu(btnClose); // just a single item for this menu
			m_menu.setPosition(0, 0);
			addChild(m_menu);
		}

		public void setIsActive(boolean bActive)
		{
			setVisible(bActive);
			m_menu.setIsTouchEnabled( bActive );
		}

		
		/**
		 * Pairs with onHelp, which disabled pause-menu touches while help was open.
		 */
		public void onClose(Object sender)
		{
			SoundManager._sharedSoundManager.playEffect(R.raw.buttonclick1);
			
			setIsActive(false);
			m_parent.m_menuPause.setIsTouchEnabled(true);
		}		
	}	

}
