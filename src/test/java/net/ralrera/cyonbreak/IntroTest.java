/*
 * Runs the intro screen without the engine loop: after 30 frames it still fades, a Space key then
 * picks the menu, and a fresh intro skips on a left click.
 */
package net.ralrera.cyonbreak;

import static net.ralrera.cyonbreak.Play.*;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.golden.gamedev.GameObject;

import java.awt.event.KeyEvent;

import org.junit.jupiter.api.Test;

class IntroTest {

	@Test
	void aKeyOrALeftClickSkipsTheIntroToTheMenu() {
		CyOnBreakStart engine = engine();
		GameObject intro = engine.getGame(CyOnBreakStart.GAME_INTRO);
		intro.initResources();
		frames(intro, 30);
		assertEquals(0, engine.nextGameID, "the logo still fades");
		key(intro, KeyEvent.VK_SPACE);
		assertEquals(CyOnBreakStart.GAME_MENU, engine.nextGameID);

		// Reset so the second check cannot pass on the first.
		engine.nextGameID = 0;
		intro = engine.getGame(CyOnBreakStart.GAME_INTRO);
		intro.initResources();
		click(intro, 5, 5);
		assertEquals(CyOnBreakStart.GAME_MENU, engine.nextGameID);
	}
}
