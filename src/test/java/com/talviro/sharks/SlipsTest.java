/*
 * Checks two paths: the dolphin stays below the screen through a scoring pass until
 * generateDelphin is set, and Back on the tutorial goes to the menu even after the themes were
 * opened from the stats.
 */
package com.talviro.sharks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Input.Keys;
import com.uwsoft.editor.renderer.actor.CompositeItem;
import org.junit.Test;

public class SlipsTest {

	@Test
	public void theDolphinWaitsBelowTheScreenUntilDelphinGenerateSetsItsFlag() {
		Harness h = new Harness();
		GameStage game = h.startRound();
		CompositeItem dolphin = h.item("delphin");
		float below = dolphin.getY();
		assertTrue(below < 0);
		h.pass(true);
		assertEquals(below, dolphin.getY(), 0);
		assertEquals(1, game.score);
		game.generateDelphin = true;
		h.frames(10);
		assertTrue(dolphin.getY() > below);
	}

	@Test
	public void backOnTheTutorialGoesToTheMenuAfterTheThemesWereOpenedFromTheStats() {
		Harness h = new Harness();
		GameStage game = h.startRound();
		game.life = 0;
		h.framesUntilState(2, 10);
		h.touch("buttonThemes");
		assertEquals(5, VegetablesSharks.gameState);
		h.frames(1);
		h.touch("buttonMenu");
		h.frames(1);
		VegetablesSharks.setTutorial(true);
		h.touch("play");
		assertEquals(4, VegetablesSharks.gameState);
		h.frames(1);
		// Back from the tutorial gives state 0, not the stats' state 2.
		h.key(Keys.BACK);
		assertEquals(0, VegetablesSharks.gameState);
	}
}
