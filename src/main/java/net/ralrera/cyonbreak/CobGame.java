package net.ralrera.cyonbreak;

import com.golden.gamedev.GameEngine;
import com.golden.gamedev.GameObject;
import com.golden.gamedev.object.Background;
import com.golden.gamedev.object.GameFont;
import com.golden.gamedev.object.PlayField;
import com.golden.gamedev.object.Sprite;
import com.golden.gamedev.object.SpriteGroup;
import com.golden.gamedev.object.background.ImageBackground;
import com.golden.gamedev.object.collision.CollisionGroup;

import java.awt.Graphics2D;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Random;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import net.ralrera.cyonbreak.objects.Ball;
import net.ralrera.cyonbreak.objects.Bonus;
import net.ralrera.cyonbreak.objects.Brick;
import net.ralrera.cyonbreak.objects.BrickBean;
import net.ralrera.cyonbreak.objects.Mines;
import net.ralrera.cyonbreak.objects.PlayerBat;
import net.ralrera.cyonbreak.objects.ShieldBrick;
import net.ralrera.cyonbreak.objects.SpaceMiner;
import net.ralrera.cyonbreak.objects.Transporter;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Plays one level pack. It loads levels from XML, runs the collisions and bonus effects, and
 * counts lives and score. It ends with high-score entry or a switch to game ID 1.
 */
public class CobGame extends GameObject {

    PlayField playfield;
    Background gameBackground;
    GameFont gameFont;
    public SpriteGroup bricks;
    public SpriteGroup misc;
    public SpriteGroup balls;
    public SpriteGroup player;
    public SpriteGroup extras;
    public SpriteGroup laser;
    public SpriteGroup shieldBrick;
    public SpriteGroup mines;
    public PlayerBat playerBat;
    public int playerLife = 5;
    // angezeigter score, wird schrittweise an playerScore herangezählt
    public int showScore = 0;
    public int playerScore = 0;
    private boolean pause = false;
    // startlevel
    private int currentlevel = 1;
    // position der bat
    public double batX;
    // spaceminer
    public SpaceMiner spaceMiner;
    private boolean isSpaceMiner = false;
    // anzahl der noch aktiven bälle
    public int activeBalls = 0;
    // sagt aus ob noch extraobjekte aktiv sind
    public int activeBonus = 0;
    /**
     * Frames to wait after the bat is lost before a new bat is added; it is set back to 100 after
     * each respawn.
     */
    private int nextBatCounter = 100;
    public boolean batDestroyd = false;
    // übergibt die anzahl der vorhandenen bricks
    public int numberOfBricks = 0;
    /**
     * Shared frame counter. The level wait counts it up to 100, then to 101 once the level is
     * built. The game-over delay checks for exactly 200.
     */
    private int counter = 0;
    private boolean gameOver = false;
    // sagt wann ein level weitergeht
    public boolean waitForNextLevel = false;
    // für die ausgabe vom level
    public String line1 = "";
    public String line2 = "";
    /**
     * Frames left before line1 and line2 are cleared; at 0, text set elsewhere stays until it is
     * overwritten.
     */
    private int lineCounter = 0;
    private String levelPack;
    // mouseout image
    private BufferedImage mouseOut;
    private boolean highScore = false;
    ScoreReadWriter srw;
    private String playerName = "";
    /**
     * Holds the BrickBean entries of the level just loaded and is handed to the Transporter.
     */
    private ArrayList brickList = new ArrayList();

    /**
     * Leaves levelPack null, so loadLevel then opens levels/null.txt.
     */
    public CobGame(GameEngine parent) {
        super(parent);
    }

    /**
     * levelpack names the file levels/<levelpack>.txt read by loadLevel.
     */
    public CobGame(GameEngine parent, String levelpack) {
        super(parent);
        levelPack = levelpack;
    }

    // inizialisation of all needed ressources
    public void initResources() {
        // set the background
        gameBackground = new ImageBackground(getImage("img/menuback.jpg"));
        // inizialize the player field
        playfield = new PlayField(gameBackground);
        // spritegroup for misc objects
        misc = playfield.addGroup(new SpriteGroup("Misc"));
        balls = playfield.addGroup(new SpriteGroup("Balls"));
        // spritegroup for player object
        player = playfield.addGroup(new SpriteGroup("Player"));
        // spritegroup for bricks on the playfield
        bricks = playfield.addGroup(new SpriteGroup("Bricks"));
        // spritegroup for extrasitems
        extras = playfield.addGroup(new SpriteGroup("Extras"));
        // spritegroup for Laser
        laser = playfield.addGroup(new SpriteGroup("Laser"));
        // spritegroup for shieldbricks
        shieldBrick = playfield.addGroup(new SpriteGroup("ShieldBrick"));
        // spritegroup for mines
        mines = playfield.addGroup(new SpriteGroup("Mines"));

        // set the playfield background
        gameBackground = new ImageBackground(getImage("img/menuback.jpg"));
        // The font sheet is cut into 16 columns by 4 rows.
        gameFont = fontManager.getFont(getImages("img/font.png", 16, 4));
        // load the mouseout image
        mouseOut = getImage("img/mouseout.png");

        playerBat = new PlayerBat(this);

        player.add(playerBat);
        // Starts one below 100, so the first level is built within a few frames of start instead
        // of after 100.
        counter = 99;

        // collision check between bat and ball
        playfield.addCollisionGroup(player, balls,
                new CollisionGroup() {

                    {
                        pixelPerfectCollision = true;
                    }

                    public void collided(Sprite bat, Sprite ball) {

                        playSound("sounds/paddelbounce.wav");
                        PlayerBat wbat = (PlayerBat) bat;
                        Ball wball = (Ball) ball;
                        // The new angle comes from the ball's x position on the bat and its
                        // incoming angle.
                        int newAngle = wbat.callculateAngle(wball.getX(), wball.getAngle());
                        wball.setAngle(newAngle);
                        // wenn der paddle magnet aktiviert ist soll der ball richtig haftend sein
                        if (wbat.isAdhesive) {
                            wball.setBallStop(wball.getX(), wbat.getX());
                        }
                    }
                });

        // collision check between bat and bonus items
        playfield.addCollisionGroup(player, extras,
                new CollisionGroup() {

                    {
                        pixelPerfectCollision = true;
                    }

                    public void collided(Sprite bat, Sprite bonus) {

                        Bonus wbonus = (Bonus) bonus;
                        setBonusEffect(wbonus.getBonusType());
                        // Must drop for every caught bonus, since the next level is only built
                        // once activeBonus is 0.
                        activeBonus--;
                        bonus.setActive(false);
                    }
                });

        // collision check between ball and shieldbrick
        playfield.addCollisionGroup(shieldBrick, balls,
                new CollisionGroup() {

                    {
                        pixelPerfectCollision = true;
                    }

                    public void collided(Sprite shieldBrick, Sprite ball) {

                        Ball wball = (Ball) ball;
                        // Every contact sends the ball down, whatever side was hit.
                        wball.bounceDown();
                    }
                });

        // collision check between bricks and balls
        playfield.addCollisionGroup(bricks, balls,
                new CollisionGroup() {

                    {
                        pixelPerfectCollision = true;
                    }

                    public void collided(Sprite brick, Sprite ball) {
                        Brick wbrick = (Brick) brick;
                        Ball wball = (Ball) ball;
                        if (wball.getMegaBall() == false) {
                            // Puts the ball back to its position before the overlap, so the same
                            // hit is not reported again next frame.
                            revertPosition2();
                            // abprallen je nach seite der kollision
                            switch (collisionSide) {
                                // collisionSide holds one of the library's side flags 1, 2, 4 or
                                // 8; any other value leaves the direction as it is.
                                case 1:
                                    wball.bounceRight();
                                    break;
                                case 2:
                                    wball.bounceLeft();
                                    break;
                                case 4:
                                    wball.bounceDown();
                                    break;
                                case 8:
                                    wball.bounceTop();
                                    break;
                            }
                        } else {
                            // A mega ball flies through: no bounce, only a hard hit followed by
                            // the normal hit below.
                            wbrick.hardHit();
                        }
                        // Runs for every ball contact, mega ball or not.
                        wbrick.hit();
                    }
                });

        // collision check between bricks and clockmines
        playfield.addCollisionGroup(bricks, mines,
                new CollisionGroup() {

                    {
                        pixelPerfectCollision = true;
                    }

                    public void collided(Sprite brick, Sprite mine) {
                        Brick wbrick = (Brick) brick;
                        Mines wMine = (Mines) mine;
                        // A mine damages a brick the same way a mega ball does, and is hit itself.
                        wbrick.hardHit();
                        wbrick.hit();
                        wMine.hit();
                    }
                });

        // collision check between bricks and lasers
        playfield.addCollisionGroup(bricks, laser,
                new CollisionGroup() {

                    {
                        pixelPerfectCollision = true;
                    }

                    public void collided(Sprite brick, Sprite laser) {
                        Brick wbrick = (Brick) brick;
                        wbrick.hit();
                        // A laser shot is spent on the first brick it touches.
                        laser.setActive(false);
                    }
                });

        // collision check between bat and clockmine
        playfield.addCollisionGroup(player, mines,
                new CollisionGroup() {

                    {
                        pixelPerfectCollision = true;
                    }

                    public void collided(Sprite bat, Sprite mine) {

                        // A mine only costs balls while the bat is active; the mine is removed
                        // either way.
                        if (playerBat.batActive == true) {
                            for (int i = 0; i < balls.getSize(); i++) {

                                Ball ball = (Ball) balls.getSprites()[i];
                                ball.setBallGo();
                            }
                            playerBat.loseAllBalls();
                        }
                        mine.setActive(false);
                    }
                });
    }

    // main game loop
    public void update(long elapsedTime) {

        // aktuelle position des players for balls und misc
        batX = playerBat.getX();

        // check for pause condition
        if (keyPressed(KeyEvent.VK_P)) {
            // P toggles even while paused, so it both pauses and resumes. Game-over and name entry
            // below run whether paused or not.
            pause = !pause;
        }
        if (!pause) {
            // spielfeld updaten
            playfield.update(elapsedTime);
            // back to menu
            if (keyPressed(KeyEvent.VK_ESCAPE)) {
                parent.nextGameID = CyOnBreakStart.GAME_MENU;
                finish();
            }
            // kontrolle des losgelöten bats
            if (batDestroyd) {
                // kleiner counter um den neuen player wieder zu aktivieren
                if (playerLife > 0) {
                    // With lives left, a new bat appears after 100 frames; at 0 lives the game
                    // ends instead.
                    nextBatCounter--;
                    if (nextBatCounter <= 0) {
                        nextBatCounter = 100;
                        batDestroyd = false;
                        playerBat = new PlayerBat(this);
                        player.add(playerBat);
                    }
                } // wenn keine leben mehr vorhanden ist soll gameover gemacht werden
                else {
                    gameOver = true;
                }
            }
            // Berechnung für den scrollenden score
            if (playerScore > showScore) {
                // The shown score climbs by one per frame, so +150 points takes 150 frames to show
                // fully.
                showScore++;
            }
            // spiel pausieren und neues level bauen
            if (waitForNextLevel) {
                // The next level is built only once every ball and falling bonus is gone and then
                // 100 more frames have passed.
                if (activeBalls == 0 && activeBonus == 0) {
                    if (counter < 100) {
                        counter++;
                    } else if (counter == 100) {
                        // Runs once per level. The counter moves to 101 after the build, or the
                        // game-over block moves it on. setLevelGo later resets it to 0.
                        playerBat.setNormal();
                        if (isSpaceMiner) {
                            isSpaceMiner = false;
                            spaceMiner.leaveLevel();
                        }
                        loadLevel();
                        if (!gameOver) {
                            // currentlevel still names the level just loaded; setLevelGo raises it
                            // afterwards.
                            line1 = "STANDBY BUILDING LEVEL " + currentlevel;
                            line2 = "(PRESS LEFT BUTTON TO SKIP)";
                            misc.add(new Transporter(this, brickList));
                            counter++;
                        }
                    }
                }
            } // level clear
            else if (numberOfBricks == 0) {
                // numberOfBricks starts at 0, so the first update also lands here and starts the
                // wait that builds level 1.
                levelCleared();
            }
            // lineausgabe eliminieren
            if (lineCounter > 0) {
                lineCounter--;
                // Clears only on the step from 1 to 0.
                if (lineCounter == 0) {
                    line1 = "";
                    line2 = "";
                }
            }
        } // is pause than check for resume
        else {
            if (bsInput.isMousePressed(MouseEvent.BUTTON1)) {
                pause = false;
            }
        }
        // check gameover status
        if (gameOver) {
            // A new ScoreReadWriter is made on every game-over frame; writeScore below uses the
            // latest one.
            srw = new ScoreReadWriter(levelPack, this);
            // counter is 0 during play, so the check at 200 fires 200 frames after a lost game. It
            // fires 100 frames after loadLevel ends the pack, because counter was 100 there.
            counter++;
            // Lives above 0 here means loadLevel found no further level.
            if (playerLife > 0) {
                line1 = "CONGRATULATION";
                line2 = "LEVELPACK CLEARED";
                // Checked only at exactly 200 while the counter keeps rising, so the high-score
                // test runs once.
                if (counter == 200) {
                    if (srw.isNewHighScore(playerScore)) {
                        highScore = true;
                    } else {
                        gameOver();
                    }
                }
            } else {
                line1 = "GAME OVER";
                if (counter == 200) {
                    if (srw.isNewHighScore(playerScore)) {
                        highScore = true;
                    } else {
                        gameOver();
                    }
                }
            }
        }

        if (highScore == true) {
            // abfrage des namen für den highscore
            if (playerName.length() < 10) {
                // Key names such as SPACE or F1 fail the single-character pattern, so only letters
                // and digits are added, at most 10.
                String input = KeyEvent.getKeyText(bsInput.getKeyPressed()).toUpperCase();
                if (Pattern.matches("[A-Z0-9]", input)) {
                    playerName += input;
                }
            }
            if (keyPressed(KeyEvent.VK_BACK_SPACE) && playerName.length() > 0) {
                playerName = playerName.substring(0, playerName.length() - 1);
            }
            // Enter saves the score once a name has been typed, then leaves to game ID 1.
            if (keyPressed(KeyEvent.VK_ENTER) && playerName.length() > 0) {
                srw.writeScore(playerName, playerScore);
                gameOver();
            }
        }
    }

    /**
     * Starts play on the built level. READY shows for 50 frames, the level number moves on, and
     * counter is reset so the next clear waits 100 frames.
     */
    public void setLevelGo() {
        waitForNextLevel = false;
        line1 = "READY";
        line2 = "";
        lineCounter = 50;
        currentlevel++;
        counter = 0;
        playerBat.setBatActiv();
    }

    // kreirt egal welches der vorgegebenn bonus-items
    private void creatExtra() {
        // egal was, hauptsache ein extra wird erzeugt
        Random random = new Random();

        // Two draws: group blue 3/7, red 1/7, green 3/7, then a weighted pick inside it. Every
        // draw maps to a type, so bonus never stays 0. Extra life, for example, is 1/7 × 1/6 =
        // 1/42.
        int bonus = 0;
        // tatsächliche nummer des bonus
        int bonusSelect = -1;
        // gruppenauswahl  0-1-2=blau, 3=rot, 4-5-6=grün
        int bonusGroup = random.nextInt(7);

        // je mehr ein bestimmter bonuseffekt erzeugt werden soll desto höhere nummer muß eingesetzt werden
        // nur wenn er zu hoch ist kommt ein null bonus, par default
        if (bonusGroup >= 4) { //grün
            // Weights out of 15: 2 each for 27, 21, 22, 23, 26 and 29; 1 each for 25, 24 and 28.
            bonusSelect = random.nextInt(15);
            // remove states
            if (bonusSelect >= 13) {
                bonus = 27;
            } // expand bar
            else if (bonusSelect >= 11) {
                bonus = 21;
            } // speed down
            else if (bonusSelect >= 9) {
                bonus = 22;
            } // magnet bar
            else if (bonusSelect >= 7) {
                bonus = 23;
            } // laserball
            else if (bonusSelect == 6) {
                bonus = 25;
            } // laserbar
            else if (bonusSelect == 5) {
                bonus = 24;
            } // spaceminer
            else if (bonusSelect == 4) {
                bonus = 28;
            } // +150 points
            else if (bonusSelect >= 2) {
                bonus = 26;
            } // multiball
            else if (bonusSelect >= 0) {
                bonus = 29;
            }
        } // rot
        else if (bonusGroup == 3) {
            // Weights out of 6: 3 for 72, 2 for 73, 1 for 71.
            bonusSelect = random.nextInt(6);
            // ball saver
            if (bonusSelect >= 3) {
                bonus = 72;
            } // mega ball
            else if (bonusSelect >= 1) {
                bonus = 73;
            } // extra life
            else if (bonusSelect == 0) {
                bonus = 71;
            }
        } // blau
        else {
            // 11, 12 or 13 with equal chance.
            bonus = 11 + random.nextInt(3);
        }
        // Always spawns at 200,200; the numbers are the cases handled by setBonusEffect.
        extras.add(new Bonus(this, bonus, 200, 200));
    }


    // setzt den effekt des entsprechenden extras
    final void setBonusEffect(int bonusType) {
        // verlängern der textausgabe
        lineCounter = 30;

        // Every type, known or not, keeps the message for 30 frames; unknown types change nothing
        // else.
        switch (bonusType) {
            case 11:
                // bat shrinks
                line2 = "SHRINK BAT";
                playerBat.decreasLenght();
                for (int i = 0; i < balls.getSize(); i++) {
                    Ball ball = (Ball) balls.getSprites()[i];
                    ball.setBallGo();
                }
                break;
            case 12:
                // lose live
                line2 = "OPPPS! LOSE LIFE!";
                // This bonus never takes the last life.
                if (playerLife > 1) {
                    playerLife--;
                }
                break;
            case 13:
                // ball speeds up
                line2 = "BALL SPEED UP";
                for (int i = 0; i < balls.getSize(); i++) {
                    Ball ball = (Ball) balls.getSprites()[i];
                    ball.incSpeed();
                }
                break;
            case 21:
                // expand bat
                line2 = "EXPAND BAT";
                playerBat.increasLenght();
                for (int i = 0; i < balls.getSize(); i++) {
                    Ball ball = (Ball) balls.getSprites()[i];
                    ball.setBallGo();
                }
                break;
            case 22:
                // balls slows down
                line2 = "BALL SLOW DOWN";
                for (int i = 0; i < balls.getSize(); i++) {
                    Ball ball = (Ball) balls.getSprites()[i];
                    ball.decSpeed();
                }
                break;
            case 23:
                // magnetic active
                line2 = "MAGNET BAT";
                playerBat.setAdhesive();

                break;
            case 24:
                // lasercannon
                line2 = "LASER CANNON";
                playerBat.setLaser();
                break;
            case 25:
                // laserball
                line2 = "LASERBALL";
                for (int i = 0; i < balls.getSize(); i++) {
                    Ball ball = (Ball) balls.getSprites()[i];
                    ball.setLaserBall();
                }
                break;
            case 26:
                // add points to player score
                line2 = "+150 POINTS";

                playerScore += 150;
                break;
            case 27:
                // removes allready set effects
                line2 = "REMOVE STATES";
                // shieldbricks entfernen
                for (int i = 0; i < shieldBrick.getSize(); i++) {
                    // counter auf 10 setzen um ein einziges mal rauszukommen
                    ShieldBrick brick = (ShieldBrick) shieldBrick.getSprites()[i];
                    brick.setCounter(10);
                }
                // falls spaceminer aktiv ist diesen desaktivieren
                if (isSpaceMiner) {
                    // The flag is cleared with leaveLevel, so a later spaceminer bonus can add a
                    // new one.
                    isSpaceMiner = false;
                    spaceMiner.leaveLevel();
                }
                // bat geht wieder zurück
                playerBat.setNormal();
                for (int i = 0; i < balls.getSize(); i++) {
                    Ball ball = (Ball) balls.getSprites()[i];
                    ball.setNormalBall();
                    ball.setBallGo();
                }
                break;
            case 28:
                // call space miner
                line2 = "CALL SPACEMINER...";
                // Only one spaceminer at a time; a second pickup only shows the message.
                if (isSpaceMiner == false) {
                    isSpaceMiner = true;
                    spaceMiner = new SpaceMiner(this);
                    misc.add(spaceMiner);
                }
                break;
            case 29:
                // multiball
                line2 = "MULTIBALL";
                int aktivBalls = 0;
                // kontrollieren wieviele aktive bälle es hat (max =9)
                for (int i = 0; i < balls.getSprites().length; i++) {
                    // Counts filled slots of the whole array, not getSize().
                    if (balls.getSprites()[i] != null) {
                        aktivBalls++;
                    }
                }
                if (aktivBalls < 9) {
                    // Uses the first aktivBalls slots, so filled slots must come first. 8 balls
                    // still qualify; 9 or more do not.
                    for (int i = 0; i < aktivBalls; i++) {
                        Ball ball = (Ball) balls.getSprites()[i];
                        ball.multiBall();
                    }
                } // wenn zu viele bälle da sind soll kein multiball dazugeschalten werden
                else {
                    line2 = "NO MULTIBALL :-( TO MUCH BALLS";
                }
                break;
            case 71:
                // extra life
                line2 = "EXTRALIFE!!!!!!";
                // Lives have no upper limit.
                playerLife++;
                break;
            case 72:
                // ball saver (shield brick)
                line2 = "BALL SAVER";
                shieldBrick.add(new ShieldBrick(this, 600.0));
                break;
            case 73:
                // mega ball
                line2 = "MEGABALL";
                for (int i = 0; i < balls.getSize(); i++) {
                    Ball ball = (Ball) balls.getSprites()[i];
                    ball.setMegaBall();
                }
                break;
        }
    }

    // render the game screen
    public void render(Graphics2D g) {
        // draw the playfield
        playfield.render(g);
        // infomation about player life
        gameFont.drawString(g, "P" + playerLife, 50, 2);
        // infomation about player score
        gameFont.drawString(g, "" + showScore, 150, 2);
        gameFont.drawString(g, line1, 3, 0, 375, getWidth());
        gameFont.drawString(g, line2, 3, 0, 400, getWidth());
        // pause
        if (pause) {
            gameFont.drawString(g, "PAUSE", 3, 0, 240, getWidth());
            gameFont.drawString(g, "PRESS P OR LEFT CLICK TO RESUME", 3, 0, 260, getWidth());
        }
        // check if mouse exist in the window
        if (!pause && bsInput.isMouseExists() == false) {
            g.drawImage(mouseOut, 180, 350, null);
        }
        // highscore
        if (highScore) {
            g.drawImage(getImage("img/nameentry.png"), 105, 135, null);
            gameFont.drawString(g, "NEW HIGH SCORE", 3, 0, 150, getWidth());
            gameFont.drawString(g, "PLEASE ENTER YOUR NAME", 3, 0, 170, getWidth());
            gameFont.drawString(g, playerName, 3, 0, 265, getWidth());
        }
    }

    public void createNewBall() {
        balls.add(new Ball(this, 15, 10, true));
    }

    /**
     * Order: bat off, shields and bricks sent away, spaceminer out, balls stopped. Last comes the
     * flag that makes update build the next level.
     */
    public void levelCleared() {
        // level cleared
        // play sound for level virtory
        playSound("sounds/winlevel.wav");
        playerBat.setBatDisactiv();
        // shieldleisten entfernen
        for (int i = 0; i < shieldBrick.getSize(); i++) {
            // counter auf 10 setzen um ein einziges mal rauszukommen
            ShieldBrick brick = (ShieldBrick) shieldBrick.getSprites()[i];
            brick.setCounter(10);
        }
        // bricks zurückchicken bis zum abstieg
        for (int i = 0; i < bricks.getSize(); i++) {
            Brick brick = (Brick) bricks.getSprites()[i];
            brick.leaveLevel();
        }
        // falls der spaceminer noch da ist muß er desaktiv gemacht werden
        if (isSpaceMiner) {
            isSpaceMiner = false;
            spaceMiner.leaveLevel();
        }
        // bälle stoppen
        for (int i = 0; i < balls.getSize(); i++) {
            Ball ball = (Ball) balls.getSprites()[i];
            // Passes the ball's index within the group.
            ball.setBallDisactive(i);
        }
        waitForNextLevel = true;
    }

    public void addScore(int score) {
        playerScore += score;
    }

    public void gameOver() {
        // back to main menu
        parent.nextGameID = CyOnBreakStart.GAME_MENU;
        finish();
    }

    /**
     * Expects a root element with attribute contains (the level count), then level elements in
     * order. Each child of a level is a brick whose first four child nodes hold x, y, type and
     * bonus as text. Every child node is read, so whitespace between elements breaks parsing.
     */
    public void loadLevel() {
        try {
            // loadLevel from xml and prepare the new level brick
            brickList.clear();
            // create a DocumentBuilderFactory and configure it
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            // keine externen entities auflösen
            factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);

            // create a DocumentBuilder
            DocumentBuilder builder = factory.newDocumentBuilder();

            // Parsed as XML despite the .txt name.
            Document levelpack = builder.parse(bsIO.getStream("levels/" + levelPack + ".txt"));
            // get all level
            NodeList levels = levelpack.getElementsByTagName("level");
            // The document's first node must be the root element carrying contains.
            int maxLevels = Integer.parseInt(levelpack.getFirstChild().getAttributes().getNamedItem("contains").getNodeValue());
            // check to which level can be played
            if (maxLevels >= currentlevel) {
                // currentlevel is 1-based, so level 3 is item 2. Past contains, the pack is done
                // and game over is set with lives left.
                Node level = levels.item(currentlevel - 1);
                NodeList nodeBricks = level.getChildNodes();
                for (int i = 0; i < nodeBricks.getLength(); i++) {
                    Node levelBrick = nodeBricks.item(i);

                    // position, typ und bonus aus den kindknoten lesen
                    int posx = Integer.parseInt(levelBrick.getChildNodes().item(0).getFirstChild().getNodeValue());
                    int posy = Integer.parseInt(levelBrick.getChildNodes().item(1).getFirstChild().getNodeValue());
                    int type = Integer.parseInt(levelBrick.getChildNodes().item(2).getFirstChild().getNodeValue());
                    // Only the exact text true makes a bonus brick.
                    boolean bonus = "true".equals(levelBrick.getChildNodes().item(3).getFirstChild().getNodeValue());
                    brickList.add(new BrickBean(posx, posy, type, bonus));
                }

            } else {
                gameOver = true;
            }
        } catch (Exception e) {
            // A level that can't be read is reported instead of being built empty.
            throw new IllegalStateException("levels/" + levelPack + ".txt: level " + currentlevel + " could not be loaded", e);
        }
    }
}
