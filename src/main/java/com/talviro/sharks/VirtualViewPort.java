package com.talviro.sharks;

/**
 * A virtual world size, which the camera shows whatever the window's size.
 */
public class VirtualViewPort {

	private float virtualWidth;
	private float virtualHeight;

	public VirtualViewPort(float virtualWidth, float virtualHeight) {
		this.virtualWidth = virtualWidth;
		this.virtualHeight = virtualHeight;
	}

	public float getVirtualWidth() {
		return virtualWidth;
	}

	public float getVirtualHeight() {
		return virtualHeight;
	}
}
