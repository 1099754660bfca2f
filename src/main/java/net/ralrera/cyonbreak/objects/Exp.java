/*
 * Plays a one-shot explosion animation centred on a point and removes itself when the animation
 * ends. The type string picks the sprite sheet; Ball, PlayerBat and Mines each create one.
 */
package net.ralrera.cyonbreak.objects;

import com.golden.gamedev.object.AnimatedSprite;

import net.ralrera.cyonbreak.CobGame;

public class Exp extends AnimatedSprite
{
	private int counter = 0;

	private static final String EXP_BALL = "ball";
	private static final String EXP_BAT  = "bat";
	private static final String EXP_MINE = "mine";

	//========================================
	//constructor
	//========================================
	public Exp(CobGame owner, double x, double y, String type)
	{
		//set the animation and location
		if(EXP_BALL.equals(type))
		{
			setImages(owner.getImages("img/ballexp.png",4,2));
		}
		else if(EXP_BAT.equals(type))
		{
			setImages(owner.getImages("img/expbat.png",4,4));
		}
		else if(EXP_MINE.equals(type))
		{
			setImages(owner.getImages("img/mine_exp3.png",4,2));
		}
		
		// Centres the first frame on (x, y). For example, a frame 32 wide placed at x 100 starts
		// at x 84.
		setLocation(x - getWidth() / 2, y - getHeight() / 2);
		//animate the image
		setAnimate(true);
	}
	//========================================
	//update method
	//========================================
	public void update(long elapsedTime)
	{
		//update the animation
		counter++;
		// The frame advances only every third update, so the animation runs at a third of the
		// update rate.
		if(counter >= 3)
		{
			counter = 0;
			updateAnimation();
		}
		//dispose it on end the animation
		if(getFrame() == getFinishAnimationFrame())
		{
			setActive(false);
		}
	}
}
