import java.util.Arrays;
import java.util.Vector;

public class PageData {

	private String name;
	private String text;
	private String imagePath;
	private Vector choices;
	private int answer;
	private Vector words;

	/**
	 * @param choices 0 = the comment, 1..4 = the four answers
	 * @param answer the right answer, 1..4
	 */
	public PageData(String name, String text, String imagePath, Vector choices, int answer) {
		this.name = name;
		this.text = text;
		this.imagePath = imagePath;
		this.choices = choices;
		this.answer = answer;
	}

	/** Fills the words of the page from its text */
	public void load() {
		words = new Vector(Arrays.asList(text.split(QuizFrame.decode("\\s+"))));
	}

	public String getName() { return name; }
	public String getText() { return text; }
	public String getImagePath() { return imagePath; }
	public Vector getChoices() { return choices; }
	public int getAnswer() { return answer; }
	public Vector getWords() { return words; }
}
