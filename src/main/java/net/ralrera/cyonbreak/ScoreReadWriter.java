/*
 * Reads and updates the three best scores stored for one level pack in levels/pack.xml. Both
 * methods parse the XML through the owning CobGame's bsIO and find each levelpack whose child 3
 * text equals packFile. They then work on its score entries at child positions 7, 9 and 11 (first
 * to third best), where child 3 holds the points and child 5 the name. isNewHighScore compares
 * only against the third entry. writeScore inserts the score, shifts the lower entries down, and
 * serializes the whole document to a file.
 */
package net.ralrera.cyonbreak;

import com.golden.gamedev.util.FileUtil;

import java.io.File;
import java.io.StringWriter;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

public class ScoreReadWriter{
	private String packFile = "";
	private CobGame owner;
	/**
	 * packFile is matched against each pack's file entry, and owner supplies the bsIO stream the
	 * XML is read from.
	 */
	public ScoreReadWriter (String packFile, CobGame owner){
		this.packFile = packFile;
		this.owner = owner;
	}
	/**
	 * Checks whether the score beats the third best score of the pack.
	 * @param score
	 */
	public boolean isNewHighScore(int score) {
		try {
			//read xml level
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			DocumentBuilder builder = factory.newDocumentBuilder();
			Document levelpack = builder.parse(owner.bsIO.getStream("levels/pack.xml"));
			NodeList levelpacks = levelpack.getElementsByTagName("levelpack");			
			//read levelpacks
			int lastScore = 0;
			for(int i = 0; i < levelpacks.getLength();i++){
				if (packFile.equals(levelpacks.item(i).getChildNodes().item(3).getFirstChild().getNodeValue())){
					NodeList scoreList = levelpacks.item(i).getChildNodes().item(11).getChildNodes();
					 // The points text is parsed as an int, so non-numeric text throws and is
					 // rethrown below as IllegalStateException.
					 lastScore = Integer.parseInt(scoreList.item(3).getFirstChild().getNodeValue());
				}
			}
			if (score > lastScore){
				return true;
			}else{
				return false;
			}
		} catch (Exception e) {
			throw new IllegalStateException("levels/pack.xml could not be read", e);
		}
	}
	/**
	 * Inserts the score into the pack's best three and writes the pack file.
	 * @param playerName
	 * @param score
	 */
	public void writeScore(String playerName, int score) {
		boolean scoreChange = false; //make clear if stored a new score
		String oldscore1 = ""; //special variables for score ranking
		String oldname1 = "";
		String oldscore2 = "";
		String oldname2 = "";
		try {
			//read xml level
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			DocumentBuilder builder = factory.newDocumentBuilder();
			Document levelpack = builder.parse(owner.bsIO.getStream("levels/pack.xml"));
			NodeList levelpacks = levelpack.getElementsByTagName("levelpack");			
			//read levelpacks
			for(int i = 0; i < levelpacks.getLength();i++){
				System.out.println(levelpacks.item(i).getChildNodes().item(3).getFirstChild().getNodeValue());
				System.out.println(packFile);
				if (packFile.equals(levelpacks.item(i).getChildNodes().item(3).getFirstChild().getNodeValue())){
					//best players
					NodeList scoreList = levelpacks.item(i).getChildNodes().item(7).getChildNodes();//first best
					// Only a strictly greater score ranks; a tie with an existing entry leaves
					// that entry in place.
					if(score > Integer.parseInt(scoreList.item(3).getFirstChild().getNodeValue())){
						scoreChange = true;
						oldscore1 = scoreList.item(3).getFirstChild().getNodeValue();
						oldname1 = scoreList.item(5).getFirstChild().getNodeValue();
						scoreList.item(3).getFirstChild().setNodeValue(score+"");
						scoreList.item(5).getFirstChild().setNodeValue(playerName);
					}
					// Example: for best scores 500, 300 and 100 and a new score of 400, slot one
					// stays unchanged, slot two takes 400, and slot three receives the saved 300,
					// so 100 drops out.
					scoreList = levelpacks.item(i).getChildNodes().item(9).getChildNodes();//second best
					// The second entry is saved before slot two can be overwritten, because slot
					// three needs the previous second-best entry.
					oldscore2 = scoreList.item(3).getFirstChild().getNodeValue();
					oldname2 = scoreList.item(5).getFirstChild().getNodeValue();						
					if (!scoreChange){
						if(score > Integer.parseInt(scoreList.item(3).getFirstChild().getNodeValue())){
							scoreChange = true;
							scoreList.item(3).getFirstChild().setNodeValue(score+"");
							scoreList.item(5).getFirstChild().setNodeValue(playerName);
						}
					}else{
						// Slot one took the new score, so the former first entry moves down to
						// second.
						scoreList.item(3).getFirstChild().setNodeValue(oldscore1);
						scoreList.item(5).getFirstChild().setNodeValue(oldname1);
					}

					scoreList = levelpacks.item(i).getChildNodes().item(11).getChildNodes();//third best
					if (!scoreChange){
						if(score > Integer.parseInt(scoreList.item(3).getFirstChild().getNodeValue())){
							scoreChange = true;
							scoreList.item(3).getFirstChild().setNodeValue(score+"");
							scoreList.item(5).getFirstChild().setNodeValue(playerName);
						}
					}else{
						// The former second entry moves to third, and the former third is
						// discarded.
						scoreList.item(3).getFirstChild().setNodeValue(oldscore2);
						scoreList.item(5).getFirstChild().setNodeValue(oldname2);
					}					
				}
			}
		
			//initialize Transformer
			TransformerFactory tFactory = TransformerFactory.newInstance();
			Transformer transformer = tFactory.newTransformer();
			//transform to xml
			DOMSource source = new DOMSource(levelpack);
			StringWriter writer = new StringWriter();
			StreamResult result = new StreamResult(writer);
			transformer.transform(source, result);
			String[] lines = {writer.toString()};
			FileUtil.fileWrite(lines, new File("net/ralrera/cyonbreak/levels/pack.xml"));
			
		} catch (Exception e) {
			throw new IllegalStateException("the score could not be saved to levels/pack.xml", e);
		}
	}
	
}
