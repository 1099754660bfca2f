/*
 * Stand-in for the 2D game engine the game was written for, written from the game's own calls.
 * It is not that engine: only what the game uses, drawn with plain Java2D.
 */
package com.golden.gamedev;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferStrategy;
import java.awt.image.BufferedImage;

/**
 * Shows a game on its canvas and feeds it input: in a window of its own after setup, or as an
 * applet after init. start() runs the game on a new thread.
 */
public class GameLoader extends Applet {

	Game game;
	private Frame frame;
	private final Canvas canvas = new Canvas();
	private boolean useBufferStrategy;
	private BufferStrategy strategy;
	private BufferedImage back;

	public void setup(Game game, Dimension dimension, boolean fullscreen, boolean bufferstrategy) {
		this.game = game;
		game.width = dimension.width;
		useBufferStrategy = bufferstrategy;
		canvas.setPreferredSize(dimension);
		frame = new Frame();
		frame.setResizable(false);
		frame.add(this);
		setLayout(new BorderLayout());
		add(canvas);
		frame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				game.finish();
			}
		});
		GraphicsDevice device = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice();
		if (fullscreen && device.isFullScreenSupported()) {
			frame.setUndecorated(true);
			device.setFullScreenWindow(frame);
		} else {
			frame.pack();
			frame.setLocationRelativeTo(null);
			frame.setVisible(true);
		}
	}

	/** As an applet: the game comes from createAppletGame and is shown inside the applet. */
	public void init() {
		game = createAppletGame();
		game.width = getWidth();
		setLayout(new BorderLayout());
		add(canvas);
		validate();
	}

	protected Game createAppletGame() {
		return null;
	}

	public void start() {
		game.loader = this;
		new Thread(() -> {
			// A game that ends, by an error too, closes its window; the error is printed.
			try {
				game.start();
			} finally {
				if (frame != null) {
					GraphicsDevice device = frame.getGraphicsConfiguration().getDevice();
					if (device.getFullScreenWindow() == frame) {
						device.setFullScreenWindow(null);
					}
					frame.dispose();
				}
			}
		}, "game").start();
	}

	public void stop() {
		game.finish();
	}

	void listen(Input input) {
		canvas.addKeyListener(input);
		canvas.addMouseListener(input);
		canvas.addMouseMotionListener(input);
		canvas.requestFocus();
	}

	void draw(GameObject object) {
		if (useBufferStrategy && strategy == null && canvas.isDisplayable()) {
			canvas.createBufferStrategy(2);
			strategy = canvas.getBufferStrategy();
		}
		if (strategy != null) {
			Graphics2D g = (Graphics2D) strategy.getDrawGraphics();
			object.render(g);
			g.dispose();
			strategy.show();
		} else {
			if (back == null) {
				back = new BufferedImage(game.width, 480, BufferedImage.TYPE_INT_RGB);
			}
			Graphics2D g = back.createGraphics();
			object.render(g);
			g.dispose();
			Graphics screen = canvas.getGraphics();
			if (screen != null) {
				screen.drawImage(back, 0, 0, null);
				screen.dispose();
			}
		}
		Toolkit.getDefaultToolkit().sync();
	}
}
