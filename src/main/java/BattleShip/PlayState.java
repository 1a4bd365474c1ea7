/*
 * Runs ship placement and the battle on a 19 by 14 grid of 50-pixel tiles, where rows 0 to 6 hold
 * the enemy fleet and rows 7 to 13 hold the player's. Before gameStart, update lets the player
 * move ships from the sidebar list shipDisplay onto the lower rows; once that list is empty it
 * places the enemy fleet at random and starts the battle. In battle, update alternates a player
 * click on an upper tile with one AI shot, while render draws markers, flips exploded tiles and
 * counts surviving ships. Tile state is shared between the two: update explodes tiles and render
 * flips them, and sunk() and the already-shot checks read flipped, so a shot only counts after the
 * next render.
 */
package BattleShip;

import java.util.ArrayList;

import org.newdawn.slick.Color;
import org.newdawn.slick.GameContainer;
import org.newdawn.slick.Graphics;
import org.newdawn.slick.Image;
import org.newdawn.slick.Input;
import org.newdawn.slick.SlickException;
import org.newdawn.slick.geom.Rectangle;
import org.newdawn.slick.state.BasicGameState;
import org.newdawn.slick.state.StateBasedGame;
import org.newdawn.slick.state.transition.FadeInTransition;
import org.newdawn.slick.state.transition.FadeOutTransition;

public class PlayState extends BasicGameState {
	private Image map;

	Explosion ex;

	/**
	 * AI targeting mode: 0 is a random shot, 1 sweeps left, 2 sweeps right, 3 steps up and 4 steps
	 * down; AIx and AIy hold the last cell it moved to.
	 */
	int AIState;
	int AIx;
	int AIy;
	int mouseX;
	int mouseY;
	/**
	 * Never set in init, so it starts false and the AI fires first in the first battle; after a
	 * game over it keeps its last value.
	 */
	boolean playerTurn;

	/**
	 * Indexed as [column][row], 19 by 14; tile (i, j) starts at pixel ((i+1)*50, (j+1)*50), so (3,
	 * 8) starts at (200, 450).
	 */
	Tile[][] tiles;

	/**
	 * The same Vinta and Balangay objects are added several times, so each entry stands for one
	 * ship still to place, and remove() takes one entry at a time.
	 */
	ArrayList<Ship> shipDisplay;
	ArrayList<Ship> playerShips;
	ArrayList<Ship> AIShips;
	private boolean initialized;

	boolean mustPlaceShip;

	Karakowa kara;
	Vinta vint;
	Balangay bala;

	/**
	 * Sidebar ship chosen by the last left click; null means nothing is selected, and validate()
	 * rejects null.
	 */
	Ship toPlace;

	private boolean gameStart;

	private Image hit;

	private Image miss;

	public boolean cont;

	/**
	 * Outlines of the two halves: dammi covers rows 0 to 6 (pixels 50 to 399, enemy) and lapak
	 * covers rows 7 to 13 (400 to 750, player).
	 */
	private Rectangle lapak;
	private Rectangle dammi;
	private Image navbar;

	/**
	 * Indexed by a ship count from 0 to 7; seven Vinta is the largest count of any one kind on the
	 * sidebar.
	 */
	private static final String[] numero = { "wala nay", "usa ka", "duha ka",
			"tulo ka", "upat ka", "lima ka", "unom ka", "pito ka" };

	public PlayState() {
		shipDisplay = new ArrayList<Ship>();
		playerShips = new ArrayList<Ship>();
		AIShips = new ArrayList<Ship>();
		initialized = false;
		mustPlaceShip = false;
	}

	/**
	 * Slick calls this once at startup, and update calls it again after a game over to reset the
	 * board. It rebuilds tiles, the sidebar and AIShips, but it leaves playerShips and playerTurn
	 * unchanged.
	 */
	@Override
	public void init(GameContainer container, StateBasedGame maingame)
			throws SlickException {
		this.cont = false;
		this.hit = new Image("Images/hit.png");
		this.miss = new Image("Images/miss.png");
		AIState = 0;
		ex = new Explosion();

		tiles = new Tile[19][14];
		navbar = new Image("Images/map-full.png");
		map = new Image("Images/map0.png");
		for (int i = 0; i < 19; i++) {
			for (int j = 0; j < 14; j++) {
				tiles[i][j] = new Tile(i, j);
				System.out.println("created tile: " + i + "," + j + "\n");
			}
		}
		initialized = true;

		gameStart = false;

		dammi = new Rectangle(50, 50, 950, 349);
		lapak = new Rectangle(50, 400, 950, 350);
		shipDisplay = new ArrayList<Ship>();
		AIShips = new ArrayList<Ship>();

		// Sidebar fleet: one Karakowa, seven Vinta (i runs from 1 to 7) and three Balangay, with
		// each type drawn at one fixed sidebar spot.
		kara = new Karakowa(1050, 375);
		shipDisplay.add(kara);

		vint = new Vinta(1050, 675);
		for (int i = 1; i < 8; i++) {
			shipDisplay.add(vint);
		}

		bala = new Balangay(1050, 525);
		for (int i = 1; i < 4; i++) {
			shipDisplay.add(bala);
		}

	}

	@Override
	public void render(GameContainer container, StateBasedGame maingame,
			Graphics g) throws SlickException {

		if (gameStart) {
			g.clear();
		}

		g.drawImage(navbar, 1000, 0);
		g.drawImage(map, 0, 0);
		if (initialized) {
			for (int i = 0; i < 19; i++) {
				for (int j = 0; j < 14; j++) {
					g.setColor(Color.white);
					if (tiles[i][j] != null)
						g.draw(tiles[i][j].tileRect); // to test
				}
			}

			g.setColor(Color.red);
			g.draw(dammi);
			g.setColor(Color.blue);
			g.draw(lapak);
		}
		for (Ship s : shipDisplay) { // to display sidebar list of ships to be
										// placed
			if (s != null) {
				g.drawImage(s.getGraphic(), s.getLayout().getX(), s.getLayout()
						.getY());
			}
		}
		// Setup phase: counts the sidebar entries of each type (after two Vinta are placed, v is 5
		// and numero[5] is shown), draws the placed player ships, then stops before any battle
		// drawing.
		if (!gameStart) { // setup displays
			int k = 0, b = 0, v = 0;
			for (Ship s : shipDisplay) {
				if (s instanceof Karakowa) {
					k++;
				} else if (s instanceof Balangay) {
					b++;
				} else if (s instanceof Vinta) {
					v++;
				}
			}
			g.setColor(Color.black);
			g.drawString("Sultan, kinahanglan\n na ibutang sa dagat\n ang mga barko.", 1075,
					250);
			g.drawString("Mao kini ang\n wala pa ma plastar:", 1050, 350);
			
			g.setColor(Color.black);
			g.drawString(numero[k] + " Karakowa", 1100, 490);
			g.drawString(numero[b] + "\n Balangay", 1200, 575);
			g.drawString(numero[v] + " Vinta", 1125, 690);
			for (Ship s : playerShips) {
				if (s != null) {
					g.drawImage(s.getGraphic(), s.getLayout().getX(), s
							.getLayout().getY());
				}
			}

			return;
		}
		// running displays
		int pk = 0, pb = 0, pv = 0;
		// Each ship is counted by type and subtracted again if sunk, so pk, pb and pv end as the
		// number still afloat; every player ship is drawn, whether sunk or not.
		for (Ship s : playerShips) {
			if (s != null) {
				if (s instanceof Karakowa) {
					pk++;
				} else if (s instanceof Balangay) {
					pb++;
				} else if (s instanceof Vinta) {
					pv++;
				}
				g.drawImage(s.getGraphic(), s.getLayout().getX(), s.getLayout()
						.getY());
			}
			if (s.sunk()) {
				if (s instanceof Karakowa) {
					pk--;
				} else if (s instanceof Balangay) {
					pb--;
				} else if (s instanceof Vinta) {
					pv--;
				}
			}
		}
		g.setColor(Color.black);
		g.drawString("Imong mga barko: ", 1050, 225);
		g.drawString("Karakowa: " + pk, 1050, 275);
		g.drawString("Balangay: " + pb, 1050, 325);
		g.drawString("Vinta: " + pv, 1050, 375);
		int ak = 0, ab = 0, av = 0;
		// Enemy ships are counted the same way but drawn only once sunk, so their positions stay
		// hidden until then.
		for (Ship s : AIShips) {
			if (s instanceof Karakowa) {
				ak++;
			} else if (s instanceof Balangay) {
				ab++;
			} else if (s instanceof Vinta) {
				av++;
			}
			if (s.sunk()) {
				if (s instanceof Karakowa) {
					ak--;
				} else if (s instanceof Balangay) {
					ab--;
				} else if (s instanceof Vinta) {
					av--;
				}
				g.drawImage(s.getGraphic(), s.getLayout().getX(), s.getLayout()
						.getY());
			}
		}
		g.setColor(Color.black);
		g.drawString("Mga barko sa kaaway: ", 1050, 450);
		g.drawString("Karakowa: " + ak, 1050, 500);
		g.drawString("Balangay: " + ab, 1050, 550);
		g.drawString("Vinta: " + av, 1050, 600);

		// Each exploded tile moves ex in turn, so the single animation drawn after the loop sits
		// on the last exploded tile in column-major order. On the frame a tile is first exploded,
		// flipped is still false and no marker is drawn; flip() then sets it, and later frames
		// draw hit or miss.
		for (int i = 0; i < 19; i++) {
			for (int j = 0; j < 14; j++) {
				if (tiles[i][j] != null && tiles[i][j].exploded()) {
					// move the explosion to this tile
					ex.x = (int) tiles[i][j].tileRect.getX();
					ex.y = (int) tiles[i][j].tileRect.getY();
					// depending on whether or not it exploded on an active
					// object
					// or not, draw respective counters
					if (tiles[i][j].flipped && tiles[i][j].isActive()) {
						// hit marker
						g.drawImage(hit, ex.x, ex.y);
					} else if (tiles[i][j].flipped && !tiles[i][j].isActive()) {
						// miss marker
						g.drawImage(miss, ex.x, ex.y);
					}
					tiles[i][j].flip();
				}
			}
		}
		ex.render(container, maingame, g);
	}

	@Override
	public void update(GameContainer container, StateBasedGame maingame,
			int delta) throws SlickException {
		// The explosion timer advances first; each shot below resets it to 0 to replay the effect.
		ex.update(container, maingame, delta);
		mouseX = container.getInput().getMouseX();
		mouseY = container.getInput().getMouseY();

		if (gameStart) { // running game
			// p is true when every enemy ship is sunk (a player win) and a is true when every
			// player ship is sunk.
			boolean p = true;
			for (Ship s : AIShips) {
				p = p && s.sunk();
			}
			boolean a = true;
			for (Ship s : playerShips) {
				a = a && s.sunk();
			}
			if (p || a) {
				if (p) {
					((BattleShipMain) maingame).gameOver.victory = true;
				} else if (a) {
					((BattleShipMain) maingame).gameOver.victory = false;
				}
				// Leaves for GameOver (id 4) and resets this state at once, so a new game started
				// from there begins in setup; init does not touch playerShips, so it is cleared
				// here.
				maingame.enterState(4, new FadeOutTransition(),
						new FadeInTransition());
				this.init(container, maingame);
				playerShips.clear();
				AIShips.clear();
				return;
			}
			if (playerTurn) {
				// Only rows 0 to 6 (the enemy half) respond; a click on a tile already flipped
				// does nothing, and the turn stays with the player.
				if (container.getInput().isMousePressed(Input.MOUSE_LEFT_BUTTON)) {
					for (int i = 0; i < 19; i++) {
						for (int j = 0; j < 7; j++) {
							if (tiles[i][j] != null) {
								if (!tiles[i][j].flipped
										&& tiles[i][j].tileRect.contains(
												mouseX, mouseY)) {
									tiles[i][j].explode();
									this.playerTurn = false;
									ex.explosionTimer = 0;
								}
							}
						}
					}

				}
			} else if (!playerTurn) {

				// AI: random shots to find ships, then sweep around a hit

				if (this.AIState == 0) { // pick random spot
					// AIx ranges from 0 to 18 and AIy from 7 to 13, the player's rows. If the tile
					// was already shot, nothing fires and a new spot is drawn on the next update,
					// still on the AI's turn.
					AIx = (int) Math.round(Math.random() * 18);
					AIy = (int) Math.round(Math.random() * 6) + 7;
					if (tiles[AIx][AIy] != null && !tiles[AIx][AIy].flipped) {
						tiles[AIx][AIy].explode();

						this.playerTurn = true;
						ex.explosionTimer = 0;
						// A hit starts a sweep to the left of this column, or to the right when it
						// is column 0.
						if (tiles[AIx][AIy].isActive()) { // shift to next
															// state
							if (AIx > 0) {
								AIState = 1;
							} else if (AIx == 0) {
								AIState = 2;
							}
						} else {
							this.AIState = 0;
						}
					}
				} else if (AIState == 1) { // left, until it hits ocean or
											// nothing
					if (AIx > 0) {
						// Moves one column per update; a tile already shot is passed over without
						// firing and without giving up the turn. For example, after a hit at (5,
						// 10) it fires at (4, 10) and hits, then misses at (3, 10); state 2 then
						// steps over 4 and 5 and fires at (6, 10).
						AIx = AIx - 1;
						if (tiles[AIx][AIy] != null && !tiles[AIx][AIy].flipped) {

							tiles[AIx][AIy].explode();
							this.playerTurn = true;
							ex.explosionTimer = 0;
							if (tiles[AIx][AIy].isActive()) { // shift to
																// next
																// state
								this.AIState = 1;
							} else if (AIx < 18) {
								this.AIState = 2;
							} else {
								this.AIState = 0;

							}
						}
					} else {
						AIState = 2;
					}
				} else if (AIState == 2) { // right, until it hits ocean or
											// nothing
					if (AIx < 18) {
						// A hit keeps the sweep going right; stepping past column 18 hands over to
						// the upward step.
						AIx = AIx + 1;
						if (tiles[AIx][AIy] != null && !tiles[AIx][AIy].flipped) {

							tiles[AIx][AIy].explode();
							this.playerTurn = true;
							ex.explosionTimer = 0;
							if (tiles[AIx][AIy].isActive()) { // shift to
																// next
																// state
								this.AIState = 2;
							} else {
								// After a miss it steps back one column, so the vertical search
								// runs through the column just before the miss.
								AIx = AIx - 1;
								this.AIState = 3;

							}
						}
					} else {
						this.AIState = 3;
					}
				} else if (AIState == 3) { // up, until it hits ocean or
											// nothing
					if (AIy < 14 && AIy > 7) {
						// Moves up only while AIy is 8 to 13, so it never leaves row 7, the top
						// player row; a hit returns to the left sweep and a miss tries downward.
						AIy = AIy - 1;
						if (tiles[AIx][AIy] != null && !tiles[AIx][AIy].flipped) {
							tiles[AIx][AIy].explode();
							this.playerTurn = true;
							ex.explosionTimer = 0;
							if (tiles[AIx][AIy].isActive()) { // shift to
																// next
																// state
								this.AIState = 1;
							} else {
								this.AIState = 4;
							}
						}
					} else {
						AIState = 4;
					}
				} else if (AIState == 4) { // down, until it hits ocean or
											// nothing
					if (AIy < 13) {
						// Moves down as far as row 13 at most; a miss or the bottom edge returns
						// the AI to random shots. Going down starts from the row where state 3
						// ended, so the first step can land on a tile already shot and pass over
						// it.
						AIy = AIy + 1;
						if (tiles[AIx][AIy] != null && !tiles[AIx][AIy].flipped) {

							tiles[AIx][AIy].explode();
							this.playerTurn = true;
							ex.explosionTimer = 0;
							if (tiles[AIx][AIy].isActive()) { // shift to
																// next
																// state
								this.AIState = 1;
							} else {
								this.AIState = 0;

							}
						}
					} else {
						this.AIState = 0;
					}
				}

			}
		} else {
			// The sidebar lies right of x 1000 and the tiles lie left of it, so a single click
			// either selects a ship or places the current selection, never both.
			if (container.getInput().isMousePressed(Input.MOUSE_LEFT_BUTTON)) {
				for (Ship s : shipDisplay) {
					if (s.getLayout().contains(mouseX, mouseY)) {
						container.setMouseCursor(s.getGraphic(), 25, 25);
						mustPlaceShip = true;
						toPlace = s;
					}
				}

				// place the selected ship on the clicked tile
				for (int i = 0; i < 19; i++) {
					// The clicked tile becomes the ship's upper-left corner; the ship covers
					// length columns to the right and width rows downward.
					for (int j = 7; j < 14; j++) {
						if (tiles[i][j].tileRect.contains(mouseX, mouseY)) {
							boolean valid = this.validate(i, j, toPlace);
							if (valid) {
								playerShips.add(place(i, j, toPlace));
								container.setDefaultMouseCursor();
								// Removes one sidebar entry for that object, which lowers its
								// displayed count by one.
								shipDisplay.remove(toPlace);
								toPlace = null;
							}
						}
					}
				}
			} else if (container.getInput().isMousePressed(
					Input.MOUSE_RIGHT_BUTTON)) {
				container.setDefaultMouseCursor();
				mustPlaceShip = false;
				toPlace = null;
			}
			// all player ships placed: place the enemy fleet randomly
			if (shipDisplay.isEmpty() && !gameStart) {
				// Refills the sidebar with the same eleven ships, which serve only as type
				// templates for the enemy fleet.
				shipDisplay.add(kara);
				for (int i = 1; i < 8; i++) {
					shipDisplay.add(vint);

				}
				for (int i = 1; i < 4; i++) {
					shipDisplay.add(bala);
				}

				for (Ship ship : shipDisplay) {
					int k = 0;
					int l = 0;
					boolean valid = false;
					while (!valid) {
						// With k from 0 to 15 and l from 0 to 5, a two-row ship stays inside rows
						// 0 to 6. Draws that run off the grid or overlap a ship are retried; a
						// Karakowa at k 15 would need column 19, so it is drawn again.
						k = (int) Math.round(Math.random() * 15);
						l = (int) Math.round(Math.random() * 5);
						valid = this.validate(k, l, ship);
					}
					AIShips.add(place(k, l, ship));
				}
				shipDisplay.clear();
				// The battle begins on the next update; the return skips the rest of this frame.
				gameStart = true;
				return;
			}
		}
	}

	/**
	 * Checks the length-by-width block whose upper-left tile is (upperX, upperY). It returns false
	 * for a null ship, for any cell past column 18 or row 13, or for any tile that is already
	 * active. For example, a Balangay (3 by 2) placed at (17, 12) reaches column 19 and fails.
	 */
	private boolean validate(int upperX, int upperY, Ship s) {
		boolean ans = true;
		int x = 0, y = 0;
		if (s == null) {
			return false;
		}

		x = upperX + s.length;
		y = upperY + s.width;

		for (int i = upperX; i < x; i++) {
			for (int j = upperY; j < y; j++) {
				if (i > 18 || j > 13) {
					return false;
				}
				ans = ans && !tiles[i][j].isActive();
			}
		}
		return ans;
	}

	/**
	 * Builds a new ship of the same subclass at the pixel origin of the upper-left tile, so (2, 9)
	 * gives (150, 500). It then activates every covered tile and hands each one to the ship, which
	 * lets sunk() track them; the sidebar object is read only for its type.
	 */
	private Ship place(int upperX, int upperY, Ship s) throws SlickException {
		Ship ship = null;
		int lowerX = upperX, lowerY = upperY;
		if (s instanceof Karakowa) {
			ship = new Karakowa((upperX + 1) * 50, (upperY + 1) * 50);
		} else if (s instanceof Vinta) {
			ship = new Vinta((upperX + 1) * 50, (upperY + 1) * 50);
		} else if (s instanceof Balangay) {
			ship = new Balangay((upperX + 1) * 50, (upperY + 1) * 50);
		}

		lowerX = upperX + ship.length;
		lowerY = upperY + ship.width;

		if (ship != null) {
			for (int i = upperX; i < lowerX; i++) {
				for (int j = upperY; j < lowerY; j++) {
					if (i > 18 || j > 13) {
						return null;
					}
					tiles[i][j].activate();
					ship.addTile(tiles[i][j]);
				}
			}
		}
		if (ship != null) {
			System.out.println("adding new ship on " + ship.getLayout().getX()
					+ ", " + ship.getLayout().getY());
		}
		return ship;
	}

	@Override
	public int getID() {
		return 1;
	}

	/**
	 * debug tool that draws a grid with coordinate labels
	 */
	private void drawDebugLines(GameContainer container, Graphics g, int size) {
		int width = container.getScreenWidth();
		g.setColor(Color.darkGray);
		// Draws lines every size pixels across the screen width; each label is the pixel offset
		// divided by 50, the tile size.
		for (int i = 0; i < width; i += size) {
			g.drawLine(i, 0, i, width);
			g.drawLine(0, i, width, i);
			g.drawString(Integer.toString(i / 50), 25, 25 + i);
			g.drawString(Integer.toString(i / 50), 25 + i, 25);
		}
	}
}
