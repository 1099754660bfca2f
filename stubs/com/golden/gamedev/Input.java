/*
 * Stand-in for the 2D game engine the game was written for, written from the game's own calls.
 * It is not that engine: only what the game uses, drawn with plain Java2D.
 */
package com.golden.gamedev;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.ArrayList;
import java.util.List;

/**
 * Mouse and keys. Events arrive on the AWT thread and are collected; update() hands them to the
 * game thread once a frame, so every caller in one frame gets the same answer.
 */
public class Input implements KeyListener, MouseListener, MouseMotionListener {

	private int mouseX, mouseY, buttons;
	private boolean inside;
	private final List<Integer> keys = new ArrayList<>();

	private int frameMouseX, frameMouseY, frameButtons;
	private boolean frameInside;
	private Integer[] frameKeys = {};

	/** Takes what happened since the previous frame. */
	public synchronized void update() {
		frameMouseX = mouseX;
		frameMouseY = mouseY;
		frameInside = inside;
		frameButtons = buttons;
		frameKeys = keys.toArray(new Integer[0]);
		buttons = 0;
		keys.clear();
	}

	public int getMouseX() {
		return frameMouseX;
	}

	public int getMouseY() {
		return frameMouseY;
	}

	public boolean isMouseExists() {
		return frameInside;
	}

	/** True when that button went down since the previous frame. */
	public boolean isMousePressed(int button) {
		return (frameButtons & (1 << button)) != 0;
	}

	/** A key code pressed since the previous frame, Integer.MIN_VALUE when none. */
	public int getKeyPressed() {
		return frameKeys.length > 0 ? frameKeys[0] : Integer.MIN_VALUE;
	}

	public boolean isKeyPressed(int keyCode) {
		for (Integer key : frameKeys) {
			if (key == keyCode) {
				return true;
			}
		}
		return false;
	}

	public synchronized void keyPressed(KeyEvent e) {
		keys.add(e.getKeyCode());
	}

	public void keyReleased(KeyEvent e) {
	}

	public void keyTyped(KeyEvent e) {
	}

	public synchronized void mousePressed(MouseEvent e) {
		buttons |= 1 << e.getButton();
		mouseMoved(e);
	}

	public void mouseReleased(MouseEvent e) {
	}

	public void mouseClicked(MouseEvent e) {
	}

	public synchronized void mouseEntered(MouseEvent e) {
		mouseMoved(e);
	}

	public synchronized void mouseExited(MouseEvent e) {
		inside = false;
	}

	public synchronized void mouseMoved(MouseEvent e) {
		mouseX = e.getX();
		mouseY = e.getY();
		inside = true;
	}

	public void mouseDragged(MouseEvent e) {
		mouseMoved(e);
	}
}
