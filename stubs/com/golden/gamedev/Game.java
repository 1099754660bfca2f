/*
 * Stand-in for the 2D game engine the game was written for, written from the game's own calls.
 * It is not that engine: only what the game uses, drawn with plain Java2D.
 */
package com.golden.gamedev;

import com.golden.gamedev.object.GameFontManager;

import java.awt.image.BufferedImage;

/** A game: its engine parts, its frame rate and its run. */
public abstract class Game {

	public Input bsInput;
	public IO bsIO;
	public Sound bsSound;
	public Sound bsMusic;
	public GameFontManager fontManager;
	protected boolean distribute;

	long frameTime = 20;
	int width = 640;
	volatile boolean ended;
	GameLoader loader;
	private final BufferedImage offscreen = new BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB);

	protected void initEngine() {
		bsInput = new Input();
		bsIO = new IO(getClass());
		bsSound = new Sound(bsIO);
		bsMusic = new Sound(bsIO);
		fontManager = new GameFontManager();
	}

	public void setFPS(int fps) {
		frameTime = 1000 / fps;
	}

	public abstract void initResources();

	public void start() {
		ended = false;
		initEngine();
		if (loader != null) {
			loader.listen(bsInput);
		}
		initResources();
		loop();
	}

	/** The game's run; GameEngine runs its game objects here. */
	void loop() {
	}

	public void finish() {
		ended = true;
	}

	/** Shows one frame of the object, in the loader's window or, with none, off screen. */
	void showFrame(GameObject object) {
		if (loader != null) {
			loader.draw(object);
		} else {
			object.render(offscreen.createGraphics());
		}
	}
}
