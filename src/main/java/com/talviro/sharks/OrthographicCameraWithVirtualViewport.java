package com.talviro.sharks;

import com.badlogic.gdx.graphics.OrthographicCamera;

/**
 * An orthographic camera whose viewport is a virtual size, so the world shown keeps that size
 * whatever the window's.
 */
public class OrthographicCameraWithVirtualViewport extends OrthographicCamera {

	private VirtualViewPort virtualViewport;

	public OrthographicCameraWithVirtualViewport(VirtualViewPort virtualViewport) {
		this.virtualViewport = virtualViewport;
		updateViewport();
	}

	public void setVirtualViewPort(VirtualViewPort virtualViewport) {
		this.virtualViewport = virtualViewport;
	}

	public void updateViewport() {
		viewportWidth = virtualViewport.getVirtualWidth();
		viewportHeight = virtualViewport.getVirtualHeight();
	}
}
