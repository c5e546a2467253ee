/*
 * Sign-in succeeds at once, and each report only updates these fields and the log, with no Play
 * Games screen or server call, unlike the real services.
 */
package com.talviro.sharks.desktop;

import com.badlogic.gdx.Gdx;
import com.talviro.sharks.IGoogleServices;

/**
 * Stand-in for Google Play Games services (sign-in, leaderboard, achievements), which the desktop
 * has none of. It keeps for this run what the game reports and logs each call.
 */
public class GoogleServicesStandIn implements IGoogleServices {

	private static final String TAG = "GoogleServices";

	private boolean signedIn;
	private long bestScore;
	private int highestScore;
	private int gamesPlayed;
	private boolean pirateTheme;
	private boolean vikingTheme;

	@Override
	public void signIn() {
		signedIn = true;
		Gdx.app.log(TAG, "signed in");
	}

	@Override
	public void signOut() {
		signedIn = false;
		Gdx.app.log(TAG, "signed out");
	}

	@Override
	public boolean isSignedIn() {
		return signedIn;
	}

	@Override
	public void showAwards() {
		Gdx.app.log(TAG, "achievements: highest score " + highestScore + ", games played " + gamesPlayed
				+ ", pirate theme " + pirateTheme + ", viking theme " + vikingTheme);
	}

	@Override
	public void showScores() {
		Gdx.app.log(TAG, "leaderboard: best score " + bestScore);
	}

	@Override
	public void unlockGamesPlayedAcievements(int plays) {
		gamesPlayed = Math.max(gamesPlayed, plays);
		Gdx.app.log(TAG, "games played reported: " + plays);
	}

	@Override
	public void unlockScoreAchievements(int score) {
		highestScore = Math.max(highestScore, score);
		Gdx.app.log(TAG, "score reported: " + score);
	}

	@Override
	public void unlockPirateTheme() {
		pirateTheme = true;
		Gdx.app.log(TAG, "pirate theme achievement unlocked");
	}

	@Override
	public void unlockVikingTheme() {
		vikingTheme = true;
		Gdx.app.log(TAG, "viking theme achievement unlocked");
	}

	@Override
	public void submitScore(long highScore) {
		bestScore = Math.max(bestScore, highScore);
		Gdx.app.log(TAG, "score submitted: " + highScore);
	}

	@Override
	public void rateGame() {
		Gdx.app.log(TAG, "rate game asked");
	}
}
