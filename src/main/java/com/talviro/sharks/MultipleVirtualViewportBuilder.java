package com.talviro.sharks;

/**
 * Picks a virtual size between a minimum and a maximum size that keeps the screen's aspect ratio.
 */
public class MultipleVirtualViewportBuilder {

	private final float minWidth;
	private final float minHeight;
	private final float maxWidth;
	private final float maxHeight;

	public MultipleVirtualViewportBuilder(float minWidth, float minHeight, float maxWidth, float maxHeight) {
		this.minWidth = minWidth;
		this.minHeight = minHeight;
		this.maxWidth = maxWidth;
		this.maxHeight = maxHeight;
	}

	/**
	 * The largest size with the screen's aspect ratio that lies between the min and max sizes, or
	 * the min size when no size with that aspect ratio fits.
	 */
	public VirtualViewPort getVirtualViewport(float screenWidth, float screenHeight) {
		float aspect = screenWidth / screenHeight;
		float width = Math.min(maxWidth, maxHeight * aspect);
		float height = width / aspect;
		if (width < minWidth || height < minHeight) {
			return new VirtualViewPort(minWidth, minHeight);
		}
		return new VirtualViewPort(width, height);
	}
}
