/*
 * Places the player's fleet and checks that the sidebar empties and the computer gets one
 * Karakowa, three Balangay and seven Vinta, each on active tiles above y 400.
 */
package BattleShip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class EnemyFleetTest {

	@Test
	public void eleventhShipBringsElevenEnemyShipsToTheUpperHalf() throws Exception {
		Driver d = new Driver();
		PlayState p = d.play;
		d.play();
		d.placeFleet();
		assertEquals(11, p.playerShips.size());
		assertTrue(p.shipDisplay.isEmpty());
		assertEquals(11, p.AIShips.size());
		int k = 0, b = 0, v = 0;
		Set<Tile> taken = new HashSet<Tile>();
		for (Ship s : p.AIShips) {
			k += s instanceof Karakowa ? 1 : 0;
			b += s instanceof Balangay ? 1 : 0;
			v += s instanceof Vinta ? 1 : 0;
			assertEquals(s.length * s.width, s.tiles.size());
			for (Tile t : s.tiles) {
				assertTrue(t.isActive() && t.tileRect.getY() < 400);
				taken.add(t);
			}
		}
		assertEquals(1, k);
		assertEquals(3, b);
		assertEquals(7, v);
		// A 5x2 Karakowa, three 6-tile Balangay and seven 1-tile Vinta give 35 distinct tiles only
		// if no two overlap.
		assertEquals(10 + 3 * 6 + 7, taken.size());
	}
}
