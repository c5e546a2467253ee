/*
 * Builds the quit dialog from the "quit" scene and wires four buttons to gameStage's touch sound
 * and to VegetablesSharks.gameState. Yes, No and the tappy button act only while gameState is 3:
 * Yes exits the app, No returns to state 0, and the tappy button opens a store page and then
 * exits. act adds nothing beyond the base stage.
 */
package com.talviro.sharks;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.uwsoft.editor.renderer.Overlap2DStage;
import com.uwsoft.editor.renderer.script.SimpleButtonScript;

public class QuitStage extends Overlap2DStage {

    private SimpleButtonScript yesButton;
    private SimpleButtonScript noButton;
    private SimpleButtonScript rateButton;
    private SimpleButtonScript tappyButton;

    public QuitStage(final GameStage gameStage, PlatformerResourceManager rm) {
        super(new StretchViewport(rm.stageWidth, rm.currentResolution.height));
        initSceneLoader(rm);
        sceneLoader.setResolution(rm.currentResolution.name);
        sceneLoader.loadScene("quit");
        this.addActor(sceneLoader.getRoot());

        // Unlike the other three, the rate button does not check gameState: any click opens this
        // app's store page and exits.
        rateButton = SimpleButtonScript.selfInit(sceneLoader.getRoot().getCompositeById("buttonRate"));
        rateButton.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                gameStage.zvuk.playTouch();
                Gdx.net.openURI("https://play.google.com/store/apps/details?id=com.talviro.sharks.android");
                Gdx.app.exit();
            }
        });
        yesButton = SimpleButtonScript.selfInit(sceneLoader.getRoot().getCompositeById("buttonYes"));
        yesButton.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                gameStage.zvuk.playTouch();
                // The check on state 3 stops a click from quitting once gameState has moved to
                // another value.
                if (VegetablesSharks.gameState == 3) {
                    Gdx.app.exit();
                }
            }
        });
        noButton = SimpleButtonScript.selfInit(sceneLoader.getRoot().getCompositeById("buttonNo"));
        noButton.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                gameStage.zvuk.playTouch();
                if (VegetablesSharks.gameState == 3) {
                    VegetablesSharks.gameState = 0;
                }
            }
        });
        tappyButton = SimpleButtonScript.selfInit(sceneLoader.getRoot().getCompositeById("buttonTappy"));
        tappyButton.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                gameStage.zvuk.playTouch();
                if (VegetablesSharks.gameState == 3) {
                    // openURI is called before exit, so the store page is requested before the app
                    // closes.
                    Gdx.net.openURI("https://play.google.com/store/apps/details?id=tappy.brain.party.android");
                    Gdx.app.exit();
                }
            }
        });
    }

    @Override
    public void act(float delta) {
        super.act(delta);

    }
}
