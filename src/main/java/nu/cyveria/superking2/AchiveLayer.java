/*
 * Shows a fixed list of score goals three to a page, each marked reached or not by comparing it
 * with the best total score stored under TOTAL_SCORE. The constructor builds the labels and a menu
 * of previous, next and close buttons. It then calls setActivePage, which fills the labels and
 * enables only the buttons that lead to another page. Closing either swaps in a fresh MenuLayer
 * or, when opened in a game, hides this layer and reactivates the game-over panel it was given.
 */
package nu.cyveria.superking2;

import com.king.alaa.R;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.ccColor3B;
import org.project.Common.Macros;

/**
 * The achievements: goals on the stored best total score, three to a page, each marked reached or
 * not. Opened from the title menu, its close button returns to a new menu; in a game, to the
 * game-over panel.
 */
public class AchiveLayer extends CCLayer
{
	/**
	 * Six goals at three a page make two pages; page p shows GOALS[3p] to GOALS[3p+2].
	 */
	private static final int[] GOALS = { 100, 300, 500, 1000, 2000, 5000 };
	private static final int PER_PAGE = 3;
	private static final ccColor3B COLOR_REACHED = ccColor3B.ccc3(120, 255, 120);
	private static final ccColor3B COLOR_OPEN = ccColor3B.ccc3(170, 170, 170);
	
	/**
	 * When true, onClose uses m_gameOverLayer; otherwise that field is never read and may be null.
	 */
	private boolean m_bInGame;
	private GameLayer.GameOverLayer m_gameOverLayer;
	private CCMenu m_menu;
	private CCMenuItemImage m_btnPrev, m_btnNext;
	private CCLabel m_lblPage;
	/**
	 * The same three labels serve every page; setActivePage rewrites their text and colour.
	 */
	private CCLabel[] m_lblGoals = new CCLabel[PER_PAGE];
	private int m_nPage = 0;
	
	public AchiveLayer(boolean bInGame, GameLayer.GameOverLayer gameOverLayer)
	{
		m_bInGame = bInGame;
		m_gameOverLayer = gameOverLayer;
		
		CCSprite sprtBack = CCSprite.sprite("achive_back.png");
		Macros.LOCATE_NODE_CENTER(this, sprtBack);
		
		m_lblPage = Macros.MAKE_LABEL(" ", "karlson.ttf", 18, ccColor3B.ccc3(255, 255, 255));
		Macros.LOCATE_NODE(this, m_lblPage, 240, 260);
		for (int i = 0; i < PER_PAGE; i++)
		{
			m_lblGoals[i] = Macros.MAKE_LABEL(" ", "karlson.ttf", 16, COLOR_OPEN);
			// Rows sit at logical y 210, 170 and 130.
			Macros.LOCATE_NODE(this, m_lblGoals[i], 240, 210 - i * 40);
		}
		
		// The menu calls onPrev by this name, so renaming the method breaks the button.
		m_btnPrev = CCMenuItemImage.item("prev_nor.png", "prev_sel.png", this, "onPrev");
		// No parent is given here because the menu built below holds the items.
		Macros.LOCATE_NODE(m_btnPrev, 150, 55);
		m_btnNext = CCMenuItemImage.item("next_nor.png", "next_sel.png", this, "onNext");
		Macros.LOCATE_NODE(m_btnNext, 330, 55);
		CCMenuItemImage btnClose = CCMenuItemImage.item("close_def.png", "close_sel.png", this, "onClose");
		Macros.LOCATE_NODE(btnClose, 410, 255);
		
		m_menu = CCMenu.menu(m_btnPrev, m_btnNext, btnClose);
		// The menu sits at the origin, so item positions count from the layer's corner.
		m_menu.setPosition(0, 0);
		addChild(m_menu);
		
		// This call comes after the buttons exist, since it enables them.
		setActivePage(0);
	}
	
	/** Shows page nPage, within the pages there are, marked from the stored best score. */
	public void setActivePage(int nPage)
	{
		int nPages = GOALS.length / PER_PAGE;
		// Clamps to the existing pages: with two pages, -1 becomes 0 and 5 becomes 1.
		m_nPage = Math.max(0, Math.min(nPage, nPages - 1));
		// Reads the stored best, so a game's score counts here only once GameDoc.saveUserInfo has
		// stored it.
		int nBest = GameSetting.getIntValue("TOTAL_SCORE", 0);
		for (int i = 0; i < PER_PAGE; i++)
		{
			int nGoal = GOALS[m_nPage * PER_PAGE + i];
			// The test is inclusive: a best of 300 reaches the 300 goal.
			boolean bReached = nBest >= nGoal;
			m_lblGoals[i].setString(String.format("Best score %d: %s", nGoal, bReached ? "reached" : "not yet"));
			m_lblGoals[i].setColor(bReached ? COLOR_REACHED : COLOR_OPEN);
		}
		m_lblPage.setString(String.format("Achievements %d/%d", m_nPage + 1, nPages));
		m_btnPrev.setIsEnabled(m_nPage > 0);
		m_btnNext.setIsEnabled(m_nPage < nPages - 1);
	}
	
	public void setIsActive(boolean bActive)
	{
		setVisible(bActive);
		// Touch is switched along with visibility, so a hidden layer's buttons are turned off too.
		m_menu.setIsTouchEnabled(bActive);
	}
	
	public void onPrev(Object sender)
	{
		SoundManager._sharedSoundManager.playEffect(R.raw.buttonclick1);
		setActivePage(m_nPage - 1);
	}
	
	public void onNext(Object sender)
	{
		SoundManager._sharedSoundManager.playEffect(R.raw.buttonclick1);
		setActivePage(m_nPage + 1);
	}
	
	public void onClose(Object sender)
	{
		SoundManager._sharedSoundManager.playEffect(R.raw.buttonclick1);
		if (m_bInGame)
		{
			// This layer is hidden before the panel passed to the constructor takes over.
			setIsActive(false);
			m_gameOverLayer.setIsActive(true);
		}
		else
		{
			Macros.REPLACE_LAYER(this, new MenuLayer());
		}
	}
}
