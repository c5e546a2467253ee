/*
 * Runs a four-page tutorial. index, from 0 to 3, selects the frame of two paused sprite
 * animations, one for the picture and one for the text, and the next, back and skip buttons move
 * through it. Finishing or skipping resets GameStage, clears the tutorial flag and leaves
 * gameStage.play true. act then fades every item out and, once they are fully hidden, moves
 * gameState from 4 to 1. When play is false again and the stage is not fully shown, reset returns
 * it to page 0 at full opacity.
 */
package com.talviro.sharks;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.uwsoft.editor.renderer.Overlap2DStage;
import com.uwsoft.editor.renderer.actor.ImageItem;
import com.uwsoft.editor.renderer.actor.LabelItem;
import com.uwsoft.editor.renderer.actor.SpriteAnimation;
import com.uwsoft.editor.renderer.script.SimpleButtonScript;

public class TutorialStage extends Overlap2DStage {
    private SimpleButtonScript nextButton;
    private SimpleButtonScript backButton;
    private SimpleButtonScript skipButton;
    private GameStage gameStage;
    private SpriteAnimation image;
    private SpriteAnimation text;
    private LabelItem nextlabel;
    private float alpha;
    /**
     * Current page, 0 to 3; both animations always show the frame equal to index.
     */
    private int index;
    private ImageItem shark;

    public TutorialStage(final GameStage gameStage, PlatformerResourceManager rm) {
        super(new StretchViewport(rm.stageWidth, rm.currentResolution.height));
        this.gameStage = gameStage;
        initSceneLoader(rm);
        sceneLoader.setResolution(rm.currentResolution.name);
        sceneLoader.loadScene("Tutorial");
        addActor(sceneLoader.getRoot());
        alpha=1;
        index = 0;
        image = sceneLoader.getRoot().getCompositeById("navod").getSpriteAnimationById("obrazok");
        // Pausing keeps the animations from advancing on their own, so only setCurrFrame changes
        // the page.
        image.pause();
        image.setCurrFrame(index);
        text = sceneLoader.getRoot().getCompositeById("navod").getSpriteAnimationById("text");
        text.pause();
        text.setCurrFrame(index);
        nextlabel = sceneLoader.getRoot().getCompositeById("buttonNext").getLabelById("nextlabel");
        shark = sceneLoader.getRoot().getImageById("shark");

        nextButton = SimpleButtonScript.selfInit(sceneLoader.getRoot().getCompositeById("buttonNext"));
        nextButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                gameStage.zvuk.playTouch();
                // This is checked before the increment, so the click that moves from page 2 to
                // page 3 only turns the page, and the next click on page 3 finishes.
                if (index==3) {
                    gameStage.reset();
                    // GameStage's alpha is zeroed and play ends up true once the handler returns,
                    // which starts this stage's fade-out in act.
                    gameStage.play = false;
                    gameStage.alpha=0;
                    VegetablesSharks.setTutorial(false);
                    gameStage.play=true;
                }
                if (index<3){
                    index++;
                    image.setCurrFrame(index);
                    text.setCurrFrame(index);
                }
            }
        });
        backButton = SimpleButtonScript.selfInit(sceneLoader.getRoot().getCompositeById("buttonBack"));
        backButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Back does nothing on page 0, not even the touch sound.
                if (index > 0) {
                    gameStage.zvuk.playTouch();
                    index--;
                    image.setCurrFrame(index);
                    text.setCurrFrame(index);
                }
            }
        });
        skipButton = SimpleButtonScript.selfInit(sceneLoader.getRoot().getCompositeById("buttonSkip"));
        skipButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                gameStage.zvuk.playTouch();
                gameStage.reset();
                gameStage.play = false;
                gameStage.alpha=0;
                VegetablesSharks.setTutorial(false);
                gameStage.play=true;
            }
        });
    }

    @Override
    public void act(float delta) {
        super.act(delta);

        // Back is hidden on the first page. On the last page skip is hidden and next reads PLAY,
        // because next itself starts the game there.
        if (index==0) {
            backButton.getItem().setVisible(false);
        } else {
            backButton.getItem().setVisible(true);
        }
        if (index==3) {
            nextlabel.setText("PLAY");
            skipButton.getItem().setVisible(false);
        } else {
            nextlabel.setText("NEXT");
            skipButton.getItem().setVisible(true);
        }

        if (gameStage.play) {
            // From 1, alpha takes about 40 calls to reach 0 and, because the test is alpha>=0,
            // steps once below zero. Only then is it clamped to 0 and gameState switched from 4 to
            // 1, so the switch comes after the items are fully transparent.
            if (alpha>=0){
                alpha-=0.025f;
            } else {
                alpha=0;
                if (VegetablesSharks.gameState==4) VegetablesSharks.gameState = 1;
            }

            image.setColor(image.getColor().r, image.getColor().g, image.getColor().b, alpha);
            text.setColor(text.getColor().r, text.getColor().g, text.getColor().b, alpha);
            nextButton.getItem().setColor(nextButton.getItem().getColor().r, nextButton.getItem().getColor().g, nextButton.getItem().getColor().b, alpha);
            backButton.getItem().setColor(backButton.getItem().getColor().r, backButton.getItem().getColor().g, backButton.getItem().getColor().b, alpha);
            skipButton.getItem().setColor(skipButton.getItem().getColor().r, skipButton.getItem().getColor().g, skipButton.getItem().getColor().b, alpha);
            shark.setColor(shark.getColor().r, shark.getColor().g, shark.getColor().b, alpha);
            gameStage.alphaPlayTrue();
        } else {
            // Not playing and not fully shown means an earlier fade-out happened, so the tutorial
            // is restored. A fully shown tutorial keeps its current page.
            if (alpha<1) {
                reset();
            }
        }
    }
    /**
     * Touches only this stage: page 0, full opacity on all six items, and both animations back on
     * frame 0.
     */
    public void reset() {
        index = 0;
        alpha=1;

        image.setColor(image.getColor().r, image.getColor().g, image.getColor().b, alpha);
        text.setColor(text.getColor().r, text.getColor().g, text.getColor().b, alpha);
        nextButton.getItem().setColor(nextButton.getItem().getColor().r, nextButton.getItem().getColor().g, nextButton.getItem().getColor().b, alpha);
        backButton.getItem().setColor(backButton.getItem().getColor().r, backButton.getItem().getColor().g, backButton.getItem().getColor().b, alpha);
        shark.setColor(shark.getColor().r, shark.getColor().g, shark.getColor().b, alpha);
        skipButton.getItem().setColor(skipButton.getItem().getColor().r, skipButton.getItem().getColor().g, skipButton.getItem().getColor().b, alpha);

        image.setCurrFrame(index);
        text.setCurrFrame(index);

    }
}
