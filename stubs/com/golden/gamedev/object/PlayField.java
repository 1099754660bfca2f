/*
 * Stand-in for the 2D game engine the game was written for, written from the game's own calls.
 * It is not that engine: only what the game uses, drawn with plain Java2D.
 */
package com.golden.gamedev.object;

import com.golden.gamedev.object.collision.CollisionCheck;
import com.golden.gamedev.object.collision.CollisionGroup;

import java.awt.Graphics2D;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/** A background, sprite groups in order, and the collision groups between them. */
public class PlayField {

	private final Background background;
	private final List<SpriteGroup> groups = new ArrayList<>();
	private final List<Object[]> collisions = new ArrayList<>();

	public PlayField(Background background) {
		this.background = background;
	}

	public SpriteGroup addGroup(SpriteGroup group) {
		groups.add(group);
		return group;
	}

	public void addCollisionGroup(SpriteGroup group1, SpriteGroup group2, CollisionGroup collision) {
		collisions.add(new Object[] { group1, group2, collision });
	}

	/** Notes where every sprite stands, updates the groups, then runs the collision groups. */
	public void update(long elapsedTime) {
		Map<Sprite, Point2D> before = new IdentityHashMap<>();
		for (SpriteGroup group : groups) {
			for (int i = 0; i < group.getSize(); i++) {
				Sprite s = group.getSprites()[i];
				before.put(s, new Point2D.Double(s.getX(), s.getY()));
			}
		}
		for (SpriteGroup group : groups) {
			group.update(elapsedTime);
		}
		for (Object[] c : collisions) {
			CollisionCheck.run((CollisionGroup) c[2], (SpriteGroup) c[0], (SpriteGroup) c[1], before);
		}
	}

	public void render(Graphics2D g) {
		background.render(g);
		for (SpriteGroup group : groups) {
			group.render(g);
		}
	}
}
