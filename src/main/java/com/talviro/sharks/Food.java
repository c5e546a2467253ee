/*
 * Scripts one barrel that drops into one of three lanes. It writes its lane and whether it is good
 * to eat into a shared Spot, and marks its arrival in GameStage.checkFoodPositions. The index, 1
 * to 3, selects the fall speed and the arrival slot; any other value never moves the barrel. Once
 * landed the barrel pulses in scale. setSpapal(true) makes it shrink away and setNezjedene(true)
 * makes it sink off the bottom. noveHodnoty rerolls the barrel for the next round, and isJePouzity
 * switches it on and shows it.
 */
package com.talviro.sharks;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.uwsoft.editor.renderer.actor.CompositeItem;
import com.uwsoft.editor.renderer.script.IScript;

import java.util.Random;

public class Food implements IScript {

	private GameStage gameStage;
	private CompositeItem item;

	private boolean maJest;
	private boolean spapal;
	private boolean nezjedene;
	private boolean animuj;

	private int index;

	private boolean jePouzity;
	private Spot spot;

	private Vector2 fixPosition;
	private Random r;
	private float scale;
	/**
	 * Horizontal speed in units per second, before mulX scaling.
	 */
	private final int xSpeed = 500;
	/**
	 * Lane x positions 410, 680 and 950, scaled by mulX; spot.sudIndexPoz indexes this array.
	 */
	private float[] xPozicie = new float[3];
	private boolean smerAnimation;

	public Food(GameStage gameStage, Spot spot, int index) {
		this.gameStage = gameStage;
		this.spot = spot;
		this.index = index;
	}

	@Override
	public void init(CompositeItem item) {
		this.item = item;

		r = new Random();

		xPozicie[0] = 410 * item.mulX;
		xPozicie[1] = 680 * item.mulX;
		xPozicie[2] = 950 * item.mulX;
		spot.sudIndexPoz = r.nextInt(3);

		// The target keeps the item's placed y as its landing height, while the item itself is
		// moved to (680, 1415) scaled and starts at scale 0.1.
		fixPosition = new Vector2(xPozicie[spot.sudIndexPoz], item.getY());
		item.setPosition(680 * item.mulX, 1415 * item.mulY);
		maJest = r.nextBoolean();
		spot.jedloGood = maJest;
		scale = 0.1f;
		item.setOrigin(item.getWidth() / 2, item.getHeight() / 2);
		item.setScale(scale);

	}

	@Override
	public void dispose() {

	}

	@Override
	public void act(float delta) {
		if (gameStage.gameStart && gameStage.play && jePouzity) { // hlavny update

			// Barrels move only after the boat's swell has finished (boatAnimation) and before the
			// sharks are released.
			if (!gameStage.goSharks && gameStage.boatAnimation) { // update ked hraci chytaju sudy
				switch (index) {
				case 1:
					// Case 1 falls at 1000 per second, case 2 at 1500 and case 3 at 2000, so the
					// barrels land at different times. For example, dropping from 1415 to a
					// landing y of 400 at mulY 1 takes about 1.0 s in case 1 and about 0.5 s in
					// case 3.
					if (item.getY() > fixPosition.y) {
						item.setY(item.getY() - 1000 * delta * item.mulY);

						// Without a dolphin, the barrel grows by 0.1 per frame and slides toward
						// its lane at xSpeed. With a dolphin, it jumps to half size and keeps x
						// 680.
						if (!gameStage.generateDelphin) {
							if (!animuj) {
								if (scale < 1) {
									scale = scale + 0.1f;
								} else {
									animuj = true;
								}
								item.setScale(scale);
							}
							if (item.getX() > fixPosition.x) {
								item.setX(item.getX() - delta * xSpeed * item.mulX);
							} else if (item.getX() < fixPosition.x) {
								item.setX(item.getX() + delta * xSpeed * item.mulX);
							}
						} else {
							if (!animuj) {
								scale = 0.5f;
								item.setScale(scale);
								animuj = true;
							}
						}

					} else {
						// Snaps to the landing y and marks this barrel as arrived; the flag is
						// written again on every later frame.
						item.setY(fixPosition.y);
						gameStage.checkFoodPositions[0] = true;
					}

					break;
				case 2:
					if (item.getY() > fixPosition.y) {
						item.setY(item.getY() - 1500 * delta * item.mulY);

						if (!gameStage.generateDelphin) {

							if (!animuj) {
								if (scale < 1) {
									scale = scale + 0.1f;
								} else {
									animuj = true;
								}
								item.setScale(scale);
							}

							if (item.getX() > fixPosition.x) {
								item.setX(item.getX() - delta * xSpeed * item.mulX);
							} else if (item.getX() < fixPosition.x) {
								item.setX(item.getX() + delta * xSpeed * item.mulX);
							}

						} else {
							if (!animuj) {
								scale = 0.5f;
								item.setScale(scale);
								animuj = true;
							}
						}

					} else {
						item.setY(fixPosition.y);
						gameStage.checkFoodPositions[1] = true;
					}

					break;

				case 3:
					if (item.getY() > fixPosition.y) {
						item.setY(item.getY() - 2000 * delta * item.mulY);

						if (!gameStage.generateDelphin) {
							if (!animuj) {
								if (scale < 1) {
									scale = scale + 0.1f;
								} else {
									animuj = true;
								}
								item.setScale(scale);
							}
							if (item.getX() > fixPosition.x) {
								item.setX(item.getX() - delta * xSpeed * item.mulX);
							} else if (item.getX() < fixPosition.x) {
								item.setX(item.getX() + delta * xSpeed * item.mulX);
							}

						} else {
							if (!animuj) {
								scale = 0.5f;
								item.setScale(scale);
								animuj = true;
							}
						}

					} else {
						item.setY(fixPosition.y);
						gameStage.checkFoodPositions[2] = true;
					}
					break;

				default:
					break;

				}
			}

			// Eaten barrels shrink by 0.2 per frame. Once scale is no longer positive it is set to
			// 0 and the barrel is hidden; a negative value can be applied for one frame before
			// that.
			if (spapal) {
				if (scale > 0) {
					scale = scale - 0.2f;
				} else {
					scale = 0;
					item.setVisible(false);
				}
				item.setScale(scale);
			}
			// The pulse runs only for barrels that have finished growing and are not eaten.
			if (animuj && !spapal) {
				animationScale();
			}

			// Uneaten barrels sink at 2000 per second and are hidden once below y -100.
			if (nezjedene) {
				item.setY(item.getY() - 2000 * delta * item.mulY);
				if (item.getY() < -100) {
					item.setScale(0);
					item.setVisible(false);
				}
			}

		}
	}

	/**
	 * Pulses between about 0.9 and 1.0 at 0.005 per frame, roughly 20 frames each way;
	 * smerAnimation holds the direction.
	 */
	public void animationScale() {
		if (!smerAnimation) {
			if (scale >= 0.9f) {
				scale = scale - 0.005f;
			} else {
				smerAnimation = true;
			}
		} else {
			if (scale <= 1f) {
				scale = scale + 0.005f;
			} else {
				smerAnimation = false;
			}
		}
		item.setScale(scale);

	}

	public void animateVisible(float alpha) {
		item.setColor(item.getColor().r, item.getColor().g, item.getColor().b, alpha);
	}

	/**
	 * Must run after init, because it reuses fixPosition and r. Score 0 forces a good barrel and
	 * score 1 a bad one, each with its help text. Later rounds without a dolphin roll at random,
	 * and with a dolphin maJest keeps its previous value.
	 */
	public void noveHodnoty() {

		item.setPosition(680 * item.mulX, 1415 * item.mulY);
		item.setVisible(false);

		if (gameStage.score == 0) {
			gameStage.helpLabel.setColor(Color.WHITE);
			gameStage.helpLabel.setVisible(false);
			maJest = true;
			gameStage.helpLabel.setText("SHARK HAS TO EAT BARREL!"); // musi ist jesc
		} else if (gameStage.score == 1) {
			gameStage.helpLabel.setColor(Color.WHITE);
			gameStage.helpLabel.setVisible(false);
			maJest = false;
			gameStage.helpLabel.setText("SHARK SHOULD NOT EAT THIS BARREL");// nsmie jest
		} else if (!gameStage.generateDelphin) {
			gameStage.helpLabel.setColor(Color.WHITE);
			gameStage.helpLabel.setVisible(false);
			maJest = r.nextBoolean();
			gameStage.helpLabel.setText("");
		}
		// The Spot gets the current goodness and a fresh lane. Only x of the target changes, so
		// the landing height stays as set in init.
		spot.jedloGood = maJest;
		spot.sudIndexPoz = r.nextInt(3);

		fixPosition.x = xPozicie[spot.sudIndexPoz];
		spapal = false;
		scale = 0.1f;
		nezjedene = false;
		animuj = false;
	}

	/**
	 * Also sets the item's visibility, so a barrel hidden by noveHodnoty is shown again when this
	 * is called with true.
	 */
	public void isJePouzity(boolean jePouzity) {
		this.jePouzity = jePouzity;
		item.setVisible(jePouzity);

	}

	public CompositeItem getItem() {
		return item;
	}

	public void setItem(CompositeItem item) {
		this.item = item;
	}

	public boolean isMaJest() {
		return maJest;
	}

	public void setMaJest(boolean maJest) {
		this.maJest = maJest;
	}

	public boolean isSpapal() {
		return spapal;
	}

	public void setSpapal(boolean spapal) {
		this.spapal = spapal;
	}

	public boolean isNezjedene() {
		return nezjedene;
	}

	public void setNezjedene(boolean nezjedene) {
		this.nezjedene = nezjedene;
	}

}
