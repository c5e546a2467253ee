/*
 * Shows the end-of-game stats screen on top of GameStage. It loads the "Stats" scene, fills the
 * best score and games played labels from VegetablesSharks, and wires five buttons for
 * leaderboards, achievements, replay, themes and menu. Its act method watches gameStage.play.
 * While that flag is false, act copies the final score in and fades every shown item in by 0.025
 * alpha per call; while it is true, act fades them out by the same step. All items start fully
 * transparent, so the screen first appears through the fade-in rather than at once.
 */
package com.talviro.sharks;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.uwsoft.editor.renderer.Overlap2DStage;
import com.uwsoft.editor.renderer.actor.CompositeItem;
import com.uwsoft.editor.renderer.actor.ImageItem;
import com.uwsoft.editor.renderer.actor.LabelItem;
import com.uwsoft.editor.renderer.script.SimpleButtonScript;

public class StatStage extends Overlap2DStage {
    private SimpleButtonScript scoreButton;
    private SimpleButtonScript awardButton;
    private SimpleButtonScript replayButton;
    private SimpleButtonScript themeButton;
    private SimpleButtonScript menuButton;
    private GameStage gameStage;
    public CompositeItem scoreItem;
    public LabelItem scoreLabel;
    public LabelItem bestscoreLabel;
    public LabelItem gamesplayedLabel;
    private ImageItem logo;
    /**
     * Shared opacity for all nine faded items. It is kept between act calls so a fade continues
     * where it stopped, and the value exactly 0 marks the call on which the end sound plays.
     */
    private float alpha;

    public StatStage(final GameStage gameStage, PlatformerResourceManager rm) {
        // StretchViewport fits the stageWidth by resolution-height world to the screen without
        // keeping aspect ratio, so scene coordinates stay the same on every device.
        super(new StretchViewport(rm.stageWidth, rm.currentResolution.height));
        this.gameStage = gameStage;
        // The loader must be created, given the resolution name and asked for the Stats scene in
        // this order. The root has to be added as an actor or nothing from the scene is drawn or
        // clicked.
        initSceneLoader(rm);
        sceneLoader.setResolution(rm.currentResolution.name);
        sceneLoader.loadScene("Stats");
        addActor(sceneLoader.getRoot());

        // The score label is looked up inside the score composite, not at the root, while the
        // other labels and the logo sit directly under the root.
        scoreItem = sceneLoader.getRoot().getCompositeById("score");
        scoreLabel = scoreItem.getLabelById("score");
        bestscoreLabel = sceneLoader.getRoot().getLabelById("bestscore");
        // These labels are filled once here and again on every fade-in step, so values saved after
        // a game show up the next time the screen appears.
        bestscoreLabel.setText("BEST SCORE : " + VegetablesSharks.getBestScore());
        gamesplayedLabel = sceneLoader.getRoot().getLabelById("gamesplayed");
        gamesplayedLabel.setText("GAMES PLAYED : " + VegetablesSharks.getGamesPlayed());
        logo = sceneLoader.getRoot().getImageById("logo");


        scoreButton = SimpleButtonScript.selfInit(sceneLoader.getRoot().getCompositeById("buttonScore"));
        scoreButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                gameStage.zvuk.playTouch();
                // Sign-in is requested only when not signed in, but showScores is called in both
                // cases.
                if (!VegetablesSharks.googleServices.isSignedIn()) {
                    VegetablesSharks.googleServices.signIn();
                }
                VegetablesSharks.googleServices.showScores();
            }
        });
        awardButton = SimpleButtonScript.selfInit(sceneLoader.getRoot().getCompositeById("buttonAward"));
        awardButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                gameStage.zvuk.playTouch();
                // Achievements are unlocked from the stored games-played and best-score counts
                // only when already signed in; otherwise only sign-in is requested. showAwards is
                // called in both cases.
                if (!VegetablesSharks.googleServices.isSignedIn()) {
                    VegetablesSharks.googleServices.signIn();
                } else {
                    VegetablesSharks.googleServices.unlockGamesPlayedAcievements(VegetablesSharks.getGamesPlayed());
                    VegetablesSharks.googleServices.unlockScoreAchievements(VegetablesSharks.getBestScore());
                }
                VegetablesSharks.googleServices.showAwards();
            }
        });
        replayButton = SimpleButtonScript.selfInit(sceneLoader.getRoot().getCompositeById("buttonReplay"));
        replayButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                gameStage.zvuk.playTouch();
                // Resetting the game and setting play to true makes this stage's act start fading
                // out on its next call.
                gameStage.reset();
                gameStage.play = true;
            }
        });
        themeButton = SimpleButtonScript.selfInit(sceneLoader.getRoot().getCompositeById("buttonThemes"));
        themeButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                gameStage.zvuk.playTouch();
                // The click only has an effect while gameState is 2. It then flags the theme stage
                // on GameStage and moves gameState to 5, so a repeat click before the state
                // returns to 2 does nothing.
                if (VegetablesSharks.gameState==2) {
                    gameStage.themeIndexStage = true;
                    VegetablesSharks.gameState = 5;
                }
            }
        });
        menuButton = SimpleButtonScript.selfInit(sceneLoader.getRoot().getCompositeById("buttonMenu"));
        menuButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                gameStage.zvuk.playTouch();
                // Only gameState changes here; this stage's alpha is left as it is.
                VegetablesSharks.gameState = 0;
            }
        });

        // Start hidden: the calls below apply alpha 0 to every item before the first act.
        alpha = 0;

        scoreItem.setColor(scoreItem.getColor().r, scoreItem.getColor().g, scoreItem.getColor().b, alpha);
        replayButton.getItem().setColor(replayButton.getItem().getColor().r, replayButton.getItem().getColor().g, replayButton.getItem().getColor().b, alpha);
        awardButton.getItem().setColor(awardButton.getItem().getColor().r, awardButton.getItem().getColor().g, awardButton.getItem().getColor().b, alpha);
        scoreButton.getItem().setColor(scoreButton.getItem().getColor().r, scoreButton.getItem().getColor().g, scoreButton.getItem().getColor().b, alpha);
        menuButton.getItem().setColor(menuButton.getItem().getColor().r, menuButton.getItem().getColor().g, menuButton.getItem().getColor().b, alpha);
        themeButton.getItem().setColor(themeButton.getItem().getColor().r, themeButton.getItem().getColor().g, themeButton.getItem().getColor().b, alpha);
        bestscoreLabel.setColor(bestscoreLabel.getColor().r, bestscoreLabel.getColor().g, bestscoreLabel.getColor().b, alpha);
        gamesplayedLabel.setColor(gamesplayedLabel.getColor().r, gamesplayedLabel.getColor().g, gamesplayedLabel.getColor().b, alpha);
        logo.setColor(logo.getColor().r, logo.getColor().g, logo.getColor().b, alpha);


    }
    @Override
    public void act(float delta) {
        super.act(delta);

        // Not playing: show the stats by fading in.
        if (!gameStage.play) {

            // The final score is copied into this screen on each call, and the in-game score label
            // is set back to "0".
            scoreLabel.setText("" + gameStage.score);
            gameStage.scoreLabel.setText("0");

            // Trace from 0: the end sound plays on the first call, then alpha goes 0.025, 0.05,
            // and so on, reaching about 1 after 40 calls. Once alpha is no longer below 1 it is
            // clamped to exactly 1. The sound needs alpha exactly 0, which is the constructor
            // value and the clamp value below, so a fade-in that starts partway through a fade-out
            // skips it.
            if (alpha<1) {
                if (alpha==0) {
                    gameStage.zvuk.playEnd();
                }
                alpha+=0.025f;
                bestscoreLabel.setText("BEST SCORE : " + VegetablesSharks.getBestScore());
                gamesplayedLabel.setText("GAMES PLAYED : " + VegetablesSharks.getGamesPlayed());
            } else {
                alpha=1;
            }

            scoreItem.setColor(scoreItem.getColor().r, scoreItem.getColor().g, scoreItem.getColor().b, alpha);
            replayButton.getItem().setColor(replayButton.getItem().getColor().r, replayButton.getItem().getColor().g, replayButton.getItem().getColor().b, alpha);
            awardButton.getItem().setColor(awardButton.getItem().getColor().r, awardButton.getItem().getColor().g, awardButton.getItem().getColor().b, alpha);
            scoreButton.getItem().setColor(scoreButton.getItem().getColor().r, scoreButton.getItem().getColor().g, scoreButton.getItem().getColor().b, alpha);
            menuButton.getItem().setColor(menuButton.getItem().getColor().r, menuButton.getItem().getColor().g, menuButton.getItem().getColor().b, alpha);
            themeButton.getItem().setColor(themeButton.getItem().getColor().r, themeButton.getItem().getColor().g, themeButton.getItem().getColor().b, alpha);
            bestscoreLabel.setColor(bestscoreLabel.getColor().r, bestscoreLabel.getColor().g, bestscoreLabel.getColor().b, alpha);
            gamesplayedLabel.setColor(gamesplayedLabel.getColor().r, gamesplayedLabel.getColor().g, gamesplayedLabel.getColor().b, alpha);
            logo.setColor(logo.getColor().r, logo.getColor().g, logo.getColor().b, alpha);

            // Paired with alphaPlayTrue in the other branch, so GameStage hears on every act call
            // which way the fade is going.
            gameStage.alphaPlayFalse();
        } else {

            // The test is alpha>=0, so from 0.025 alpha goes to about 0 and then below 0 on the
            // next call. Only the call after that clamps it back to 0, and the negative value is
            // applied to the items for that one call.
            if (alpha>=0){
                alpha-=0.025f;
            } else {
                alpha=0;
            }

            scoreItem.setColor(scoreItem.getColor().r, scoreItem.getColor().g, scoreItem.getColor().b, alpha);
            replayButton.getItem().setColor(replayButton.getItem().getColor().r, replayButton.getItem().getColor().g, replayButton.getItem().getColor().b, alpha);
            awardButton.getItem().setColor(awardButton.getItem().getColor().r, awardButton.getItem().getColor().g, awardButton.getItem().getColor().b, alpha);
            scoreButton.getItem().setColor(scoreButton.getItem().getColor().r, scoreButton.getItem().getColor().g, scoreButton.getItem().getColor().b, alpha);
            menuButton.getItem().setColor(menuButton.getItem().getColor().r, menuButton.getItem().getColor().g, menuButton.getItem().getColor().b, alpha);
            themeButton.getItem().setColor(themeButton.getItem().getColor().r, themeButton.getItem().getColor().g, themeButton.getItem().getColor().b, alpha);
            bestscoreLabel.setColor(bestscoreLabel.getColor().r, bestscoreLabel.getColor().g, bestscoreLabel.getColor().b, alpha);
            gamesplayedLabel.setColor(gamesplayedLabel.getColor().r, gamesplayedLabel.getColor().g, gamesplayedLabel.getColor().b, alpha);
            logo.setColor(logo.getColor().r, logo.getColor().g, logo.getColor().b, alpha);
            gameStage.alphaPlayTrue();
        }
    }

}
