/*
 * Stand-in for the 2D game engine the game was written for, written from the game's own calls.
 * It is not that engine: only what the game uses, drawn with plain Java2D.
 */
package com.golden.gamedev.object.collision;

import com.golden.gamedev.object.Sprite;

/**
 * Told of each overlapping pair of sprites between two groups. collisionSide says from where s2
 * came: 1 from the left of s1, 2 from the right, 4 from above, 8 from below.
 */
public abstract class CollisionGroup {

	protected boolean pixelPerfectCollision;
	protected int collisionSide;

	Sprite sprite2;
	double oldX2, oldY2;

	public abstract void collided(Sprite s1, Sprite s2);

	/** Puts s2 back where it stood before this frame's update. */
	protected void revertPosition2() {
		sprite2.setLocation(oldX2, oldY2);
	}
}
