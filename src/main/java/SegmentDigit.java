/*
 * Draws one seven-segment digit or a colon with Graphics2D. The owner sets position, size and gap,
 * then calls drawDigit for each character. A digit maps to a bit pattern in which each set bit
 * paints one segment in onColor and each clear bit paints it in offColor. This means unlit
 * segments are still drawn, in offColor.
 */
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.GeneralPath;

public class SegmentDigit {
	
	private float x = 0;
	private float y = 0;
	private float size = 5;
	private int state;
	private Shape outline;
	/**
	 * Length cut from both ends of every segment, so neighbouring segments do not touch. A value
	 * of 0 lets them meet at the corners.
	 */
	private float gap = 0;
	public static final int SEGMENT_COUNT = 10;
	private Color onColor;
	private Color offColor;

	public SegmentDigit() { 
		this(0f, 0f, 5f, Color.cyan, Color.black);
	}

	public SegmentDigit(float x, float y, float size, Color onColor, Color offColor) {
		this.x = x;
		this.y = y;
		this.size = size;
		this.onColor = onColor;
		this.offColor = offColor;
	}
	
	/**
	 * Any code other than 0 to 10 leaves the pattern at 0, so all seven segments are drawn in
	 * offColor.
	 */
	public void drawDigit(int digit, Graphics2D g2d) {
		int lightPattern = 0;
		switch (digit) {
			case 0 : lightPattern = 0x7D; break;
			case 1 : lightPattern = 0x60; break;
			case 2 : lightPattern = 0x37; break;
			case 3 : lightPattern = 0x67; break;
			case 4 : lightPattern = 0x6A; break;
			case 5 : lightPattern = 0x4F; break;
			case 6 : lightPattern = 0x5E; break;
			case 7 : lightPattern = 0x61; break;
			case 8 : lightPattern = 0x7F; break;
			case 9 : lightPattern = 0x6B; break;
			case 10 : {
				// Colon: two dots
				GeneralPath dotDown = new GeneralPath( );
				// Two 2 px vertical strokes centred at x + size / 2, one size apart. At x = 70, y
				// = 10, size = 20 they sit at x = 80, spanning y = 19 to 21 and 39 to 41. With a
				// round-capped stroke they render as dots.
				dotDown.moveTo(x + size/2, y + size/2 - 1); dotDown.lineTo(x + size/2, y + size/2 + 1);//Up
				dotDown.moveTo(x + size/2, y + size/2 + size - 1); dotDown.lineTo(x + size/2, y + size/2 + size + 1);// Down
				g2d.setPaint(onColor);
				g2d.draw(dotDown);
				return;
			}
		}

		// Bit 1: top segment
		if ((lightPattern & 0x01) == 0x01) g2d.setPaint(onColor);
		else g2d.setPaint(offColor);
		// The horizontal segments lie at y, y + size and y + 2 * size. With size 20 and gap 2.5,
		// the top segment runs from x + 2.5 to x + 17.5.
		GeneralPath seg1 = new GeneralPath( );//trace a line
		seg1.moveTo(x + gap, y); seg1.lineTo(x + size - gap, y);// from Left to right
		g2d.draw(seg1);
		
		// Bit 2
		if ((lightPattern & 0x02) == 0x02) g2d.setPaint(onColor);
		else g2d.setPaint(offColor);
		GeneralPath seg2 = new GeneralPath( );
		seg2.moveTo(x + gap, y + size); seg2.lineTo(x + size - gap, y + size);
		g2d.draw(seg2);
		
		// Bit 4
		if ((lightPattern & 0x04) == 0x04) g2d.setPaint(onColor);
		else g2d.setPaint(offColor);
		GeneralPath seg3 = new GeneralPath( );
		seg3.moveTo(x + gap, y + 2 * size); seg3.lineTo(x + size - gap, y + 2 * size);
		g2d.draw(seg3);
		
		// Bit 8
		if ((lightPattern & 0x08) == 0x08) g2d.setPaint(onColor);
		else g2d.setPaint(offColor);
		GeneralPath seg4 = new GeneralPath( );
		// The vertical segments sit at x on the left and x + size on the right, upper half then
		// lower half, each shortened by gap at both ends.
		seg4.moveTo(x, y + gap); seg4.lineTo(x, y + size - gap);
		g2d.draw(seg4);
		
		// Bit 16
		if ((lightPattern & 0x10) == 0x10) g2d.setPaint(onColor);
		else g2d.setPaint(offColor);
		GeneralPath seg5 = new GeneralPath( );
		seg5.moveTo(x, y + size + gap); seg5.lineTo(x, y + 2 * size - gap);
		g2d.draw(seg5);
		
		// Bit 32
		if ((lightPattern & 0x20) == 0x20) g2d.setPaint(onColor);
		else g2d.setPaint(offColor);
		GeneralPath seg6 = new GeneralPath( );
		seg6.moveTo(x + size, y + gap); seg6.lineTo(x + size, y + size - gap);
		g2d.draw(seg6);
		
		// Bit 64
		if ((lightPattern & 0x40) == 0x40) g2d.setPaint(onColor);
		else g2d.setPaint(offColor);
		GeneralPath seg7 = new GeneralPath();
		seg7.moveTo(x + size, y + size + gap); seg7.lineTo(x + size, y + 2 * size - gap);
		g2d.draw(seg7);
	}
	
	/**
	 * Enabling uses proportion 5, giving gap = size / 5.
	 */
	public void setGapVisible(boolean enable) {
	    if (!enable) gap = 0;
	    else setGap(enable, 5);
	}

	public void setGap(boolean enable, float proportion) {
		// Clamping to at least 2 keeps gap at or below size / 2, so a segment's length, size - 2 *
		// gap, never goes negative. When enable is false, gap is left unchanged.
		if(proportion < 2F) proportion = 2F;
		if(enable) gap = size/proportion;
	}
	
	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}
	
	public void setSize(float dimension) {
		// gap is not recomputed here, so setGap should be called again after a size change.
		this.size = dimension;
	}
}
