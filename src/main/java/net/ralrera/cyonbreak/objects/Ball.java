package net.ralrera.cyonbreak.objects;

import com.golden.gamedev.object.Sprite;

import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import net.ralrera.cyonbreak.CobGame;

/**
 * Every constructor counts the ball into owner.activeBalls. Falling below y 480, or finishing the
 * countdown after setBallDisactive, counts it out again.
 */
public class Ball extends Sprite
{
	CobGame owner;
	//the angle of the ball movement
	private int angle = 0;
	//set true if the ball bounce on the bat
	boolean contact = false;
	//if ball is stop, when adhesiv bat
	boolean ballStoped = false;
	//if ball is active
	boolean ballActive = true;
	//the point on the bat where the ball stopt
	private double contactPoint;
	//the ball speed
	private double speed = .3;
	//for special ball
	private boolean isLaserBall = false;
	private boolean isMegaBall = false;
	//for laser ball
	private int laserCounter = 0;
	private int shootAngle = 0;
	//ball image
	private BufferedImage ballNormal;
	private BufferedImage ballMega;
	private BufferedImage ballRing;

	//========================================
	//standard constructor 
	//========================================
	public Ball(CobGame newOwner, int ang, double newx, double newy, boolean start, boolean laserBall, boolean megaBall, double newSpeed)
	{
		owner = newOwner;
		angle = ang;
		speed = newSpeed;

		//set up images
		ballNormal = owner.getImage("img/ballnormal.png");
		ballMega = owner.getImage("img/ballmega.png");
		ballRing = owner.getImage("img/ballring.png");

		//set the position
		setLocation(newx, newy);
		// A copy of a glued ball keeps its offset from the bat's left edge.
		contactPoint = newx - owner.batX;
		
		//set the type
		isLaserBall = laserBall;
		//set mega or normal ball
		isMegaBall = megaBall;

		//start gluing
		ballStoped = start;

		//set the image
		if(isMegaBall)
		{
			setImage(ballMega);
		}
		else
		{
			setImage(ballNormal);
		}

		//count the balls up
		owner.activeBalls++;
	}

	//========================================
	//constructor for the standard ball
	//========================================
	public Ball(CobGame newOwner, int ang, int newContactPoint, boolean start)
	{
		owner = newOwner;
		angle = ang;
		setLocation(0, 415);

		//set the images
		ballNormal = owner.getImage("img/ballnormal.png");
		ballMega = owner.getImage("img/ballmega.png");
		ballRing = owner.getImage("img/ballring.png");

		setImage(ballNormal);

		//set the position
		contactPoint = newContactPoint;
		// Y 415 is the same height update uses while the ball is glued to the bat.
		setLocation(owner.batX + contactPoint, 415);

		//if balls gluing
		ballStoped = start;

		//count the active balls up
		owner.activeBalls++;
	}

	//========================================
	//the standard update method
	//========================================
	public void update(long elapsedTime)
	{
		if(ballActive)
		{
			//if ball not start
			if(!ballStoped)
			{
				//set the movement of the ball
				setMovement(speed, angle);
				// Movement is scaled by elapsedTime, so the ball's pace follows real time rather
				// than the frame count.
				updateMovement(elapsedTime);

				//shoot laser
				if(isLaserBall)
				{
					laserCounter++;
					// A laser ball fires every 20 moving updates. shootAngle steps 30 degrees, so
					// 12 shots make one full turn: 30, 60 ... 330, 0.
					if(laserCounter >= 20)
					{
						shootAngle += 30;
						if(shootAngle >= 360)
						{
							shootAngle -= 360;
						}
						owner.laser.add(new BallShoot(owner, getX() + 2, getY() + 2, shootAngle));
						laserCounter = 0;
					}
				}
			}
			else
			{
				//if ball is gluing
				setLocation(owner.batX + contactPoint, 415);
			}


			// These edge checks also run while the ball is glued; at y 415 none of them applies.
			if(getY() <= 10)
			{
				//bounce on top
				bounceTop();
			}

			if(getY() >= 480)
			{
				//balls outside the border
				owner.activeBalls--;
				setActive(false);
			}

			if(getX() >= 620)
			{
				//balls bounce right
				bounceRight();
			}

			if(getX() <= 10)
			{
				//balls bounce left
				bounceLeft();
			}

			// Only an angle of exactly 360 is folded to 0; other values outside 0..359 are left as
			// they are.
			if(angle == 360)
			{
				angle = 0;
			}

			// Pressing mouse button 1 releases every glued ball, not only this one.
			if(owner.bsInput.isMousePressed(MouseEvent.BUTTON1))
			{
				//the balls start
				ballStoped = false;
			}
		}
		else
		{
			// Once disabled, laserCounter becomes the countdown to the explosion.
			laserCounter--;
			if(laserCounter <= 0)
			{
				owner.activeBalls--;
				owner.misc.add(new Exp(owner, getX(), getY(), "ball"));
				setActive(false);
			}
		}
	}
	//========================================
	//set ball stop when catched by bat
	//========================================
	public void setBallStop(double ballX, double batX)
	{
		// The offset from the bat's left edge is kept, so the glued ball follows owner.batX each
		// update.
		ballStoped = true;
		//calculate the contact point
		contactPoint = ballX - batX;
		//set the position
		setY(430);
	}

	//========================================
	//set ball to go
	//========================================
	public void setBallGo()
	{
		ballStoped = false;
	}
	//========================================
	//set ball disactive
	//========================================
	public void setBallDisactive(int count)
	{
		ballActive = false;
		// 20 updates per count, e.g. count 3 gives 60 updates before the explosion.
		laserCounter = count * 20;
	}
	//========================================
	//set mega ball
	//========================================
	public void setMegaBall()
	{
		setImage(ballMega);
		isMegaBall = true;
	}
	//========================================
	//return if ball is mega
	//========================================
	public boolean getMegaBall()
	{
		return isMegaBall;
	}

	//========================================
	//set laser ball
	//========================================
	public void setLaserBall()
	{
		isLaserBall = true;
	}

	//========================================
	//set the ball speed normal
	//========================================
	public void setNormalBall()
	{
		isLaserBall = false;
		isMegaBall = false;
		speed = .3;
		setImage(ballNormal);
	}

	//========================================
	//create the multi ball
	//========================================
	public void multiBall()
	{
		// Copies go at +120 and +240 degrees, e.g. 300 gives 60 and 180. They inherit the glue,
		// laser, mega and speed state.
		if(isActive())
		{
			int ball1angle = angle + 120;
			int ball2angle = angle + 240;

			if(ball1angle >= 360)
			{
				ball1angle -= 360;
			}

			if(ball2angle >= 360)
			{
				ball2angle -= 360;
			}

			owner.balls.add(new Ball(owner, ball1angle, getX(), getY(), ballStoped, isLaserBall, isMegaBall, speed));
			owner.balls.add(new Ball(owner, ball2angle, getX(), getY(), ballStoped, isLaserBall, isMegaBall, speed));
		}
	}

	//========================================
	//increas the ball speed
	//========================================
	public void incSpeed()
	{
		// The bound is checked before the step, so speed can end up to one 0.05 step above 0.7.
		if(speed < 0.7)
		{
			speed += .05;
		}
	}

	//========================================
	//decreas the ball speed
	//========================================
	public void decSpeed()
	{
		// The same applies here: speed can end one step below 0.2.
		if(speed > 0.2)
		{
			speed -= .05;
		}
	}

	//========================================
	//return position of ball
	//========================================
	public double getPosition()
	{
		return getX();
	}

	//========================================
	//bounce methods
	//========================================
	public void bounceTop()
	{
		owner.playSound("sounds/bounce.wav");
		// Only upward angles are mirrored, e.g. 30 becomes 150 and 300 becomes 240. 90..270 is
		// unchanged.
		if(angle < 90 || angle > 270)
		{
			if(angle < 90)
			{
				//bounce to left
				angle = 90 + (90 - angle);
			}

			else if(angle > 270)
			{
				//bounce to right
				angle = 270 - (angle - 270);
			}
		}
	}

	public void bounceDown()
	{
		owner.playSound("sounds/bounce.wav");
		// Only downward angles change, e.g. 120 becomes 60 and 200 becomes 340.
		if(angle > 90 && angle < 270)
		{
			if(angle <= 180)
			{
				//normal bounce to left
				angle = 180 - angle;
			}
			else
			{
				//normal bounce to right
				angle = 270 + (270 - angle);
			}
		}
	}
	public void bounceLeft()
	{
		owner.playSound("sounds/bounce.wav");
		// Example: 200 becomes 160 and 300 becomes 60. 270 maps to 90 and is then nudged to 89.
		if(angle > 180 && angle <= 359)
		{
			if(angle <= 270)
			{
				//normal bounce to top
				angle = 90 - (angle - 270);
			}
			else
			{
				//normal bounce to bottom
				angle = 90 + (270 - angle);
			}

		}
		//avoid a purely horizontal angle
		if(angle == 90)
		{
			angle = 89;
		}
	}
	public void bounceRight()
	{
		owner.playSound("sounds/bounce.wav");
		// Example: 30 becomes 330 and 120 becomes 240. There is no nudge here, so 90 becomes 270.
		if(angle > 0 && angle < 180)
		{
			if(angle <= 90)
			{
				//normal bounce to top
				angle = 270 + (90 - angle);
			}
			else
			{
				//normal bounce to bottom
				angle = 180 + (180 - angle);
			}
		}
	}
	//========================================
	//the angle methods
	//========================================
	public void setAngle(int newAngle)
	{
		angle = newAngle;
	}

	public int getAngle()
	{
		return angle;
	}

	//========================================
	//render method
	//========================================
	public void render(Graphics2D g)
	{
		super.render(g);
		if(isLaserBall)
		{
			// The ring is drawn over the ball at the same top-left corner.
			g.drawImage(ballRing, (int)Math.round(getX()), (int)Math.round(getY()), null);
		}
	}
}
