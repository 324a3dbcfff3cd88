/*
 * A KING_STATE machine for the player, advanced by step once per frame with the elapsed seconds.
 * attachWheel puts the player in Stay, where it orbits the wheel following its own rotation. jump
 * launches it and allows one mid-air redirect, and fireKing shoots it out at double speed. In
 * flight it integrates a velocity, turns to face its motion and is held inside a margin of the
 * window. Any overshoot is handed to the parent PlayLayer.
 */
package nu.cyveria.superking2;

import com.king.alaa.R;

import org.cocos2d.actions.interval.CCAnimate;
import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;
import org.project.Common.Macros;
import org.project.Common.MathUtils;

public class PlayerSprite extends CCSprite
{
	private static CCAnimation m_anim = CCAnimation.animation("Player");
	
	public final int m_nRadius = 15;
	
	public static void initialize()
	{
		// Appends "king (1).png" through "king (9).png". Because the animation is static, this
		// must run before startAnimate, and calling it twice appends all nine frames again.
		for (int index = 0; index < 9; index++)
		{
			m_anim.addFrame(String.format("king (%d).png", index+1));
		}
	}
	
	public static PlayerSprite sprite(PlayLayer parent)
	{
		return new PlayerSprite(parent);
	}
	
	//	---------------------------------------------------------------------------
	//	-------------------------- Define Gravity ---------------------------------
	//	---------------------------------------------------------------------------
	public final int VO = (int)Macros.LOGICAL_TO_REAL_X(220);
	/**
	 * These are instance fields converted through Macros when the player is built, so the screen
	 * scale must already be set. VO is the speed jump gives; G is removed from the vertical
	 * velocity each second.
	 */
	public final int G = (int)Macros.LOGICAL_TO_REAL_Y(220);
	public final int OUT_DELTA = (int)Macros.LOGICAL_TO_REAL_X(40);

	// Member variables
	public KING_STATE m_ksState;
	public boolean isRealFly;
	public ActorSprite m_currentActor;
	private PlayLayer m_parent = null;
	public boolean isEndDown = false;
	public boolean isCollideBox;
	
	//	Wheel에 대한 정보표현
	public CGPoint m_ptOrigin;
	public float m_wheelScaleK;
	public float m_ftStayTimeCounter;
	public CGPoint m_ptVelocity;
	
	//	---------------------------------------------------------------------------
	//	-------------------------- Constructor ------------------------------------
	//	---------------------------------------------------------------------------
	public PlayerSprite(PlayLayer parent)
	{
		super("king (1).png");
		m_parent = parent;
	}

	//	---------------------------------------------------------------------------
	//	-------------------------- Inner Method -----------------------------------
	//	---------------------------------------------------------------------------
	public void startAnimate()
	{
		runAction(CCAnimate.action(0.1f, m_anim, false));
	}
	
	public void attachWheel(WheelSprite sprtWheel)
	{
		m_currentActor = sprtWheel;
		m_ksState = KING_STATE.KS_Stay;
		m_ptOrigin = sprtWheel.getPosition();
		m_wheelScaleK = sprtWheel.m_ftScale;
		isEndDown = false;
		
		sprtWheel.isHomeWheel = true;		// Mark as homeWheel
		// Starts the player at angle 0, right of the wheel centre, at the wheel radius plus its
		// own 15. The next step recomputes this spot from the player's current rotation.
		setPosition(CGPoint.ccpAdd(sprtWheel.getPosition(), 
				Macros.LOGICAL_TO_REAL(CGPoint.ccp(sprtWheel.getRadius() + m_nRadius, 0.0f))));
	}
	
	/**
	 * 매 단계의 계산
	 */
	public void step(float ftInterval)
	{
		if (m_ksState == KING_STATE.KS_Die) {
			return;
		} else if (m_ksState == KING_STATE.KS_Cannon) {
			this.setVisible(false);
		} else if (m_ksState == KING_STATE.KS_Stay) {
			//	stay on Actor
			
			//	sound pingpong
			m_ftStayTimeCounter += ftInterval;
			if (m_ftStayTimeCounter > 4.0f) {
				SoundManager.sharedSoundManager().playEffect(R.raw.voice_sodizzy);
				m_ftStayTimeCounter = 0.0f;
			}
			
			//	게임법칙적용 - Stay 상태
			WheelSprite sprtWheel = (WheelSprite)m_currentActor;
			// Example: at the default speed of 80 and a 0.05 s interval, rotation grows by 4
			// degrees. The player is then placed at radius (wheel radius + 15) around m_ptOrigin,
			// at the angle -rotation in radians.
			setRotation(getRotation() + sprtWheel.m_ftRotateSpeed * ftInterval);
			float ftAlpha = -getRotation() / 180.0f * (float)Math.PI;
			float rRadius = Macros.LOGICAL_TO_REAL_Y(sprtWheel.getRadius() + m_nRadius);
			setPosition(CGPoint.ccpAdd(m_ptOrigin, CGPoint.ccp(
					rRadius * MathUtils.cos(ftAlpha), rRadius * MathUtils.sin(ftAlpha))));
		} else if (isCollideBox == false) {
			//	플레이여부에도 관계되며 이동하는 동안 게임룰을 적용
			if (m_ksState == KING_STATE.KS_Fly1 || m_ksState == KING_STATE.KS_Fly2)
			{
				// Only Fly1 and Fly2 feel gravity. Other moving states, such as Fire, keep their
				// velocity and travel in a straight line.
				m_ptVelocity = CGPoint.ccp(m_ptVelocity.x, m_ptVelocity.y - G * ftInterval);
			}
			
			CGPoint ptOldPos = getPosition();
			CGPoint ptNewPos = CGPoint.ccpAdd(ptOldPos, CGPoint.ccpMult(m_ptVelocity, ftInterval));
			setRotation(-MathUtils.atan2(m_ptVelocity.y , m_ptVelocity.x) * 180.0f / (float)Math.PI);
			
			//	다시 위치를 알맞춤하시는것부분
			setPosition(ptNewPos);
			
			// When isEndDown is set, the clamp below is skipped and the player may leave the
			// window.
			if (isEndDown == false)
			{
				CGPoint ptDelta = CGPoint.zero();
				// Example with a 480-high window and OUT_DELTA 40: a new y of 450 exceeds 440, so
				// y is held at 440 and ptDelta.y becomes 10.
				if (ptNewPos.y > Macros.m_szWindow.height - OUT_DELTA)
				{
					ptDelta.y = ptNewPos.y - (Macros.m_szWindow.height - OUT_DELTA);
					ptNewPos.y = Macros.m_szWindow.height - OUT_DELTA;          //	상
				}
				else if (getPosition().y < OUT_DELTA)
				{
					ptDelta.y = ptNewPos.y - OUT_DELTA;
					ptNewPos.y = OUT_DELTA;         //	하
				}
				
				if (ptNewPos.x < OUT_DELTA)
				{
					ptDelta.x = ptNewPos.x - OUT_DELTA;
					ptNewPos.x = OUT_DELTA;		//	좌
				}
				else if (ptNewPos.x > (Macros.m_szWindow.width - OUT_DELTA))
				{
					ptDelta.x = ptNewPos.x - (Macros.m_szWindow.width - OUT_DELTA);
					ptNewPos.x = Macros.m_szWindow.width - OUT_DELTA;
				}

				setRotation(-MathUtils.atan2(m_ptVelocity.y, m_ptVelocity.x) * 180.0f / (float)Math.PI);
				setPosition(ptNewPos);

				if (ptDelta.x != 0 || ptDelta.y != 0)
				{
					// The negated overshoot, (0, -10) in that example, is passed to
					// PlayLayer.playerOutMove.
					m_parent.playerOutMove(CGPoint.ccpMult(ptDelta, -1.0f));
				}
			}
		}
	}
	
	public void jump()
	{
		// Only Stay and Fly1 react; in any other state a jump does nothing.
		switch (m_ksState)
		{
		case KS_Stay:
			m_ftStayTimeCounter = 0.0f;
			if (!GameDoc.m_bEffectMute)
				SoundManager._sharedSoundManager.playEffect(R.raw.jump3);
			
			m_ksState = KING_STATE.KS_Fly1;
			
			// Launch follows the orbit angle. Rotation -90 gives alpha π/2 and a velocity of (0,
			// VO), straight up.
			float alpha = -getRotation() / 180.0f * (float)Math.PI;
			
			//	첫번째 Velocity 계산
			m_ptVelocity = CGPoint.ccp(VO * MathUtils.cos(alpha), VO * MathUtils.sin(alpha));
			startAnimate();
			break;
			
		case KS_Fly1:
			if (!GameDoc.m_bEffectMute)
				SoundManager._sharedSoundManager.playEffect(R.raw.jump3);
			
			m_ksState = KING_STATE.KS_Fly2;
			// In Fly1, step sets rotation from atan2, so this value lies between -180 and 180.
			// Upward headings are kept, near-horizontal ones are clamped to -135 or -45, and all
			// others reflect the vertical velocity. Example: velocity (100, -50) gives rotation
			// about 26.6 and becomes (100, 50).
			float realAlpha = (int)getRotation()%360;
			
			if (realAlpha > -135 && realAlpha < -45)
			{
				//	정상적인 범위안에서 bounding Velocity계산
				setRotation(getRotation());
				alpha = -getRotation() / 180.0f * (float)Math.PI;
				m_ptVelocity = CGPoint.make(VO * MathUtils.cos(alpha), VO * MathUtils.sin(alpha));
			}
			else if (realAlpha > -180 && realAlpha <= -135)
			{
				//	2사반면
				setRotation(-135);
				alpha = -getRotation() / 180.0f * (float)Math.PI;
				m_ptVelocity = CGPoint.make(VO * MathUtils.cos(alpha), VO * MathUtils.sin(alpha));
			}
			else if (realAlpha >= -45 && realAlpha < 0)
			{
				setRotation(-45);
				alpha = -getRotation() / 180.0f * (float)Math.PI;
				m_ptVelocity = CGPoint.make(VO * MathUtils.cos(alpha), VO * MathUtils.sin(alpha));
			} 
			else
			{
				setRotation(getRotation());
				m_ptVelocity = CGPoint.make(m_ptVelocity.x, -m_ptVelocity.y);
			}
			break;
		}
	}
	
	public void fireKing()
	{
		if (!GameDoc.m_bEffectMute)
			SoundManager._sharedSoundManager.playEffect(R.raw.cannon1);
		
		m_ksState = KING_STATE.KS_Fire;
		
		float alpha = -getRotation() / 180.0f * (float)Math.PI;
		
		//	첫번째 Velocity 계산
		m_ptVelocity = CGPoint.make(VO * 2 * MathUtils.cos(alpha), VO * 2 * MathUtils.sin(alpha));
		this.setVisible(true);

		m_currentActor.isActive = true;
	}
	
	public CGRect rect()
	{
		CGSize s = this.getContentSize();
		// An axis-aligned box of the scaled content size, centred on the position, that ignores
		// rotation.
		return CGRect.make(-s.width * this.getScaleX() / 2.0f + this.getPosition().x, 
				   		   -s.height * this.getScaleY() / 2.0f + this.getPosition().y, 
				   		   s.width * this.getScaleX(), 
				   		   s.height * this.getScaleY());
	}
}
