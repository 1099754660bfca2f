/*
 * Stand-in for the 2D game engine the game was written for, written from the game's own calls.
 * It is not that engine: only what the game uses, drawn with plain Java2D.
 */
package com.golden.gamedev.object;

import java.awt.Graphics2D;
import java.util.Arrays;

/** Sprites updated and drawn together, in the order added. */
public class SpriteGroup {

	private Sprite[] sprites = new Sprite[10];
	private int size;

	public SpriteGroup(String name) {
	}

	public void add(Sprite sprite) {
		if (size == sprites.length) {
			sprites = Arrays.copyOf(sprites, size * 2);
		}
		sprites[size++] = sprite;
	}

	public int getSize() {
		return size;
	}

	/** The first getSize() slots hold the sprites, the rest are null. */
	public Sprite[] getSprites() {
		return sprites;
	}

	/** Updates the active sprites, then drops the inactive ones, keeping the order. */
	public void update(long elapsedTime) {
		for (int i = 0; i < size; i++) {
			if (sprites[i].isActive()) {
				sprites[i].update(elapsedTime);
			}
		}
		int kept = 0;
		for (int i = 0; i < size; i++) {
			if (sprites[i].isActive()) {
				sprites[kept++] = sprites[i];
			}
		}
		Arrays.fill(sprites, kept, size, null);
		size = kept;
	}

	public void render(Graphics2D g) {
		for (int i = 0; i < size; i++) {
			if (sprites[i].isActive()) {
				sprites[i].render(g);
			}
		}
	}
}
