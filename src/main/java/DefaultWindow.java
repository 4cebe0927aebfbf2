import javax.swing.JFrame;

/** A window that ends the program when it is closed */
public class DefaultWindow extends JFrame {

	public DefaultWindow(String title) {
		super(title);
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
	}
}
