package net.ralrera.cyonbreak;

import com.golden.gamedev.GameObject;

import java.awt.Canvas;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

/** Drives game objects the way the engine does: input as AWT events, then a 20 ms frame. */
class Play {
	static final Canvas SOURCE = new Canvas();
	static final BufferedImage SCREEN = new BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB);

	/** The game's engine with its parts made, as its start does before the first object. */
	static CyOnBreakStart engine() {
		return new CyOnBreakStart() {
			{
				initEngine();
			}
		};
	}

	static void frames(GameObject game, int count) {
		for (int i = 0; i < count; i++) {
			game.bsInput.update();
			game.update(20);
			game.render(SCREEN.createGraphics());
		}
	}

	static void click(GameObject game, int x, int y) {
		game.bsInput.mousePressed(new MouseEvent(SOURCE, MouseEvent.MOUSE_PRESSED, 0, 0, x, y, 1, false, MouseEvent.BUTTON1));
		frames(game, 1);
	}

	static void key(GameObject game, int keyCode) {
		game.bsInput.keyPressed(new KeyEvent(SOURCE, KeyEvent.KEY_PRESSED, 0, 0, keyCode, KeyEvent.CHAR_UNDEFINED));
		frames(game, 1);
	}

	static int colourOf(GameObject game, String image) {
		return game.getImage(image).getRGB(0, 0) & 0xffffff;
	}

	static int screenAt(int x, int y) {
		return SCREEN.getRGB(x, y) & 0xffffff;
	}
}
