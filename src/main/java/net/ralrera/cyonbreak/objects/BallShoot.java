/*
 * Moves a small laser shot in a straight line at speed 0.2 along its given angle. Ball adds one to
 * the owner's laser group every 20 updates.
 */
package net.ralrera.cyonbreak.objects;

import com.golden.gamedev.object.Sprite;

import net.ralrera.cyonbreak.CobGame;

public class BallShoot extends Sprite
{
	private CobGame owner;
	private int angle;
	//========================================
	//constructor
	//========================================
	public BallShoot(CobGame newOwner, double x, double y, int newAngle)
	{
		owner = newOwner;
		angle = newAngle;
		setImage(owner.getImage("img/balllaser.png"));
		setLocation(x, y);
	}
	//========================================
	//update method
	//========================================
	public void update(long elapsedTime)
	{
		setMovement(.2, angle);
		updateMovement(elapsedTime);
		// A 10 pixel margin lets a shot fully leave the top and left edges before it is removed.
		if(getX() > 640 || getX() < -10 || getY() > 480 || getY() < -10)
		{
			setActive(false);
		}
	}
}
