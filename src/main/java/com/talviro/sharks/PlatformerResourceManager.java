package com.talviro.sharks;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.uwsoft.editor.renderer.data.ResolutionEntryVO;
import com.uwsoft.editor.renderer.resources.IResourceRetriever;

/**
 * Chooses the scene resolution for the screen and holds what the stages draw with.
 */
public class PlatformerResourceManager implements IResourceRetriever {

	private final ResolutionEntryVO orig = new ResolutionEntryVO("orig", 1440, 2280);
	private final ResolutionEntryVO half = new ResolutionEntryVO("half", 720, 1140);

	public ResolutionEntryVO currentResolution;
	public float stageWidth;
	private BitmapFont font;

	/**
	 * The original resolution on a screen taller than 1140 pixels, else the half-size one.
	 */
	public void initPlatformerResources() {
		currentResolution = Gdx.graphics.getHeight() > half.height ? orig : half;
		stageWidth = currentResolution.width;
	}

	public void initAllResources() {
		font = new BitmapFont();
	}

	@Override
	public ResolutionEntryVO getResolution(String name) {
		return orig.name.equals(name) ? orig : half;
	}

	@Override
	public BitmapFont getBitmapFont() {
		return font;
	}
}
