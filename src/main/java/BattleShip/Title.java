/*
 * Title screen game state: render draws a background, an intro text that scrolls upward and a
 * highlight image when the mouse is over the new-game area, while update advances the scroll
 * clock, samples the mouse position and leaves for state 1 on a left click or Enter.
 */
package BattleShip;

import org.newdawn.slick.GameContainer;
import org.newdawn.slick.Graphics;
import org.newdawn.slick.Image;
import org.newdawn.slick.Input;
import org.newdawn.slick.SlickException;
import org.newdawn.slick.geom.Rectangle;
import org.newdawn.slick.state.BasicGameState;
import org.newdawn.slick.state.StateBasedGame;
import org.newdawn.slick.state.transition.FadeInTransition;
import org.newdawn.slick.state.transition.FadeOutTransition;

public class Title extends BasicGameState {

	private Image	background;
	private Image	newGame;
	Rectangle		newGameRect;
	int				mouseX;
	int				mouseY;
	String			intro	= "Sa kaniadtong panahon, ang Sultan sa islang Dammi ug Sultan sa islang Lapak nag lalis kung asa nga isla ang mas daghan ug gwapo.\n\n pagpanghambog ni Sultan Tugas,nga taga Lapak: \"Among mga dagway arangan kaayo nga pwede ma halin sa mga insik hasta indiano.\" \n\n samtang ang pulong ni Sultan Ipil-ipil: \"Unya, nakasulay na ba mog naay namisitang mga dayo sa inyo?\" \n\n Sa kasuko ni Sultan Tugas, gihagit niya ang pikas isla ug gubat sa dagat para mahusay ang ilang panaglalis...";
	/**
	 * Elapsed milliseconds summed from update's delta; render divides it by 20 to get the scroll
	 * offset.
	 */
	private float	introY;
	boolean			playIntro;

	@Override
	public void init(GameContainer container, StateBasedGame maingame) throws SlickException {
		introY = 0;
		playIntro = true;
		background = new Image("Images/title.png");
		newGame = new Image("Images/new_game_select.png");
		// Hover area spans x 459 to 961 and y 523 to 621; the highlight image drawn at 479, 548
		// falls inside it.
		newGameRect = new Rectangle(459, 523, 502, 98);
	}

	@Override
	public void render(GameContainer container, StateBasedGame maingame, Graphics g) throws SlickException {
		background.draw(20, 25);
		g.drawString("press ENTER or Left Click anywhere on screen to skip intro", 400, 0);
		if (playIntro) {
			// scroll the intro text upwards over time
			g.drawString(intro, 100, 800 - introY / 20);
			// The text starts at y 800 and rises one pixel per 20 ms, so after 14000 ms it reaches
			// y 100 and is no longer drawn.
			if (introY / 20 >= 700) playIntro = false;
		}
		if (newGameHover()) g.drawImage(newGame, 479, 548);
	}

	private boolean newGameHover() {
		return newGameRect.contains(mouseX, mouseY);
	}

	@Override
	public void update(GameContainer container, StateBasedGame maingame, int delta) throws SlickException {
		introY += delta;
		mouseX = container.getInput().getMouseX();
		mouseY = container.getInput().getMouseY();
		// A click anywhere switches states, not only inside newGameRect, which only drives the
		// highlight.
		if (container.getInput().isMousePressed(Input.MOUSE_LEFT_BUTTON)) maingame.enterState(1, new FadeOutTransition(), new FadeInTransition());
		if (container.getInput().isKeyPressed(Input.KEY_ENTER)) maingame.enterState(1, new FadeOutTransition(), new FadeInTransition());
	}

	@Override
	public int getID() {
		return 6;
	}

}
