/*
 * Stand-in for the 2D game engine the game was written for, written from the game's own calls.
 * It is not that engine: only what the game uses, drawn with plain Java2D.
 */
package com.golden.gamedev.util;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;

public class FileUtil {

	/** Writes the lines, each ending in a line break. */
	public static void fileWrite(String[] lines, File file) throws IOException {
		Files.write(file.toPath(), Arrays.asList(lines));
	}
}
