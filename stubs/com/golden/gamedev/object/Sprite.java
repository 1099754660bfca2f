/*
 * Stand-in for the 2D game engine the game was written for, written from the game's own calls.
 * It is not that engine: only what the game uses, drawn with plain Java2D.
 */
package com.golden.gamedev.object;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

/** An image at a position, with an optional movement. */
public class Sprite {

	private double x, y;
	private double moveX, moveY;
	private BufferedImage image;
	private boolean active = true;

	public Sprite() {
	}

	public void setImage(BufferedImage image) {
		this.image = image;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public void setX(double x) {
		this.x = x;
	}

	public void setY(double y) {
		this.y = y;
	}

	public void setLocation(double x, double y) {
		this.x = x;
		this.y = y;
	}

	public void move(double dx, double dy) {
		x += dx;
		y += dy;
	}

	public int getWidth() {
		return image == null ? 0 : image.getWidth();
	}

	public int getHeight() {
		return image == null ? 0 : image.getHeight();
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	public boolean isActive() {
		return active;
	}

	/**
	 * Speed in pixels per millisecond; angle in degrees, 0 up, 90 right, 180 down, 270 left.
	 */
	public void setMovement(double speed, double angle) {
		moveX = speed * Math.sin(Math.toRadians(angle));
		moveY = -speed * Math.cos(Math.toRadians(angle));
	}

	public void updateMovement(long elapsedTime) {
		move(moveX * elapsedTime, moveY * elapsedTime);
	}

	public void update(long elapsedTime) {
	}

	public void render(Graphics2D g) {
		if (image != null) {
			g.drawImage(image, (int) Math.round(x), (int) Math.round(y), null);
		}
	}
}
