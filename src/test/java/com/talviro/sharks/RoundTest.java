/*
 * Plays rounds through the Harness and checks inside them the fade from the menu, barrels,
 * warnings and shark passes, scoring and lives, the scrolling hills, the rising difficulty, the
 * dolphin and the pause button. Private fields are read and set by reflection to reach cases
 * quickly.
 */
package com.talviro.sharks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.uwsoft.editor.renderer.actor.CompositeItem;
import com.uwsoft.editor.renderer.actor.SpriteAnimation;
import org.junit.Test;

public class RoundTest {

	@Test
	public void playFadesTheMenuIntoARoundWhosePassesScoreAndGrowHarder() {
		Harness h = new Harness();
		VegetablesSharks.setTutorial(false);
		CompositeItem play = h.item("play");
		h.touch(play);
		GameStage game = h.gameStage();
		h.frames(20);
		assertTrue(play.getColor().a < 1);
		assertTrue(game.alpha > 0);
		h.framesUntilState(1, 40);
		assertTrue(game.gameStart);
		assertSame(game, h.stage());

		CompositeItem boat = h.item("boat"), barrel = h.item("jedlo2"), danger = h.item("danger2");
		float bob = boat.getScaleX();
		h.frames(5);
		assertNotEquals(bob, boat.getScaleX(), 0);
		// Once dangerOk is set, the middle barrel has dropped to y 0 at the lane picked by its
		// spot's index, give or take 5 units.
		for (int i = 0; i < 300 && !game.dangerOk; i++) {
			h.frames(1);
		}
		Spot spot = Harness.get(game, "s2");
		float[] lanes = Harness.get(game.f2, "xPozicie");
		assertEquals(0, barrel.getY(), 0);
		assertEquals(lanes[spot.sudIndexPoz], barrel.getX(), 5);
		int blinks = 0;
		// The warning is counted by its visibility changes: six before the sharks set off.
		for (int i = 0; i < 300 && !game.goSharks; i++) {
			boolean shown = danger.isVisible();
			h.frames(1);
			blinks += shown != danger.isVisible() ? 1 : 0;
		}
		assertEquals(6, blinks);
		CompositeItem shark = h.item("shark2");
		float start = shark.getX();
		h.frames(30);
		assertNotEquals(start, shark.getX(), 0);
		// Each pass answered rightly for every shark adds one point and keeps all five lives.
		h.pass(true);
		assertEquals(1, game.score);
		h.pass(true);
		assertEquals(2, game.score);
		assertEquals(5, game.life);

		CompositeItem hills = h.item("zatisie");
		assertTrue(hills.getX() < 0);
		// Pushing the hills one unit past -2797 scaled units wraps them to -50 scaled units on the
		// next frame.
		hills.setX(-2797 * hills.mulX - 1);
		h.frames(1);
		assertEquals(-50 * hills.mulX, hills.getX(), 0);

		h.frames(1);
		assertTrue((Boolean) Harness.get(Harness.get(game, "shark3"), "jePouzity"));
		assertFalse((Boolean) Harness.get(Harness.get(game, "shark1"), "jePouzity"));
		// A speed score of 7 brings the first shark into play beside the third, and 8 raises the
		// sharks' speed from 0 to 50.
		game.speedScore = 7;
		h.frames(2);
		assertTrue((Boolean) Harness.get(Harness.get(game, "shark1"), "jePouzity"));
		assertEquals(0, game.gameSpeedSharks);
		game.speedScore = 8;
		h.frames(1);
		assertEquals(50, game.gameSpeedSharks);

		// noveHodnoty scales the lane x by the horizontal factor alone: 680 * 0.4 gives 272.
		barrel.mulX = 0.4f; // a screen whose horizontal and vertical scale factors differ
		game.f2.noveHodnoty();
		assertEquals(680 * 0.4f, barrel.getX(), 0);
	}

	@Test
	public void aSharkCostsOneLifeAPassForTheWrongChoiceAndIsSlappedOnlyInPlayBeforeItsBarrel() {
		Harness h = new Harness();
		GameStage game = h.startRound();
		Shark shark = Harness.get(game, "shark2");
		CompositeItem item = h.item("shark2");
		boolean slapped = Harness.get(shark, "facka");
		h.touch(item);
		assertEquals(!slapped, Harness.get(shark, "facka"));
		// Touches are ignored while paused, so the slap stays as it was.
		VegetablesSharks.pause = true;
		h.touch(item);
		assertEquals(!slapped, Harness.get(shark, "facka"));
		VegetablesSharks.pause = false;

		// A pass answered wrongly costs one life and no point, and hides the fifth life icon.
		h.pass(false);
		assertEquals(4, game.life);
		assertEquals(0, game.score);
		CompositeItem life = h.item("life");
		assertFalse(life.getSpriteAnimationById("5").isVisible());
		assertTrue(life.getSpriteAnimationById("4").isVisible());

		// With the barrel made one not to eat and the slap removed, the shark eats it. A touch
		// after that no longer slaps, and the pass costs another life.
		game.f2.setMaJest(false);
		if ((Boolean) Harness.get(shark, "facka")) {
			h.touch(item);
		}
		for (int i = 0; i < 900 && !(Boolean) Harness.get(shark, "dojedli"); i++) {
			h.frames(1);
		}
		h.touch(item);
		assertFalse((Boolean) Harness.get(shark, "facka"));
		h.pass(false);
		assertEquals(3, game.life);
		assertFalse(life.getSpriteAnimationById("4").isVisible());

		game.life = 0;
		h.framesUntilState(2, 10);
		h.touch("buttonReplay");
		h.framesUntilState(1, 60);
		h.frames(30);
		for (String icon : new String[] { "1", "2", "3", "4", "5" }) {
			assertTrue(life.getSpriteAnimationById(icon).isVisible());
		}
	}

	@Test
	public void theDolphinRisesAfterScoreTwoScoresWhenSlappedEarlyAndEatsTheMiddleBarrelForALife() {
		Harness h = new Harness();
		GameStage game = h.startRound();
		// A score above 2 lets the dolphin rise. Touching it while it rises scores a point, clears
		// the flag and sends it down.
		game.score = 3;
		CompositeItem dolphin = h.item("delphin");
		float below = dolphin.getY();
		for (int i = 0; i < 900 && !game.generateDelphin; i++) {
			h.frames(1);
		}
		h.frames(20);
		assertTrue(dolphin.getY() > below);
		h.touch(dolphin);
		assertEquals(4, game.score);
		assertFalse(game.generateDelphin);
		float slapped = dolphin.getY();
		h.frames(5);
		assertTrue(dolphin.getY() < slapped);

		h.frames(200);
		game.generateDelphin = true;
		for (int i = 0; i < 600 && !game.papaDelfin; i++) {
			h.frames(1);
		}
		assertTrue(game.papaDelfin);
		int lives = game.life;
		// An uneaten barrel placed on the dolphin is eaten and costs a life. The dolphin then
		// waits there, and a touch clears papaDelfin without scoring and sends it down.
		game.f2.setSpapal(false);
		game.f2.getItem().setPosition(dolphin.getX(), dolphin.getY());
		h.frames(1);
		assertEquals(lives - 1, game.life);
		float atBarrels = dolphin.getY();
		h.frames(60);
		assertEquals(atBarrels, dolphin.getY(), 0);
		int score = game.score;
		h.touch(dolphin);
		assertEquals(score, game.score);
		assertFalse(game.papaDelfin);
		h.frames(5);
		assertTrue(dolphin.getY() < atBarrels);
	}

	@Test
	public void thePauseButtonStopsTheUpdateTheMusicAndTheParticlesUntilTouchedAgain() {
		Harness h = new Harness();
		h.startRound();
		CompositeItem boat = h.item("boat");
		assertTrue(h.musicPlaying());
		// Pause stops the music, hides the shark particles and freezes the boat; a second touch
		// undoes all three.
		h.touch("pauseButton");
		assertTrue(VegetablesSharks.pause);
		assertFalse(h.musicPlaying());
		assertFalse(h.item("shark2").getParticleById("par").isVisible());
		float scale = boat.getScaleX();
		h.frames(10);
		assertEquals(scale, boat.getScaleX(), 0);
		h.touch("pauseButton");
		assertFalse(VegetablesSharks.pause);
		assertTrue(h.musicPlaying());
		assertTrue(h.item("shark2").getParticleById("par").isVisible());
		h.frames(10);
		assertNotEquals(scale, boat.getScaleX(), 0);
	}
}
