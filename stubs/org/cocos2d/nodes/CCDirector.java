package org.cocos2d.nodes;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.opengl.CCGLSurfaceView;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

/**
 * Stand-in for cocos2d-android's CCDirector (the engine is not served by any registry here): it
 * keeps the view and its activity, runs one scene, ticks it about 60 times a second from a Handler
 * on the main looper, and hands touches to the scene's layers, topmost first. Nothing is drawn.
 */
public class CCDirector
{
	private static final CCDirector _sharedDirector = new CCDirector();

	private CCGLSurfaceView view_;
	private CCScene runningScene_;
	private CCLayer touchLayer_;
	private Handler handler_;
	private boolean running_;
	private long lastFrame_;
	private final Runnable frame_ = new Runnable()
	{
		public void run()
		{
			mainLoop();
		}
	};

	public static CCDirector sharedDirector()
	{
		return _sharedDirector;
	}

	public void attachInView(CCGLSurfaceView view)
	{
		if (handler_ != null)
			pause();
		view_ = view;
		handler_ = new Handler(Looper.getMainLooper());
		resume();
	}

	public Activity getActivity()
	{
		return (Activity)view_.getContext();
	}

	/**
	 * Ignored here; the real director can draw a frame-rate counter.
	 */
	public void setDisplayFPS(boolean b)
	{
	}

	public CGSize winSize()
	{
		DisplayMetrics dm = getActivity().getResources().getDisplayMetrics();
		return CGSize.make(dm.widthPixels, dm.heightPixels);
	}

	/** View coordinates (origin top-left) to scene coordinates (origin bottom-left). */
	public CGPoint convertToGL(CGPoint pt)
	{
		return CGPoint.make(pt.x, winSize().height - pt.y);
	}

	public CCScene getRunningScene()
	{
		return runningScene_;
	}

	public void runWithScene(CCScene scene)
	{
		replaceScene(scene);
	}

	public void replaceScene(CCScene scene)
	{
		runningScene_ = scene;
		touchLayer_ = null;
	}

	public void pause()
	{
		running_ = false;
		handler_.removeCallbacks(frame_);
	}

	public void resume()
	{
		if (running_)
			return;
		running_ = true;
		lastFrame_ = SystemClock.uptimeMillis();
		handler_.postDelayed(frame_, 16);
	}

	private void mainLoop()
	{
		long now = SystemClock.uptimeMillis();
		float dt = (now - lastFrame_) / 1000.0f;
		lastFrame_ = now;
		handler_.postDelayed(frame_, 16);
		if (runningScene_ != null)
			tick(runningScene_, dt);
	}

	/** A paused node skips its own selectors and actions; its children still tick. */
	private void tick(CCNode node, float dt)
	{
		if (!node.paused_)
		{
			for (String selector : new ArrayList<String>(node.selectors_))
			{
				if (node.selectors_.contains(selector))
					call(node, selector, dt);
			}
			for (CCAction action : new ArrayList<CCAction>(node.actions_))
			{
				if (!node.actions_.contains(action))
					continue;
				action.step(dt);
				if (action.isDone())
					node.actions_.remove(action);
			}
		}
		for (CCNode child : new ArrayList<CCNode>(node.children_))
			tick(child, dt);
	}

	/** Calls the target's public method of that name by reflection, passing on what it throws. */
	public static void call(Object target, String selector, Object... args)
	{
		for (Method m : target.getClass().getMethods())
		{
			if (!m.getName().equals(selector) || m.getParameterCount() != args.length)
				continue;
			try
			{
				m.setAccessible(true);
				m.invoke(target, args);
				return;
			}
			catch (InvocationTargetException e)
			{
				throw e.getCause() instanceof RuntimeException ? (RuntimeException)e.getCause() : new RuntimeException(e.getCause());
			}
			catch (IllegalAccessException e)
			{
				throw new RuntimeException(e);
			}
		}
		throw new IllegalArgumentException("no method " + selector);
	}

	/** From CCGLSurfaceView: a touch goes to the first layer that takes its beginning. */
	public void onTouch(MotionEvent event)
	{
		if (runningScene_ == null)
			return;
		if (event.getActionMasked() == MotionEvent.ACTION_DOWN)
		{
			ArrayList<CCLayer> layers = new ArrayList<CCLayer>();
			collectTouchLayers(runningScene_, layers);
			touchLayer_ = null;
			for (int i = layers.size() - 1; i >= 0 && touchLayer_ == null; i--)
			{
				if (layers.get(i).ccTouchesBegan(event))
					touchLayer_ = layers.get(i);
			}
		}
		else if (event.getActionMasked() == MotionEvent.ACTION_UP && touchLayer_ != null)
		{
			CCLayer layer = touchLayer_;
			touchLayer_ = null;
			layer.ccTouchesEnded(event);
		}
	}

	/** Visible, touch-enabled layers in drawing order. */
	private void collectTouchLayers(CCNode node, ArrayList<CCLayer> layers)
	{
		if (!node.visible_)
			return;
		if (node instanceof CCLayer && ((CCLayer)node).isTouchEnabled())
			layers.add((CCLayer)node);
		for (CCNode child : node.children_)
			collectTouchLayers(child, layers);
	}
}
