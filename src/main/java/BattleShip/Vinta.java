/*
 * A Ship that always loads Images/binta.png and passes 1 and 1 as the last two Ship constructor
 * arguments.
 */
package BattleShip;

import java.io.Serializable;

import org.newdawn.slick.Image;
import org.newdawn.slick.SlickException;

public class Vinta extends Ship implements Serializable{

	private static final long serialVersionUID = -5406542647529097929L;

	Vinta(int x, int y, Image shipGraphic, boolean v) throws SlickException {
		super(x, y, new Image("Images/binta.png") , v, 1, 1);
	}
	/**
	 * Same as the other constructor, with the flag set to false.
	 */
	Vinta(int x, int y) throws SlickException {
		super(x, y, new Image("Images/binta.png"), false, 1, 1);
	}
	
}
