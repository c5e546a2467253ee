package com.uwsoft.editor.renderer.script;

import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.uwsoft.editor.renderer.actor.CompositeItem;

/**
 * Stand-in for the Overlap2D runtime's button script: makes a scene item a button whose listeners
 * take its touches.
 */
public class SimpleButtonScript implements IScript {

	private CompositeItem item;

	public static SimpleButtonScript selfInit(CompositeItem item) {
		SimpleButtonScript script = new SimpleButtonScript();
		item.addScript(script);
		return script;
	}

	@Override
	public void init(CompositeItem item) {
		this.item = item;
	}

	@Override
	public void act(float delta) {
	}

	@Override
	public void dispose() {
	}

	public void addListener(EventListener listener) {
		item.addListener(listener);
	}

	public CompositeItem getItem() {
		return item;
	}
}
