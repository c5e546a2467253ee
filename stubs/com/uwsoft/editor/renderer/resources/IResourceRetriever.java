package com.uwsoft.editor.renderer.resources;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.uwsoft.editor.renderer.data.ResolutionEntryVO;

/**
 * Stand-in for the Overlap2D runtime's resource interface: only what the stand-in scene loader
 * reads, the sizes of the named resolutions and the labels' font.
 */
public interface IResourceRetriever {

	ResolutionEntryVO getResolution(String name);

	BitmapFont getBitmapFont();
}
