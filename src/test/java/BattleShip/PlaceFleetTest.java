package BattleShip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PlaceFleetTest {

	@Test
	public void pickedShipGoesOnFreeTilesOfTheLowerHalfOnly() throws Exception {
		Driver d = new Driver();
		PlayState p = d.play;
		d.play();
		d.click(1100, 400, Driver.LEFT); // the Karakowa, 5x2
		d.tile(15, 7); // runs off the right edge
		d.tile(2, 13); // runs off the bottom
		d.tile(2, 3); // the enemy's half
		assertTrue(p.playerShips.isEmpty());
		d.tile(2, 7);
		assertEquals(1, p.playerShips.size());
		assertEquals(10, p.shipDisplay.size());
		// The grid is 19 columns by 14 rows, indexed tiles[column][row].
		for (int i = 0; i < 19; i++) {
			for (int j = 0; j < 14; j++) {
				// Only the 5x2 block from (2, 7) is active; the refused placements left nothing.
				assertEquals(i >= 2 && i < 7 && j >= 7 && j < 9, p.tiles[i][j].isActive());
			}
		}
		d.click(1100, 560, Driver.LEFT); // a Balangay
		d.tile(6, 8); // overlaps the Karakowa
		assertEquals(1, p.playerShips.size());
		d.click(500, 500, Driver.RIGHT); // drops the pick
		d.tile(10, 10);
		assertEquals(1, p.playerShips.size());
		// The dropped Balangay is still in the sidebar.
		assertEquals(10, p.shipDisplay.size());
		assertFalse(p.tiles[10][10].isActive());
	}
}
