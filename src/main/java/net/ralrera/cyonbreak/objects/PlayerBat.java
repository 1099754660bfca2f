package net.ralrera.cyonbreak.objects;

import com.golden.gamedev.object.Sprite;
import com.golden.gamedev.util.ImageUtil;

import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import net.ralrera.cyonbreak.CobGame;

/**
 * Bat follows the mouse X. Its length animates toward newLenght, and the end caps are drawn
 * outside the stretched middle image.
 */
public class PlayerBat extends Sprite
{
	//the reference to the main class
	private CobGame owner; 
	private BufferedImage left;
	private BufferedImage right;
	private BufferedImage leftLaser;
	private BufferedImage rightLaser;
	private BufferedImage middelAdhesive;
	private BufferedImage middelnormal;
	private BufferedImage middel;
	//set ORIGINAL_WIDTH to 80
	private static final int  ORIGINAL_WIDTH = 80;
	private double currentLenght = ORIGINAL_WIDTH;
	private double newLenght = ORIGINAL_WIDTH;
	private int shootCounter = 0;
	//calculate the bounce
	//150 / (width + 20), for width 80 this is 1.5
	private double bounceMultipel = 1.5;
	//to fit the bat
	private int posLeftSide = 12;
	private int posRightSide = 3;
	//set if is a new bat
	private boolean newBat = true;
	//set if the bat active
	public boolean batActive = false;
	//set if its a adhesiv bat
	public boolean isAdhesive = false;
	//set if ist a laser bat
	public boolean isLaser = false;
	//set the position
	public int posY = 430;
	//========================================
	//constructor
	//========================================
	public PlayerBat(CobGame newOwner)
	{
		owner = newOwner;
		middelnormal = owner.getImage("img/batmiddel.png");
		left = owner.getImage("img/batleft.png");
		right = owner.getImage("img/batright.png");
		leftLaser = owner.getImage("img/batleftlaser.png");
		rightLaser = owner.getImage("img/batrightlaser.png");
		middelAdhesive = owner.getImage("img/batmiddelgu.png");

		middel = middelnormal;

		//set location
		setLocation(300, 480);
		setImage(middel);
	}
	//========================================
	//standard update method 
	//========================================
	public void update(long elapsedTime)
	{
		//is the bat new, move it in from below
		if(!newBat)
		{
			//set the new location 
			setLocation(owner.getMouseX() - getWidth() / 2, posY);
			//keep the bat in border range
			if(getX() < 0)
			{
				// Clamped to 0..640 minus currentLenght, so the whole bat stays in view.
				setLocation(0, posY);
			}
			if(getX() > 640 - currentLenght)
			{
				setLocation(640 - currentLenght, posY);
			}
			//change size
			if(newLenght > currentLenght)
			{
				// The length moves 5 px per update. Targets differ by 25 or 50, so it lands
				// exactly on them. bounceMultipel follows, e.g. length 130 gives 1.0.
				currentLenght += 5;
				bounceMultipel = 150 / (currentLenght + 20);
			}
			else if(newLenght < currentLenght)
			{
				currentLenght -= 5;
				bounceMultipel = 150 / (currentLenght + 20);	
			}
			//if change the size of the bat resize the image
			setImage(ImageUtil.resize(middel, (int)Math.round(currentLenght), middel.getHeight()));

			if(isLaser)
			{
				shootCounter++;
				// Two shots, one near each end, at most once per 11 updates while the button is
				// pressed.
				if(owner.bsInput.isMousePressed(MouseEvent.BUTTON1) && shootCounter > 10)
				{
					shootCounter = 0;
					//fire
					owner.playSound("sounds/shoot.wav"); 
					owner.laser.add(new Laser(owner, getX() + 7, posY - 13));
					owner.laser.add(new Laser(owner, getX() + currentLenght - 12, posY - 13));
				}
			}
		}
		else
		{
			// A new bat rises 1 px per update from y 480 to 430, which takes 50 updates. It is
			// then activated, spawning a glued ball, unless the game is waiting for the next
			// level.
			if(getY() > posY)
			{
				move(0, -1);
			}
			else
			{
				newBat = false;
				if(!owner.waitForNextLevel)
				{
					setBatActiv();
				}

			}
		}
		//if no ball is in play and the bat is active
		if(batActive && owner.activeBalls <= 0)
		{
			// Losing every ball while active destroys the bat.
			loseAllBalls();
		}
	}
	//========================================
	//increase the lenght
	//========================================
	public void increasLenght()
	{
		// Lengths run 55, 80, 130, 180; 180 cannot grow further. A call made mid-resize builds on
		// the in-between length, e.g. 100 gives 150.
		if(currentLenght == ORIGINAL_WIDTH - 25)
		{
			newLenght = currentLenght + 25;

		}
		else if(currentLenght < ORIGINAL_WIDTH * 2)
		{
			newLenght = currentLenght + 50;
		}
	}
	//========================================
	//decrease the lenght
	//========================================
	public void decreasLenght()
	{
		// 180 goes to 130, 130 to 80, 80 to 55, and 55 stays.
		if(currentLenght > ORIGINAL_WIDTH)
		{
			newLenght = currentLenght - 50;

		}
		else if(currentLenght == ORIGINAL_WIDTH)
		{
			newLenght = currentLenght - 25;
		}
	}
	//========================================
	//set adhesivbat
	//========================================
	public void setAdhesive()
	{
		isAdhesive = true;
		middel = middelAdhesive;
	}
	//========================================
	//set laser bat
	//========================================
	public void setLaser()
	{
		isLaser = true;
	}
	//========================================
	//set normal bat
	//========================================
	public void setNormal()
	{
		isAdhesive = false;
		isLaser = false;
		middel = middelnormal;
		newLenght = ORIGINAL_WIDTH;
	}
	//========================================
	//calculate the angle the ball bounce
	//========================================
	public int callculateAngle(double ballx, int angle)
	{
		// Only falling balls (90..270 exclusive) are redirected. Example at width 80 (multiplier
		// 1.5): contact 0 or less gives 285, contact 60 gives 375, wrapped to 15, and contact 100
		// gives 75.
		if(angle > 90 && angle < 270)
		{
			int newAngle = 0;
			//create here angle if the angle is a proper counter angle
			double contactPoint = ballx + 20 - getX();
			if(contactPoint <= 0)
			{
				newAngle = 285;
			}
			else
			{
				newAngle = (int)(285 + Math.round(contactPoint * bounceMultipel));
				//keep the angle below 360
				if(newAngle >= 360)
				{
					newAngle -= 360;
				}
			}
			return newAngle;
		}
		else
		{
			return angle;
		}
	}
	//========================================
	//render method
	//========================================
	public void render(Graphics2D g)
	{
		super.render(g);
		//draw borders around
		if(!isLaser)
		{
			// Laser end caps are drawn 13 px up instead of 5.
			g.drawImage(right, (int)Math.round(getX() - posRightSide), (int)getY() - 5, null);
			g.drawImage(left, (int)Math.round(getX() + getWidth() - posLeftSide), (int)getY() - 5, null);
		}
		else
		{
			g.drawImage(rightLaser, (int)Math.round(getX() - posRightSide), (int)getY() - 13, 	null);
			g.drawImage(leftLaser, (int)Math.round(getX() + getWidth() - posLeftSide), (int)getY() - 13, 	null);
		}
	}

	//========================================
	//lose all balls method 
	//========================================
	public void loseAllBalls()
	{
		// Costs a life and sets owner.batDestroyd. The explosion is centred on the bat.
		owner.playerLife--;
		owner.playSound("sounds/explo.wav");
		owner.misc.add(new Exp(owner, getX() + (currentLenght / 2), getY(), "bat"));
		owner.batDestroyd = true;
		setActive(false);
	}
	//========================================
	//set bat unactve
	//========================================
	public void setBatDisactiv()
	{
		batActive = false;
	}
	//========================================
	//set bat activ
	//========================================
	public void setBatActiv()
	{
		// The starting ball leaves at angle 15, glued 10 px from the bat's left edge.
		owner.balls.add(new Ball(owner, 15, 10, true));
		batActive = true;
	}
}
