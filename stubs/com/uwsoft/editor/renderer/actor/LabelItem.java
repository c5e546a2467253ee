package com.uwsoft.editor.renderer.actor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

/**
 * Stand-in for the Overlap2D runtime's label item: a scene2d label drawn with the one font the
 * resources load, sized to its text.
 */
public class LabelItem extends Label {

	public float mulY;

	public LabelItem(BitmapFont font, float mulY) {
		super("", new LabelStyle(font, Color.WHITE));
		this.mulY = mulY;
		pack();
	}
}
