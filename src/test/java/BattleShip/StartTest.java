/*
 * Checks the game opens on state 6, the title, and that Enter leads into play.
 */
package BattleShip;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StartTest {

	@Test
	public void titleComesFirstAndEnterStartsPlay() throws Exception {
		Driver d = new Driver();
		assertEquals(6, d.game.getCurrentStateID());
		d.frames(200);
		d.enter();
		d.enters(1);
	}
}
