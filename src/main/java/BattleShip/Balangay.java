/*
 * A ship three tiles long and two wide that always loads its own image; the Image argument is
 * ignored and the two-argument form passes false for vertical.
 */
package BattleShip;

import java.io.Serializable;

import org.newdawn.slick.Image;
import org.newdawn.slick.SlickException;

public class Balangay extends Ship implements Serializable {

	private static final long serialVersionUID = 5218343910489798861L;

	Balangay(int x, int y, Image shipGraphic, boolean v) throws SlickException {
		super(x, y, new Image("Images/balangay.png"), v, 3, 2);
	}

	Balangay(int x, int y) throws SlickException {
		super(x, y, new Image("Images/balangay.png"), false, 3, 2);
	}
}
