package BattleShip;

import java.awt.Robot;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.concurrent.Callable;

import org.lwjgl.opengl.Display;
import org.newdawn.slick.AppGameContainer;
import org.newdawn.slick.SlickException;

/**
 * Runs one BattleShipMain, set up as main sets it up, in a real Slick window
 * (under Xvfb in CI): the test thread runs the frames, and java.awt.Robot
 * moves the pointer, clicks and types at the game's own screen coordinates.
 */
class Driver extends AppGameContainer {

	static final int LEFT = InputEvent.BUTTON1_DOWN_MASK;
	static final int RIGHT = InputEvent.BUTTON3_DOWN_MASK;

	final BattleShipMain game;
	final PlayState play;
	private final Robot robot;

	Driver() throws Exception {
		this(new BattleShipMain("Battleship v 1.0.0.11"));
	}

	private Driver(BattleShipMain game) throws Exception {
		super(game);
		this.game = game;
		// The game's coordinates assume this 1360x800 window; 680, 400 is its centre, and y under
		// 400 is its upper half.
		setDisplayMode(1360, 800, false);
		setShowFPS(false);
		setAlwaysRender(true);
		setup();
		// Restarts the frame clock, so the first gameLoop does not count the time spent in setup
		// as its delta.
		getDelta();
		play = game.play;
		robot = new Robot();
	}

	/**
	 * Runs frames for ms of wall time; Robot input reaches the game only while frames poll it.
	 */
	void frames(int ms) throws SlickException {
		long end = System.currentTimeMillis() + ms;
		while (System.currentTimeMillis() < end) {
			gameLoop();
		}
	}

	/**
	 * Checks done before each frame, and fails the test after 10 s instead of hanging.
	 */
	void until(Callable<Boolean> done) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (!done.call()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out");
			}
			gameLoop();
		}
	}

	/** Waits for state id, then for its fade-in to end. */
	void enters(int id) throws Exception {
		until(() -> game.getCurrentStateID() == id);
		frames(700);
	}

	void click(int x, int y, int button) throws SlickException {
		// The Display offsets turn window coordinates into screen ones; frames between the steps
		// let the game see move, press and release apart.
		robot.mouseMove(Display.getX() + x, Display.getY() + y);
		frames(50);
		robot.mousePress(button);
		frames(100);
		robot.mouseRelease(button);
		frames(50);
	}

	/** Shoots a tile, or picks and places, by a left click on its centre. */
	void click(Tile t) throws SlickException {
		click((int) t.tileRect.getCenterX(), (int) t.tileRect.getCenterY(), LEFT);
	}

	void tile(int i, int j) throws SlickException {
		click(play.tiles[i][j]);
	}

	void playerTurn() throws Exception {
		until(() -> play.playerTurn);
	}

	void enter() throws SlickException {
		robot.mouseMove(Display.getX() + 680, Display.getY() + 400);
		robot.keyPress(KeyEvent.VK_ENTER);
		frames(100);
		robot.keyRelease(KeyEvent.VK_ENTER);
		frames(50);
	}

	/** From the title into play by a left click. */
	void play() throws Exception {
		click(680, 400, LEFT);
		enters(1);
	}

	/**
	 * Picks each ship in the sidebar and places the fleet: the Karakowa at
	 * (2, 7), the Balangay at (0, 10), (8, 7) and (12, 7), the Vinta on row 13.
	 */
	void placeFleet() throws SlickException {
		click(1100, 400, LEFT);
		tile(2, 7);
		click(1100, 560, LEFT);
		tile(0, 10);
		click(1100, 560, LEFT);
		tile(8, 7);
		click(1100, 560, LEFT);
		tile(12, 7);
		// The Vintas go on columns 0, 2, ... 12, one column apart.
		for (int i = 0; i < 7; i++) {
			click(1075, 700, LEFT);
			tile(2 * i, 13);
		}
	}
}
