package com.uwsoft.editor.renderer;

import com.uwsoft.editor.renderer.actor.CompositeItem;
import com.uwsoft.editor.renderer.data.ResolutionEntryVO;
import com.uwsoft.editor.renderer.resources.IResourceRetriever;

/**
 * Stand-in for the Overlap2D runtime's scene loader. The editor's scene files are not shipped, so
 * a loaded scene is an empty root whose items are made on their first lookup. The scale of the
 * chosen resolution against the original one ("orig") is handed to every item.
 */
public class SceneLoader {

	private final IResourceRetriever rm;
	private float mulX = 1, mulY = 1;
	private CompositeItem root;

	public SceneLoader(IResourceRetriever rm) {
		this.rm = rm;
	}

	public void setResolution(String name) {
		ResolutionEntryVO resolution = rm.getResolution(name);
		ResolutionEntryVO orig = rm.getResolution("orig");
		mulX = resolution.width / (float) orig.width;
		mulY = resolution.height / (float) orig.height;
	}

	public CompositeItem loadScene(String name) {
		root = new CompositeItem(mulX, mulY, rm.getBitmapFont());
		root.setName(name);
		return root;
	}

	public CompositeItem getRoot() {
		return root;
	}
}
