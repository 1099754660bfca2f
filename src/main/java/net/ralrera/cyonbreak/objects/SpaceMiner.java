/*
 * Drives an enemy that descends into the field, patrols sideways and drops mines into the owner's
 * mines group. It keeps doing this until leaveLevel sends it back up and off the top.
 */
package net.ralrera.cyonbreak.objects;

import com.golden.gamedev.object.Sprite;

import java.util.Random;

import net.ralrera.cyonbreak.CobGame;

public class SpaceMiner extends Sprite
{
	private CobGame owner; 
	private int counter = 100;
	/**
	 * While this is set the miner moves right by 2 pixels per update. It flips direction at x 563
	 * and at x 0.
	 */
	private boolean moveLeft = true;
	private boolean leaveLevel = false;
	//========================================
	//constructor
	//========================================
	public SpaceMiner(CobGame newOwner)
	{
		owner = newOwner;

		setImage(owner.getImage("img/spaceminer.png"));
		setLocation(280, -20);
	}
	//========================================
	//update method
	//========================================
	public void update(long elapsedTime)
	{
		if(!leaveLevel)
		{
			//move in the playfield
			if(getY() < 10)
			{
				move(0,1);
			}
			else
			{
				if(moveLeft)
				{
					move(2,0);
					if(getX() >= 563)
					{
						moveLeft = false;
					}
				}
				else
				{
					move(-2,0);
					if(getX() <= 0)
					{
						moveLeft = true;
					}
				}
				//creat the mines
				counter--;

				if(counter <= 0)
				{
					// The mine appears at offset (34, 15) from the miner's corner.
					owner.mines.add(new Mines(owner, getX() + 34, getY() + 15));
					Random random = new Random();
					// The next drop comes after 100, 125, 150, 175 or 200 updates.
					counter = 100 + random.nextInt(5) * 25;
				}
			}
		}
		else
		{
			//move out of border
			move(0,-1);
			if(getY() < -30)
			{
				setActive(false);
			}
		}
	}
	//========================================
	//leave level method
	//========================================
	public void leaveLevel()
	{
		leaveLevel = true;
	}
}
