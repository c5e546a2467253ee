/*
 * Shows the theme picker. The basic theme can always be chosen, while the pirate and viking themes
 * are applied only when VegetablesSharks reports them owned; otherwise they open a buy dialog that
 * states their requirement and passes the purchase to VegetablesSharks.iab. temaNaNakup carries
 * the theme picked in a button handler over to the buy handler. act re-applies the current theme
 * to GameStage on every call, moves the "yes" marker beside it and refreshes the lock overlays, so
 * ownership or theme changes made elsewhere show up without any callback.
 */
package com.talviro.sharks;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.uwsoft.editor.renderer.Overlap2DStage;
import com.uwsoft.editor.renderer.actor.CompositeItem;
import com.uwsoft.editor.renderer.actor.Image9patchItem;
import com.uwsoft.editor.renderer.actor.LabelItem;
import com.uwsoft.editor.renderer.script.SimpleButtonScript;

public class ThemeStage extends Overlap2DStage {
    /**
     * Theme index 0, 1 or 2 that the buy button acts on. The three theme buttons set it, and
     * cancel and reset point it back at the active theme.
     */
    private int temaNaNakup;
    private GameStage gameStage;
    private Image9patchItem black;
    private CompositeItem yes;
    private CompositeItem unlockViking;
    private CompositeItem unlock;
    private CompositeItem buyInfo;
    private SimpleButtonScript menuButton;
    private SimpleButtonScript basicButton;
    private SimpleButtonScript pirateButton;
    private SimpleButtonScript vikingButton;
    private SimpleButtonScript cancelButton;
    private SimpleButtonScript buyButton;
    private LabelItem bestscoreLabel;
    private LabelItem gamesplayedLabel;
    private LabelItem infoLabel;

    public ThemeStage(final GameStage gameStage, PlatformerResourceManager rm) {
        super(new StretchViewport(rm.stageWidth, rm.currentResolution.height));
        this.gameStage = gameStage;
        initSceneLoader(rm);
        sceneLoader.setResolution(rm.currentResolution.name);
        sceneLoader.loadScene("Themes");
        addActor(sceneLoader.getRoot());

        bestscoreLabel = sceneLoader.getRoot().getLabelById("bestscore");
        bestscoreLabel.setText("BEST SCORE : " + VegetablesSharks.getBestScore());
        gamesplayedLabel = sceneLoader.getRoot().getLabelById("gamesplayed");
        gamesplayedLabel.setText("GAMES PLAYED : " + VegetablesSharks.getGamesPlayed());
        infoLabel = sceneLoader.getRoot().getCompositeById("infoBuy").getLabelById("themeInfo3");

        // The same field is reused for each button's "black" nine-patch, so only the last one
        // stays referenced. All three are tinted to 20% opacity once, here.
        black = sceneLoader.getRoot().getCompositeById("buttonBasic").getNinePatchById("black");
        black.setColor(1,1,1,0.2f);
        black = sceneLoader.getRoot().getCompositeById("buttonPirate").getNinePatchById("black");
        black.setColor(1,1,1,0.2f);
        black = sceneLoader.getRoot().getCompositeById("buttonViking").getNinePatchById("black");
        black.setColor(1,1,1,0.2f);

        yes = sceneLoader.getRoot().getCompositeById("yesItem");
        buyInfo = sceneLoader.getRoot().getCompositeById("infoBuy");
        buyInfo.setVisible(false);
        unlock = sceneLoader.getRoot().getCompositeById("unlock");
        // The lock overlay is shown while the theme is not owned; act repeats this check on every
        // call.
        if (!VegetablesSharks.getPirateTheme()) {
            unlock.setVisible(true);
        } else if (VegetablesSharks.getPirateTheme()) {
            unlock.setVisible(false);
        }
        unlockViking = sceneLoader.getRoot().getCompositeById("unlockViking");
        if (!VegetablesSharks.getVikingTheme()) {
            unlockViking.setVisible(true);
        } else if (VegetablesSharks.getVikingTheme()) {
            unlockViking.setVisible(false);
        }

        menuButton = SimpleButtonScript.selfInit(sceneLoader.getRoot().getCompositeById("buttonMenu"));
        menuButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                gameStage.zvuk.playTouch();
                VegetablesSharks.gameState = 0;
            }
        });
        basicButton = SimpleButtonScript.selfInit(sceneLoader.getRoot().getCompositeById("buttonBasic"));
        basicButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                gameStage.zvuk.playTouch();
                // Basic needs no purchase, so it is applied and stored at once, and any open buy
                // dialog is closed with the menu button restored.
                gameStage.basicTheme();
                VegetablesSharks.setActualTheme(0);
                temaNaNakup = 0;
                if (buyInfo.isVisible()) {
                    menuButton.getItem().setVisible(true);
                    buyInfo.setVisible(false);
                }
            }
        });
        pirateButton = SimpleButtonScript.selfInit(sceneLoader.getRoot().getCompositeById("buttonPirate"));
        pirateButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                gameStage.zvuk.playTouch();
                // Set before the ownership check, so the buy button knows which theme an opened
                // dialog is for.
                temaNaNakup = 1;
                if (VegetablesSharks.getPirateTheme()) {
                    gameStage.pirateTheme();
                    VegetablesSharks.setActualTheme(1);
                } else if (!VegetablesSharks.getPirateTheme()) {
                    // The menu button is hidden while the dialog is open; basic, cancel, buy and
                    // reset each show it again when they close the dialog.
                    menuButton.getItem().setVisible(false);
                    infoLabel.setText("30 POINTS + 200 PLAYED GAMES");
                    buyInfo.setVisible(true);
                }
            }
        });
        vikingButton = SimpleButtonScript.selfInit(sceneLoader.getRoot().getCompositeById("buttonViking"));
        vikingButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                gameStage.zvuk.playTouch();
                temaNaNakup = 2;
                if (VegetablesSharks.getVikingTheme()) {
                    gameStage.vikingTheme();
                    VegetablesSharks.setActualTheme(2);
                } else if (!VegetablesSharks.getVikingTheme()) {
                    menuButton.getItem().setVisible(false);
                    infoLabel.setText("50 POINTS + 300 PLAYED GAMES");
                    buyInfo.setVisible(true);
                }
            }
        });
        cancelButton = SimpleButtonScript.selfInit(sceneLoader.getRoot().getCompositeById("infoBuy").getCompositeById("buttonCancel"));
        cancelButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Cancel and buy only act, and only play the touch sound, while the dialog is
                // visible.
                if (buyInfo.isVisible()) {
                    gameStage.zvuk.playTouch();
                    menuButton.getItem().setVisible(true);
                    buyInfo.setVisible(false);
                    // temaNaNakup returns to the stored active theme, so a later buy cannot act on
                    // the cancelled choice.
                    temaNaNakup = VegetablesSharks.getActualTheme();
                }
            }
        });
        buyButton = SimpleButtonScript.selfInit(sceneLoader.getRoot().getCompositeById("infoBuy").getCompositeById("buttonBuy"));
        buyButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (buyInfo.isVisible()) {
                    gameStage.zvuk.playTouch();
                    // With temaNaNakup 0 no purchase starts, but the dialog still closes.
                    // Ownership is read again on each act call, so any change from the purchase
                    // appears there.
                    if (temaNaNakup==1) VegetablesSharks.iab.pirateTheme();
                    else if (temaNaNakup==2) VegetablesSharks.iab.vikingTheme();
                    menuButton.getItem().setVisible(true);
                    buyInfo.setVisible(false);
                }
            }
        });
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // The stored actual theme decides GameStage's look on every call. A value other than 0, 1
        // or 2 matches no branch and leaves both GameStage and the marker untouched.
        if (VegetablesSharks.getActualTheme()==0){
            gameStage.basicTheme();
        } else if (VegetablesSharks.getActualTheme()==1){
            gameStage.pirateTheme();
        } else if (VegetablesSharks.getActualTheme()==2){
            gameStage.vikingTheme();
        }
        if (VegetablesSharks.getActualTheme()==0) {
            // Marker heights 1675, 1280 and 895 are multiplied by mulY. For example, theme 1 with
            // mulY 0.5 places it at 640.
            yes.setY(1675 * yes.mulY);
        } else if (VegetablesSharks.getActualTheme()==1) {
            yes.setY(1280 * yes.mulY);
        } else if (VegetablesSharks.getActualTheme()==2) {
            yes.setY(895 * yes.mulY);
        }
        if (!VegetablesSharks.getPirateTheme()) {
            unlock.setVisible(true);
        } else if (VegetablesSharks.getPirateTheme()) {
            unlock.setVisible(false);
        }
        if (!VegetablesSharks.getVikingTheme()) {
            unlockViking.setVisible(true);
        } else if (VegetablesSharks.getVikingTheme()) {
            unlockViking.setVisible(false);
        }
        // Both unlock checks on GameStage run on every act call; what they decide lives in
        // GameStage.
        gameStage.odomkniPirateTheme();
        gameStage.odomkniVikingTheme();
    }
    /**
     * Returns the stage to its normal state: dialog closed, menu button shown and temaNaNakup on
     * the active theme.
     */
    public void reset() {
        menuButton.getItem().setVisible(true);
        buyInfo.setVisible(false);
        temaNaNakup = VegetablesSharks.getActualTheme();
    }

}
