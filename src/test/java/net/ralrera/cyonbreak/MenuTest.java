/*
 * Tests the menu by reading pixels: screenAt gives the frame drawn into SCREEN, and colourOf gives
 * the first pixel of the image expected there. The menu helper runs 75 frames so the panels have
 * slid in before any click.
 */
package net.ralrera.cyonbreak;

import static net.ralrera.cyonbreak.Play.*;
import static org.junit.jupiter.api.Assertions.*;

import com.golden.gamedev.GameObject;
import com.golden.gamedev.IO;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.InputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.jupiter.api.Test;

class MenuTest {

	/** The menu after its panels have slid in. */
	static GameObject menu(CyOnBreakStart engine) {
		GameObject menu = engine.getGame(CyOnBreakStart.GAME_MENU);
		menu.initResources();
		frames(menu, 75);
		return menu;
	}

	@Test
	void hoveringShowsTheRowAndExitEndsTheEngine() throws Exception {
		GameObject menu = menu(engine());
		frames(menu, 1);
		assertEquals(colourOf(menu, "img/logo.png"), screenAt(70, 70), "WELCOME shows the logo");
		// Moving to (100, 255) hovers the EXIT row.
		menu.bsInput.mouseMoved(new MouseEvent(SOURCE, MouseEvent.MOUSE_MOVED, 0, 0, 100, 255, 0, false));
		frames(menu, 1);
		assertEquals(colourOf(menu, "img/menu1.png"), screenAt(70, 70), "the EXIT caption replaces it");

		// A real engine runs on its own thread because start runs its loop until the end; bsInput
		// stays null until start has made it.
		CyOnBreakStart engine = new CyOnBreakStart();
		Thread run = new Thread(engine::start);
		run.start();
		for (int i = 0; i < 200 && run.isAlive(); i++) {
			if (engine.bsInput != null) {
				engine.bsInput.keyPressed(new KeyEvent(SOURCE, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_SPACE, KeyEvent.CHAR_UNDEFINED));
				engine.bsInput.mousePressed(new MouseEvent(SOURCE, MouseEvent.MOUSE_PRESSED, 0, 0, 100, 255, 1, false, MouseEvent.BUTTON1));
			}
			run.join(100);
		}
		assertFalse(run.isAlive(), "Exit ends the engine");
		// The loop clears nextGameID to -1 before it runs each object, so -1 means no object named
		// a next one.
		assertEquals(-1, engine.nextGameID);
	}

	@Test
	void theNextButtonCyclesTheManualPages() {
		GameObject menu = menu(engine());
		click(menu, 100, 200);
		frames(menu, 90);
		String[] pages = { "img/bonus11.png", "img/bonus21.png", "img/bonus26.png", "img/bonus11.png" };
		for (String page : pages) {
			assertEquals(colourOf(menu, page), screenAt(290, 55));
			// The next button at (600, 440) cycles three pages and wraps to the first.
			click(menu, 600, 440);
		}
	}

	@Test
	void aChosenPackIsPlayedFromItsLevelFile() throws Exception {
		CyOnBreakStart engine = engine();
		List<String> opened = new CopyOnWriteArrayList<>();
		// Records every path the engine opens; a CopyOnWriteArrayList because the watcher thread
		// reads it.
		engine.bsIO = new IO(engine.getClass()) {
			public InputStream getStream(String path) {
				opened.add(path);
				return super.getStream(path);
			}
		};
		GameObject menu = menu(engine);
		click(menu, 100, 145);
		assertTrue(opened.contains("levels/pack.xml"));
		frames(menu, 90);
		for (int y = 65; y <= 225; y += 40) {
			assertEquals(colourOf(menu, "img/packmenu.png"), screenAt(600, y), "five pack rows");
		}
		click(menu, 300, 65);
		click(menu, 260, 440);
		click(menu, 300, 145);
		// Started before the click; once pack3.txt has been opened, or after about ten seconds,
		// engine.finish sets the flag that ends any GameObject start loop.
		Thread watch = new Thread(() -> {
			for (int i = 0; i < 100 && !opened.contains("levels/pack3.txt"); i++) {
				try {
					Thread.sleep(100);
				} catch (InterruptedException e) {
					return;
				}
			}
			engine.finish();
		});
		watch.start();
		click(menu, 410, 440);
		frames(menu, 90);
		watch.join();
		assertTrue(opened.contains("levels/pack3.txt"), "the third pack, chosen after Back");
		assertFalse(opened.contains("levels/pack1.txt"));
	}
}
