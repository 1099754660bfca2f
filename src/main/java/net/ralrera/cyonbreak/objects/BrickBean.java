package net.ralrera.cyonbreak.objects;

/**
 * One brick of a level as read from the level file: column, row, type and whether it drops a
 * bonus. CobGame.loadLevel fills the list that the Transporter builds from.
 */
public class BrickBean {
	private int posX;
	private int posY;
	private int type;
	private boolean bonus;

	public BrickBean(int posX, int posY, int type, boolean bonus) {
		this.posX = posX;
		this.posY = posY;
		this.type = type;
		this.bonus = bonus;
	}
	/**
	 * @return the column, 32 px wide
	 */
	public int getPosX() {
		return posX;
	}
	/**
	 * @return the row, 16 px high
	 */
	public int getPosY() {
		return posY;
	}
	/**
	 * @return the type
	 */
	public int getType() {
		return type;
	}
	/**
	 * @return true for a bonus brick
	 */
	public boolean isBonus() {
		return bonus;
	}
}
