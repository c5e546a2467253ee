/*
 * Calls the game makes to Google Play game services: sign-in state, award and score screens,
 * achievement and theme unlocks, score submission and rating.
 */
package com.talviro.sharks;

public interface IGoogleServices {

	//pripojenie do google play services v textovej forme
	public void signIn();
	public void signOut();
	public boolean isSignedIn();
	public void showAwards();
	public void showScores();
	public void unlockGamesPlayedAcievements(int plays);
	public void unlockScoreAchievements(int score);
	public void unlockPirateTheme();
	public void unlockVikingTheme();
	public void submitScore(long highScore);
	public void rateGame();

}
