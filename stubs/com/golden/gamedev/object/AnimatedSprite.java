/*
 * Stand-in for the 2D game engine the game was written for, written from the game's own calls.
 * It is not that engine: only what the game uses, drawn with plain Java2D.
 */
package com.golden.gamedev.object;

import java.awt.image.BufferedImage;

/** A sprite that shows one of several frames. */
public class AnimatedSprite extends Sprite {

	private BufferedImage[] images;
	private int frame;
	private boolean animate;

	public void setImages(BufferedImage[] images) {
		this.images = images;
		frame = 0;
		setImage(images[0]);
	}

	public void setAnimate(boolean animate) {
		this.animate = animate;
	}

	/** Next frame while animating, back to 0 after the last. */
	public void updateAnimation() {
		if (animate) {
			frame = (frame + 1) % images.length;
			setImage(images[frame]);
		}
	}

	public int getFrame() {
		return frame;
	}

	public int getFinishAnimationFrame() {
		return images.length - 1;
	}
}
