/*
 * Breaks the bonus brick of pack1's first level, then applies bonus codes one after another
 * through setBonusEffect and checks what each one changes. Every step shares one game, bat and
 * ball, so each check depends on the effects set before it.
 */
package net.ralrera.cyonbreak;

import static net.ralrera.cyonbreak.Play.*;
import static org.junit.jupiter.api.Assertions.*;

import com.golden.gamedev.object.SpriteGroup;

import net.ralrera.cyonbreak.objects.Ball;
import net.ralrera.cyonbreak.objects.BallShoot;
import net.ralrera.cyonbreak.objects.Bonus;
import net.ralrera.cyonbreak.objects.Brick;
import net.ralrera.cyonbreak.objects.PlayerBat;
import net.ralrera.cyonbreak.objects.SpaceMiner;

import org.junit.jupiter.api.Test;

class BonusTest {

	static boolean holds(SpriteGroup group, Class<?> type) {
		for (int i = 0; i < group.getSize(); i++) {
			if (type.isInstance(group.getSprites()[i])) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Measures how far the ball moves in one 20 ms frame; 6 px here is 0.3 px per ms.
	 */
	static double step(Ball ball, CobGame game) {
		double x = ball.getX(), y = ball.getY();
		frames(game, 1);
		return Math.hypot(ball.getX() - x, ball.getY() - y);
	}

	@Test
	void bonusBricksDropExtrasAndEachEffectChangesWhatItSays() {
		CobGame game = CobGameTest.builtGame(engine(), "pack1");
		PlayerBat bat = game.playerBat;
		Ball ball = CobGameTest.ball(game);

		for (int i = 0; i < game.bricks.getSize(); i++) {
			Brick brick = (Brick) game.bricks.getSprites()[i];
			// Column 6 starts at x 192, as columns are 32 px wide.
			if (brick.getX() == 6 * 32) {
				brick.hit();
			}
		}
		assertEquals(1, game.extras.getSize(), "the bonus brick in column 6 drops an extra");
		// Placed 20 px into the bat at y 422, a type 26 extra is caught within one frame, giving
		// 10 for the brick plus 150.
		game.extras.add(new Bonus(game, 26, bat.getX() + 20, 422));
		frames(game, 1);
		assertEquals(10 + 150, game.playerScore, "caught by the bat");
		assertEquals(1, game.activeBonus);

		game.setBonusEffect(11);
		frames(game, 5);
		assertEquals(55, bat.getWidth());
		game.setBonusEffect(21);
		frames(game, 5);
		assertEquals(80, bat.getWidth());

		// Code 12 takes a life but stops at one; 71 adds one.
		game.setBonusEffect(12);
		assertEquals(4, game.playerLife);
		game.playerLife = 1;
		game.setBonusEffect(12);
		assertEquals(1, game.playerLife, "never the last life");
		game.setBonusEffect(71);
		assertEquals(2, game.playerLife);

		game.setBonusEffect(23);
		game.setBonusEffect(24);
		game.setBonusEffect(73);
		assertTrue(bat.isAdhesive && bat.isLaser && ball.getMegaBall());
		// Forty frames let the shield row grow to sixteen bricks, the last at x 0.
		game.setBonusEffect(72);
		frames(game, 40);
		assertEquals(16, game.shieldBrick.getSize(), "the ball saver reaches from 600 to 0");
		assertEquals(0, game.shieldBrick.getSprites()[15].getX());
		click(game, 320, 300);
		assertEquals(2, game.laser.getSize(), "the laser cannon fires from both ends");
		game.setBonusEffect(27);
		frames(game, 10);
		assertFalse(bat.isAdhesive || bat.isLaser || ball.getMegaBall());
		assertEquals(0, game.shieldBrick.getSize());

		game.setBonusEffect(29);
		assertEquals(3, game.balls.getSize());
		// The click launches the ball at 6 px per frame; 13 raises that by one, and two 22s bring
		// it down to 5.
		click(game, 320, 300);
		assertEquals(6, step(ball, game), 1e-6);
		game.setBonusEffect(13);
		assertEquals(7, step(ball, game), 1e-6);
		game.setBonusEffect(22);
		game.setBonusEffect(22);
		assertEquals(5, step(ball, game), 1e-6);

		game.setBonusEffect(25);
		frames(game, 20);
		assertTrue(holds(game.laser, BallShoot.class), "the laser ball shoots");

		game.setBonusEffect(28);
		assertTrue(holds(game.misc, SpaceMiner.class));
		// Waits at most 300 frames, six seconds of game time, for the first mine.
		for (int i = 0; i < 300 && game.mines.getSize() == 0; i++) {
			frames(game, 1);
		}
		assertTrue(game.mines.getSize() > 0, "the space miner drops mines");
	}
}
