/*
 * Stand-in for the 2D game engine the game was written for, written from the game's own calls.
 * It is not that engine: no OpenGL renderer is rebuilt, the game is drawn with plain Java2D.
 */
package com.golden.gamedev;

import java.awt.Dimension;

/** The OpenGL choice of the settings dialog: the same window as GameLoader; vsync has no effect. */
public class OpenGLGameLoader extends GameLoader {

	public void setupLWJGL(Game game, Dimension dimension, boolean fullscreen, boolean vsync) {
		setup(game, dimension, fullscreen, true);
	}
}
