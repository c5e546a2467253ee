/*
 * Drives a dolphin that appears while GameStage.generateDelphin is set. It rises from below toward
 * the three Food barrels and is knocked away by a tap. act moves it up until y reaches 1180
 * scaled. It then switches to the second half of its animation, sets papaDelfin and tests each
 * barrel for contact; touching f2 costs a life. A tap in game state 1 while not paused sets facka,
 * plays a slap, may add a point and calls delfinReset. The dolphin then spins and falls until
 * noveHodnoty puts it back at its start.
 */
package com.talviro.sharks;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.uwsoft.editor.renderer.actor.CompositeItem;
import com.uwsoft.editor.renderer.actor.LabelItem;
import com.uwsoft.editor.renderer.actor.ParticleItem;
import com.uwsoft.editor.renderer.actor.SpriteAnimation;
import com.uwsoft.editor.renderer.script.IScript;

import java.util.Random;

public class Delphin implements IScript {
	private GameStage gameStage;
	private CompositeItem item;

	private SpriteAnimation animation;
	private ParticleItem particle;
	private Food f1, f2, f3;

	private float rotate;
	private Random r;
	/**
	 * True from a tap until noveHodnoty. While it is set, act runs the falling branch even if
	 * generateDelphin is off.
	 */
	private boolean facka;
	/**
	 * Rolled at random on each reset. It picks whether the fall drifts left while rotating by +0.4
	 * per frame, or right while rotating by -0.4.
	 */
	private boolean smerRotation;
	private boolean animationChange;

	/**
	 * Counts the frames the floating score label has risen; delfinLabel caps it at 20.
	 */
	private int delfinLabelPoc;
	private boolean delfinLabelShow;

	public Delphin(GameStage gameStage, Food f1, Food f2, Food f3) {

		this.gameStage = gameStage;
		this.f1 = f1;
		this.f2 = f2;
		this.f3 = f3;

	}

	@Override
	public void init(CompositeItem item) {
		this.item = item;
		item.setOrigin(item.getWidth() / 2, item.getHeight() / 2);
		animation = item.getSpriteAnimationById("delphin");
		particle = item.getParticleById("particle");

		r = new Random();
		// noveHodnoty uses item, animation, particle and r, so it must come after they are
		// assigned.
		noveHodnoty();
		// cize sa nastavuje prekryv particle nad zjedolom
		item.setWidth(item.getWidth() + item.getWidth() / 4);
		item.setOriginX(item.getWidth() / 2);
		animation.setBounds(animation.getX() + item.getWidth() / 4 / 2, animation.getY(), animation.getWidth(),
				animation.getHeight());

		item.addListener(new ClickListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				if (VegetablesSharks.gameState == 1 && !VegetablesSharks.pause) {

					// A point and the floating label are given only while papaDelfin is still
					// false, that is, before the dolphin reached the barrels. animujScore stops a
					// second tap from scoring again until something else clears it.
					if (!gameStage.papaDelfin) {
						if (!gameStage.animujScore) {
							gameStage.score = gameStage.score + 1;
						}
						gameStage.animujScore = true;
						gameStage.scoreLabel.setText(gameStage.score + "");
						delfinLabelShow = true;
					}
					facka = true;
					gameStage.zvuk.playSlap();

					animation.pause();
					animation.setCurrFrame(32);
					particlePause(true);

					// For a score up to 4, the help label shows praise in green (158, 196, 70).
					if (gameStage.score <= 4) {
						gameStage.helpLabel.setColor(158f / 255f, 196f / 255f, 70f / 255f, 1);
						gameStage.helpLabel.setText("NICELY DONE!");
					}

					gameStage.delfinReset();
				}
				return super.touchDown(event, x, y, pointer, button);

			}
		});

	}

	@Override
	public void dispose() {

	}

	public void act(float delta) {
		// Runs while the dolphin falls after a tap, or while a dolphin is wanted.
		if (gameStage.gameStart && gameStage.play && (facka || gameStage.generateDelphin)) { // hlavny update
			if (!facka) {
				// Rises at 700 units per second times mulY, about 11.7 per frame at 60 fps.
				if (item.getY() < 1180 * item.mulY) {
					item.setY(item.getY() + delta * 700 * item.mulY);
				} else {
					// animationChange makes the switch to frames 16-31 and the papaDelfin flag
					// happen once per approach, while collisions are tested on every frame at the
					// top.
					if (!animationChange) {
						animation.setAnimation(16, 31, 32, true);
						animationChange = true;
						gameStage.papaDelfin = true;
					}
					checkCollision(f1, false);
					checkCollision(f2, true);
					checkCollision(f3, false);
				}

				// Drifts right at 52 per second until x reaches 505 scaled.
				if (item.getX() < 505 * item.mulX) {
					item.setX(item.getX() + delta * 52 * item.mulX);
				}

				// At a score of exactly 3 the warning text appears once the dolphin is above 350
				// scaled.
				if (item.getY() > 350 * item.mulY && gameStage.score == 3) {
					gameStage.helpLabel.setColor(Color.WHITE);
					gameStage.helpLabel.setText("YOU MUST TO STOP THE JEALOUS DOLPHIN!");
					gameStage.helpLabel.setVisible(true);
				}
			} else {// plac facky
				// Falls at 550 per second, slides 220 per second sideways and turns 0.4 degrees
				// per frame. Below -300 it resets only if another dolphin is wanted; otherwise it
				// stays there.
				if (item.getY() > -300) {
					if (!smerRotation) {
						item.rotateBy(0.4f);
						item.setPosition(item.getX() - delta * 220 * item.mulX,
								item.getY() - delta * 550 * item.mulY);
					} else {
						item.rotateBy(-0.4f);
						item.setPosition(item.getX() + delta * 220 * item.mulX,
								item.getY() - delta * 550 * item.mulY);
					}
				} else {
					if (gameStage.generateDelphin) {
						noveHodnoty();
					}
				}
			}
		}
	}

	/**
	 * Box overlap test in which only the barrel's lower half counts and the dolphin's top reaches
	 * 24 units higher. For example, a dolphin at y 1180 with height 100 touches a barrel whose y
	 * is at most 1304 and whose y plus half its height is at least 1180. Every touched barrel is
	 * marked spapal, and only the one flagged uberajZivot costs a life.
	 */
	private void checkCollision(Food food, boolean uberajZivot) {
		if (item.getX() <= food.getItem().getX() + food.getItem().getWidth()
				&& item.getX() + item.getWidth() >= food.getItem().getX()
				&& item.getY() <= food.getItem().getY() + food.getItem().getHeight() / 2
				&& item.getY() + item.getHeight() + 24 >= food.getItem().getY()) {
			if (!food.isSpapal()) { // predchadza opakovej kolizii
				if (uberajZivot) {
					gameStage.zvuk.playEat();
					gameStage.life--;
				}
				food.setSpapal(true);
			}
		}
	}

	/**
	 * The particle effect shows only at full opacity, so any fade hides it.
	 */
	public void animateVisible(float alpha) {
		item.setColor(item.getColor().r, item.getColor().g, item.getColor().b, alpha);
		if (alpha >= 1) {
			particle.setVisible(true);
		} else {
			particle.setVisible(false);
		}
	}

	/**
	 * Resets the dolphin to (390, -250) scaled and restarts frames 0-15. It undoes the current
	 * rotation before turning, so the result is always exactly 85 degrees.
	 */
	public void noveHodnoty() {
		item.setPosition(390 * item.mulX, -250 * item.mulY);
		animation.setAnimation(0, 15, 32, true);
		animation.playTo(15);
		rotate = 85;
		item.rotateBy(-item.getRotation());
		item.rotateBy(rotate);
		particlePause(false);

		animationChange = false;
		facka = false;
		smerRotation = r.nextBoolean();

		delfinLabelPoc = 0;
		delfinLabelShow = false;
	}

	public void particlePause(boolean pause) {
		if (pause) {
			particle.setVisible(false);
		} else {
			particle.setVisible(true);
		}
	}

	/**
	 * Called with a label each frame. Before a tap the label follows the dolphin while hidden.
	 * After a scoring tap it rises 100 per second times mulY for 20 frames, then hides and snaps
	 * back to the dolphin.
	 */
	public void delfinLabel(LabelItem l, float delta) {
		if (!facka) {
			l.setVisible(false);
			l.setX(item.getX());
			l.setY(item.getY());
		} else {
			if (delfinLabelShow) {
				if (delfinLabelPoc < 20) {
					l.setVisible(true);
					l.setY(l.getY() + delta * 100 * l.mulY);
					delfinLabelPoc++;
				} else {
					l.setVisible(false);
					l.setX(item.getX());
					l.setY(item.getY());
				}
			}

		}
	}

}
