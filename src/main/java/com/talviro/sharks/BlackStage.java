/*
 * Builds a stage sized to the resource manager's stage width and current resolution height, loads
 * the scene named "Black" for that resolution through the inherited scene loader, and adds the
 * scene's root as an actor.
 */
package com.talviro.sharks;

import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.uwsoft.editor.renderer.Overlap2DStage;

public class BlackStage extends Overlap2DStage {

	public BlackStage(PlatformerResourceManager rm) {

		super(new StretchViewport(rm.stageWidth, rm.currentResolution.height));
		initSceneLoader(rm);
		sceneLoader.setResolution(rm.currentResolution.name);
		sceneLoader.loadScene("Black");
		this.addActor(sceneLoader.getRoot());
	}

	@Override
	public void act(float delta) {
		super.act(delta);
	}
}
