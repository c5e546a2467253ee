package com.talviro.sharks.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.talviro.sharks.VegetablesSharks;

/**
 * Starts the game in libGDX's desktop backend, in a portrait window of the game's aspect ratio.
 */
public class DesktopLauncher {

	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Sharks");
		config.setWindowedMode(480, 760);
		new Lwjgl3Application(new VegetablesSharks(new GoogleServicesStandIn(), new IabStandIn()), config);
	}
}
