package net.ralrera.cyonbreak.objects;

import com.golden.gamedev.object.Sprite;

import net.ralrera.cyonbreak.CobGame;

/**
 * Bat shot moving 12 px up per update, not scaled by time. It is removed past y -60, once it has
 * fully left the view.
 */
public class Laser extends Sprite
{
	//the reference to the main class
	private CobGame owner;
	//=============================================
	//constructor 
	//=============================================
	public Laser(CobGame newOwner, double x, double y)
	{
		//set the owner
		owner = newOwner;
		//set laser image
		setImage(owner.getImage("img/laser.png"));
		//set position
		setLocation(x, y);
	}
	//=============================================
	//update method
	//=============================================
	public void update(long elapsedTime)
	{
		//move laser
		move(0, -12);
		//dispose the laser when ist move out of the view
		if(getY() < -60)
		{
			setActive(false);
		}
	}
}
