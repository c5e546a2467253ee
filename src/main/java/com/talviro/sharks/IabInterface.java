package com.talviro.sharks;

/**
 * Purchase hooks for the two themes. The SKU constants name the products to buy.
 */
public interface IabInterface {
	
	//ids pre nakup tematiky
	public static final String SKU_PIRATE_THEME  = "vegetables.sharks.themes.pirate";
	public static final String SKU_VIKING_THEME  = "vegetables.sharks.themes.viking";
	
	public static final int RC_REQUEST = 10001;

	//metody pre jednotlive pakety
	public void pirateTheme();
	public void vikingTheme();
	public void processPurchases();
}
