/*
 * Places a shield brick at y 465 that lives for a fixed number of updates. Two updates after it
 * appears, it spawns one neighbour 40 pixels to its left, so the bricks spread leftward into a
 * row.
 */
package net.ralrera.cyonbreak.objects;

import com.golden.gamedev.object.Sprite;

import net.ralrera.cyonbreak.CobGame;

public class ShieldBrick extends Sprite
{
	private CobGame owner;
	private double posX = 0;
	private boolean hasCreatNext = false;
	/**
	 * The counter starts at 2002, so the spawn check at 2000 fires on the second update and
	 * removal follows after 2002 updates.
	 */
	private int counter = (500 * 4)  + 2;
	//========================================
	//constructor
	//========================================
	public ShieldBrick(CobGame newOwner, double x)
	{
		owner = newOwner;
		setImage(owner.getImage("img/shieldbrick.png"));
		posX = x;
		setLocation(posX, 465);
	}
	//========================================
	//update method 
	//========================================
	public void update(long elapsedTime)
	{
		//count down the lifetime
		counter--;

		// hasCreatNext limits each brick to one spawn, and a brick placed at x 0 ends the chain.
		if(!hasCreatNext && counter == 2000)
		{
			//creat only one new brick 
			if(posX != 0)
			{
				hasCreatNext = true;
				owner.shieldBrick.add(new ShieldBrick(owner, getX() - 40));
			}
			else
			{
				hasCreatNext = true;
			}
		}

		if(counter == 0)
		{
			setActive(false);
		}
	}
	//========================================
	//set counter of the brick
	//========================================
	public void setCounter(int time)
	{
		counter = time;
	}
}
