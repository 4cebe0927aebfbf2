import java.awt.Color;
import java.awt.Font;
import java.awt.Toolkit;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class MainWindow extends JFrame{

	public JTextArea ta;
    public JScrollPane scrollPane;
	public static MainWindow instance;
	public JLabel l;
	public void showText(String s){
		ta.setText(s);
		l.setText(QuizFrame.decode("")+s.replaceAll(QuizFrame.decode(""),QuizFrame.decode(""))+QuizFrame.decode(""));
	}
	public MainWindow(){
		this.setTitle(QuizFrame.decode(""));
		this.setIconImage(Toolkit.getDefaultToolkit().getImage(QuizFrame.decode("")));
		ta = new JTextArea();
		l = new JLabel();
        scrollPane = new JScrollPane(ta);
		Font f = new Font(QuizFrame.decode(""),Font.PLAIN,14);
        ta.setFont(f);
		this.getContentPane().add(l);
		this.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);

	}
	public static MainWindow getInstance(){
		if (instance==null){
			instance = new MainWindow();
			instance.setBounds(420,0,750,750);
			instance.getContentPane().setBackground(new Color(140,148,208));
		}

		return instance;

	}
	
}
