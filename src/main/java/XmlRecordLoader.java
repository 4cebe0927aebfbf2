/*
 * Parses data/quiz.xml with the JDK's DOM parser. The first element named quizTag is used, and
 * each of its pageTag elements becomes a PageData stored under its position counted from 0, as a
 * string key. The map is static and replaced on every load, so getRecords returns whatever the
 * latest load produced.
 */
import java.io.File;
import java.util.HashMap;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class XmlRecordLoader {

	private static HashMap records = new HashMap();

	/**
	 * Reads the pages (pageTag) of one quiz (quizTag) from the quiz data, keyed "0", "1", ... in page order
	 */
	public static void loadRecords(String quizTag, String pageTag) {
		// A fresh map is made before parsing. A failed or partial load therefore leaves only the
		// pages read so far, never pages from an earlier quiz.
		records = new HashMap();
		try {
			Element quiz = (Element) DocumentBuilderFactory.newInstance().newDocumentBuilder()
					.parse(new File(QuizFrame.decode("data/quiz.xml"))).getElementsByTagName(quizTag).item(0);
			NodeList pages = quiz.getElementsByTagName(pageTag);
			for (int i = 0; i < pages.getLength(); i++) {
				Element page = (Element) pages.item(i);
				Vector choices = new Vector();
				NodeList choiceNodes = page.getElementsByTagName(QuizFrame.decode("choice"));
				// Keeps the choices in document order, which PageData expects: the comment first,
				// then the four answers.
				for (int j = 0; j < choiceNodes.getLength(); j++) {
					choices.add(choiceNodes.item(j).getTextContent());
				}
				records.put(Integer.toString(i), new PageData(page.getAttribute(QuizFrame.decode("name")),
						page.getElementsByTagName(QuizFrame.decode("text")).item(0).getTextContent(),
						page.getAttribute(QuizFrame.decode("image")), choices,
						Integer.parseInt(page.getAttribute(QuizFrame.decode("answer")))));
			}
		} catch (Exception e) {
			// Any failure is printed and swallowed, and the loader returns normally. This includes
			// an absent quiz element, which makes quiz null, and a non-numeric answer attribute.
			e.printStackTrace();
		}
	}

	public static HashMap getRecords() {
		return records;
	}
}
