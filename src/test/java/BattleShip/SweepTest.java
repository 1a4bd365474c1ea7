package BattleShip;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SweepTest {

	@Test
	public void afterAHitTheComputerSweepsLeftToTheEdge() throws Exception {
		Driver d = new Driver();
		PlayState p = d.play;
		d.play();
		d.placeFleet(); // a Balangay on columns 0 to 2 of rows 10 and 11
		d.playerTurn();
		p.tiles[2][10].explode(); // the computer's hit, and its state after it
		p.AIx = 2;
		p.AIy = 10;
		p.AIState = 1;
		// Each turn uses a fresh enemy tile, as a shot tile does not pass the turn.
		for (int i = 0; i < 2; i++) {
			d.tile(i, 0); // passes the turn
			d.playerTurn();
		}
		assertTrue(p.tiles[1][10].exploded());
		assertTrue(p.tiles[0][10].exploded());
	}
}
