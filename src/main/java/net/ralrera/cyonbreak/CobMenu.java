/*
 * Runs the main menu screen: update advances a small state machine once per tick, and render draws
 * everything from the same counters and selections. State 0 slides the left images in and state 1
 * drops menu2. State 2 tracks the mouse over three entries (new game, manual, exit) and drives the
 * side panel. State 3 plays the slide in reverse. Choosing a new game calls loadPacks, which reads
 * levels/pack.xml into packs for the panel list. Pressing play stores the chosen pack's file name
 * in levelpack, and once the panel has retracted, CobGame is started with it and the menu
 * finishes.
 */
package net.ralrera.cyonbreak;

import com.golden.gamedev.GameObject;
import com.golden.gamedev.object.Background;
import com.golden.gamedev.object.GameFont;
import com.golden.gamedev.object.background.ImageBackground;

import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

/**
 * Extends GameObject, so the engine calls initResources once, then update and render on each
 * frame.
 */
public class CobMenu extends GameObject{
	/**
	 * File name of the pack chosen for play; it is set only when play is pressed in state 2 and is
	 * handed to CobGame at the end of state 3.
	 */
	private String levelpack;
	//definition images
	BufferedImage mouse;
	/**
	 * menu1 and menu2 form the left column, and menu3 is the side panel that slides in from the
	 * right edge.
	 */
	private BufferedImage menu1,  menu2, menu3;
	//backgrounds
	Background menuBackground;
	//font
	GameFont font;
	//animation counters
	private int state = 0;
	/**
	 * slideCounter slides menu1 and menu2 in from the left at 4 px per tick; at 48, menu1 sits at
	 * x = -192 + 192 = 0.
	 */
	private int slideCounter = 0;
	/**
	 * dropCounter drops menu2 at 8 px per tick; at 27 it reaches y = -105 + 216 = 111.
	 */
	private int dropCounter = 0;
	/**
	 * panelCounter slides the side panel menu3 in from the right at 5 px per tick; at 86 it rests
	 * at x = 640 - 430 = 210.
	 */
	private int panelCounter = 0;
	//menu state
	private int menuSelect = 0;
	/**
	 * 0 hides the manual, and 1 to 3 pick the page render draws; the next button wraps page 3 back
	 * to 1.
	 */
	private int manualPage = 0;
	/**
	 * -1 hides the pack list, 0 shows it, and 1 to 5 pick a pack, read as packs[packSelect - 1].
	 */
	private int packSelect = -1;
	/**
	 * Set by the first click on new game or manual and never cleared here; while it is true, the
	 * panel keeps sliding in until panelCounter reaches 86.
	 */
	private boolean isMenuShow = false;
	//loaded level packs
	private PackBean[] packs = new PackBean[5];
	
	/**
	 * parent is passed to GameObject and is reused later when CobGame is created.
	 */
	public CobMenu(CyOnBreakStart parent) {
		super(parent);
	}
		
	/**
	 * The font is built from img/font.png cut into a grid of 16 columns by 4 rows of glyph images.
	 */
	public void initResources() {
		//font init
		font = fontManager.getFont(getImages("img/font.png", 16, 4));	
		//background general
		menuBackground = new ImageBackground(getImage("img/menuback.jpg"));
		//menu images
		menu1 = getImage("img/menu1.png");
		menu2 = getImage("img/menu2.png");
		menu3 = getImage("img/menu3.png");
		mouse = getImage("img/mouse.png");
	}
	


	/**
	 * The state checks are separate if blocks rather than else if, so the tick that ends one phase
	 * already runs the next; for example, when slideCounter reaches 48, dropCounter also advances
	 * on that same tick.
	 */
	public void update(long elapsedTime) {
		if (state == 0){//animation
			slideCounter++;
			if (slideCounter == 48){
				state++;
			}		
		}
		if(state == 1){//animation logo
			dropCounter++;		
			if(dropCounter == 27){
				state++;
			}
		}
		if(state == 2){//show menu
			//if mouse in Menu + select menu
			if(bsInput.getMouseX()>82 && bsInput.getMouseX()<142){
				if(bsInput.getMouseY()<154 && bsInput.getMouseY()>137){
					menuSelect = 1;
					//Start a new Game
					if(bsInput.isMousePressed(MouseEvent.BUTTON1)){		
						playSound("sounds/select.wav");
						// Packs are reread from the XML on every click and overwrite the earlier
						// slots.
						loadPacks();
						// Pack list and manual share the panel, so opening one sets the other's
						// value to its hidden state.
						packSelect = 0;
						manualPage = 0;
						isMenuShow = true;
					}	
				}else if(bsInput.getMouseY()<210 && bsInput.getMouseY()>192){
					menuSelect = 2;
					//Manual selected
					if(bsInput.isMousePressed(MouseEvent.BUTTON1)){
						playSound("sounds/select.wav");
						isMenuShow = true;
						packSelect = -1;
						manualPage = 1;
					}			
				}else if(bsInput.getMouseY()<264 && bsInput.getMouseY()>246){
					menuSelect = 3;
					//exit selected
					if(bsInput.isMousePressed(MouseEvent.BUTTON1)){
						playSound("sounds/select.wav");
						finish();
					}						
				}else{
					menuSelect = 0;
					//default menu
				}
				
			}else{
				menuSelect = 0;
				//default menu
			}
			//slide in the side panel
			if(isMenuShow && panelCounter < 86){
				panelCounter++;
			}
			//show bonus manual
			if(manualPage > 0){
				// The next button is a 40 by 40 area whose top-left corner is at 580,420, where
				// render draws next.png.
				if(bsInput.getMouseX()> 580 && bsInput.getMouseX()<620 && bsInput.getMouseY()<460 && bsInput.getMouseY()>420){
					if(bsInput.isMousePressed(MouseEvent.BUTTON1)){
						playSound("sounds/select.wav");						
						manualPage++;
						if (manualPage == 4){
							manualPage = 1;
						}
					}
				}
			}
			//select level pack
			if(packSelect == 0){
				// There are five rows, each 30 pixels tall, starting at y 50 with 10-pixel gaps;
				// they match the packmenu images drawn at y 50, 90, 130, 170 and 210, and row n
				// sets packSelect to n.
				if(bsInput.getMouseX()>240 && bsInput.getMouseX()<610){
					if(bsInput.getMouseY()<80 && bsInput.getMouseY()>50){
						if(bsInput.isMousePressed(MouseEvent.BUTTON1)){
							playSound("sounds/select.wav");	
							packSelect = 1;
						}				
					}else if(bsInput.getMouseY()<120 && bsInput.getMouseY()>90){
						if(bsInput.isMousePressed(MouseEvent.BUTTON1)){
							playSound("sounds/select.wav");	
							packSelect = 2;
						}		
					}else if(bsInput.getMouseY()<160 && bsInput.getMouseY()>130){
						if(bsInput.isMousePressed(MouseEvent.BUTTON1)){
							packSelect = 3;
						}		
					}else if(bsInput.getMouseY()<200 && bsInput.getMouseY()>170){
						if(bsInput.isMousePressed(MouseEvent.BUTTON1)){
							packSelect = 4;
						}			
					}else if(bsInput.getMouseY()<240 && bsInput.getMouseY()>210){
						if(bsInput.isMousePressed(MouseEvent.BUTTON1)){
							packSelect = 5;
						}		
					}
				}
			}
			// Back and play share the row y 421 to 459; back covers x 241 to 279 and play covers x
			// 381 to 439.
			if(packSelect >0){
				//back
				if(bsInput.getMouseY() < 460 && bsInput.getMouseY()>420){
					if(bsInput.getMouseX()>240 && bsInput.getMouseX()<280){
						if(bsInput.isMousePressed(MouseEvent.BUTTON1)){
							playSound("sounds/select.wav");	
							packSelect = 0;
						}
					}
				// play
					if(bsInput.getMouseX()>380 && bsInput.getMouseX()<440){
						if(bsInput.isMousePressed(MouseEvent.BUTTON1)){
							playSound("sounds/select.wav");	
							state = 3;
							// The chosen pack's file name is kept for CobGame; packSelect is
							// cleared only after it has been read.
							levelpack = packs[packSelect - 1].getFielname();
							packSelect = -1;
							// -1 matches no case in render's switch, so no left-column text is
							// drawn during the exit animation; state 2 no longer runs, so nothing
							// resets it.
							menuSelect = -1;
						}
					}
				}
			}
		}
		// The state 3 block also runs on the same tick that play is pressed, so the hand-off to
		// CobGame comes 86 ticks after the click, when panelCounter is back at 0.
		if(state == 3){
			// Reverses the slide-in: panelCounter retracts the panel, and dropCounter lifts menu2
			// before slideCounter moves the left images back.
			panelCounter--;
			if (dropCounter == 0){
				slideCounter--;
			}else {
				dropCounter--;
			}
			if(panelCounter == 0 ){
				bsMusic.stopAll();
				// CobGame receives the same parent engine and the pack file name stored when play
				// was pressed.
				new CobGame(parent, levelpack).start();
				this.finish();
			}
		}
	}
	private void startGame(int number){

	}
	/**
	 * Every position is derived from the counters, so this one method draws the slide-in, the idle
	 * menu and the slide-out.
	 */
	public void render(Graphics2D g) {
		menuBackground.render(g);
		// menu2 starts at x -130, y -105; after 48 slide ticks and 27 drop ticks it rests at x
		// -130 + 192 = 62, y 111.
		g.drawImage(menu2, -130+slideCounter*4, -105+dropCounter*8, null);
		g.drawImage(menu1, -192+slideCounter*4,-2,null);
		
		// With panelCounter at 0 the panel sits at x 640, just off the 640-pixel-wide screen.
		g.drawImage(menu3,640-panelCounter*5,4,null);
		// No hover text appears until the first slide phase has moved state past 0.
		if(state >0){
			switch(menuSelect){
				case 0 : font.drawString(g, "WELCOME",  57, 20);
						 font.drawString(g, "TO",  100, 40);
						 // The logo and every panel image below are fetched through getImage on
						 // each frame they are drawn.
						 g.drawImage(getImage("img/logo.png"), 57,60, null);
						 break;
				case 1 : font.drawString(g, "START A",  57, 20);
						 font.drawString(g, "NEW GAME",  57, 40); 
						 break;
				case 2: font.drawString(g, "SHOW",  57, 20);	 
						font.drawString(g, "THE",  57, 40);
						font.drawString(g, "MANUAL",  57, 60);
						break;
				case 3 : font.drawString(g, "EXIT", 70, 20);
						break;
			}

		}
		// Manual pages and pack info are drawn only when the panel is fully in, so nothing appears
		// while it moves.
		if (panelCounter == 86){
			if(manualPage == 1){
				font.drawString(g, "BAD EXTRAS",  340, 20);
				g.drawImage(getImage("img/bonus11.png"),280,50,null);
				font.drawString(g, "SHRINK BAT",  330, 50);
				g.drawImage(getImage("img/bonus12.png"),280,80,null);
				font.drawString(g, "LOSE LIFE", 330, 90);
				g.drawImage(getImage("img/bonus13.png"),280,120,null);
				font.drawString(g, "BALL SPEED UP", 330, 120);
				g.drawImage(getImage("img/next.png"), 580, 420,null);
			}else if(manualPage == 2){
				font.drawString(g, "GOOD EXTRAS",  340, 20);
				g.drawImage(getImage("img/bonus21.png"),280,50,null);
				font.drawString(g, "EXPAND BAT", 330, 50);
				g.drawImage(getImage("img/bonus22.png"),280,80,null);
				font.drawString(g, "BALL SPEED DOWN", 330, 80);
				g.drawImage(getImage("img/bonus23.png"),280,110,null);
				font.drawString(g, "MAGNET BAT", 330, 120);
				g.drawImage(getImage("img/bonus24.png"),280,150,null);
				font.drawString(g, "LASER  CANNON", 330, 160);
				g.drawImage(getImage("img/bonus25.png"),280,190,null);
				font.drawString(g, "LASER BALL", 330, 200);
				g.drawImage(getImage("img/bonus71.png"),280,230,null);
				font.drawString(g, "EXTRALIFE", 330, 240);
				g.drawImage(getImage("img/bonus72.png"), 280,270,null);
				font.drawString(g, "BALL SAVER", 330,  270);
				g.drawImage(getImage("img/bonus73.png"),280, 300,null);
				font.drawString(g, "MEGA BALL", 330, 310);
				g.drawImage(getImage("img/next.png"), 580, 420,null);
			}else if(manualPage == 3){
				font.drawString(g, "OTHER EXTRAS",  340, 20);
				g.drawImage(getImage("img/bonus26.png"),280,50,null);
				font.drawString(g, "ADD 150 POINTS", 330, 60);
				g.drawImage(getImage("img/bonus27.png"),280,90,null);
				font.drawString(g, "REMOVE ALL STATES", 330, 100);
				g.drawImage(getImage("img/bonus29.png"),280,130,null);
				font.drawString(g, "GET 3 BALLS", 330,140);
				g.drawImage(getImage("img/bonus28.png"),280,170,null);
				font.drawString(g, "CALL SPACEMINER", 330,170);
				font.drawString(g, "WARNING: MINES CAN", 330,190);
				font.drawString(g, "DESTROY YOU", 330,210);
				g.drawImage(getImage("img/next.png"), 580, 420,null);
			}
			// This reads all five packs slots, so it depends on loadPacks having filled indices 0
			// to 4.
			if (packSelect == 0) {
				font.drawString(g, "SELECT LEVELPACK",  320, 20);
				g.drawImage(getImage("img/packmenu.png"), 240, 50,null);
				font.drawString(g,packs[0].getPackName(), 260, 55);
				g.drawImage(getImage("img/packmenu.png"), 240, 90,null);
				font.drawString(g, packs[1].getPackName(), 260, 95);
				g.drawImage(getImage("img/packmenu.png"), 240, 130,null);
				font.drawString(g, packs[2].getPackName(), 260, 135);
				g.drawImage(getImage("img/packmenu.png"), 240, 170,null);
				font.drawString(g, packs[3].getPackName(), 260, 175);
				g.drawImage(getImage("img/packmenu.png"), 240, 210,null);
				font.drawString(g, packs[4].getPackName(), 260, 215);
			}
			// packSelect 1 to 5 maps to packs index 0 to 4, the same index update uses to take the
			// file name.
			if(packSelect >0){
				font.drawString(g, "PACK INFO",  340, 20);
				font.drawString(g, "LEVELPACK: ", 240, 50);
				font.drawString(g, packs[packSelect - 1].getPackName(), 400, 50);
				font.drawString(g, "AUTHOR: ", 240, 70);
				font.drawString(g, packs[packSelect - 1].getAuthor(), 350, 70);
				font.drawString(g, "BEST PLAYERS", 340, 100);
				//1
				font.drawString(g, "1. ", 240, 130);
				font.drawString(g, packs[packSelect - 1].getScorePonts1(), 290, 130);
				font.drawString(g, packs[packSelect - 1].getScoreName1(), 430, 130);
				//2
				font.drawString(g, "2. ", 240, 150);
				font.drawString(g, packs[packSelect - 1].getScorePonts2(), 290, 150);
				font.drawString(g, packs[packSelect - 1].getScoreName2(), 430, 150);
				//3
				font.drawString(g, "3. ", 240, 170);
				font.drawString(g, packs[packSelect - 1].getScorePonts3(), 290, 170);
				font.drawString(g, packs[packSelect - 1].getScoreName3(), 430, 170);
				//buttons
				g.drawImage(getImage("img/back.png"), 240, 420,null);
				g.drawImage(getImage("img/play.png"), 380, 420,null);
			}
		}
		

		// The cursor is drawn last so it stays on top of the panel.
		g.drawImage(mouse, getMouseX(), getMouseY(), null);
	}
	/**
	 * Each levelpack element is read by child position: 1, 3 and 5 give the name, file and author,
	 * and 7, 9 and 11 give the three best-player entries, whose children 3 and 5 give points and
	 * name. Odd positions are used because, in indented XML, the DOM places whitespace text nodes
	 * between the elements.
	 */
	private void loadPacks(){
		try {
			//read xml level
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			// Turning off external general and parameter entities stops the parser from pulling in
			// outside content named by entity declarations.
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			DocumentBuilder builder = factory.newDocumentBuilder();
			Document levelpack = builder.parse(bsIO.getStream("levels/pack.xml"));
			NodeList levelpacks = levelpack.getElementsByTagName("levelpack");
			//readlevelpacks
			for(int i = 0; i < levelpacks.getLength();i++){
				PackBean bean = new PackBean();
				bean.setPackName(levelpacks.item(i).getChildNodes().item(1).getFirstChild().getNodeValue());
				bean.setFielname(levelpacks.item(i).getChildNodes().item(3).getFirstChild().getNodeValue());
				bean.setAuthor(levelpacks.item(i).getChildNodes().item(5).getFirstChild().getNodeValue());
				//best players
				NodeList scoreList = levelpacks.item(i).getChildNodes().item(7).getChildNodes();
				bean.setScorePonts1(scoreList.item(3).getFirstChild().getNodeValue());
				bean.setScoreName1(scoreList.item(5).getFirstChild().getNodeValue());
				scoreList = levelpacks.item(i).getChildNodes().item(9).getChildNodes();
				bean.setScorePonts2(scoreList.item(3).getFirstChild().getNodeValue());
				bean.setScoreName2(scoreList.item(5).getFirstChild().getNodeValue());
				scoreList = levelpacks.item(i).getChildNodes().item(11).getChildNodes();	
				bean.setScorePonts3(scoreList.item(3).getFirstChild().getNodeValue());
				bean.setScoreName3(scoreList.item(5).getFirstChild().getNodeValue());
				// set bean to array
				packs[i] = bean;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
