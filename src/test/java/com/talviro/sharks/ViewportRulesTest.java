/*
 * Checks the virtual viewport size a multiple-viewport builder picks for a screen, and the
 * resolution the resource manager picks from a screen height faked through a mock graphics object.
 */
package com.talviro.sharks;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import org.junit.Test;

public class ViewportRulesTest {

	@Test
	public void theVirtualSizeKeepsTheScreensAspectWithinTheBoundsElseTakesTheMinimum() {
		MultipleVirtualViewportBuilder builder = new MultipleVirtualViewportBuilder(640, 960, 720, 1140);
		VirtualViewPort portrait = builder.getVirtualViewport(480, 760);
		assertEquals(720, portrait.getVirtualWidth(), 0.01f);
		assertEquals(1140, portrait.getVirtualHeight(), 0.01f);
		// An aspect of 600 / 1000 = 0.6 at the full height of 1140 gives 0.6 × 1140 = 684, still
		// above the minimum width of 640.
		VirtualViewPort narrower = builder.getVirtualViewport(600, 1000);
		assertEquals(684, narrower.getVirtualWidth(), 0.01f);
		assertEquals(1140, narrower.getVirtualHeight(), 0.01f);
		// An aspect of 2 fits no size between 640 x 960 and 720 x 1140, so the minimum is
		// expected.
		VirtualViewPort landscape = builder.getVirtualViewport(1000, 500);
		assertEquals(640, landscape.getVirtualWidth(), 0);
		assertEquals(960, landscape.getVirtualHeight(), 0);
	}

	@Test
	public void aScreenTallerThan1140PixelsGetsTheOriginalResolutionElseTheHalfSizeOne() {
		// Gdx.graphics is global, so restoring it in finally keeps the mock from reaching other
		// tests.
		Graphics before = Gdx.graphics;
		try {
			assertResolution(1141, "orig", 1440, 2280);
			// 1140 is the boundary: only a height strictly above it selects orig.
			assertResolution(1140, "half", 720, 1140);
		} finally {
			Gdx.graphics = before;
		}
	}

	private static void assertResolution(final int screenHeight, String name, int width, int height) {
		Gdx.graphics = new MockGraphics() {
			@Override
			public int getHeight() {
				return screenHeight;
			}
		};
		PlatformerResourceManager rm = new PlatformerResourceManager();
		rm.initPlatformerResources();
		assertEquals(name, rm.currentResolution.name);
		assertEquals(width, rm.currentResolution.width);
		assertEquals(height, rm.currentResolution.height);
		assertEquals(width, rm.stageWidth, 0);
	}
}
