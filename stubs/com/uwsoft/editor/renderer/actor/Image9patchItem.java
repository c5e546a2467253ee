package com.uwsoft.editor.renderer.actor;

import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * Stand-in for the Overlap2D runtime's nine-patch item: an image with blank art, as the art is not
 * shipped.
 */
public class Image9patchItem extends Image {
}
