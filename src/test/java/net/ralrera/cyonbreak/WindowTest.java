/*
 * Opens real AWT windows, so it needs a display. The settings dialog is found through the
 * component tree and must start a 640x480 game with sound and music off. The applet, hosted in a
 * frame, must show the intro's black and then, after Space presses, the menu background.
 */
package net.ralrera.cyonbreak;

import static org.junit.jupiter.api.Assertions.*;

import com.golden.gamedev.Game;
import com.golden.gamedev.GameLoader;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Robot;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.lang.reflect.Field;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.JComboBox;

import applethost.AppletHost;

import org.junit.jupiter.api.Test;

/** Jobs that open windows: they need a display (xvfb-run where there is none). */
class WindowTest {

	/**
	 * Searches the component tree depth-first; text is only compared on AbstractButton types, as
	 * the cast needs.
	 */
	static <T> T find(Container container, Class<T> type, String text) {
		for (Component c : container.getComponents()) {
			if (type.isInstance(c) && (text == null || text.equals(((AbstractButton) c).getText()))) {
				return type.cast(c);
			}
			if (c instanceof Container) {
				T found = find((Container) c, type, text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/**
	 * Polls every showing window every 50 ms, five seconds at most.
	 */
	static <T> T shown(Class<T> type) throws InterruptedException {
		for (int i = 0; i < 100; i++) {
			for (Window window : Window.getWindows()) {
				T found = window.isShowing() ? find(window, type, null) : null;
				if (found != null) {
					return found;
				}
			}
			Thread.sleep(50);
		}
		// fail throws an assertion error; its generic return only satisfies the compiler.
		return fail("no window holds a " + type.getSimpleName());
	}

	/**
	 * Reads a declared, possibly private, field by reflection.
	 */
	static Object field(Object owner, Class<?> type, String name) throws Exception {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		return field.get(owner);
	}

	@Test
	void theSettingsDialogStartsTheGameWithItsChoices() throws Exception {
		new CyonSettings();
		JComboBox<?> renderer = shown(JComboBox.class);
		Container dialog = renderer.getParent();
		AbstractButton buffer = find(dialog, AbstractButton.class, "Buffer strategy");
		AbstractButton vsync = find(dialog, AbstractButton.class, "VSync");
		// Renderer index 0 allows VSync but not the buffer strategy; index 1 allows the reverse.
		assertTrue(!buffer.isEnabled() && vsync.isEnabled(), "OpenGL");
		renderer.setSelectedIndex(1);
		assertTrue(buffer.isEnabled() && !vsync.isEnabled(), "Java2D");
		renderer.setSelectedIndex(0);
		assertTrue(!buffer.isEnabled() && vsync.isEnabled());

		find(dialog, AbstractButton.class, "Sound").setSelected(false);
		// OK sits outside the panel that holds the choices, so it is searched for in the dialog's
		// parent.
		find(dialog.getParent(), AbstractButton.class, "OK").doClick();
		GameLoader loader = shown(GameLoader.class);
		assertEquals(640, loader.getComponent(0).getWidth());
		assertEquals(480, loader.getComponent(0).getHeight());
		Game game = (Game) field(loader, GameLoader.class, "game");
		try {
			// Waits up to five seconds until the music exists and both sounds are inactive; finish
			// runs even on a failed check, so the game thread ends.
			for (int i = 0; i < 100 && (game.bsMusic == null || active(game.bsMusic) || active(game.bsSound)); i++) {
				Thread.sleep(50);
			}
			assertFalse(active(game.bsSound));
			assertFalse(active(game.bsMusic));
		} finally {
			game.finish();
		}
	}

	static boolean active(Object sound) throws Exception {
		return (Boolean) field(sound, sound.getClass(), "active");
	}

	@Test
	void theAppletRunsTheIntroThenTheMenu() throws Exception {
		AppletHost.main(new String[0]);
		CobApplet applet = shown(CobApplet.class);
		Component canvas = applet.getComponent(0);
		Robot robot = new Robot();
		Thread.sleep(500);
		Point at = canvas.getLocationOnScreen();
		// Half a second in, the intro still shows black.
		assertEquals(0, robot.getPixelColor(at.x + 20, at.y + 20).getRGB() & 0xffffff, "the intro's black");
		int menuBack = ImageIO.read(CobApplet.class.getResource("img/menuback.jpg")).getRGB(400, 300) & 0xffffff;
		// Space goes straight to the canvas, the component the loader listens on, every 100 ms for
		// at most six seconds.
		for (int i = 0; i < 60 && (robot.getPixelColor(at.x + 400, at.y + 300).getRGB() & 0xffffff) != menuBack; i++) {
			canvas.dispatchEvent(new KeyEvent(canvas, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_SPACE, ' '));
			Thread.sleep(100);
		}
		assertEquals(menuBack, robot.getPixelColor(at.x + 400, at.y + 300).getRGB() & 0xffffff, "the menu");
		applet.stop();
		((Frame) applet.getParent()).dispose();
	}
}
