/*
 * Shows a warning sign at one of two fixed x positions, chosen by smerX. The sign blinks three
 * times and then releases the sharks by setting goSharks on the shared GameStage. It acts only
 * while the game is started and playing and after isJePouzity(true) was called. reset clears the
 * counters and hides the sign.
 */
package com.talviro.sharks;

import com.uwsoft.editor.renderer.actor.CompositeItem;
import com.uwsoft.editor.renderer.script.IScript;

public class Danger implements IScript {

	private GameStage gameStage;
	private CompositeItem item;
	private boolean smerX;

	private int viditelnost; // kym neprekroci visible status
	private int pocetBlik; // pocet blikninti celkovych
	private boolean jePouzity;

	public Danger(GameStage gameStage) {
		this.gameStage = gameStage;
		this.viditelnost = 0;
	}

	@Override
	public void init(CompositeItem item) {
		this.item = item;

		item.setOrigin(item.getWidth() / 2, item.getHeight() / 2);
		item.setVisible(false);

	}

	@Override
	public void dispose() {

	}

	@Override
	public void act(float delta) {
		if (gameStage.gameStart && gameStage.play && jePouzity) {
			if (!smerX) {
				item.setX(100 * item.mulX);
			} else {
				item.setX(1233 * item.mulX);
			}

			// Visibility flips every 13 frames, because viditelnost counts up to 12 and the next
			// frame toggles. A blink counts when the sign turns off, so three blinks need six
			// toggles, about 78 frames from a hidden start.
			if (gameStage.dangerOk) {
				if (pocetBlik < 3) {
					if (viditelnost < 12) {
						viditelnost++;
					} else {
						item.setVisible(!item.isVisible());
						viditelnost = 0;
						if (!item.isVisible()) {
							pocetBlik++;
						}
					}
				} else {
					// After the third blink the sign stays hidden, and goSharks is set again on
					// every frame that this branch runs.
					item.setVisible(false);
					gameStage.goSharks = true;
				}
			}

			// Clearing pocetBlik lets the blink run start over once checkRide and goSharks are
			// both set, as long as dangerOk stays true.
			if (gameStage.checkRide && gameStage.goSharks) {
				pocetBlik = 0;
			}

		}
	}

	public void animateVisible(float alpha) {
		item.setColor(item.getColor().r, item.getColor().g, item.getColor().b, alpha);
	}

	public boolean isSmerX() {
		return smerX;
	}

	public void setSmerX(boolean smerX) {
		this.smerX = smerX;
	}

	public void reset() {
		viditelnost = 0;
		pocetBlik = 0;
		jePouzity = false;
		item.setVisible(false);
	}

	public void isJePouzity(boolean jePouzity) {
		this.jePouzity = jePouzity;
	}

}
