/*
 * Holds one ship: its image, a pixel rectangle used for drawing and click tests, and the grid
 * tiles it covers, which decide when it is sunk.
 */
package BattleShip;

import java.util.ArrayList;

import org.newdawn.slick.Image;
import org.newdawn.slick.geom.Rectangle;

public class Ship {
	private int x;
	private int y;
	private Image shipGraphic;

	private Rectangle layout;
	
	ArrayList<Tile> tiles;
	boolean vertical;

	public int length;
	public int width;
	
	Ship(int x, int y, Image shipGraphic, boolean v, int length, int width) {
		tiles = new ArrayList<Tile>();
		this.x = x;
		this.y = y;
		this.shipGraphic = shipGraphic;
		this.vertical = v;
		this.length = length;
		this.width = width;
		// length counts columns and width counts rows, at 50 px each; vertical does not change
		// this rectangle.
		layout = new Rectangle(x, y, length * 50, width * 50);
	}

	public Rectangle getLayout() {
		return layout;
	}

	public Image getGraphic() {
		return shipGraphic;
	}

	public void addTile(Tile t) {
		tiles.add(t);
	}
	/**
	 * True only when every covered tile is both active and flipped; a ship with no tiles counts as
	 * sunk.
	 */
	public boolean sunk(){
		boolean ans = true;
		for(Tile t : tiles){
			ans &= (t.isActive() & t.flipped);
		}
		return ans;
	}
}
