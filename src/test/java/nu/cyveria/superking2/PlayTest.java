/*
 * Plays the game through taps and the looper clock, moving wheels and cannons by hand so that a
 * jump lands, misses or meets a cannon where the test wants. Checks scoring and combos, the
 * second-jump and cannon physics, and world scrolling. Also covers the game-over and achievements
 * panels, the pause menu, and what pausing the activity saves and stops.
 */
package nu.cyveria.superking2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import com.king.alaa.R;

import org.cocos2d.types.CGPoint;
import org.junit.Test;
import org.project.Common.Macros;

public class PlayTest extends GameRun
{
	/** Moves wheels and cannons out of the king's way, all but the wheel he is on. */
	static void clearWay(PlayLayer play)
	{
		// Index 0 is kept, since at the start it is the wheel the king stands on.
		ArrayList<ActorSprite> actors = new ArrayList<ActorSprite>(play.m_arrWheel.subList(1, play.m_arrWheel.size()));
		actors.addAll(play.m_arrCannon);
		// x = -1000 is far off the left edge and out of any jump's reach; the actors stay in their
		// lists.
		for (ActorSprite actor : actors)
			actor.setPosition(-1000, actor.getPosition().y);
	}

	/** Jumps and puts the next wheel where the king will be a frame later; the wheel left goes far behind. */
	void landOnNextWheel(PlayLayer play)
	{
		PlayerSprite king = play.m_sprtPlayer;
		clearWay(play);
		tap(240, 160);
		// The wheel is put where the king will be after 0.02 s at his present velocity, so the
		// next frames find him within its reach.
		play.m_arrWheel.get(1).setPosition(CGPoint.ccpAdd(king.getPosition(), CGPoint.ccpMult(king.m_ptVelocity, 0.02f)));
		idle(0.1);
		// After the landing, the old wheel is no longer the home wheel, and checkPlayer skips only
		// the home wheel. It is moved away so the next jump cannot land on it.
		play.m_arrWheel.get(0).setPosition(-1000, 0);
	}

	/** Jumps and lifts every wheel far above the king, so that he falls out. */
	void miss(PlayLayer play)
	{
		tap(240, 160);
		for (WheelSprite wheel : play.m_arrWheel)
			wheel.setPosition(CGPoint.ccpAdd(wheel.getPosition(), CGPoint.ccp(0, 1000)));
		idle(6);
	}

	@Test
	public void playStartsAfterBannerWithTutorialOnce()
	{
		start();
		idle(1.5);
		tap(384, 48);
		GameLayer game = (GameLayer)layer();
		PlayerSprite king = child(game, PlayLayer.class).m_sprtPlayer;
		int nChildren = game.children_.size();
		idle(1.5);
		tap(240, 160);
		// A tap this early leaves the king on his wheel, and the pause button is still off.
		assertEquals(KING_STATE.KS_Stay, king.m_ksState);
		assertFalse(game.m_btnPause.isEnabled());
		idle(0.3);
		assertTrue(game.m_btnPause.isEnabled());
		boolean bVoice = false;
		// Passes if any of the five consecutive resource ids from voice_start1 played.
		for (int i = 0; i < 5; i++)
			bVoice |= played(R.raw.voice_start1 + i);
		assertTrue(bVoice);
		tap(240, 160);
		assertEquals(KING_STATE.KS_Fly1, king.m_ksState);

		// Showing the tutorial stores the flag as false, so it is shown once.
		assertFalse(prefs().getBoolean("TUTORIAL_FLAG", true));
		tap(350, 290);
		// This is the pause menu's replay; the game layer then has one child fewer than at the
		// first start, with the tutorial left out.
		tap(240, 137.5f);
		assertEquals(nChildren - 1, game.children_.size());
	}

	@Test
	public void landingScoresAndCountsCombo()
	{
		GameLayer game = play();
		PlayLayer play = child(game, PlayLayer.class);
		landOnNextWheel(play);
		assertEquals(KING_STATE.KS_Stay, play.m_sprtPlayer.m_ksState);
		assertEquals(1, play.m_nCombo);
		// A combo of 1 gives 10 * (1 + 1) = 20 points.
		assertEquals(20, play.m_nScore);
		ArrayList<String> labels = labels(game, new ArrayList<String>());
		assertTrue(labels.contains("20") && labels.contains("+20") && labels.contains("1 COMBO"));
	}

	@Test
	public void secondJumpLosesCombo()
	{
		GameLayer game = play();
		PlayLayer play = child(game, PlayLayer.class);
		landOnNextWheel(play);
		tap(240, 160);
		// After the landing the king stays, so the first tap makes Fly1 and the second Fly2.
		tap(240, 160);
		assertEquals(KING_STATE.KS_Fly2, play.m_sprtPlayer.m_ksState);
		// Wheel 0 is the wheel left behind and no longer home, so the king lands on it in Fly2,
		// which resets the combo. The total combo keeps the one earlier landing.
		play.m_arrWheel.get(0).setPosition(play.m_sprtPlayer.getPosition());
		idle(0.1);
		assertEquals(0, play.m_nCombo);
		assertEquals(1, GameDoc.m_nTotalCombo);
	}

	@Test
	public void secondJumpAngles()
	{
		PlayerSprite king = child(play(), PlayLayer.class).m_sprtPlayer;
		// Each row holds the start rotation and start y velocity, then the expected rotation, x
		// velocity and y velocity; the start x velocity is always 100. In row 2, -170 is held to
		// -135, and speed VO at -135 degrees gives (-0.707 VO, 0.707 VO).
		float[][] cases = {	// rotation, velocity y: rotation and velocity after the second jump
			{ -90, 50, -90, 0, king.VO },
			{ -170, 50, -135, -0.707f * king.VO, 0.707f * king.VO },
			{ -10, 50, -45, 0.707f * king.VO, 0.707f * king.VO },
			{ 30, -50, 30, 100, 50 } };
		for (float[] c : cases)
		{
			king.m_ksState = KING_STATE.KS_Fly1;
			king.setRotation(c[0]);
			king.m_ptVelocity = CGPoint.ccp(100, c[1]);
			king.jump();
			assertEquals(KING_STATE.KS_Fly2, king.m_ksState);
			assertEquals(c[2], king.getRotation(), 0.01f);
			assertEquals(c[3], king.m_ptVelocity.x, 1);
			assertEquals(c[4], king.m_ptVelocity.y, 1);
		}
		// A third jump, made while already in Fly2, leaves the last row's velocity unchanged.
		king.jump();
		assertEquals(50, king.m_ptVelocity.y, 0.01f);
	}

	@Test
	public void cannonHoldsAndFiresTheKing()
	{
		PlayLayer play = child(play(), PlayLayer.class);
		PlayerSprite king = play.m_sprtPlayer;
		// Each move shifts the world 100 to the left and calls addActors, which makes one actor in
		// five a cannon; the loop stops once a cannon exists.
		while (play.m_arrCannon.isEmpty())
			play.playerOutMove(CGPoint.ccp(-100, 0));
		clearWay(play);
		ActorSprite cannon = play.m_arrCannon.get(0);
		tap(240, 160);
		cannon.setPosition(king.getPosition());
		// The cannon sits on the king, so the next checkPlayer finds him within its radius.
		idle(0.3);
		assertEquals(KING_STATE.KS_Cannon, king.m_ksState);
		assertFalse(king.getVisible());
		assertEquals(cannon.getRotation(), king.getRotation(), 0.01f);
		tap(240, 160);
		assertEquals(KING_STATE.KS_Fire, king.m_ksState);
		assertTrue(king.getVisible() && cannon.isActive);
		// The shot's speed is twice VO whatever the cannon's angle.
		assertEquals(2 * king.VO, Math.hypot(king.m_ptVelocity.x, king.m_ptVelocity.y), 1);
	}

	@Test
	public void worldScrollsAndNewWheelsCome()
	{
		PlayLayer play = child(play(), PlayLayer.class);
		PlayerSprite king = play.m_sprtPlayer;
		WheelSprite first = play.m_arrWheel.get(0);
		float x = first.getPosition().x;
		clearWay(play);
		tap(240, 160);
		// With the king past the right edge, the next frame puts him back at width minus OUT_DELTA
		// and moves the world instead, about 140 here.
		king.setPosition(Macros.m_szWindow.width + 100, king.getPosition().y);
		idle(0.02);
		assertEquals(Macros.m_szWindow.width - king.OUT_DELTA, king.getPosition().x, 0.01f);
		assertEquals(x - 140, first.getPosition().x, 10);

		// Ten moves of 100 push the first wheel past half a window left of the edge, where
		// playerOutMove removes it.
		for (int i = 0; i < 10; i++)
			play.playerOutMove(CGPoint.ccp(-100, 0));
		assertFalse(play.children_.contains(first));
		ArrayList<ActorSprite> actors = new ArrayList<ActorSprite>(play.m_arrWheel);
		actors.addAll(play.m_arrCannon);
		float ftLastX = 0;
		for (ActorSprite actor : actors)
			ftLastX = Math.max(ftLastX, actor.getPosition().x);
		// addActors has refilled the right side beyond the window's width.
		assertTrue(ftLastX > Macros.m_szWindow.width);
	}

	@Test
	public void missShowsGameOverPanelAndStoresBest()
	{
		GameLayer game = play();
		PlayLayer play = child(game, PlayLayer.class);
		landOnNextWheel(play);
		miss(play);
		assertEquals(KING_STATE.KS_Die, play.m_sprtPlayer.m_ksState);
		assertTrue(child(game, GameLayer.GameOverLayer.class).getVisible());
		ArrayList<String> labels = labels(child(game, GameLayer.GameOverLayer.class), new ArrayList<String>());
		assertEquals("[20, 10, 1, 30]", labels.toString());
		// The stored best now equals the total shown last on the panel.
		assertEquals(30, prefs().getInt("TOTAL_SCORE", 0));
	}

	@Test
	public void pauseMenuResumesHelpsReplaysAndLeaves()
	{
		GameLayer game = play();
		PlayerSprite king = child(game, PlayLayer.class).m_sprtPlayer;
		tap(350, 290);
		assertTrue(game.m_menuPause.getVisible());
		float ftRotation = king.getRotation();
		// A tap while paused neither jumps nor lets time turn the king.
		tap(60, 60);
		idle(0.5);
		assertEquals(KING_STATE.KS_Stay, king.m_ksState);
		assertEquals(ftRotation, king.getRotation(), 0);

		// This button turns the pause menu's touch off until the tap at 422.4, 240 closes what it
		// opened.
		tap(240, 92.5f);
		assertFalse(game.m_menuPause.isTouchEnabled());
		tap(422.4f, 240);
		assertTrue(game.m_menuPause.isTouchEnabled());
		// Resuming hides the menu, and the king's rotation changes again.
		tap(240, 227.5f);
		assertFalse(game.m_menuPause.getVisible());
		idle(0.2);
		assertNotEquals(ftRotation, king.getRotation(), 0.1f);

		PlayLayer play = child(game, PlayLayer.class);
		tap(350, 290);
		// Replay builds a new PlayLayer.
		tap(240, 137.5f);
		assertNotSame(play, child(game, PlayLayer.class));
		idle(2);
		tap(350, 290);
		// This tap leaves for the title menu.
		tap(240, 182.5f);
		assertTrue(layer() instanceof MenuLayer);
	}

	@Test
	public void gameOverPanelOpensAchievementsAndLeaves()
	{
		// A stored best of 320 reaches the 300 goal but not the 500 goal.
		prefs().edit().putInt("TOTAL_SCORE", 320).commit();
		GameLayer game = play();
		miss(child(game, PlayLayer.class));
		tap(300, 213);
		AchiveLayer achive = child(game, AchiveLayer.class);
		assertTrue(achive.getVisible());
		ArrayList<String> labels = labels(achive, new ArrayList<String>());
		assertTrue(labels.contains("Best score 300: reached") && labels.contains("Best score 500: not yet"));
		// Opened from the game, closing hides the achievements and shows the panel again instead
		// of a new menu.
		tap(410, 255);
		assertFalse(achive.getVisible());
		assertTrue(child(game, GameLayer.GameOverLayer.class).getVisible());
		tap(170, 105);
		assertTrue(layer() instanceof MenuLayer);
	}

	@Test
	public void pauseSavesAndStopsAndResumeGoesOn()
	{
		// saveUserInfo stores TOTAL_SCORE only when the game's total beats it, so 620 stays
		// through the pause.
		prefs().edit().putInt("TOTAL_SCORE", 620).commit();
		GameLayer game = play();
		PlayerSprite king = child(game, PlayLayer.class).m_sprtPlayer;
		m_controller.pause();
		assertEquals(620, prefs().getInt("TOTAL_SCORE", 0));
		// Pausing releases the music player.
		assertNull(SoundManager._sharedSoundManager.m_mediaPlayer);
		float ftRotation = king.getRotation();
		idle(0.5);
		assertEquals(ftRotation, king.getRotation(), 0);

		m_controller.resume();
		// Resuming makes the music player again.
		assertNotNull(SoundManager._sharedSoundManager.m_mediaPlayer);
		idle(0.5);
		assertNotEquals(ftRotation, king.getRotation(), 0.1f);
		tap(400, 290);
		assertTrue(GameDoc.m_bSoundMute);
		// Drives the activity to the end of its life.
		m_controller.pause().stop().destroy();
	}
}
