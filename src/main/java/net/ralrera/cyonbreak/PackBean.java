package net.ralrera.cyonbreak;

/**
 * One levelpack entry from pack.xml: name, file name, author and three best players. Every value,
 * scores included, stays the text read from the XML, and each field starts empty, so an unset one
 * reads empty rather than null.
 */
public class PackBean {
	private String packName = "";
	private String author = "";
	private String fielname = "";
	/**
	 * Points and names pair by suffix: 1 is the best, 3 the third.
	 */
	private String scorePonts1 = "";
	private String scoreName1 = "";
	private String scorePonts2 = "";
	private String scoreName2 = "";
	private String scorePonts3 = "";
	private String scoreName3 = "";
	/**
	 * @return the author
	 */
	public String getAuthor() {
		return author;
	}
	/**
	 * @param author the author to set
	 */
	public void setAuthor(String author) {
		this.author = author;
	}
	/**
	 * @return the fielname
	 */
	public String getFielname() {
		return fielname;
	}
	/**
	 * @param fielname the fielname to set
	 */
	public void setFielname(String fielname) {
		this.fielname = fielname;
	}
	/**
	 * @return the packName
	 */
	public String getPackName() {
		return packName;
	}
	/**
	 * @param packName the packName to set
	 */
	public void setPackName(String packName) {
		this.packName = packName;
	}
	/**
	 * @return the scoreName1
	 */
	public String getScoreName1() {
		return scoreName1;
	}
	/**
	 * @param scoreName1 the scoreName1 to set
	 */
	public void setScoreName1(String scoreName1) {
		this.scoreName1 = scoreName1;
	}
	/**
	 * @return the scoreName2
	 */
	public String getScoreName2() {
		return scoreName2;
	}
	/**
	 * @param scoreName2 the scoreName2 to set
	 */
	public void setScoreName2(String scoreName2) {
		this.scoreName2 = scoreName2;
	}
	/**
	 * @return the scoreName3
	 */
	public String getScoreName3() {
		return scoreName3;
	}
	/**
	 * @param scoreName3 the scoreName3 to set
	 */
	public void setScoreName3(String scoreName3) {
		this.scoreName3 = scoreName3;
	}
	/**
	 * @return the scorePonts1
	 */
	public String getScorePonts1() {
		return scorePonts1;
	}
	/**
	 * @param scorePonts1 the scorePonts1 to set
	 */
	public void setScorePonts1(String scorePonts1) {
		this.scorePonts1 = scorePonts1;
	}
	/**
	 * @return the scorePonts2
	 */
	public String getScorePonts2() {
		return scorePonts2;
	}
	/**
	 * @param scorePonts2 the scorePonts2 to set
	 */
	public void setScorePonts2(String scorePonts2) {
		this.scorePonts2 = scorePonts2;
	}
	/**
	 * @return the scorePonts3
	 */
	public String getScorePonts3() {
		return scorePonts3;
	}
	/**
	 * @param scorePonts3 the scorePonts3 to set
	 */
	public void setScorePonts3(String scorePonts3) {
		this.scorePonts3 = scorePonts3;
	}
	
}
