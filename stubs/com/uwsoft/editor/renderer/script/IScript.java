package com.uwsoft.editor.renderer.script;

import com.uwsoft.editor.renderer.actor.CompositeItem;

/**
 * Stand-in for the Overlap2D runtime's item script: started with its item, then acted every frame.
 */
public interface IScript {

	void init(CompositeItem item);

	void act(float delta);

	void dispose();
}
