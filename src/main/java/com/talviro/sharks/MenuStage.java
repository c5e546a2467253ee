/*
 * Builds the main menu from the "Menu" scene, fills the best score and games played labels, and
 * wires the buttons to gameStage, to the static settings and state in VegetablesSharks, and to
 * sign-in, leaderboard and achievement calls on VegetablesSharks.googleServices. Clicks toggle
 * settings or move gameState, but only from state 0, to 4 or 5. Each act keeps the sound and
 * tutorial toggle frames matched to the stored settings. While gameStage.play is true, act fades
 * every menu element out together; otherwise it restores full opacity and refreshes the label
 * text.
 */
package com.talviro.sharks;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.uwsoft.editor.renderer.Overlap2DStage;
import com.uwsoft.editor.renderer.actor.ImageItem;
import com.uwsoft.editor.renderer.actor.LabelItem;
import com.uwsoft.editor.renderer.actor.SpriteAnimation;
import com.uwsoft.editor.renderer.data.LayerItemVO;
import com.uwsoft.editor.renderer.script.SimpleButtonScript;

public class MenuStage extends Overlap2DStage {

    private GameStage gameStage;
    public LayerItemVO l;
    private SimpleButtonScript playButton;
    /**
     * Shared opacity applied to every menu element in act: 1 while the menu is shown, falling
     * toward 0 while a game runs.
     */
    private float alpha;
    private LabelItem gamesplayedLabel;
    private LabelItem bestscoreLabel;

    private SimpleButtonScript awardButton;
    private SimpleButtonScript scoreButton;
    private SpriteAnimation sound;
    private SimpleButtonScript soundButton;
    private ImageItem logo;
    private SimpleButtonScript themeButton;
    private SpriteAnimation tutorial;
    private SimpleButtonScript tutorialButton;

    public MenuStage(final GameStage gameStage, PlatformerResourceManager rm) {
        super(new StretchViewport(rm.stageWidth,
                rm.currentResolution.height));

        this.gameStage = gameStage;

        // The scene loader must be initialised and given the resolution name before loadScene,
        // since every lookup below reads from its root.
        initSceneLoader(rm);
        sceneLoader.setResolution(rm.currentResolution.name);
        sceneLoader.loadScene("Menu");
        this.addActor(sceneLoader.getRoot());

        alpha = 1;

        bestscoreLabel = sceneLoader.getRoot().getLabelById("bestscore");
        bestscoreLabel.setText("BEST SCORE : " + VegetablesSharks.getBestScore());
        gamesplayedLabel = sceneLoader.getRoot().getLabelById("gamesplayed");
        gamesplayedLabel.setText("GAMES PLAYED : " + VegetablesSharks.getGamesPlayed());

        logo = sceneLoader.getRoot().getImageById("logo");

        playButton = SimpleButtonScript.selfInit(sceneLoader.getRoot().getCompositeById("play"));
        playButton.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                gameStage.zvuk.playTouch();
                // With the tutorial setting off, a click starts play directly, resetting gameStage
                // before setting play so the round begins from fresh state. With it on, the click
                // only requests gameState 4, and only from state 0, so taps in any other state do
                // nothing.
                if (!VegetablesSharks.getTutorial()) {
                    gameStage.reset();
                    gameStage.play = true;
                } else {
                    if (VegetablesSharks.gameState == 0) {
                        VegetablesSharks.gameState = 4;
                    }
                }

            }
        });

        scoreButton = SimpleButtonScript.selfInit(sceneLoader.getRoot().getCompositeById("buttonScore"));
        scoreButton.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                gameStage.zvuk.playTouch();
                // showScores is called in the same click right after signIn, whatever signIn's
                // outcome.
                if (!VegetablesSharks.googleServices.isSignedIn()) {
                    VegetablesSharks.googleServices.signIn();
                }
                VegetablesSharks.googleServices.showScores();

            }
        });

        awardButton = SimpleButtonScript.selfInit(sceneLoader.getRoot().getCompositeById("buttonAward"));
        awardButton.addListener(new ClickListener() {

            public void clicked(InputEvent event, float x, float y) {
                gameStage.zvuk.playTouch();
                // Achievements are pushed only when already signed in; otherwise the click starts
                // sign-in, and showAwards is called in both cases.
                if (!VegetablesSharks.googleServices.isSignedIn()) {
                    VegetablesSharks.googleServices.signIn();
                } else {
                    VegetablesSharks.googleServices.unlockGamesPlayedAcievements(VegetablesSharks.getGamesPlayed());
                    VegetablesSharks.googleServices.unlockScoreAchievements(VegetablesSharks.getBestScore());
                }
                VegetablesSharks.googleServices.showAwards();
            }
        });

        themeButton = SimpleButtonScript.selfInit(sceneLoader.getRoot().getCompositeById("buttonThemes"));
        themeButton.addListener(new ClickListener() {

            public void clicked(InputEvent event, float x, float y) {
                gameStage.zvuk.playTouch();
                // themeIndexStage is cleared before the switch to state 5, and only from state 0.
                if (VegetablesSharks.gameState == 0) {
                    gameStage.themeIndexStage = false;
                    VegetablesSharks.gameState = 5;
                }
            }

        });

        soundButton = SimpleButtonScript.selfInit(sceneLoader.getRoot().getCompositeById("buttonSound"));
        sound = sceneLoader.getRoot().getCompositeById("buttonSound").getSpriteAnimationById("sound");
        // The sound animation serves as a paused two-frame toggle: frame 0 shows sound on, frame 1
        // off.
        sound.pause();

        if (VegetablesSharks.getSound()) {
            sound.setCurrFrame(0);
        } else {
            sound.setCurrFrame(1);
        }
        soundButton.addListener(new ClickListener() {

            public void clicked(InputEvent event, float x, float y) {
                // The stored setting flips first and the new value decides the rest: turning on
                // restarts the song and plays the touch sound, while turning off stops all audio,
                // so no touch sound plays in that direction.
                VegetablesSharks.setSound(!VegetablesSharks.getSound());
                if (VegetablesSharks.getSound()) {
                    sound.setCurrFrame(0);
                    gameStage.zvuk.playSong();
                    gameStage.zvuk.playTouch();

                } else {
                    sound.setCurrFrame(1);
                    gameStage.zvuk.stopAll();
                }
            }
        });

        tutorialButton = SimpleButtonScript.selfInit(sceneLoader.getRoot().getCompositeById("buttonTutorial"));
        tutorial = sceneLoader.getRoot().getCompositeById("buttonTutorial").getSpriteAnimationById("tutorial");
        tutorial.pause();

        if (VegetablesSharks.getTutorial()) {
            tutorial.setCurrFrame(0);
        } else {
            tutorial.setCurrFrame(1);
        }
        tutorialButton.addListener(new ClickListener() {

            public void clicked(InputEvent event, float x, float y) {
                // Here the touch sound plays before the toggle, so it is heard whichever way the
                // setting changes.
                gameStage.zvuk.playTouch();
                VegetablesSharks.setTutorial(!VegetablesSharks.getTutorial());
                if (VegetablesSharks.getTutorial()) {
                    tutorial.setCurrFrame(0);
                } else {
                    tutorial.setCurrFrame(1);
                }
            }
        });

        // Achievements are also pushed once at construction from the stored counts.
        VegetablesSharks.googleServices.unlockGamesPlayedAcievements(VegetablesSharks.getGamesPlayed());
        VegetablesSharks.googleServices.unlockScoreAchievements(VegetablesSharks.getBestScore());

    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // Called on every act, whether or not a game is running.
        gameStage.odomkniPirateTheme();

        // The frames are set again on each act so the toggles follow the settings even when these
        // change outside the listeners.
        if (VegetablesSharks.getSound()) {
            sound.setCurrFrame(0);
        } else {
            sound.setCurrFrame(1);
        }

        if (VegetablesSharks.getTutorial()) {
            tutorial.setCurrFrame(0);
        } else {
            tutorial.setCurrFrame(1);
        }
        if (gameStage.play) {
            // alpha falls 0.025 per frame, so it goes from 1 past 0 in about 40 frames; once it is
            // negative, the else branch pins it to 0. alphaPlayTrue is called on every frame of
            // play.
            if (alpha >= 0) {
                alpha -= 0.025f;
            } else {
                alpha = 0;
            }
            bestscoreLabel.setColor(bestscoreLabel.getColor().r, bestscoreLabel.getColor().g, bestscoreLabel.getColor().b, alpha);
            gamesplayedLabel.setColor(gamesplayedLabel.getColor().r, gamesplayedLabel.getColor().g, gamesplayedLabel.getColor().b, alpha);
            playButton.getItem().setColor(playButton.getItem().getColor().r, playButton.getItem().getColor().g, playButton.getItem().getColor().b, alpha);
            awardButton.getItem().setColor(awardButton.getItem().getColor().r, awardButton.getItem().getColor().g, awardButton.getItem().getColor().b, alpha);
            scoreButton.getItem().setColor(scoreButton.getItem().getColor().r, scoreButton.getItem().getColor().g, scoreButton.getItem().getColor().b, alpha);
            soundButton.getItem().setColor(soundButton.getItem().getColor().r, soundButton.getItem().getColor().g, soundButton.getItem().getColor().b, alpha);
            tutorialButton.getItem().setColor(tutorialButton.getItem().getColor().r, tutorialButton.getItem().getColor().g, tutorialButton.getItem().getColor().b, alpha);
            themeButton.getItem().setColor(themeButton.getItem().getColor().r, themeButton.getItem().getColor().g, themeButton.getItem().getColor().b, alpha);
            logo.setColor(logo.getColor().r, logo.getColor().g, logo.getColor().b, alpha);
            gameStage.alphaPlayTrue();
        } else {
            // Back in the menu, alpha snaps to 1 at once with no fade-in, and the labels are
            // rewritten so the figures from the last game appear.
            alpha = 1;
            bestscoreLabel.setText("BEST SCORE : " + VegetablesSharks.getBestScore());
            gamesplayedLabel.setText("GAMES PLAYED : " + VegetablesSharks.getGamesPlayed());
            bestscoreLabel.setColor(bestscoreLabel.getColor().r, bestscoreLabel.getColor().g, bestscoreLabel.getColor().b, alpha);
            gamesplayedLabel.setColor(gamesplayedLabel.getColor().r, gamesplayedLabel.getColor().g, gamesplayedLabel.getColor().b, alpha);
            playButton.getItem().setColor(playButton.getItem().getColor().r, playButton.getItem().getColor().g, playButton.getItem().getColor().b, alpha);
            awardButton.getItem().setColor(awardButton.getItem().getColor().r, awardButton.getItem().getColor().g, awardButton.getItem().getColor().b, alpha);
            scoreButton.getItem().setColor(scoreButton.getItem().getColor().r, scoreButton.getItem().getColor().g, scoreButton.getItem().getColor().b, alpha);
            soundButton.getItem().setColor(soundButton.getItem().getColor().r, soundButton.getItem().getColor().g, soundButton.getItem().getColor().b, alpha);
            tutorialButton.getItem().setColor(tutorialButton.getItem().getColor().r, tutorialButton.getItem().getColor().g, tutorialButton.getItem().getColor().b, alpha);
            themeButton.getItem().setColor(themeButton.getItem().getColor().r, themeButton.getItem().getColor().g, themeButton.getItem().getColor().b, alpha);
            logo.setColor(logo.getColor().r, logo.getColor().g, logo.getColor().b, alpha);

        }

    }

}
