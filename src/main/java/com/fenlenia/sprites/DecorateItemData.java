/*
 * Holds one decoration's drawable resource ID and its x, y position.
 */
package com.fenlenia.sprites;

/**
 * One placed decoration in a saved layout: the drawable it shows and where it stands. Gson fills
 * it from the layout JSON.
 */
public class DecorateItemData {
	public int drawableID;
	public float x;
	public float y;
}
