/*
 * Ends rounds through the Harness and checks the stats stage, the stored best score and games
 * played, and the calls the game makes on the recorded services. Each test starts from a new
 * Harness, whose constructor clears the preferences, so best score and games played begin at zero.
 */
package com.talviro.sharks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Input.Keys;
import java.util.Arrays;
import org.junit.Test;

public class GameOverTest {

	/**
	 * Zero lives ends the round on a later frame, so up to ten frames render until state 2, then
	 * one more so the stats stage takes input.
	 */
	private static void gameOver(Harness h, int score) {
		GameStage game = h.gameStage();
		game.score = score;
		game.life = 0;
		h.framesUntilState(2, 10);
	}

	/** Scores and Awards sign in when signed out; Awards pushes the stored counts when signed in. */
	private static void scoresAndAwardsSignInWhenSignedOut(Harness h) {
		h.services.signedIn = false;
		h.services.calls.clear();
		h.touch("buttonScore");
		// Signing in set the flag, so it is reset to make the first Awards touch sign in too. The
		// second Awards touch comes while signed in, so it sends games played and best score
		// before showing the awards.
		h.services.signedIn = false;
		h.touch("buttonAward");
		h.touch("buttonAward");
		assertEquals(Arrays.asList("signIn", "showScores", "signIn", "showAwards", "played 1", "score 2", "showAwards"),
				h.services.calls);
	}

	@Test
	public void atNoLivesTheStatsShowTheGameAndOnlyABeatenBestIsStoredAndSubmitted() {
		Harness h = new Harness();
		h.startRound();
		gameOver(h, 7);
		assertEquals(2, VegetablesSharks.gameState);
		StatStage stats = Harness.get(h.game, "statStage");
		assertSame(stats, h.stage());
		assertEquals(7, VegetablesSharks.getBestScore());
		assertEquals(1, VegetablesSharks.getGamesPlayed());
		assertTrue(h.services.calls.containsAll(Arrays.asList("score 7", "submit 7", "played 1")));
		h.frames(45);
		assertEquals("7", stats.scoreLabel.getText().toString());
		assertEquals("BEST SCORE : 7", stats.bestscoreLabel.getText().toString());
		assertEquals("GAMES PLAYED : 1", stats.gamesplayedLabel.getText().toString());

		// Replay starts a new round, which ends with 3, below the best of 7. The best stays, games
		// played goes to 2, and no submit 3 is made.
		h.touch("buttonReplay");
		h.framesUntilState(1, 60);
		assertTrue(h.gameStage().gameStart);
		gameOver(h, 3);
		assertEquals(7, VegetablesSharks.getBestScore());
		assertEquals(2, VegetablesSharks.getGamesPlayed());
		assertTrue(h.services.calls.containsAll(Arrays.asList("score 3", "played 2")));
		assertFalse(h.services.calls.contains("submit 3"));
	}

	@Test
	public void theStatsAndMenuButtonsLeaveShowThemesAndSignInForScoresAndAwards() {
		Harness h = new Harness();
		h.startRound();
		gameOver(h, 2);
		scoresAndAwardsSignInWhenSignedOut(h);

		h.touch("buttonThemes");
		assertEquals(5, VegetablesSharks.gameState);
		assertTrue(h.gameStage().themeIndexStage);
		h.key(Keys.BACK);
		h.touch("buttonMenu");
		assertEquals(0, VegetablesSharks.gameState);

		h.frames(1);
		scoresAndAwardsSignInWhenSignedOut(h);
	}

	@Test
	public void gamesThatReachTheThresholdsUnlockThePirateAndVikingThemes() {
		Harness h = new Harness();
		// With 199 games, the round that ends next makes 200 but best 29 leaves pirate locked, and
		// the replay with best 30 unlocks it. Games 299 plus one with best 50 unlock the viking
		// theme.
		VegetablesSharks.setGamesPlayed(199);
		VegetablesSharks.setBestScore(29);
		h.startRound();
		gameOver(h, 0);
		assertFalse(VegetablesSharks.getPirateTheme());

		VegetablesSharks.setBestScore(30);
		h.touch("buttonReplay");
		h.framesUntilState(1, 60);
		gameOver(h, 0);
		assertTrue(VegetablesSharks.getPirateTheme());
		assertTrue(h.services.calls.contains("unlockPirateTheme"));
		assertFalse(VegetablesSharks.getVikingTheme());

		VegetablesSharks.setGamesPlayed(299);
		VegetablesSharks.setBestScore(50);
		h.touch("buttonReplay");
		h.framesUntilState(1, 60);
		gameOver(h, 0);
		assertTrue(VegetablesSharks.getVikingTheme());
		assertTrue(h.services.calls.contains("unlockVikingTheme"));
	}
}
