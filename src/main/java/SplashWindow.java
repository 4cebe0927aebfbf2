/*
 * Opens a 100 by 100 window holding one label with a decoded string.
 */
import javax.swing.JFrame;
import javax.swing.JLabel;

public class SplashWindow extends JFrame {

	public static void main(String[] args){

		new SplashWindow();
	}
	public SplashWindow(){

		String s = QuizFrame.decode("");
		add(new JLabel(s));
		setSize(100,100);
		setVisible(true);
	}
}
