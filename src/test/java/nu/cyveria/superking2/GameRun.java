/*
 * Base for Robolectric tests that build the SuperKing activity, advance the main looper's clock to
 * run frames, and turn window coordinates into touch events on the GL view. Helpers reach the
 * running scene's first layer, search children by type, read the game's preferences file and check
 * which sound effects played. Each test calls start or play first.
 */
package nu.cyveria.superking2;

import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;
import java.util.ArrayList;

import android.content.SharedPreferences;
import android.os.Looper;
import android.view.MotionEvent;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Runs SuperKing as Android would: the looper's clock drives the frames, and taps are
 * MotionEvents on the GL view.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameRun
{
	ActivityController<SuperKing> m_controller;

	void start()
	{
		// Gives every media source a 1000 ms duration with no preparation delay, so
		// MediaPlayer.create succeeds under Robolectric.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		m_controller = Robolectric.buildActivity(SuperKing.class).setup();
	}

	static void idle(double seconds)
	{
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long)(seconds * 1000)));
	}

	/** A tap at a window pixel, origin bottom-left. */
	void tap(float x, float y)
	{
		// Views count y from the top: on a 320-high display, y 48 becomes 272.
		float viewY = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().heightPixels - y;
		m_controller.get().m_glSurfaceView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, viewY, 0));
		m_controller.get().m_glSurfaceView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, viewY, 0));
		// Lets the looper run the touch before the caller checks its effect.
		idle(0.05);
	}

	/** Starts, lets the splash pass, taps PLAY and waits for the play to begin. */
	GameLayer play()
	{
		start();
		idle(1.5);
		tap(384, 48);
		idle(2);
		return (GameLayer)layer();
	}

	static CCNode layer()
	{
		// REPLACE_LAYER adds the layer as the new scene's first child, so index 0 is that layer.
		return CCDirector.sharedDirector().getRunningScene().children_.get(0);
	}

	@SuppressWarnings("unchecked")
	static <T> T child(CCNode node, Class<T> type)
	{
		for (CCNode child : node.children_)
		{
			if (type.isInstance(child))
				return (T)child;
		}
		return null;
	}

	static SharedPreferences prefs()
	{
		return RuntimeEnvironment.getApplication().getSharedPreferences("SuperKing", 0);
	}

	static boolean played(int resId)
	{
		return shadowOf(SoundManager._sharedSoundManager.m_soundPool).wasResourcePlayed(resId);
	}

	/** The strings of the visible labels. */
	static ArrayList<String> labels(CCNode node, ArrayList<String> list)
	{
		// An invisible node hides its whole subtree; the list comes out in depth-first child
		// order.
		if (node.getVisible())
		{
			if (node instanceof CCLabel)
				list.add(((CCLabel)node).getString());
			for (CCNode child : node.children_)
				labels(child, list);
		}
		return list;
	}
}
