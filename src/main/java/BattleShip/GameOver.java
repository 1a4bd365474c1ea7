/*
 * Shows the end screen after a battle: a victory or defeat picture, chosen by the victory flag
 * that PlayState sets before entering this state, plus an ending text that scrolls up and then
 * rests at a fixed spot. A left click or Enter returns to PlayState (id 1) with a fade.
 */
package BattleShip;

import org.newdawn.slick.Color;
import org.newdawn.slick.GameContainer;
import org.newdawn.slick.Graphics;
import org.newdawn.slick.Image;
import org.newdawn.slick.Input;
import org.newdawn.slick.SlickException;
import org.newdawn.slick.state.BasicGameState;
import org.newdawn.slick.state.StateBasedGame;
import org.newdawn.slick.state.transition.FadeInTransition;
import org.newdawn.slick.state.transition.FadeOutTransition;

public class GameOver extends BasicGameState {

	private String victory_ending;
	private String defeat_ending;

	private Image victorious;
	private Image defeated;

	int mouseX;
	int mouseY;

	/**
	 * Set from outside by PlayState just before the switch to this state; init only gives it a
	 * default.
	 */
	boolean victory;

	/* state of the scrolling text for endgame */
	private boolean playEnding;
	/**
	 * Milliseconds spent in this state, summed in update; render divides it by 20 to get the
	 * scroll offset.
	 */
	private int textY;

	@Override
	public void init(GameContainer container, StateBasedGame maingame)
			throws SlickException {
		textY = 0;
		// Slick runs init once at startup, so the scroll plays on the first visit only; later
		// visits find playEnding false and show the resting layout at once.
		this.playEnding = true;
		victory_ending = "Nakadaug ang Sultan sa Lapak sa maong gubat,\n\n"
				+ " napamatud-an gayud nga mas daghang gwapo sa iyang lugar.\n\n"
				+ " Gidawat nalang sa iyang kaaway ang tinuod\n\n"
				+ " ug mipauli sa ilang dapit";

		defeat_ending = "Napildi ang garboso nga Sultan sa Lapak,\n\n"
				+ " apan iyang kaaway nagsulti nga mas maayo\n\n"
				+ " magpadayun ra gihapon sila ug pagkig baylo sa mga produkto\n\n"
				+ " para mu lambo ilang mga isla";

		this.victory = false;

		this.victorious = new Image("Images/victory.png");
		this.defeated = new Image("Images/defeat.png");

	}

	@Override
	public void render(GameContainer container, StateBasedGame maingame,
			Graphics g) throws SlickException {
		String ending;
		if (this.victory) {
			g.drawImage(this.victorious, 35, 0);
			ending = this.victory_ending;
		} else {
			g.drawImage(this.defeated, 35, 0);
			ending = this.defeat_ending;
		}

		g.setColor(Color.black);
		g.drawString("press ENTER or Left Click anywhere"
				+ " on screen to start new game", 450, 25);

		if (this.playEnding) {
			g.setColor(Color.red);
			// The text starts at y 800 and rises one pixel per 20 ms. At textY 14000 (14 s) the
			// offset reaches 700, so y is 100, and the next frames draw the fixed layout at that
			// same y, with no jump.
			g.drawString(ending, 100, 800 - this.textY / 20);
			if (this.textY / 20 >= 700) {
				this.playEnding = false;
			}
		} else {
			g.setColor(Color.red);
			g.drawString(ending, 100, 100);

			g.setColor(Color.white);
			g.drawString("created by: Alder, Birch, & Cedar\n"
					+ "as a final project to complete CMSC 141", 400, 700);
		}
	}

	@Override
	public void update(GameContainer container, StateBasedGame maingame,
			int delta) throws SlickException {
		this.textY += delta;
		this.mouseX = container.getInput().getMouseX();
		this.mouseY = container.getInput().getMouseY();
		// Both inputs lead to state 1, which PlayState has already reset before switching here.
		if (container.getInput().isMousePressed(Input.MOUSE_LEFT_BUTTON)) {
			maingame.enterState(1, new FadeOutTransition(),
					new FadeInTransition());
		}
		if (container.getInput().isKeyPressed(Input.KEY_ENTER)) {
			maingame.enterState(1, new FadeOutTransition(),
					new FadeInTransition());
		}
	}

	@Override
	public int getID() {
		return 4;
	}

}
