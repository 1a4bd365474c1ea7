/*
 * A ship five tiles long and two wide that always loads its own image; the Image argument is
 * ignored and the two-argument form passes false for vertical.
 */
package BattleShip;

import java.io.Serializable;

import org.newdawn.slick.Image;
import org.newdawn.slick.SlickException;

public class Karakowa extends Ship implements Serializable {

	private static final long serialVersionUID = 9150998316200099528L;

	Karakowa(int x, int y, Image shipGraphic, boolean v) throws SlickException {
		super(x, y, new Image("Images/karakowa.png"), v, 5, 2);
	}

	Karakowa(int x, int y) throws SlickException {
		super(x, y, new Image("Images/karakowa.png"), false, 5, 2);
	}

}
