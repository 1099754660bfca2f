/*
 * Drops a mine straight down 3 pixels per update and removes it once it falls below the field.
 * SpaceMiner drops these into the owner's mines group.
 */
package net.ralrera.cyonbreak.objects;

import com.golden.gamedev.object.Sprite;

import net.ralrera.cyonbreak.CobGame;

public class Mines extends Sprite
{
	private CobGame owner; 

	//========================================
	//constructor
	//========================================
	public Mines(CobGame newOwner, double x, double y)
	{
		owner = newOwner;

		setImage(owner.getImage("img/mine.png"));
		setLocation(x, y);
	}
	//========================================
	//update method
	//========================================
	public void update(long elapsedTime)
	{
		move(0, 3);
		if(getY() > 480)
		{
			setActive(false);
		}
	}

	//========================================
	//explode when the mine is hit
	//========================================
	public void hit()
	{
		// A hit shows the mine explosion at the mine's position and plays its sound before the
		// mine is removed.
		owner.misc.add(new Exp(owner, getX(), getY(), "mine"));
		owner.playSound("sounds/mine.wav");
		setActive(false);
	}
	
}
