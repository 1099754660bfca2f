/*
 * Stand-in for the 2D game engine the game was written for, written from the game's own calls.
 * It is not that engine: only what the game uses, drawn with plain Java2D.
 */
package com.golden.gamedev.util;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

public class ImageUtil {

	/** A copy scaled to w x h. */
	public static BufferedImage resize(BufferedImage image, int w, int h) {
		BufferedImage resized = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = resized.createGraphics();
		g.drawImage(image, 0, 0, w, h, null);
		g.dispose();
		return resized;
	}
}
