/*
 * Starts the game window and registers its screens: main points LWJGL at the native library folder
 * for the current platform, then runs a 1360 by 800 windowed container around this StateBasedGame.
 * The three states are kept in fields so that PlayState can reach gameOver through the game object
 * and set the outcome.
 */
package BattleShip;

import java.io.File;

import org.lwjgl.LWJGLUtil;
import org.newdawn.slick.AppGameContainer;
import org.newdawn.slick.GameContainer;
import org.newdawn.slick.SlickException;
import org.newdawn.slick.state.StateBasedGame;

/**
 * @description Battleship main class. Sets up the game container and
 *              registers all game states.
 */
public class BattleShipMain extends StateBasedGame {

	Title title;
	PlayState play;
	GameOver gameOver;

	public BattleShipMain(String name) {
		super(name);
	}

	public static void main(String[] args) throws SlickException {
		System.setProperty("java.library.path", "libraries/jar");
		System.setProperty("org.lwjgl.librarypath", new File(
				"libraries/native/" + LWJGLUtil.getPlatformName()).getAbsolutePath());
		AppGameContainer app = new AppGameContainer(new BattleShipMain(
				"Battleship v 1.0.0.11"));
		app.setDisplayMode(1360, 800, false);
		app.setShowFPS(false);
		app.setAlwaysRender(true);
		app.start();

	}

	@Override
	public void initStatesList(GameContainer container) throws SlickException {
		title = new Title();
		play = new PlayState();
		gameOver = new GameOver();
		// In Slick the first state added, Title, becomes the starting state.
		addState(title);
		addState(play);
		addState(gameOver);

	}

}
