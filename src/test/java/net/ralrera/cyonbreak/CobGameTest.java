/*
 * Plays pack1 through the Play helpers: launching and pausing the ball, breaking a brick, losing a
 * ball, clearing levels, saving a high score and ending the game. High-score entry rewrites
 * pack.xml on disk, so the constructor keeps its bytes and restorePackXml writes them back after
 * each test. JUnit makes a new instance for each test, so the copy is taken fresh each time.
 */
package net.ralrera.cyonbreak;

import static net.ralrera.cyonbreak.Play.*;
import static org.junit.jupiter.api.Assertions.*;

import com.golden.gamedev.object.Sprite;

import java.awt.event.KeyEvent;
import java.nio.file.Files;
import java.nio.file.Path;

import net.ralrera.cyonbreak.objects.Ball;
import net.ralrera.cyonbreak.objects.Brick;
import net.ralrera.cyonbreak.objects.Transporter;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class CobGameTest {
	static final Path PACK_XML = Path.of("net/ralrera/cyonbreak/levels/pack.xml");
	private final byte[] packXml;

	CobGameTest() throws Exception {
		packXml = Files.readAllBytes(PACK_XML);
	}

	@AfterEach
	void restorePackXml() throws Exception {
		Files.write(PACK_XML, packXml);
	}

	/** A game of the pack whose first level the transporter has built, with the bat's ball glued. */
	static CobGame builtGame(CyOnBreakStart engine, String pack) {
		// Five frames bring the transporter, the click starts it, and sixty frames let it build
		// the twelve bricks of the first level.
		CobGame game = new CobGame(engine, pack);
		game.initResources();
		frames(game, 5);
		click(game, 320, 300);
		frames(game, 60);
		return game;
	}

	static Ball ball(CobGame game) {
		return (Ball) game.balls.getSprites()[0];
	}

	/** Breaks every brick, hard ones included, and waits for the next level's transporter. */
	static void clearLevel(CobGame game) {
		for (int i = 0; i < game.bricks.getSize(); i++) {
			Brick brick = (Brick) game.bricks.getSprites()[i];
			// hardHit comes first because a type 20 brick survives plain hits.
			brick.hardHit();
			brick.hit();
		}
		// Waits up to 400 frames for the level to be flagged done, then clicks until the flag
		// clears, each click running one frame.
		for (int i = 0; i < 400 && !game.waitForNextLevel; i++) {
			frames(game, 1);
		}
		for (int i = 0; i < 400 && game.waitForNextLevel; i++) {
			click(game, 320, 300);
		}
	}

	@Test
	void theBallIsLaunchedBreaksABrickAndALostBallCostsALife() {
		CyOnBreakStart engine = engine();
		CobGame game = new CobGame(engine, "pack1");
		game.initResources();
		frames(game, 5);
		assertTrue(game.misc.getSprites()[0] instanceof Transporter);
		assertEquals(0, game.numberOfBricks);
		click(game, 320, 300);
		frames(game, 60);
		assertEquals(12, game.numberOfBricks, "the first level of pack1");
		assertEquals(1, game.activeBalls);

		Ball ball = ball(game);
		frames(game, 3);
		assertEquals(415, ball.getY(), "glued to the bat");
		click(game, 320, 300);
		frames(game, 1);
		double y = ball.getY();
		assertTrue(y < 415);
		key(game, KeyEvent.VK_P);
		frames(game, 5);
		assertEquals(y, ball.getY(), "paused");
		click(game, 320, 300);
		frames(game, 1);
		assertTrue(ball.getY() < y, "a click resumes");

		// Polls up to 100 frames until the ball scores; an angle between 90 and 270 means it now
		// heads down.
		for (int i = 0; i < 100 && game.playerScore == 0; i++) {
			frames(game, 1);
		}
		assertEquals(10, game.playerScore);
		assertEquals(11, game.numberOfBricks);
		assertTrue(ball.getAngle() > 90 && ball.getAngle() < 270, "bounced down off the brick");

		// Y 470 lies near the 480 px bottom, so the ball is lost within three frames; 160 frames
		// then give the new bat time to rise.
		ball.setLocation(600, 470);
		frames(game, 3);
		assertEquals(4, game.playerLife);
		assertEquals(0, game.activeBalls);
		frames(game, 160);
		assertEquals(1, game.activeBalls, "a new bat rose with a new ball");
	}

	@Test
	void aClearedLevelBuildsTheNextAndEscapeReturnsToTheMenu() {
		CyOnBreakStart engine = engine();
		CobGame game = builtGame(engine, "pack1");
		clearLevel(game);
		assertEquals(16, game.numberOfBricks, "the second level of pack1, without its type 20 bricks");
		assertEquals(0, engine.nextGameID);
		key(game, KeyEvent.VK_ESCAPE);
		assertEquals(CyOnBreakStart.GAME_MENU, engine.nextGameID);
	}

	@Test
	void aHighScoreAfterTheLastLevelAsksForANameAndSavesIt() throws Exception {
		CyOnBreakStart engine = engine();
		CobGame game = builtGame(engine, "pack1");
		clearLevel(game);
		clearLevel(game);
		// Two clears finish both levels of pack1; 200 frames later the result screen shows.
		game.playerScore = 1000;
		frames(game, 200);
		assertEquals("CONGRATULATION", game.line1);

		key(game, KeyEvent.VK_ENTER);
		assertArrayEquals(packXml, Files.readAllBytes(PACK_XML), "no name typed, nothing saved");
		assertEquals(0, engine.nextGameID, "the name entry stays open");
		// The keys type ZED: the space adds no letter and Backspace removes the X, as the saved
		// name shows.
		for (int code : new int[] { KeyEvent.VK_Z, KeyEvent.VK_SPACE, KeyEvent.VK_E, KeyEvent.VK_X, KeyEvent.VK_BACK_SPACE, KeyEvent.VK_D }) {
			key(game, code);
		}
		key(game, KeyEvent.VK_ENTER);
		assertEquals(CyOnBreakStart.GAME_MENU, engine.nextGameID);
		String saved = new String(Files.readAllBytes(PACK_XML));
		// (?s) lets . cross line breaks; the new 1000 comes first and the two best older scores
		// follow.
		assertTrue(saved.matches("(?s).*<points>1000</points> <player>ZED</player>.*"
				+ "<points>500</points> <player>ANNA</player>.*<points>300</points> <player>BEN</player>.*PYRAMID.*"), saved);
	}

	@Test
	void withNoLivesLeftALowScoreEndsTheGameWithoutNameEntry() throws Exception {
		CyOnBreakStart engine = engine();
		CobGame game = builtGame(engine, "pack1");
		game.playerLife = 1;
		ball(game).setBallGo();
		// Angle 180 points straight down, so the ball leaves the field and the last life is lost.
		ball(game).setAngle(180);
		ball(game).setLocation(600, 470);
		frames(game, 3);
		assertEquals(0, game.playerLife);
		frames(game, 200);
		assertEquals("GAME OVER", game.line1);
		assertEquals(CyOnBreakStart.GAME_MENU, engine.nextGameID);
		assertArrayEquals(packXml, Files.readAllBytes(PACK_XML));
	}
}
