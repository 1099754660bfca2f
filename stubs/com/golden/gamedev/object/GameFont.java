/*
 * Stand-in for the 2D game engine the game was written for, written from the game's own calls.
 * It is not that engine: only what the game uses, drawn with plain Java2D.
 */
package com.golden.gamedev.object;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

/** A bitmap font: its frames are the characters from space (32) on, in order. */
public class GameFont {

	private final BufferedImage[] images;

	public GameFont(BufferedImage[] images) {
		this.images = images;
	}

	/** Draws left to right from x, y; a character outside the sheet leaves a blank. */
	public void drawString(Graphics2D g, String s, int x, int y) {
		int w = images[0].getWidth();
		for (int i = 0; i < s.length(); i++) {
			int index = s.charAt(i) - 32;
			if (index >= 0 && index < images.length) {
				g.drawImage(images[index], x + i * w, y, null);
			}
		}
	}

	/** Draws inside x..x+width; alignment 3 centres, any other starts at x. */
	public void drawString(Graphics2D g, String s, int alignment, int x, int y, int width) {
		if (alignment == 3) {
			x += (width - s.length() * images[0].getWidth()) / 2;
		}
		drawString(g, s, x, y);
	}
}
