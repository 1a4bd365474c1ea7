/*
 * Checks that one shot sinks a single-tile Vinta, the computer answers once in rows 7 to 13, and
 * re-clicking that tile does nothing.
 */
package BattleShip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class FireTest {

	/**
	 * Counts exploded tiles in every column over rows fromRow up to but not including toRow; rows
	 * 0 to 6 hold the enemy's fleet.
	 */
	static int shot(PlayState p, int fromRow, int toRow) {
		int n = 0;
		for (Tile[] column : p.tiles) {
			for (int j = fromRow; j < toRow; j++) {
				n += column[j].exploded() ? 1 : 0;
			}
		}
		return n;
	}

	@Test
	public void eachShotPassesTheTurnAndAShipHitEverywhereSinks() throws Exception {
		Driver d = new Driver();
		PlayState p = d.play;
		d.play();
		d.placeFleet();
		d.playerTurn();
		assertEquals(1, shot(p, 7, 14)); // the computer opened
		Ship vinta = null;
		for (Ship s : p.AIShips) {
			if (s instanceof Vinta) vinta = s;
		}
		Tile t = vinta.tiles.get(0);
		assertFalse(vinta.sunk());
		d.click(t);
		assertTrue(t.exploded());
		assertTrue(vinta.sunk());
		assertEquals(1, shot(p, 0, 7));
		assertEquals(2, shot(p, 7, 14)); // and answered
		assertTrue(p.playerTurn);
		d.click(t);
		assertTrue(p.playerTurn); // a shot tile is not shot again
		assertEquals(2, shot(p, 7, 14));
	}
}
