package nu.cyveria.superking2;

import java.util.ArrayList;

import android.view.MotionEvent;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.types.CGPoint;
import org.project.Common.Macros;
import org.project.Common.MathUtils;

/**
 * The play: wheels, and now and then a cannon, spread ahead of the player, who jumps from one to
 * the next. GameLayer steps it and shows its score.
 */
public class PlayLayer extends CCLayer
{
	public int m_nScore = 0;
	public int m_nCombo = 0;
	
	private GameLayer m_parent = null;
	PlayerSprite m_sprtPlayer = null;
	ArrayList<WheelSprite> m_arrWheel = new ArrayList<WheelSprite>();
	ArrayList<ActorSprite> m_arrCannon = new ArrayList<ActorSprite>();
	private WheelSprite m_sprtHomeWheel = null;
	/**
	 * This is kept in real pixels. playerOutMove shifts it with the world, so new actors keep
	 * their spacing from the last one.
	 */
	private float m_ftLastX;		// real x of the actor placed last
	private boolean m_bPlaying = false;
	private float m_ftFireTime = 0.0f;
	private float m_ftSwingTime = 0.0f;
	
	private static boolean m_bFramesAdded = false;
	
	public PlayLayer(GameLayer parent)
	{
		m_parent = parent;
		// initialize() appends the player's frames, so it runs once for the class
		if (!m_bFramesAdded)
		{
			// Frames added twice would be appended twice.
			PlayerSprite.initialize();
			m_bFramesAdded = true;
		}
		
		// random(2) picks one of three wheel kinds, 0 to 2.
		m_sprtHomeWheel = WheelSprite.sprite(MathUtils.random(2));
		Macros.LOCATE_NODE(this, m_sprtHomeWheel, 90, 110);
		m_arrWheel.add(m_sprtHomeWheel);
		m_ftLastX = m_sprtHomeWheel.getPosition().x;
		// Actors go in before the player, and the player is added at z 5, so it draws above them.
		addActors();
		
		m_sprtPlayer = PlayerSprite.sprite(this);
		Macros.CORRECT_SCALE(m_sprtPlayer);
		addChild(m_sprtPlayer, 5);
		m_sprtPlayer.attachWheel(m_sprtHomeWheel);
		
		setIsTouchEnabled(true);
	}
	
	public void startPlay()
	{
		m_bPlaying = true;
	}
	
	/**
	 * Places wheels, and one time in five a cannon, 200 to 260 logical units apart (so that no
	 * two wheels' reaches meet) until half a window beyond the right edge.
	 */
	private void addActors()
	{
		while (m_ftLastX < Macros.m_szWindow.width * 1.5f)
		{
			// On a 480-wide window the scale is 1 and the step is 200 to 260 pixels. On a 960-wide
			// window it is 400 to 520.
			m_ftLastX += Macros.LOGICAL_TO_REAL_X(200 + MathUtils.random(60.0f));
			ActorSprite sprtActor;
			// random(4) is 0 to 4, so 1 draw in 5 places a cannon.
			if (MathUtils.random(4) == 0)
			{
				sprtActor = new ActorSprite("cannon.png");
				m_arrCannon.add(sprtActor);
			}
			else
			{
				WheelSprite sprtWheel = WheelSprite.sprite(MathUtils.random(2));
				m_arrWheel.add(sprtWheel);
				sprtActor = sprtWheel;
			}
			Macros.CORRECT_SCALE(sprtActor);
			// Heights are 70 to 230 logical units, inside the 320-unit screen.
			sprtActor.setPosition(m_ftLastX, Macros.LOGICAL_TO_REAL_Y(70 + MathUtils.random(160.0f)));
			addChild(sprtActor);
		}
	}
	
	public void onStep(float ftDelta)
	{
		if (!m_bPlaying)
			return;
		
		for (WheelSprite sprtWheel : m_arrWheel)
			sprtWheel.setRotation(sprtWheel.getRotation() + sprtWheel.m_ftRotateSpeed * ftDelta);
		// an unused cannon swings its aim between straight ahead and 60 degrees up
		m_ftSwingTime += ftDelta;
		for (ActorSprite sprtCannon : m_arrCannon)
		{
			if (!sprtCannon.isActive)
				sprtCannon.setRotation(-30.0f + 30.0f * MathUtils.sin(m_ftSwingTime * 2.0f));
		}
		
		if (m_sprtPlayer.m_ksState == KING_STATE.KS_Cannon)
			m_sprtPlayer.setRotation(m_sprtPlayer.m_currentActor.getRotation());
		else if (m_sprtPlayer.m_ksState == KING_STATE.KS_Fire)
		{
			// after 1.5 s the shot is spent: the player falls, with no jump left
			m_ftFireTime += ftDelta;
			// Cannons are skipped in checkPlayer while the state is KS_Fire, so the cannon just
			// left cannot catch the player again.
			if (m_ftFireTime > 1.5f)
				m_sprtPlayer.m_ksState = KING_STATE.KS_Fly2;
		}
		
		m_sprtPlayer.step(ftDelta);
		
		KING_STATE ksState = m_sprtPlayer.m_ksState;
		if (ksState == KING_STATE.KS_Fly1 || ksState == KING_STATE.KS_Fly2 || ksState == KING_STATE.KS_Fire)
			checkPlayer(ksState);
	}
	
	/**
	 * Lands the flying player on a wheel it reaches, sits it in an unused cannon, or, once it is
	 * below every wheel, lets it drop out of the window and ends the game.
	 */
	private void checkPlayer(KING_STATE ksState)
	{
		CGPoint ptPlayer = m_sprtPlayer.getPosition();
		// Both radii are logical and scaled by X only.
		float ftPlayerRadius = Macros.LOGICAL_TO_REAL_X(m_sprtPlayer.m_nRadius);
		boolean bBelowAll = true;
		for (WheelSprite sprtWheel : m_arrWheel)
		{
			float ftRadius = Macros.LOGICAL_TO_REAL_X(sprtWheel.getRadius());
			// The wheel the player left is skipped, or the jump would land back on it at once.
			if (!sprtWheel.isHomeWheel && CGPoint.ccpDistance(sprtWheel.getPosition(), ptPlayer) <= ftRadius + ftPlayerRadius)
			{
				landOnWheel(sprtWheel, ksState);
				return;
			}
			// bBelowAll stays true only while the player's center is below the bottom edge of
			// every wheel.
			if (ptPlayer.y >= sprtWheel.getPosition().y - ftRadius)
				bBelowAll = false;
		}
		
		if (ksState != KING_STATE.KS_Fire)
		{
			for (ActorSprite sprtCannon : m_arrCannon)
			{
				// The cannon's reach is half its drawn width.
				float ftRadius = sprtCannon.getContentSize().width * sprtCannon.getScaleX() / 2.0f;
				if (!sprtCannon.isActive && CGPoint.ccpDistance(sprtCannon.getPosition(), ptPlayer) <= ftRadius + ftPlayerRadius)
				{
					m_sprtPlayer.m_ksState = KING_STATE.KS_Cannon;
					m_sprtPlayer.m_currentActor = sprtCannon;
					m_sprtPlayer.setPosition(sprtCannon.getPosition());
					m_sprtPlayer.setRotation(sprtCannon.getRotation());
					m_ftFireTime = 0.0f;
					return;
				}
			}
		}
		
		// isEndDown is never cleared here. The game ends only once the player is its own drawn
		// height below the window's bottom edge.
		if (bBelowAll)
			m_sprtPlayer.isEndDown = true;
		if (m_sprtPlayer.isEndDown && ptPlayer.y < -m_sprtPlayer.getContentSize().height * m_sprtPlayer.getScaleY())
		{
			m_sprtPlayer.m_ksState = KING_STATE.KS_Die;
			// Play is stopped before onGameOver, so neither onStep nor a tap moves the player
			// after the end.
			m_bPlaying = false;
			m_parent.onGameOver();
		}
	}
	
	/**
	 * The player stays where it touched the wheel. A landing straight from the first jump or a
	 * cannon shot adds to the combo, one after a second jump loses it; the points grow with it.
	 */
	private void landOnWheel(WheelSprite sprtWheel, KING_STATE ksState)
	{
		CGPoint ptDir = CGPoint.ccpSub(m_sprtPlayer.getPosition(), sprtWheel.getPosition());
		// atan2 is in radians and counterclockwise, while node rotation is in degrees and
		// clockwise. A player straight above the wheel gives atan2(1, 0) = pi/2, which is -90.
		m_sprtPlayer.setRotation(-MathUtils.atan2(ptDir.y, ptDir.x) * 180.0f / (float)Math.PI);
		// The wheel left behind can catch the player again from now on.
		m_sprtHomeWheel.isHomeWheel = false;
		m_sprtHomeWheel = sprtWheel;
		m_sprtPlayer.attachWheel(sprtWheel);
		
		if (ksState == KING_STATE.KS_Fly2)
			m_nCombo = 0;
		else
		{
			m_nCombo++;
			GameDoc.m_nTotalCombo++;
		}
		// The first landing after a first jump gives combo 1 and 10 * 2 = 20 points. A landing
		// after a second jump gives combo 0 and 10 points.
		int nPoints = 10 * (m_nCombo + 1);
		m_nScore += nPoints;
		m_parent.updateScore();
		m_parent.showEarnScore(nPoints);
	}
	
	/**
	 * From PlayerSprite at the window's margin: the world moves instead of the player. What falls
	 * half a window behind is removed and new actors are placed ahead.
	 */
	public void playerOutMove(CGPoint ptDelta)
	{
		// The loop walks a copy, because actors are removed from both lists inside it.
		ArrayList<ActorSprite> arrActors = new ArrayList<ActorSprite>(m_arrWheel);
		arrActors.addAll(m_arrCannon);
		for (ActorSprite sprtActor : arrActors)
		{
			sprtActor.setPosition(CGPoint.ccpAdd(sprtActor.getPosition(), ptDelta));
			// Removal starts half a window past the left edge, the same margin addActors keeps on
			// the right.
			if (sprtActor.getPosition().x < -Macros.m_szWindow.width / 2)
			{
				m_arrWheel.remove(sprtActor);
				m_arrCannon.remove(sprtActor);
				removeChild(sprtActor, true);
			}
		}
		m_ftLastX += ptDelta.x;
		// After a shift, the right end can be short of 1.5 windows again.
		addActors();
	}
	
	/** A tap jumps, or fires the player out of its cannon. GameLayer's touch is off while paused or over. */
	@Override
	public boolean ccTouchesBegan(MotionEvent event)
	{
		// Returning false leaves the tap unclaimed, as it is before the start, in a pause and
		// after the end.
		if (!m_bPlaying || !m_parent.isTouchEnabled())
			return false;
		if (m_sprtPlayer.m_ksState == KING_STATE.KS_Cannon)
			m_sprtPlayer.fireKing();
		else
			m_sprtPlayer.jump();
		return true;
	}
}
