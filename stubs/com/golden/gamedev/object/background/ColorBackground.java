/*
 * Stand-in for the 2D game engine the game was written for, written from the game's own calls.
 * It is not that engine: only what the game uses, drawn with plain Java2D.
 */
package com.golden.gamedev.object.background;

import com.golden.gamedev.object.Background;

import java.awt.Color;
import java.awt.Graphics2D;

/** Fills the 640x480 game area with one colour. */
public class ColorBackground extends Background {

	private final Color color;

	public ColorBackground(Color color) {
		this.color = color;
	}

	public void render(Graphics2D g) {
		g.setColor(color);
		g.fillRect(0, 0, 640, 480);
	}
}
