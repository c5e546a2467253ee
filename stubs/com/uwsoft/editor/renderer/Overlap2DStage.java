package com.uwsoft.editor.renderer;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.uwsoft.editor.renderer.resources.IResourceRetriever;

/**
 * Stand-in for the Overlap2D runtime's stage (no registry serves the runtime). A plain scene2d
 * stage that holds the scene loader its subclasses load their scene with.
 */
public class Overlap2DStage extends Stage {

	public SceneLoader sceneLoader;

	public Overlap2DStage(Viewport viewport) {
		super(viewport);
	}

	public void initSceneLoader(IResourceRetriever rm) {
		sceneLoader = new SceneLoader(rm);
	}
}
