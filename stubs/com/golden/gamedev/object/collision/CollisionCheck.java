/*
 * Stand-in for the 2D game engine the game was written for, written from the game's own calls.
 * It is not that engine: only what the game uses, drawn with plain Java2D.
 */
package com.golden.gamedev.object.collision;

import com.golden.gamedev.object.Sprite;
import com.golden.gamedev.object.SpriteGroup;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import java.util.Map;

/** Finds the overlapping pairs of a collision group for PlayField and reports them. */
public class CollisionCheck {

	public static void run(CollisionGroup group, SpriteGroup group1, SpriteGroup group2, Map<Sprite, Point2D> before) {
		for (int i = 0; i < group1.getSize(); i++) {
			Sprite s1 = group1.getSprites()[i];
			for (int j = 0; j < group2.getSize() && s1.isActive(); j++) {
				Sprite s2 = group2.getSprites()[j];
				Rectangle overlap = bounds(s1).intersection(bounds(s2));
				if (!s2.isActive() || overlap.isEmpty()
						|| group.pixelPerfectCollision && !opaqueInBoth(s1, s2, overlap)) {
					continue;
				}
				Point2D old = before.getOrDefault(s2, new Point2D.Double(s2.getX(), s2.getY()));
				group.collisionSide = side(s1, s2, old);
				group.sprite2 = s2;
				group.oldX2 = old.getX();
				group.oldY2 = old.getY();
				group.collided(s1, s2);
			}
		}
	}

	private static Rectangle bounds(Sprite s) {
		return new Rectangle((int) Math.round(s.getX()), (int) Math.round(s.getY()), s.getWidth(), s.getHeight());
	}

	/** Draws both sprites over the overlap and looks for a pixel opaque in both. */
	private static boolean opaqueInBoth(Sprite s1, Sprite s2, Rectangle r) {
		BufferedImage a = mask(s1, r), b = mask(s2, r);
		for (int x = 0; x < r.width; x++) {
			for (int y = 0; y < r.height; y++) {
				if (a.getRGB(x, y) >>> 24 != 0 && b.getRGB(x, y) >>> 24 != 0) {
					return true;
				}
			}
		}
		return false;
	}

	private static BufferedImage mask(Sprite s, Rectangle r) {
		BufferedImage image = new BufferedImage(r.width, r.height, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = image.createGraphics();
		g.setClip(0, 0, r.width, r.height);
		g.translate(-r.x, -r.y);
		s.render(g);
		g.dispose();
		return image;
	}

	/** The side s2 came from: the axis on which it entered s1 last, by its old position. */
	private static int side(Sprite s1, Sprite s2, Point2D old) {
		double left = s1.getX() - (old.getX() + s2.getWidth());
		double right = old.getX() - (s1.getX() + s1.getWidth());
		double above = s1.getY() - (old.getY() + s2.getHeight());
		double below = old.getY() - (s1.getY() + s1.getHeight());
		double entryX = Math.max(left, right) / Math.max(Math.abs(s2.getX() - old.getX()), 1e-6);
		double entryY = Math.max(above, below) / Math.max(Math.abs(s2.getY() - old.getY()), 1e-6);
		if (entryX >= entryY) {
			return left >= right ? 1 : 2;
		}
		return above >= below ? 4 : 8;
	}
}
