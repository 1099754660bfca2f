package net.ralrera.cyonbreak.objects;

import com.golden.gamedev.object.Sprite;

import net.ralrera.cyonbreak.CobGame;

/**
 * A falling pickup. The constructor counts it into owner.activeBonus, and falling below y 480
 * counts it out. Each type needs its own img/bonus<type>.png.
 */
public class Bonus extends Sprite
{
	//the main reference to manipulate the main object
	private CobGame owner;
	//how long the bonus has been visible
	private int counter = 0;
	//the type of the bonus
	private int bonusType;
	//set that the bonus will first move left 
	private boolean moveLeft = true;
	//========================================
	//constructor
	//========================================
	public Bonus(CobGame newOwner, int type, double x, double y)
	{
		owner = newOwner;
		//increse counter
		owner.activeBonus++;
		//set type
		setImage(owner.getImage("img/bonus" + type + ".png"));
		bonusType = type;
		//set location
		setLocation(x, y);
	}
	//========================================
	//update method
	//========================================
	public void update(long elapsedTime)
	{
		//move the bonus
		move(0, 2);

		//kill
		if(getY() > 480)
		{
			owner.activeBonus--;
			setActive(false);
		}
	}
	//========================================
	//bonus type return method
	//========================================
	public int getBonusType()
	{
		return bonusType;
	}
}
