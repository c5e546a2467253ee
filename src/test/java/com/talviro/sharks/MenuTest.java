/*
 * Checks the menu and what it leads to: the tutorial's pages, the sound and tutorial switches, the
 * theme panel, the device keys, the quit dialog, and how resize, pause and resume act on the
 * camera, the music and the update. Each test drives a new Harness by touches and keys and reads
 * static game state, preferences and scene items.
 */
package com.talviro.sharks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.Camera;
import com.uwsoft.editor.renderer.actor.CompositeItem;
import com.uwsoft.editor.renderer.actor.SpriteAnimation;
import java.util.Arrays;
import java.util.Collections;
import org.junit.Test;

public class MenuTest {

	@Test
	public void theTutorialTurnsItsPagesAndSkipOrPlayStartsARoundWithTheTutorialOff() {
		Harness h = new Harness();
		// Cleared preferences leave the tutorial on, so Play opens it as state 4. One frame lets
		// the tutorial stage take input.
		h.touch("play");
		assertEquals(4, VegetablesSharks.gameState);
		h.frames(1);
		SpriteAnimation page = h.item("navod").getSpriteAnimationById("obrazok");
		CompositeItem back = h.item("buttonBack"), next = h.item("buttonNext");
		assertFalse(back.isVisible());
		h.touch(back);
		assertEquals(0, page.getCurrentFrameIndex());
		h.touch(next);
		h.frames(1);
		assertEquals(1, page.getCurrentFrameIndex());
		assertTrue(back.isVisible());
		h.touch(back);
		assertEquals(0, page.getCurrentFrameIndex());
		// Three Nexts from page 0 reach the last page, 3, where Next reads PLAY and Skip is
		// hidden. The Next after that turns the tutorial off and starts the round.
		for (int i = 0; i < 3; i++) {
			h.touch(next);
		}
		h.frames(1);
		assertEquals(3, page.getCurrentFrameIndex());
		assertEquals("PLAY", next.getLabelById("nextlabel").getText().toString());
		assertFalse(h.item("buttonSkip").isVisible());
		h.touch(next);
		assertFalse(VegetablesSharks.getTutorial());
		h.framesUntilState(1, 60);
		assertEquals(1, VegetablesSharks.gameState);
		assertTrue(h.gameStage().gameStart);

		// A second Harness reuses the running headless backend but clears the preferences again,
		// so the tutorial is back on for the Skip path.
		Harness skipping = new Harness();
		skipping.touch("play");
		skipping.frames(1);
		skipping.touch("buttonSkip");
		assertFalse(VegetablesSharks.getTutorial());
		skipping.framesUntilState(1, 60);
		assertEquals(1, VegetablesSharks.gameState);
	}

	@Test
	public void theSoundAndTutorialSwitchesToggleAreStoredAndShowTheirFrame() {
		Harness h = new Harness();
		SpriteAnimation sound = h.item("buttonSound").getSpriteAnimationById("sound");
		SpriteAnimation tutorial = h.item("buttonTutorial").getSpriteAnimationById("tutorial");
		assertEquals(0, sound.getCurrentFrameIndex());
		assertTrue(h.musicPlaying());
		h.touch("buttonSound");
		h.frames(1);
		// The preference is read with true as the default, so a missing key cannot pass for a
		// stored false.
		assertFalse(Gdx.app.getPreferences("VegetablesSharks").getBoolean("sound", true));
		assertEquals(1, sound.getCurrentFrameIndex());
		assertFalse(h.musicPlaying());
		h.touch("buttonSound");
		h.frames(1);
		assertTrue(VegetablesSharks.getSound());
		assertEquals(0, sound.getCurrentFrameIndex());
		assertTrue(h.musicPlaying());
		h.touch("buttonTutorial");
		h.frames(1);
		assertFalse(Gdx.app.getPreferences("VegetablesSharks").getBoolean("tutorial", true));
		assertEquals(1, tutorial.getCurrentFrameIndex());
	}

	@Test
	public void anOwnedThemeAppliesALockedOneOffersItsRequirementAndBillingLeavesItLocked() {
		Harness h = new Harness();
		h.touch("buttonThemes");
		assertEquals(5, VegetablesSharks.gameState);
		h.frames(1);
		CompositeItem buyInfo = h.item("infoBuy"), menu = h.item("buttonMenu");
		// Pirate is locked at start, so touching it shows the purchase panel with its requirement
		// and hides the menu button. Cancel hides the panel again.
		h.touch("buttonPirate");
		assertTrue(buyInfo.isVisible());
		assertFalse(menu.isVisible());
		assertEquals("30 POINTS + 200 PLAYED GAMES", buyInfo.getLabelById("themeInfo3").getText().toString());
		h.touch(buyInfo.getCompositeById("buttonCancel"));
		assertFalse(buyInfo.isVisible());
		assertTrue(menu.isVisible());

		h.touch("buttonViking");
		assertEquals("50 POINTS + 300 PLAYED GAMES", buyInfo.getLabelById("themeInfo3").getText().toString());
		// Buy sends the viking SKU to the recording billing, which buys nothing. The theme stays
		// locked, the panel closes and the actual theme stays 0.
		h.touch(buyInfo.getCompositeById("buttonBuy"));
		h.frames(5);
		assertEquals(Collections.singletonList(IabInterface.SKU_VIKING_THEME), h.billing.calls);
		assertFalse(VegetablesSharks.getVikingTheme());
		assertFalse(buyInfo.isVisible());
		assertEquals(0, VegetablesSharks.getActualTheme());

		// Once owned, touching Pirate applies theme 1, the night scene. The boat shows frame 1,
		// the stars and moon show, the sun hides, and the sky, sea, hills, islands and clouds take
		// the night colours.
		VegetablesSharks.setPirateTheme(true);
		h.touch("buttonPirate");
		h.frames(1);
		assertEquals(1, VegetablesSharks.getActualTheme());
		GameStage game = h.gameStage();
		CompositeItem scene = h.root(game);
		assertEquals(1, game.boat.anim.getCurrentFrameIndex());
		assertTrue(scene.getCompositeById("stars").isVisible());
		assertTrue(scene.getImageById("moon").isVisible());
		assertFalse(scene.getImageById("sun").isVisible());
		assertEquals(Harness.get(game, "nightColorSky"), scene.getNinePatchById("sky").getColor());
		assertEquals(Harness.get(game, "nightColorSea"), scene.getImageById("seaup").getColor());
		assertEquals(Harness.get(game, "nightColorHory"), scene.getCompositeById("zatisie").getImageById("i1").getColor());
		assertEquals(Harness.get(game, "nightColorOstrovy"), scene.getCompositeById("ostrovy").getImageById("ostrov3").getColor());
		assertEquals(Harness.get(game, "nightColorOblaky"), scene.getCompositeById("oblaky2").getImageById("oblak4").getColor());

		h.touch(menu);
		assertEquals(0, VegetablesSharks.gameState);
	}

	@Test
	public void deviceKeysLeadBackToTheMenuOrTheQuitDialogAndHomeExits() {
		Harness h = new Harness();
		// On the menu, Back opens the quit dialog, state 3. During a round it returns to the menu,
		// stops play and resets the score label from 4 to 0.
		h.key(Keys.BACK);
		assertEquals(3, VegetablesSharks.gameState);
		h.touch("buttonNo");
		h.frames(1);
		GameStage game = h.startRound();
		game.score = 4;
		h.key(Keys.BACK);
		assertEquals(0, VegetablesSharks.gameState);
		assertFalse(game.play || game.gameStart);
		assertEquals("0", game.scoreLabel.getText().toString());

		// Back from the themes returns to where they were opened: the menu, or the stats as state
		// 2, whose own Back then goes to the menu.
		h.touch("buttonThemes");
		h.key(Keys.BACK);
		assertEquals(0, VegetablesSharks.gameState);
		h.startRound().life = 0;
		h.framesUntilState(2, 10);
		h.touch("buttonThemes");
		h.key(Keys.BACK);
		assertEquals(2, VegetablesSharks.gameState);
		h.key(Keys.BACK);
		assertEquals(0, VegetablesSharks.gameState);

		h.startRound();
		// Menu during a round goes back to the menu as Back does. Home exits, which the Harness
		// records instead of quitting.
		h.key(Keys.MENU);
		assertEquals(0, VegetablesSharks.gameState);
		assertFalse(game.play || game.gameStart);
		assertFalse(Harness.exited);
		h.key(Keys.HOME);
		assertTrue(Harness.exited);
	}

	@Test
	public void theQuitDialogExitsGoesBackOrOpensAStoreListingAndExits() {
		Harness h = new Harness();
		h.key(Keys.BACK);
		h.touch("buttonNo");
		assertEquals(0, VegetablesSharks.gameState);
		assertFalse(Harness.exited);
		h.key(Keys.BACK);
		h.touch("buttonYes");
		assertTrue(Harness.exited);
		// Each store button opens a store listing and exits, so the exit flag is reset before each
		// touch. The opened URIs are recorded in touch order.
		for (String store : new String[] { "buttonRate", "buttonTappy" }) {
			Harness.exited = false;
			h.touch(store);
			assertTrue(Harness.exited);
		}
		assertEquals(Arrays.asList("https://play.google.com/store/apps/details?id=com.talviro.sharks.android",
				"https://play.google.com/store/apps/details?id=tappy.brain.party.android"), Harness.opened);
	}

	@Test
	public void resizeKeepsTheWorldCentredAndPauseAndResumeStopAndRestartTheMusicAndTheUpdate() {
		Harness h = new Harness();
		// The 480 x 760 screen and the 720 x 1140 viewport share the ratio 12:19, so the world
		// keeps the screen's shape, and the camera sits at its centre, 360 by 570.
		h.game.resize(Harness.WIDTH, Harness.HEIGHT);
		Camera camera = h.stage().getCamera();
		assertEquals(360, camera.position.x, 0);
		assertEquals(570, camera.position.y, 0);
		assertEquals(720, camera.viewportWidth, 0);
		assertEquals(1140, camera.viewportHeight, 0);
		assertEquals(camera, h.gameStage().getCamera());

		h.startRound();
		CompositeItem boat = h.item("boat");
		// While paused, the boat's bobbing scale stays fixed over ten frames; after resume it
		// changes again.
		h.game.pause();
		assertFalse(h.musicPlaying());
		float scale = boat.getScaleX();
		h.frames(10);
		assertEquals(scale, boat.getScaleX(), 0);
		h.game.resume();
		assertTrue(h.musicPlaying());
		h.frames(10);
		assertTrue(scale != boat.getScaleX());
	}
}
