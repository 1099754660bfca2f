/*
 * Stand-in for the 2D game engine the game was written for, written from the game's own calls.
 * It is not that engine: only what the game uses, drawn with plain Java2D.
 */
package com.golden.gamedev;

import com.golden.gamedev.object.GameFontManager;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

/** One screen of a GameEngine, run frame by frame from start() until finish(). */
public abstract class GameObject {

	protected GameEngine parent;
	public Input bsInput;
	public IO bsIO;
	public Sound bsMusic;
	public GameFontManager fontManager;

	private boolean finished;
	private final Map<String, BufferedImage[]> images = new HashMap<>();

	public GameObject(GameEngine parent) {
		this.parent = parent;
		bsInput = parent.bsInput;
		bsIO = parent.bsIO;
		bsMusic = parent.bsMusic;
		fontManager = parent.fontManager;
	}

	public abstract void initResources();

	public abstract void update(long elapsedTime);

	public abstract void render(Graphics2D g);

	public void start() {
		initResources();
		finished = false;
		long last = System.currentTimeMillis();
		while (!finished && !parent.ended) {
			long now = System.currentTimeMillis();
			bsInput.update();
			update(now - last);
			last = now;
			parent.showFrame(this);
			long wait = parent.frameTime - (System.currentTimeMillis() - now);
			if (wait > 0) {
				try {
					Thread.sleep(wait);
				} catch (InterruptedException e) {
					parent.finish();
				}
			}
		}
	}

	public void finish() {
		finished = true;
	}

	public BufferedImage getImage(String path) {
		return getImages(path, 1, 1)[0];
	}

	/** Cuts the image into cols x rows frames, row by row; each sheet is loaded once. */
	public BufferedImage[] getImages(String path, int cols, int rows) {
		String key = path + ":" + cols + "x" + rows;
		BufferedImage[] frames = images.get(key);
		if (frames == null) {
			BufferedImage image;
			try (InputStream in = bsIO.getStream(path)) {
				image = ImageIO.read(in);
			} catch (IOException e) {
				throw new UncheckedIOException(path, e);
			}
			int w = image.getWidth() / cols;
			int h = image.getHeight() / rows;
			frames = new BufferedImage[cols * rows];
			for (int i = 0; i < frames.length; i++) {
				frames[i] = image.getSubimage(i % cols * w, i / cols * h, w, h);
			}
			images.put(key, frames);
		}
		return frames;
	}

	public void playSound(String path) {
		parent.bsSound.play(path);
	}

	public boolean keyPressed(int keyCode) {
		return bsInput.isKeyPressed(keyCode);
	}

	public int getMouseX() {
		return bsInput.getMouseX();
	}

	public int getMouseY() {
		return bsInput.getMouseY();
	}

	public int getWidth() {
		return parent.width;
	}
}
