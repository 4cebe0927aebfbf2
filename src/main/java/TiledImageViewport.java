/*
 * Paints a background image tiled behind its scrolled view. loadBackground must succeed before the
 * first paint, because paintComponent reads the image's size.
 */
import java.awt.Component;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.net.URL;

import javax.imageio.ImageIO;
import javax.swing.JViewport;

/** A viewport that paints its background image tiled behind its view */
public class TiledImageViewport extends JViewport {

	private BufferedImage image;

	public void loadBackground(URL url) throws IOException {
		image = ImageIO.read(url);
		if (image == null) {
			throw new IOException(url.toString());
		}
	}

	public void setContent(Component view) {
		setView(view);
	}

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		// Steps across and down by the image's own size from the top-left corner. The last column
		// and row are cut off at the edges.
		for (int x = 0; x < getWidth(); x += image.getWidth()) {
			for (int y = 0; y < getHeight(); y += image.getHeight()) {
				g.drawImage(image, x, y, this);
			}
		}
	}
}
