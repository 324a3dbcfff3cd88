package nu.cyveria.superking2;

import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;

import android.os.Looper;

import org.cocos2d.menus.CCMenuItem;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Starts the game as Android would, on a landscape 480x320 display (robolectric.properties), runs
 * the director's frames for 3 s (the splash, then the title menu) and prints what the scene shows.
 * Run it with: mvn test -Dtest=SuperKingLaunch
 */
@RunWith(RobolectricTestRunner.class)
public class SuperKingLaunch
{
	@Test
	public void launch()
	{
		// The host's media data: Robolectric's MediaPlayer plays what it has info for.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		// setup() drives the activity through create, start, resume and making it visible, as a
		// launch would.
		Robolectric.buildActivity(SuperKing.class).setup();
		// The paused main looper runs posted tasks only as its clock moves, so 3 s of it runs the
		// director's 16 ms frames.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		print(CCDirector.sharedDirector().getRunningScene());
	}

	static void print(CCNode node)
	{
		// A hidden node hides its whole subtree, so nothing under it is printed.
		if (!node.getVisible())
			return;
		if (node instanceof CCLabel)
			System.out.println("label: " + ((CCLabel)node).getString());
		if (node instanceof CCMenuItem)
		{
			System.out.println("menu item: " + ((CCMenuItem)node).getSelector());
			// The item's own sprites and labels are not printed; its selector names it.
			return;
		}
		for (CCNode child : node.children_)
			print(child);
	}
}
