package org.cocos2d.nodes;

import java.util.ArrayList;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

/**
 * Stand-in for cocos2d-android's CCNode (the engine is not served by any registry here): a node
 * tree with position, anchor, scale, rotation, visibility and opacity, whose actions and scheduled
 * selectors CCDirector's frame loop ticks. Nothing is drawn.
 */
public class CCNode
{
	/** Kept in z order; equal z keeps the order of addChild. */
	public ArrayList<CCNode> children_ = new ArrayList<CCNode>();
	protected CCNode parent_;
	protected int zOrder_;
	protected CGPoint position_ = CGPoint.zero();
	protected CGPoint anchorPoint_ = CGPoint.zero();
	protected CGSize contentSize_ = CGSize.zero();
	protected float scaleX_ = 1, scaleY_ = 1, rotation_;
	protected boolean visible_ = true, paused_;
	protected int opacity_ = 255;
	ArrayList<CCAction> actions_ = new ArrayList<CCAction>();
	ArrayList<String> selectors_ = new ArrayList<String>();

	public void addChild(CCNode child)
	{
		addChild(child, 0);
	}

	public void addChild(CCNode child, int z)
	{
		int i = 0;
		while (i < children_.size() && children_.get(i).zOrder_ <= z)
			i++;
		children_.add(i, child);
		child.zOrder_ = z;
		child.parent_ = this;
	}

	public void removeChild(CCNode child, boolean cleanup)
	{
		children_.remove(child);
		child.parent_ = null;
		if (cleanup)
		{
			child.stopAllActions();
			child.unscheduleAllSelectors();
		}
	}

	public void removeAllChildren(boolean cleanup)
	{
		for (CCNode child : new ArrayList<CCNode>(children_))
			removeChild(child, cleanup);
	}

	public void setPosition(float x, float y)
	{
		position_ = CGPoint.make(x, y);
	}

	public void setPosition(CGPoint pt)
	{
		setPosition(pt.x, pt.y);
	}

	public CGPoint getPosition()
	{
		return CGPoint.make(position_.x, position_.y);
	}

	public void setAnchorPoint(float x, float y)
	{
		anchorPoint_ = CGPoint.make(x, y);
	}

	public CGSize getContentSize()
	{
		return CGSize.make(contentSize_.width, contentSize_.height);
	}

	public void setScaleX(float s)
	{
		scaleX_ = s;
	}

	public void setScaleY(float s)
	{
		scaleY_ = s;
	}

	public float getScaleX()
	{
		return scaleX_;
	}

	public float getScaleY()
	{
		return scaleY_;
	}

	public void setRotation(float r)
	{
		rotation_ = r;
	}

	public float getRotation()
	{
		return rotation_;
	}

	public void setVisible(boolean b)
	{
		visible_ = b;
	}

	public boolean getVisible()
	{
		return visible_;
	}

	public void setOpacity(int o)
	{
		opacity_ = o;
	}

	public CCAction runAction(CCAction action)
	{
		actions_.add(action);
		action.start(this);
		return action;
	}

	public void stopAllActions()
	{
		actions_.clear();
	}

	/** The named public method is called every frame with the frame's delta. */
	public void schedule(String selector)
	{
		selectors_.add(selector);
	}

	public void unscheduleAllSelectors()
	{
		selectors_.clear();
	}

	/** Pauses this node alone; its children go on. */
	public void pauseSchedulerAndActions()
	{
		paused_ = true;
	}

	public void resumeSchedulerAndActions()
	{
		paused_ = false;
	}

	/** Converts a point in the scene's space to this node's space (rotation ignored). */
	public CGPoint convertToNodeSpace(CGPoint pt)
	{
		CGPoint p = parent_ == null ? pt : parent_.convertToNodeSpace(pt);
		return CGPoint.make((p.x - position_.x) / scaleX_ + anchorPoint_.x * contentSize_.width,
							(p.y - position_.y) / scaleY_ + anchorPoint_.y * contentSize_.height);
	}
}
