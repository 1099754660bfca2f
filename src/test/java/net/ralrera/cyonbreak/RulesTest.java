/*
 * Tests rules of single pieces, mostly by direct calls: bounce angles, speed limits, the bat's
 * contact angle and length steps, brick hit counts and high-score ranking. writeScore changes
 * pack.xml on disk, so the file is saved for each test and restored after it.
 */
package net.ralrera.cyonbreak;

import static net.ralrera.cyonbreak.Play.*;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;

import javax.xml.parsers.DocumentBuilderFactory;

import net.ralrera.cyonbreak.objects.Ball;
import net.ralrera.cyonbreak.objects.Brick;
import net.ralrera.cyonbreak.objects.PlayerBat;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;

class RulesTest {
	private final byte[] packXml;

	RulesTest() throws Exception {
		packXml = Files.readAllBytes(CobGameTest.PACK_XML);
	}

	@AfterEach
	void restorePackXml() throws Exception {
		Files.write(CobGameTest.PACK_XML, packXml);
	}

	/**
	 * Resources only and no frames, so no level is built and numberOfBricks starts at 0.
	 */
	static CobGame game() {
		CobGame game = new CobGame(engine(), "pack1");
		game.initResources();
		return game;
	}

	static int bounced(Ball ball, int angle, Runnable bounce) {
		ball.setAngle(angle);
		bounce.run();
		return ball.getAngle();
	}

	static double step(Ball ball) {
		ball.setLocation(300, 300);
		ball.update(20);
		return Math.hypot(ball.getX() - 300, ball.getY() - 300);
	}

	@Test
	void ballBouncesMirrorTheAngleAndSpeedStaysBounded() {
		Ball ball = new Ball(game(), 0, 10, false);
		// The top and bottom map an angle a to 180 − a modulo 360 and the sides to 360 − a: 300 at
		// the top gives −120, that is 240. An angle already leaving that wall, such as 120 at the
		// top or 30 at the bottom, stays.
		assertEquals(150, bounced(ball, 30, ball::bounceTop));
		assertEquals(240, bounced(ball, 300, ball::bounceTop));
		assertEquals(120, bounced(ball, 120, ball::bounceTop));
		assertEquals(60, bounced(ball, 120, ball::bounceDown));
		assertEquals(340, bounced(ball, 200, ball::bounceDown));
		assertEquals(30, bounced(ball, 30, ball::bounceDown));
		assertEquals(160, bounced(ball, 200, ball::bounceLeft));
		assertEquals(60, bounced(ball, 300, ball::bounceLeft));
		// Straight 270 comes back as 89, not the 90 that 360 − 270 would give.
		assertEquals(89, bounced(ball, 270, ball::bounceLeft));
		assertEquals(330, bounced(ball, 30, ball::bounceRight));
		assertEquals(240, bounced(ball, 120, ball::bounceRight));

		// Base speed is 6 px per 20 ms frame, 0.3 px/ms; twenty steps up or down reach the bounds
		// the messages name.
		assertEquals(6, step(ball), 1e-6);
		for (int i = 0; i < 20; i++) {
			ball.incSpeed();
		}
		double fastest = step(ball);
		assertTrue(fastest >= 14 && fastest <= 15, "about 0.7 px/ms at most: " + fastest);
		for (int i = 0; i < 20; i++) {
			ball.decSpeed();
		}
		double slowest = step(ball);
		assertTrue(slowest >= 3 && slowest <= 4, "about 0.2 px/ms at least: " + slowest);
	}

	@Test
	void theBatAnglesTheBallByItsContactPointAndStepsItsLength() {
		CobGame game = CobGameTest.builtGame(engine(), "pack1");
		PlayerBat bat = game.playerBat;
		// With the bat at x 100, a falling ball at x 70 leaves at 285, at x 140 at 15, and at x
		// 180 at 75.
		bat.setLocation(100, 430);
		assertEquals(285, bat.callculateAngle(70, 180));
		assertEquals(15, bat.callculateAngle(140, 180));
		assertEquals(75, bat.callculateAngle(180, 120));
		assertEquals(30, bat.callculateAngle(140, 30), "a rising ball keeps its angle");

		// Widths step through 55, 80, 130 and 180 and stay at either end; ten frames after each
		// call let the new width show.
		int[] lengths = { 130, 180, 180 };
		for (int length : lengths) {
			bat.increasLenght();
			frames(game, 10);
			assertEquals(length, bat.getWidth());
		}
		bat.decreasLenght();
		frames(game, 10);
		assertEquals(130, bat.getWidth());
		assertEquals(285 + 60, bat.callculateAngle(bat.getX() + 40, 180), "a longer bat bends less");
		lengths = new int[] { 80, 55, 55 };
		for (int length : lengths) {
			bat.decreasLenght();
			frames(game, 10);
			assertEquals(length, bat.getWidth());
		}
	}

	@Test
	void hardBricksTakeMoreHits() {
		CobGame game = game();
		int[][] typesAndHits = { { 18, 2 }, { 19, 3 } };
		for (int[] typeAndHits : typesAndHits) {
			// Each new counted brick raises numberOfBricks to 1; type 18 falls on the second hit,
			// 19 on the third, and the last hit brings the count back to 0.
			Brick brick = new Brick(game, typeAndHits[0], 5, 5, false, true);
			assertEquals(1, game.numberOfBricks);
			for (int i = 1; i < typeAndHits[1]; i++) {
				brick.hit();
				assertTrue(brick.isActive());
			}
			brick.hit();
			assertFalse(brick.isActive());
			assertEquals(0, game.numberOfBricks);
		}
		Brick brick = new Brick(game, 20, 5, 5, false, true);
		assertEquals(0, game.numberOfBricks, "type 20 does not count to clear a level");
		for (int i = 0; i < 49; i++) {
			brick.hit();
		}
		assertTrue(brick.isActive());
		brick.hardHit();
		brick.hit();
		assertFalse(brick.isActive());
	}

	static String bestOfPack1() throws Exception {
		Element pack = (Element) DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(CobGameTest.PACK_XML.toFile()).getElementsByTagName("levelpack").item(0);
		String best = "";
		for (int i = 0; i < 3; i++) {
			best += pack.getElementsByTagName("points").item(i).getTextContent() + " "
					+ pack.getElementsByTagName("player").item(i).getTextContent() + ";";
		}
		return best;
	}

	@Test
	void aNewScoreTakesItsRankAndPushesTheOthersDown() throws Exception {
		ScoreReadWriter scores = new ScoreReadWriter("pack1", new CobGame(engine(), "pack1"));
		// 101 qualifies and 100 does not, so a score must beat the third best to enter. Each case
		// restores pack.xml first, so it ranks against the same three scores: 500, 300 and 100.
		assertFalse(scores.isNewHighScore(100));
		assertTrue(scores.isNewHighScore(101));
		String[][] cases = { { "600", "600 NEW;500 ANNA;300 BEN;" }, { "400", "500 ANNA;400 NEW;300 BEN;" },
				{ "200", "500 ANNA;300 BEN;200 NEW;" }, { "100", "500 ANNA;300 BEN;100 CARL;" } };
		for (String[] c : cases) {
			restorePackXml();
			scores.writeScore("NEW", Integer.parseInt(c[0]));
			assertEquals(c[1], bestOfPack1(), "score " + c[0]);
		}
	}
}
