package net.ralrera.cyonbreak.objects;

import com.golden.gamedev.object.Sprite;

import java.awt.image.BufferedImage;
import java.util.Random;

import net.ralrera.cyonbreak.CobGame;

/**
 * Brick placed on a grid of 32x16 px cells, e.g. cell (3,5) sits at (96,80).
 */
public class Brick extends Sprite
{
	//class reference variable
	CobGame owner;
	//set it the brick isn't empty
	private boolean isBonusBrick = false;
	//the value to identify the brick
	private int type;
	//the position
	private double posX;
	private double posY;
	//the brick power
	private int brickPower = 1;
	//the image array for the power brick
	BufferedImage[] brickImg;
	//for move bricks around
	private boolean leaveLevel = false;
	private boolean buildLevel = true;
	//========================================
	//constructor
	//========================================
	public Brick(CobGame newOwner, int newType, double newPosX, double newPosY, boolean bonusBrick, boolean creatDirect)
	{
		owner = newOwner;
		//get the position on the screen
		posX = newPosX;
		posY = newPosY;
		//set if the brick is empty
		isBonusBrick = bonusBrick;
		//set the brick type
		type = newType;
		//set image for power brick
		if(type == 18)
		{
			brickPower = 2;
			brickImg = owner.getImages("img/brick" + type + ".png", 2 ,1);
		}
		else if(type == 19)
		{
			brickPower = 3;
			brickImg = owner.getImages("img/brick" + type + ".png", 3 ,1);
		}
		else
		{
			brickImg = owner.getImages("img/brick" + type + ".png", 1 ,1);
		}
		//set image
		setImage(brickImg[brickPower - 1]);
		//if not a special brick then increase the brick counter
		if(type == 20)
		{
			//set here the power to not dependen forom value 1
			brickPower = 50;
		}
		else
		{
			//increase the count of bricks
			owner.numberOfBricks++;
		}
		//set location to start or normal
		if(creatDirect)
		{
			setLocation(posX * 32, posY * 16);
		}
		else
		{
			// A brick built later starts at y 28 and drops into place in update.
			setLocation(posX * 32, 28);
		}
	}
	//========================================
	//standard update method
	//========================================
	public void update(long elapsedTime)
	{
		if(leaveLevel)
		{
			//move away
			if(posX > 9)
			{
				// Bricks right of column 9 drift right and the others drift left. The vertical
				// step is posY - 10, so rows above 10 rise, rows below fall, and row 10 moves
				// flat.
				move(2, posY - 10);
			}
			else
			{
				move(-2, posY - 10);
			}
			//dispose brick when its out of border
			if(getX() > 660 || getX() < -20 || getY() > 500 || getY() < -20)
			{
				setActive(false);
			}
		}
		// Drops 2 px per update. Once owner.waitForNextLevel is false it snaps to its grid cell,
		// skipping any drop that is left.
		if(buildLevel)
		{
			//build level
			if(getY() < posY * 16)
			{
				move(0, 2);
			}
			//set brick to its position
			if(!owner.waitForNextLevel)
			{
				setLocation(posX * 32, posY * 16);
				buildLevel = false;
			}
		}
		else
		{
			buildLevel = false;
		}
	}
	//========================================
	//leave level method
	//========================================
	public void leaveLevel()
	{
		leaveLevel = true;
	}
	//========================================
	//creat Extra method
	//========================================
	private void creatExtra()
	{
		//variable to select the extra
		Random random = new Random();
		int bonus = 1;
		int bonusSelect = 0;
		//create the bonus
		//select bonus class 
		int bonusGroup = random.nextInt(7);

		//create goodbonus
		if(bonusGroup >= 4)
		{	
			// Of 15 outcomes, 27, 21, 22, 23, 26 and 29 get two each, and 25, 24 and 28 get one
			// each.
			bonusSelect = random.nextInt(15);
			if(bonusSelect >= 13)
			{
				//remove states
				bonus = 27;
			}
			else if(bonusSelect >= 11)
			{
				//expand bat
				bonus = 21;
			}
			else if(bonusSelect >= 9)
			{
				//ball slow down
				bonus = 22;
			}	
			else if(bonusSelect >= 7)
			{
				//magnet bat
				bonus = 23;
			}	
			else if(bonusSelect == 6)
			{
				//laser ball
				bonus = 25;
			}
			else if(bonusSelect == 5)
			{
				//laser cannon
				bonus = 24;
			}
			else if(bonusSelect == 4)
			{
				//spaceminer
				bonus = 28;
			}
			else if(bonusSelect >= 2)
			{
				//+150 points
				bonus = 26;
			}
			else if(bonusSelect >= 0)
			{
				//multiball
				bonus = 29;
			}
		}
		//create rare bonus
		else if(bonusGroup == 3)
		{
			// Half of the outcomes give 72, a third give 73, and a sixth give 71.
			bonusSelect = random.nextInt(6);
			if(bonusSelect >= 3)
			{
				//ball saver
				bonus = 72;
			}
			else if(bonusSelect >= 1)
			{
				//mega ball
				bonus = 73;
			}
			else if(bonusSelect == 0)
			{
				//extra life
				bonus = 71;
			}
		}
		//create bad bonus
		else
		{
			//shrink bat, lose life or ball speed up
			bonus = 11 + random.nextInt(3);
		}

		// Spawns at the brick's grid cell, not at its current sprite position.
		owner.extras.add(new Bonus(owner, bonus, posX * 32, posY * 16));
	}
	//========================================
	//hit method for hard bricks 
	//========================================
	public void hardHit()
	{
		// The next hit then destroys any brick, including type 20.
		brickPower = 1;
	}

	//========================================
	//hit method
	//========================================
	public void hit()
	{
		// Destruction happens only when power reaches exactly 0.
		brickPower--;
		if(brickPower == 0)
		{
			owner.playSound("sounds/brickdest2.wav");
			//creat from bonus brick an extra
			if(isBonusBrick)
			{
				creatExtra();
			}
			//decrese the count of the bricks
			if(type != 20)
			{
				owner.numberOfBricks--;
			}
			//creat particels
			owner.misc.add(new Particel(owner, getX(), getY(),getWidth(), getHeight(), true, 30));
			// Five particles fan out from about 30 to 290 degrees, and Particel adds up to 19
			// degrees to each.
			owner.misc.add(new Particel(owner, getX(), getY(),getWidth(), getHeight(), true, 170));
			owner.misc.add(new Particel(owner, getX(), getY(),getWidth(), getHeight(), true, 190));
			owner.misc.add(new Particel(owner, getX(), getY(),getWidth(), getHeight(), true, 250));
			owner.misc.add(new Particel(owner, getX(), getY(),getWidth(), getHeight(), true, 290));
			//increse the score
			owner.addScore(10);
			//kill the brick
			setActive(false);
		}
		else if(type == 18 || type == 19)
		{
			//change image
			setImage(brickImg[brickPower - 1]);
		}
	}
}
