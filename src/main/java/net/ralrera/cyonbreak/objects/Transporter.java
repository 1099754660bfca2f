/*
 * A sprite that descends from above, places each BrickBean of its list as a Brick in the owner's
 * bricks, then rises and calls setLevelGo. update runs three modes in turn: descend, build,
 * ascend. A left mouse press switches to fast build.
 */
package net.ralrera.cyonbreak.objects;

import com.golden.gamedev.object.Sprite;

import java.awt.event.MouseEvent;
import java.util.ArrayList;

import net.ralrera.cyonbreak.CobGame;

public class Transporter extends Sprite {

	CobGame owner;
	// Liste der zu bauenden BrickBeans
	ArrayList brickList;
	// 0 = einfliegen, 1 = Bricks setzen, 2 = ausfliegen
	private int modus = 0;
	private int counter = 0;
	private double position = 0;
	private boolean fastBuild = false;

	BrickBean bean = null;

	public Transporter(CobGame owner, ArrayList brickList) {
		this.owner = owner;
		this.brickList = brickList;
		setImage(this.owner.getImage("img/transporter1.png"));
		setLocation(165, -50);
	}

	@Override
	public void update(long elapsedTime) {
		if (modus == 0) {
			move(0, 1);
			if (getY() >= 0) {
				modus = 1;
			}
		}

		if (modus == 1) {
			if (fastBuild) {
				// Starts at counter, so only bricks not yet placed are added.
				while (counter != brickList.size()) {
					bean = (BrickBean) brickList.get(counter);
					owner.bricks.add(new Brick(owner, bean.getType(), bean
							.getPosX(), bean.getPosY(), bean.isBonus(), true));
					counter++;
				}
				owner.setLevelGo();
				setActive(false);
			} else {
				if (bean == null) {
					bean = (BrickBean) brickList.get(counter);
					// Target x, e.g. column 3 gives 3 * 32 - 56 = 40.
					position = bean.getPosX() * 32 - 56;
				}
				if (getX() > position) {
					// Speed grows one pixel per five placed bricks: 2 for bricks 0 to 4, 3 for 5
					// to 9.
					move(-2 - (counter / 5), 0);
					// Snaps to the target once within 5 pixels.
					if (getX() - 5 < position) {
						setX(position);
					}
				} else {
					if (getX() < position) {
						move(2 + (counter / 5), 0);
						if (getX() + 5 > position) {
							setX(position);
						}
					} else {
						owner.bricks.add(new Brick(owner, bean.getType(), bean
								.getPosX(), bean.getPosY(), bean.isBonus(),
								false));
						// Clearing bean makes the next call fetch the next entry.
						bean = null;
						counter++;
					}
				}
				if (brickList.size() == counter) {
					modus = 2;
				}
			}
		}

		if (modus == 2) {
			move(0, -1);
			if (getY() <= -150) {
				owner.setLevelGo();
				setActive(false);
			}
		}

		// Takes effect on a following call, and only during building.
		if (owner.bsInput.isMousePressed(MouseEvent.BUTTON1)) {
			fastBuild = true;
		}
	}

	public void leaveLevel() {

	}
}
