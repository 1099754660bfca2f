/*
 * Stand-in for the 2D game engine the game was written for, written from the game's own calls.
 * It is not that engine: only what the game uses, drawn with plain Java2D.
 */
package com.golden.gamedev;

import java.io.InputStream;

/** Resources on the class path, relative to the package of the game's class. */
public class IO {

	private final Class<?> base;

	public IO(Class<?> base) {
		this.base = base;
	}

	/** Opens the resource anew on each call, so a file just written is read as it is now. */
	public InputStream getStream(String path) {
		InputStream in = base.getResourceAsStream(path);
		if (in == null) {
			throw new IllegalArgumentException("resource not found: " + path);
		}
		return in;
	}
}
