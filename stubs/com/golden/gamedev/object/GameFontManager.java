/*
 * Stand-in for the 2D game engine the game was written for, written from the game's own calls.
 * It is not that engine: only what the game uses, drawn with plain Java2D.
 */
package com.golden.gamedev.object;

import java.awt.image.BufferedImage;

/** Makes bitmap fonts. */
public class GameFontManager {

	public GameFont getFont(BufferedImage[] images) {
		return new GameFont(images);
	}
}
