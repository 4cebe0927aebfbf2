/*
 * Keeps one shared Swing window, created lazily by getInstance with fixed bounds and background,
 * whose content pane holds a label. showText puts a string into the text area and a rewritten copy
 * into that label.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Toolkit;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class MainWindow extends JFrame{

	public JTextArea textArea;
    public JScrollPane scrollPane;
	public static MainWindow instance;
	public JLabel textLabel;
	public void showText(String s){
		textArea.setText(s);
		// replaceAll treats its first argument as a regular expression, so special characters in
		// it are not matched literally.
		textLabel.setText(QuizFrame.decode("")+s.replaceAll(QuizFrame.decode(""),QuizFrame.decode(""))+QuizFrame.decode(""));
	}
	public MainWindow(){
		this.setTitle(QuizFrame.decode(""));
		this.setIconImage(Toolkit.getDefaultToolkit().getImage(QuizFrame.decode("")));
		textArea = new JTextArea();
		textLabel = new JLabel();
        scrollPane = new JScrollPane(textArea);
		Font f = new Font(QuizFrame.decode(""),Font.PLAIN,14);
        textArea.setFont(f);
		this.getContentPane().add(textLabel);
		// Closing disposes only this frame; the static instance keeps referring to it afterwards.
		this.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);

	}
	public static MainWindow getInstance(){
		// Only the first call builds and sizes the window; later calls return the same object.
		if (instance==null){
			instance = new MainWindow();
			instance.setBounds(420,0,750,750);
			instance.getContentPane().setBackground(new Color(140,148,208));
		}

		return instance;

	}
	
}
