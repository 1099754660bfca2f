package net.ralrera.cyonbreak.objects;

import com.golden.gamedev.object.AnimatedSprite;

import java.util.Random;

import net.ralrera.cyonbreak.CobGame;

/**
 * Has two modes. Without round it starts at a random spot in the rectangle and drifts -2..1 px
 * sideways and 2 px up per update. With round it starts at the centre and moves at 0.2 along angle
 * degrees.
 */
public class Particel extends AnimatedSprite
{
	private int flyX = 0;
	private int counter;
	private int angle = 0;
	private boolean round;
	Random random = new Random();
	//========================================
	//constructor
	//========================================
	public Particel(CobGame owner, double x, double y, int length, int heigth)
	{
		//set the animation for the particel
		setImages(owner.getImages("img/particel2.png", 7, 1));
		//set animate for the particel
		setAnimate(true);
		//set position
		setLocation(x + random.nextInt(length), y + random.nextInt(heigth));
		//set move direction
		flyX = random.nextInt(4);
	}
	//========================================
	//constructor
	//========================================
	public Particel(CobGame owner, double x, double y, int length, int heigth, boolean isRound, int newAngle)
	{
		//set the animation for the particel
		setImages(owner.getImages("img/particel2.png", 7 ,1));
		//set animate for the particel
		setAnimate(true);
		//set round
		round = isRound;
		//set angle direction
		angle = newAngle + random.nextInt(20);
		//set position
		setLocation(x + length / 2, y + heigth / 2);
	}
	//========================================
	//update method 
	//========================================
	public void update(long elapsedTime)
	{
		//set move direction uses for brick particel
		if(!round)
		{
			move(flyX - 2, -2);
		}
		else
		{
			setMovement(.2, angle); 
			updateMovement(elapsedTime);
		}
		//update the animation
		counter++;
		// A new frame every 10 updates; the particle is removed after 71 updates.
		if(counter % 10 == 0)
		{
			updateAnimation();
		}
		//dispose the particel
		if(counter > 70)
		{
			setActive(false);
		}
	}
}
