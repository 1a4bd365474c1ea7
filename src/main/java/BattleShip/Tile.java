/*
 * One 50-pixel grid cell: active marks it as covered by a ship, exploded marks it as shot, and
 * flipped marks it as shot and already rendered.
 */
package BattleShip;

import org.newdawn.slick.geom.Rectangle;

public class Tile {
	
    private boolean active;
    
    int x;
    int y;
    Rectangle tileRect;
    boolean exploded;
    boolean flipped;
    
    Tile(int x, int y){
    	this.flipped = false;
        // Grid (x, y) maps to pixel ((x+1)*50, (y+1)*50), which leaves a 50 px margin, so (0, 0)
        // sits at (50, 50).
        tileRect = new Rectangle((x+1) * 50, (y+1) * 50, 50, 50);
        this.active = false;
        this.exploded = false;
    }
    
    public void activate(){
        System.out.println("activated tile on " + tileRect.getX() + ", " + tileRect.getY());
    	this.active = true;
    }
    
    public boolean isActive(){
        return this.active;
    }
    
    public void explode(){
        this.exploded = true;
    }
    
    public boolean exploded(){
    	return this.exploded;
    }
    public void flip(){
    	this.flipped = true;
    }
}
