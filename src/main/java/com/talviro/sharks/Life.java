/*
 * Drives a row of five life indicators on a composite. Each act compares gameStage.life with the
 * last value seen; when it has fallen, act starts the animation on every slot at or above the new
 * count, then hides any slot whose animation has reached frame 15. init must run before act or
 * reset, because it looks up the animations by ids "1" to "5" and parks each one on frame 0.
 */
package com.talviro.sharks;

import com.uwsoft.editor.renderer.actor.CompositeItem;
import com.uwsoft.editor.renderer.actor.SpriteAnimation;
import com.uwsoft.editor.renderer.script.IScript;

public class Life implements IScript {

    private CompositeItem item;
    private SpriteAnimation jedna;
    private SpriteAnimation dva;
    private SpriteAnimation tri;
    private SpriteAnimation styri;
    private SpriteAnimation pat;
    private GameStage gameStage;
    /**
     * Last life count acted on. It starts at 5 to match the five slots, so only a fall below it is
     * noticed, and a rise is ignored until reset sets it back.
     */
    private int oldLife;

    public Life(GameStage gameStage) {
        this.gameStage = gameStage;
    }

    @Override
    public void init(CompositeItem item) {
        this.item = item;
        this.jedna = this.item.getSpriteAnimationById("1");
        this.dva = this.item.getSpriteAnimationById("2");
        this.tri = this.item.getSpriteAnimationById("3");
        this.styri = this.item.getSpriteAnimationById("4");
        this.pat = this.item.getSpriteAnimationById("5");
        jedna.setCurrFrame(0);
        dva.setCurrFrame(0);
        tri.setCurrFrame(0);
        styri.setCurrFrame(0);
        pat.setCurrFrame(0);
        oldLife = 5;
    }

    @Override
    public void dispose() {

    }

    @Override
    public void act(float delta) {
        // The checks are cumulative, not exclusive: a drop from 5 straight to 3 starts both pat
        // (<= 4) and styri (<= 3) in the same frame, then leaves oldLife at 3, so skipped counts
        // still animate.
        if (oldLife > gameStage.life) {
            if (gameStage.life <= 4) {
                pat.setAnimation(0, 15, 48, true);
                pat.start();
                oldLife = gameStage.life;
            }
            if (gameStage.life <= 3) {
                styri.setAnimation(0, 15, 48, true);
                styri.start();
                oldLife = gameStage.life;
            }
            if (gameStage.life <= 2) {
                tri.setAnimation(0, 15, 48, true);
                tri.start();
                oldLife = gameStage.life;
            }
            if (gameStage.life <= 1) {
                dva.setAnimation(0, 15, 48, true);
                dva.start();
                oldLife = gameStage.life;
            }
            if (gameStage.life <= 0) {

                jedna.setAnimation(0, 15, 48, true);
                jedna.start();
                oldLife = gameStage.life;
            }
        }
        // Frame 15 is the end of the range passed to setAnimation above, so a slot disappears once
        // its run gets there; slots never started stay on frame 0 and remain visible.
        if (pat.getCurrentFrameIndex() >= 15) {
            pat.setVisible(false);
        }
        if (styri.getCurrentFrameIndex() >= 15) {
            styri.setVisible(false);
        }
        if (tri.getCurrentFrameIndex() >= 15) {
            tri.setVisible(false);
        }
        if (dva.getCurrentFrameIndex() >= 15) {
            dva.setVisible(false);
        }
        if (jedna.getCurrentFrameIndex() >= 15) {
            jedna.setVisible(false);
        }

    }

    /**
     * Rewinding and then pausing holds all five on frame 0 until the next drop restarts them, and
     * oldLife returns to 5 so the first lost life of a new game is detected.
     */
    public void reset() {
        pat.setVisible(true);
        styri.setVisible(true);
        jedna.setVisible(true);
        dva.setVisible(true);
        tri.setVisible(true);
        jedna.setCurrFrame(0);
        dva.setCurrFrame(0);
        tri.setCurrFrame(0);
        styri.setCurrFrame(0);
        pat.setCurrFrame(0);
        jedna.pause();
        dva.pause();
        tri.pause();
        styri.pause();
        pat.pause();
        oldLife = 5;
    }

    public CompositeItem getItem() {
        return item;
    }
}
