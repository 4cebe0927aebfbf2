/*
 * Holds the one results frame of the quiz and fills it. getInstance creates the frame on first use
 * and returns the same one after that, and clearInstance drops it so the next call builds a new
 * frame. showResults replaces the content pane with a three-column grid that scores each page.
 * decode returns its argument unchanged, and other classes pass their literal strings through it.
 */
import java.awt.GridLayout;
import java.util.HashMap;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class QuizFrame extends JFrame {

	public static QuizFrame instance;

	public static String decode(String s) {
		return s;
	}

	public static QuizFrame getInstance() {
		if (instance == null) {
			instance = new QuizFrame();
		}
		return instance;
	}

	public static void clearInstance() {
		instance = null;
	}

	/**
	 * A row per page: its button for review, the answer chosen (5 = none) and the right one; then the score
	 */
	public void showResults(HashMap pagesByIndex, HashMap answerByPage) {
		JPanel panel = new JPanel(new GridLayout(0, 3));
		int score = 0;
		// Looks pages up by the keys "0" to "size-1", so pagesByIndex must be keyed the way
		// XmlRecordLoader stores its records.
		for (int i = 0; i < pagesByIndex.size(); i++) {
			PageData page = (PageData) pagesByIndex.get(Integer.toString(i));
			Object chosen = answerByPage.get(Integer.toString(i));
			// An unanswered page counts as 5. PageData keeps right answers in 1..4, so such a page
			// never scores.
			int answer = chosen == null ? 5 : Integer.parseInt(chosen.toString());
			if (answer == page.getAnswer()) {
				score++;
			}
			JButton pageButton = new JButton(Integer.toString(i + 1));
			// The button shows the page number counted from 1, but its action command carries the
			// index counted from 0, which PageNavigator receives.
			pageButton.setActionCommand(Integer.toString(i));
			pageButton.addActionListener(PageNavigator.getInstance());
			panel.add(pageButton);
			panel.add(new JLabel(Integer.toString(answer)));
			panel.add(new JLabel(Integer.toString(page.getAnswer())));
		}
		// The score goes last as a single cell. For example, three pages give 9 cells, and the
		// score makes 10 components.
		panel.add(new JLabel(Integer.toString(score)));
		setContentPane(panel);
	}
}
