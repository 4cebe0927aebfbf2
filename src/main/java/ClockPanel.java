/*
 * Paints a digital clock on an AWT panel. Each paint reads the current time, splits every field
 * into tens and ones digits, and draws them with one SegmentDigit moved along a row 30 px apart,
 * with colons between the pairs. The AM/PM label and a date line are then drawn as text. The digit
 * fields are overwritten on every paint. main puts the panel in a window and repaints it from a
 * timer thread every 250 ms.
 */
import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Panel;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Timer;
import java.util.TimerTask;

public class ClockPanel extends Panel {
	/**
	 * A 4 px stroke with round caps turns each segment line into a thick, rounded bar.
	 */
	public BasicStroke stroke = new BasicStroke(4, BasicStroke.CAP_ROUND, BasicStroke.JOIN_BEVEL);
	public String hourTensText, hourOnesText, minuteTensText, minuteOnesText, secondTensText, secondOnesText, hundredthsTensText, hundredthsOnesText, millisOnesText;
	public int hourTens, hourOnes, minuteTens, minuteOnes, secondTens, secondOnes, hundredthsTens, hundredthsOnes, spare;
	
	/**
	 * Skips AWT's default background clear before painting; every segment is redrawn in either the
	 * on or the off colour, which overpaints the previous frame's digits.
	 */
	@Override
	public void update(Graphics g) { paint(g); }
	
	@Override
	public void paint(Graphics g) {
		Graphics2D g2d = (Graphics2D)g;

		// One digit object is created per paint at (10, 10) with size 20, and setPosition moves it
		// for each later position.
		SegmentDigit digit = new SegmentDigit(10F, 10f, 20F, Color.cyan, Color.black);
		
		GregorianCalendar now = new GregorianCalendar();

    	// Calendar.HOUR is the 12-hour field in the range 0 to 11, so noon and midnight both read
    	// 0.
    	String hour = String.valueOf(now.get(Calendar.HOUR));
    	System.out.println(QuizFrame.decode("") + now.get(Calendar.HOUR));
    	String minute = String.valueOf(now.get(Calendar.MINUTE));
    	String second = String.valueOf(now.get(Calendar.SECOND));
    	String mili = String.valueOf(now.get(Calendar.MILLISECOND));
    	
    	// One-digit values get their tens text from QuizFrame.decode, which is parsed below, so
    	// that text must decode to a digit. For example, 11 splits into 1 and 1, while 7 takes
    	// ones = 7.
    	if(hour.length() == 2) {
    		hourTensText = hour.substring(0, 1);
    		System.out.println(QuizFrame.decode("") + hourTensText);
    		hourOnesText = hour.substring(1, 2);
    		
    	} else {
    		hourTensText = QuizFrame.decode("0");
    		hourOnesText = hour.substring(0, 1);
    		System.out.println(QuizFrame.decode("") + hourOnesText);
    	}
    	
    	if(minute.length() == 2) {
    		minuteTensText = minute.substring(0, 1);
    		minuteOnesText = minute.substring(1, 2);
    		
    	} else {
    		minuteTensText = QuizFrame.decode("0");
    		minuteOnesText = minute.substring(0, 1);
    	}
    	
    	if(second.length() == 2) {
    		secondTensText = second.substring(0, 1);
    		secondOnesText = second.substring(1, 2);
    		
    	} else {
    		secondTensText = QuizFrame.decode("0");
    		secondOnesText = second.substring(0, 1);
    	}
    	
    	// Milliseconds run from 0 to 999. For 457 the three texts are 4, 5 and 7 (tenths,
    	// hundredths and thousandths of a second), while 45 takes 4 and 5 for the last two places.
    	if(mili.length() == 3) {
    		hundredthsTensText = mili.substring(0, 1);
    		hundredthsOnesText = mili.substring(1, 2);
    		millisOnesText = mili.substring(2, 3);
    		
    	} else if(mili.length() == 2) {
    		hundredthsTensText = QuizFrame.decode("0");
    		hundredthsOnesText = mili.substring(0, 1);
    		millisOnesText = mili.substring(1, 2);
    	} else {
    		hundredthsTensText = QuizFrame.decode("0");
    		hundredthsOnesText = QuizFrame.decode("0");
    		millisOnesText = mili.substring(0, 1);
    	}
    	
    	// Convert string to integer values
    	hourTens = Integer.parseInt(hourTensText);
    	hourOnes = Integer.parseInt(hourOnesText);
    	minuteTens = Integer.parseInt(minuteTensText);
    	minuteOnes = Integer.parseInt(minuteOnesText);
    	secondTens = Integer.parseInt(secondTensText);
    	secondOnes = Integer.parseInt(secondOnesText);
    	hundredthsTens = Integer.parseInt(hundredthsTensText);
    	hundredthsOnes = Integer.parseInt(hundredthsOnesText);
    	
    	g2d.setStroke(stroke);
    	g2d.setPaint(Color.cyan);
    	
        // A proportion of 8 trims 20 / 8 = 2.5 px from each end of every segment.
        digit.setGap(true, 8F);
        digit.setGap(true, 8F);
        
    	// At hour 0 the first position is drawn as 0. For any other hour with tens 0 (for example
    	// 7), nothing is drawn in the first position, not even unlit segments.
    	if( hourTens == 0 & hourOnes == 0) {
    		digit.drawDigit(0, g2d);
    		digit.setPosition(40F, 10F);
    		digit.drawDigit(0, g2d);
    	} else {
    		if(hourTens != 0) {
    			digit.drawDigit(hourTens, g2d);
        	}
        	digit.setPosition(40F, 10F);
            digit.drawDigit(hourOnes, g2d);
    	}    	
        
        // Digit code 10 draws a colon instead of a number. Positions step by 30 px: 10, 40, 70,
        // and on to 220.
        digit.setPosition(70F, 10F);
        digit.drawDigit(10, g2d);
        
        digit.setPosition(100F, 10F);
        digit.drawDigit(minuteTens, g2d);
        
        digit.setPosition(130F, 10F);
        digit.drawDigit(minuteOnes, g2d);
        
        digit.setPosition(160F, 10F);
        digit.drawDigit(10, g2d);
        
        digit.setPosition(190F, 10F);
        digit.drawDigit(secondTens, g2d);
        
        digit.setPosition(220F, 10F);
        digit.drawDigit(secondOnes, g2d);
        
        
        // AM or PM
        g2d.setPaint(Color.cyan);
        
        // AM_PM selects which of two decoded labels is drawn to the right of the seconds.
        if (now.get(Calendar.AM_PM) == Calendar.AM)
            g2d.drawString(QuizFrame.decode(""), 260, 20);
        else
            g2d.drawString(QuizFrame.decode(""), 260, 20);
        

        // Display the day of week, month, day and year
        String weekDay = QuizFrame.decode("");
        // Each Calendar day constant selects its own decoded label; if none matches, weekDay keeps
        // its initial decoded value.
        switch (now.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.SATURDAY:
                weekDay = QuizFrame.decode("");
                break;
            case Calendar.SUNDAY:
                weekDay = QuizFrame.decode("");
                break;
            case Calendar.MONDAY:
                weekDay = QuizFrame.decode("");
                break;
            case Calendar.TUESDAY:
                weekDay = QuizFrame.decode("");
                break;
            case Calendar.WEDNESDAY:
                weekDay = QuizFrame.decode("");
                break;
            case Calendar.THURSDAY:
                weekDay = QuizFrame.decode("");
                break;
            case Calendar.FRIDAY:
                weekDay = QuizFrame.decode("");
                break;
        }
        
        String month = QuizFrame.decode("");
        // MONTH is zero-based (JANUARY is 0). A value with no case, such as UNDECIMBER, leaves the
        // initial decoded value.
        switch (now.get(Calendar.MONTH)) {
            case Calendar.JANUARY:
                month = QuizFrame.decode("");
                break;
            case Calendar.FEBRUARY:
                month = QuizFrame.decode("");
                break;
            case Calendar.MARCH:
                month = QuizFrame.decode("");
                break;
            case Calendar.APRIL:
                month = QuizFrame.decode("");
                break;
            case Calendar.MAY:
                month = QuizFrame.decode("");
                break;
            case Calendar.JUNE:
                month = QuizFrame.decode("");
                break;
            case Calendar.JULY:
                month = QuizFrame.decode("");
                break;
            case Calendar.AUGUST:
                month = QuizFrame.decode("");
                break;
            case Calendar.SEPTEMBER:
                month = QuizFrame.decode("");
                break;
            case Calendar.OCTOBER:
                month = QuizFrame.decode("");
                break;
            case Calendar.NOVEMBER:
                month = QuizFrame.decode("");
                break;
            case Calendar.DECEMBER:
                month = QuizFrame.decode("");
                break;
        }
 
        // DATE is the day of the month, starting at 1.
        int date = now.get(Calendar.DATE);
        int year = now.get(Calendar.YEAR);
        
        // The date line is drawn at a baseline 80 px down, below the 10 px-high digit row, which
        // spans y = 10 to 50 at size 20.
        g2d.setFont(new Font(QuizFrame.decode(""), Font.PLAIN, 24));
        g2d.drawString(weekDay + month + date + QuizFrame.decode("") + year, 10, 80);
	}
	
	public static void main(String[] args) {
		DefaultWindow df = new DefaultWindow(QuizFrame.decode(""));
		Container cp = df.getContentPane();
	
		final ClockPanel f = new ClockPanel();
		f.setBackground(Color.black);
		cp.add(f, BorderLayout.CENTER);
		// A size of 310 by 120 leaves room for the digits plus the AM/PM label at x = 260.
		df.setSize(310, 120);
		df.setVisible(true);
		
		// Repaint the clock every 250 ms
		class RepaintTask extends TimerTask {
			public RepaintTask() {}

			@Override
			public void run() { f.repaint(); }
		}
		// java.util.Timer runs the task on its own non-daemon thread, starting at once and then
		// every 250 ms; repaint only queues a paint request. That thread keeps the JVM running
		// after main returns.
		new Timer().schedule(new RepaintTask(), 0, 250);
	}
}
