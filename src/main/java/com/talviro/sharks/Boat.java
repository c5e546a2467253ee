/*
 * Scripts the boat composite so that its scale pulses each frame, and it reads and writes flags on
 * the shared GameStage. init must run before act: it takes the "boat" sprite animation, freezes it
 * on frame 1 and puts the origin at the bottom centre, so scaling grows the boat upward. During
 * play with goSharks off, the boat swells once. When it reaches 1.02 it plays a water sound and
 * sets boatAnimation. Otherwise it runs a gentle idle bob.
 */
package com.talviro.sharks;

import com.uwsoft.editor.renderer.actor.CompositeItem;
import com.uwsoft.editor.renderer.actor.SpriteAnimation;
import com.uwsoft.editor.renderer.script.IScript;

public class Boat implements IScript {

	private GameStage gameStage;
	public SpriteAnimation anim;
	private CompositeItem item;
	private float scale;
	private boolean animation;

	public Boat(GameStage gameStage) {
		this.gameStage = gameStage;
		this.animation = false;
	}

	@Override
	public void init(CompositeItem item) {
		this.item = item;

		anim = item.getSpriteAnimationById("boat");

		anim.pause();
		anim.setCurrFrame(1);

		item.setOrigin(item.getWidth() / 2, 0);
		scale = 1;

	}

	@Override
	public void dispose() {

	}

	@Override
	public void act(float delta) {
		if (gameStage.gameStart) { // hlavny update

			if (!gameStage.goSharks) { // update ked hraci chytaju sudy

				if (!gameStage.boatAnimation) {
					if (scale < 1.02f) {
						scale = scale + 0.001f;
					} else {
						gameStage.zvuk.playWater();
						gameStage.boatAnimation = true;
					}
				} else { // ide animovateloditu
					// The boat shrinks by 0.0003 per frame, so going from 1.02 to below 0.99 takes
					// about 100 frames. At the bottom, new food values are rolled only when a
					// dolphin was generated and papaDelfin is set, and clearing boatAnimation
					// restarts the swell.
					if (scale > 0.99f) {
						scale = scale - 0.0003f;
					} else {
						if (gameStage.generateDelphin && gameStage.papaDelfin) {
							// sudy by mohli byt nove ak by sa vygeneroval delfin a jedozral dobre
							gameStage.f1.noveHodnoty();
							gameStage.f2.noveHodnoty();
							gameStage.f3.noveHodnoty();
							gameStage.boatAnimation = false;
						}
					}
				}
				item.setScale(scale);
			} else { // update na animaciu ked sa vypytyju hraci
				animovanieLodicky();
			}
		} else { // update na animaciu na menu
			animovanieLodicky();
		}
	}

	/**
	 * Idle bob between 0.99 and 1.0 at 0.0005 per frame, about 20 frames each way; the animation
	 * field holds the direction.
	 */
	public void animovanieLodicky() {
		if (!animation) {
			if (scale < 1f) {
				scale = scale + 0.0005f;
			} else {
				animation = true;
			}
		} else {
			if (scale > 0.99f) {
				scale = scale - 0.0005f;
			} else {
				animation = false;
			}
		}
		item.setScale(scale);

	}

}
