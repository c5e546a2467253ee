/*
 * Scrolls one background layer leftward on each act, with index choosing the speed and the wrap
 * points for that layer. Every step and limit is multiplied by item.mulX so it scales with the
 * item.
 */
package com.talviro.sharks;

import com.uwsoft.editor.renderer.actor.CompositeItem;
import com.uwsoft.editor.renderer.script.IScript;

public class Pozadie implements IScript {

    private CompositeItem item;
    private int index;

    public Pozadie(int index) {
        this.index = index;
    }

    @Override
    public void init(CompositeItem item) {
        this.item = item;
    }

    @Override
    public void dispose() {

    }

    @Override
    public void act(float delta) {

        // Example for index 0 with delta 0.016 and mulX 1: x falls by 0.32 per frame until it is
        // no longer above -2797, then jumps back to -50. An index outside 0 to 4 leaves the item
        // still.
        switch (index) {
            case 0:
                if (this.item.getX() > -2797 * this.item.mulX) {
                    this.item.setX(this.item.getX() - (delta * 20) * this.item.mulX);
                } else {
                    this.item.setX(-50 * this.item.mulX);
                }
                break;
            case 1:
                if (this.item.getX() > -4447 * this.item.mulX) {
                    this.item.setX(this.item.getX() - (delta * 30) * this.item.mulX);
                } else {
                    // Layer 1 wraps to x 2280 rather than near 0, so it comes back starting far to
                    // the right.
                    this.item.setX(2280 * this.item.mulX);
                }
                break;
            case 2:
                if (this.item.getX() > -1763 * this.item.mulX) {
                    this.item.setX(this.item.getX() - (delta * 40) * this.item.mulX);
                } else {
                    this.item.setX(30 * this.item.mulX);
                }
                break;
            case 3:
                if (this.item.getX() > -1800 * this.item.mulX) {
                    this.item.setX(this.item.getX() - (delta * 50) * this.item.mulX);
                } else {
                    this.item.setX(0 * this.item.mulX);
                }
                break;
            case 4:
                if (this.item.getX() > -1679 * this.item.mulX) {
                    this.item.setX(this.item.getX() - (delta * 10) * this.item.mulX);
                } else {
                    this.item.setX(0 * this.item.mulX);
                }
                break;

        }

    }
}
