package nu.cyveria.superking2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.project.Common.Macros;
import org.robolectric.annotation.Config;

/** The 480x320 layout on a 960x640 display: the buttons sit at twice their logical place. */
@Config(qualifiers = "w960dp-h640dp-land")
public class LayoutTest extends GameRun
{
	@Test
	public void buttonsScaleWithTheDisplay()
	{
		start();
		idle(1.5);
		// 640 / 320 = 2.
		assertEquals(2.0f, Macros.m_ftScaleY, 0);
		tap(768, 96);
		GameLayer game = (GameLayer)layer();
		idle(2);
		// This is the pause button's logical (350, 290), doubled.
		tap(700, 580);
		assertTrue(game.m_menuPause.getVisible());
		assertEquals(2.0f, game.m_btnPause.getScaleX(), 0);
	}
}
