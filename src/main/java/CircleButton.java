/*
 * Paints a JButton as a filled circle in its background colour with a one-pixel ring in its
 * foreground colour, sized as a square from its label.
 */
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JButton;

/** A round button painted in its background colour */
public class CircleButton extends JButton {

	public CircleButton(String label) {
		super(label);
		Dimension size = getPreferredSize();
		// Squares the size on the larger side, so a preferred size of 80x26 becomes 80x80.
		size.width = size.height = Math.max(size.width, size.height);
		setPreferredSize(size);
		setContentAreaFilled(false);
	}

	@Override
	protected void paintComponent(Graphics g) {
		g.setColor(getBackground());
		g.fillOval(0, 0, getWidth() - 1, getHeight() - 1);
		super.paintComponent(g);
	}

	@Override
	protected void paintBorder(Graphics g) {
		g.setColor(getForeground());
		g.drawOval(0, 0, getWidth() - 1, getHeight() - 1);
	}
}
