/*
 * Checks the start: loading gives way to the menu stage, and a first launch with cleared
 * preferences reads back its defaults. Pausing and resuming during loading still reaches the menu.
 */
package com.talviro.sharks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Gdx;
import java.util.Collections;
import org.junit.Test;

public class StartTest {

	@Test
	public void loadingGivesWayToTheMenuAndAFirstLaunchStoresItsDefaults() {
		Harness h = new Harness();
		assertEquals(0, VegetablesSharks.gameState);
		InputMultiplexer input = (InputMultiplexer) Gdx.input.getInputProcessor();
		// Once loaded, only the menu stage takes input.
		assertEquals(1, input.size());
		assertSame(Harness.get(h.game, "menuStage"), h.stage());
		assertTrue(VegetablesSharks.getSound());
		assertTrue(VegetablesSharks.getTutorial());
		assertEquals(0, VegetablesSharks.getActualTheme());
		assertEquals(0, VegetablesSharks.getBestScore());
		assertEquals(0, VegetablesSharks.getGamesPlayed());
		assertFalse(VegetablesSharks.getPirateTheme());
		assertFalse(VegetablesSharks.getVikingTheme());
		h.frames(10);
		// Ten more frames still leave a single sign-in request.
		assertEquals(1, Collections.frequency(h.services.calls, "signIn"));
	}

	@Test
	public void pausingAndResumingWhileLoadingStillLeadsToTheMenu() {
		Harness h = new Harness();
		// A second game is created beside the Harness's and paused and resumed before any frame.
		// h.stage() reads the shared input processor, so it finds this game's menu.
		VegetablesSharks game = new VegetablesSharks(h.services, h.billing);
		game.create();
		game.resize(Harness.WIDTH, Harness.HEIGHT);
		game.pause();
		game.resume();
		for (int i = 0; i < 4; i++) {
			game.render();
		}
		assertSame(Harness.get(game, "menuStage"), h.stage());
	}
}
