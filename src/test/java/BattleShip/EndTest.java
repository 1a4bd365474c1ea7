/*
 * Plays one game to victory by clicking every enemy ship tile in turn and one to defeat by
 * exploding each player tile directly, then leaves each game-over screen, by a click and then by
 * Enter, and checks play restarts on a reset board.
 */
package BattleShip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import org.junit.Test;

public class EndTest {

	/**
	 * A fresh board has no active, exploded or flipped tile, all 11 ships back in the sidebar, and
	 * both fleets empty.
	 */
	static void assertFresh(PlayState p) {
		for (Tile[] column : p.tiles) {
			for (Tile t : column) {
				assertFalse(t.isActive() || t.exploded() || t.flipped);
			}
		}
		assertEquals(11, p.shipDisplay.size());
		assertTrue(p.playerShips.isEmpty() && p.AIShips.isEmpty());
	}

	@Test
	public void victoryAndDefeatEndTheGameAndANewOneStartsFresh() throws Exception {
		Driver d = new Driver();
		PlayState p = d.play;
		d.play();
		d.placeFleet();
		for (Ship s : new ArrayList<Ship>(p.AIShips)) {
			for (Tile t : s.tiles) {
				// Each shot passes the turn, so every click waits for it to come back.
				d.playerTurn();
				d.click(t);
			}
		}
		d.enters(4);
		assertTrue(d.game.gameOver.victory);
		d.click(680, 400, Driver.LEFT);
		d.enters(1);
		assertFresh(p);

		d.placeFleet();
		for (Ship s : p.playerShips) {
			for (Tile t : s.tiles) {
				t.explode(); // as the computer's hits do
			}
		}
		d.enters(4);
		assertFalse(d.game.gameOver.victory);
		d.enter();
		d.enters(1);
		assertFresh(p);
	}
}
