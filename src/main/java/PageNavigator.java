/*
 * Handles button clicks by showing one page. It reads the button's action command as a page number
 * and looks the page up in MainFrame.pagesByIndex. It loads that page and builds text from up to
 * its first five words plus its name. It then replaces the shared MainWindow's contents with a
 * text label at the top and a picture label. The constructor sets BorderLayout, which the NORTH
 * placement relies on, and fills pages from XmlRecordLoader, though every click replaces that map.
 */
import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextArea;

public class PageNavigator implements ActionListener{

	public MainWindow frame;
	public JTextArea textArea;
	public HashMap pages;
	public static PageNavigator instance;
	public static PageNavigator getInstance(){
		if (instance==null){
			instance = new PageNavigator();
		}
		return instance;
	}
	public PageNavigator(){
		frame = MainWindow.getInstance();
		frame.setLayout(new BorderLayout());
		pages = XmlRecordLoader.getRecords();
	}
	public void doNothing(){
		
	}
	public void actionPerformed(ActionEvent ae){ 
		pages = MainFrame.pagesByIndex;
		// Non-numeric commands throw NumberFormatException; parsing and re-printing normalizes the
		// key, so a command of "07" looks up "7".
		int number = Integer.parseInt(((JButton)ae.getSource()).getActionCommand());
		// A key with no entry yields null, and the load call below then throws.
		PageData myPage = (PageData)pages.get(Integer.toString(number));
		String word0 = QuizFrame.decode("");
		String word1 = QuizFrame.decode("");
		String word2 = QuizFrame.decode("");
		String word3 = QuizFrame.decode("");
		String word4 = QuizFrame.decode("");
		myPage.load();
		Vector v = myPage.getWords();
		System.out.println(QuizFrame.decode("")+v.size());
		// Only the first five entries are used
		for(int T = 0; T<v.size(); T++){
			switch(T){
				// Each replaceAll uses regex matching and runs in order, so the second replacement
				// sees the output of the first.
				case 0:word0 = QuizFrame.decode("")+v.get(0).toString().replaceAll(QuizFrame.decode(""),QuizFrame.decode("")).replaceAll(QuizFrame.decode("odrt@"),QuizFrame.decode("'paqu"));
				break;
				case 1:word1 = QuizFrame.decode("")+v.get(1).toString().replaceAll(QuizFrame.decode(""),QuizFrame.decode("")).replaceAll(QuizFrame.decode("odrt@"),QuizFrame.decode("'paqu"));
				break;
				case 2:word2 = QuizFrame.decode("")+v.get(2).toString().replaceAll(QuizFrame.decode(""),QuizFrame.decode("")).replaceAll(QuizFrame.decode("odrt@"),QuizFrame.decode("'paqu"));
				break;
				case 3:word3 = QuizFrame.decode("")+v.get(3).toString().replaceAll(QuizFrame.decode(""),QuizFrame.decode("")).replaceAll(QuizFrame.decode("odrt@"),QuizFrame.decode("'paqu"));
				break;
				case 4:word4 = QuizFrame.decode("")+v.get(4).toString().replaceAll(QuizFrame.decode(""),QuizFrame.decode("")).replaceAll(QuizFrame.decode("odrt@"),QuizFrame.decode("'paqu"));
				break;
			}
		}
		String text = QuizFrame.decode("")+word0+QuizFrame.decode("")+word1+QuizFrame.decode("")+word2+QuizFrame.decode("")+word3+QuizFrame.decode("")+word4+QuizFrame.decode("")+myPage.getName()+QuizFrame.decode("");
		myPage.getWords();
		myPage.getChoices();
		frame.showText(text);
		JLabel pictureLabel = new JLabel();
		JLabel textLabel = new JLabel();
		JLabel choicesLabel = new JLabel();
		// Clearing first stops labels from earlier clicks from piling up in the content pane.
		frame.getContentPane().removeAll();
		textLabel.setText(QuizFrame.decode("")+text.replaceAll(QuizFrame.decode(""),QuizFrame.decode(""))+QuizFrame.decode(""));
		pictureLabel.setIcon(new ImageIcon(myPage.getName()+QuizFrame.decode("")));
		frame.getContentPane().add(textLabel, BorderLayout.NORTH);
		frame.getContentPane().add(pictureLabel);
		// show is the older form of setVisible(true) and makes the rebuilt window visible.
		frame.show();
	}
}
