package com.uwsoft.editor.renderer.data;

/**
 * Stand-in for the Overlap2D runtime's resolution entry: a named scene size.
 */
public class ResolutionEntryVO {

	public String name;
	public int width;
	public int height;

	public ResolutionEntryVO(String name, int width, int height) {
		this.name = name;
		this.width = width;
		this.height = height;
	}
}
