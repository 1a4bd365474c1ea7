/*
 * Plays a one-shot explosion animation at a pixel position: update adds frame time to
 * explosionTimer, and render draws the animation only while that timer is below 725 ms. Callers
 * restart it by setting explosionTimer to 0 and move it through x and y.
 */
package BattleShip;

import org.newdawn.slick.Animation;
import org.newdawn.slick.GameContainer;
import org.newdawn.slick.Graphics;
import org.newdawn.slick.Image;
import org.newdawn.slick.SlickException;
import org.newdawn.slick.SpriteSheet;
import org.newdawn.slick.state.StateBasedGame;

public class Explosion {
	private SpriteSheet explosionFrames;
	Image crater;
	int x;
	int y;

	int explosionTimer;
	Animation explosionAnimation;

	Explosion() throws SlickException {
		explosionTimer = 0;
		// Starts off-screen at (-50, -50) until a caller moves it.
		x = -50;
		y = -50;
		explosionFrames = new SpriteSheet(new Image("Images/explosion.png"),
				50, 50);
		crater = new Image("Images/crater.png");
		// Cuts the sheet into 50 by 50 frames and shows each for 150 ms, so 725 ms covers just
		// under five frames.
		explosionAnimation = new Animation(explosionFrames, 150);
	}

	Explosion(int x, int y) throws SlickException {
		this.x = x;
		this.y = y;
		explosionTimer = 0;
		explosionFrames = new SpriteSheet(new Image("Images/explosion.png"),
				50, 50);
		crater = new Image("Images/crater.png");
		explosionAnimation = new Animation(explosionFrames, 150);
	}

	public void setX(int x) {
		this.x = x;
	}

	public void setY(int y) {
		this.y = y;
	}

	public void render(GameContainer container, StateBasedGame maingame,
			Graphics g) throws SlickException {
		if (explosionTimer < 725) {
			g.drawAnimation(explosionAnimation, x, y);
		}
	}

	public void update(GameContainer container, StateBasedGame maingame,
			int delta) throws SlickException {
		if (explosionTimer < 725) {
			explosionTimer += delta;
		}
	}

}
