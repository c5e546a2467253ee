package com.talviro.sharks.desktop;

import com.badlogic.gdx.Gdx;
import com.talviro.sharks.IabInterface;

/**
 * Stand-in for in-app billing, which the desktop has none of. It answers unpaid: no purchase goes
 * through, so the themes stay locked.
 */
public class IabStandIn implements IabInterface {

	private static final String TAG = "Billing";

	@Override
	public void pirateTheme() {
		Gdx.app.log(TAG, "purchase of " + SKU_PIRATE_THEME + " did not go through");
	}

	@Override
	public void vikingTheme() {
		Gdx.app.log(TAG, "purchase of " + SKU_VIKING_THEME + " did not go through");
	}

	@Override
	public void processPurchases() {
		Gdx.app.log(TAG, "no purchases found");
	}
}
