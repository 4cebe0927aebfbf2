import java.applet.AudioClip;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.NumberFormat;

import javax.swing.ImageIcon;
import javax.swing.JApplet;
import javax.swing.JLabel;
import javax.swing.Timer;

public class CountdownApplet extends JApplet implements ActionListener, MouseListener {

	public long     remainingMillis;// How much time remains
	public long     lastStartMillis;// System time when last started
	public JLabel   display;        // Displays time left
	public Timer    ticker;         // Updates display
	public NumberFormat formatter;
	public Image      image;        // An image
	public AudioClip  alarmClip;    // An audio clip

	public static String[][] parameterInfo = {
													 { QuizFrame.decode(""), 
														QuizFrame.decode(""),
														QuizFrame.decode(""), },
													 { QuizFrame.decode(""), 
														QuizFrame.decode(""), 
														QuizFrame.decode(""), }, 
													 { QuizFrame.decode(""), 
														QuizFrame.decode(""), 
														QuizFrame.decode(""), },
													 { QuizFrame.decode(""), 
														QuizFrame.decode(""), 
														QuizFrame.decode(""), },
		                                 { QuizFrame.decode(""), 
											             QuizFrame.decode(""), 
														    QuizFrame.decode(""), },
		                                 { QuizFrame.decode(""), 
											             QuizFrame.decode(""), 
														    QuizFrame.decode(""), },
					                      { QuizFrame.decode(""), 
											             QuizFrame.decode(""), 
														    QuizFrame.decode(""), }
												 };
	
	/** Called when this applet first loads. */
	@Override
	public void init() {

		// Get the duration parameter from the web page (in minutes).
		// If it is missing, use a default of one minute.
		String d = getParameter(QuizFrame.decode(""));
		if (d != null)
			remainingMillis = Integer.parseInt(d) * 60000;
		else
			remainingMillis = 60000;

		// Create the JLabel component that will display
		// the remaining time, and add it to this applet.
		display = new JLabel();
		display.setHorizontalAlignment(JLabel.CENTER);
		display.setOpaque(true);

		// Read the parameters for the display
		String fontName 	 = getParameter(QuizFrame.decode(""));
		String foregroundStr = getParameter(QuizFrame.decode(""));
		String backgroundStr = getParameter(QuizFrame.decode(""));
		String imageName     = getParameter(QuizFrame.decode(""));

		if (fontName != null)
			display.setFont(Font.decode(fontName));
		if (foregroundStr != null)
			display.setForeground(Color.decode(foregroundStr));
		if (backgroundStr != null)
			display.setBackground(Color.decode(backgroundStr));
		if (imageName != null) {
			image = this.getImage(getDocumentBase(), imageName);
			display.setIcon(new ImageIcon(image));
		}
		this.getContentPane().add(display, BorderLayout.CENTER);

		// Load an audio clip to play
		String audioName = getParameter(QuizFrame.decode(""));
		if (audioName != null) {
			alarmClip = getAudioClip(getDocumentBase(), audioName);
		}

		// We'll use a NumberFormat object to format the time.
		formatter = NumberFormat.getNumberInstance();
		formatter.setMinimumIntegerDigits(2);   // at least 2 digits

		// Register for mouse events.
		// See mouseEntered() and mouseExited().
		this.addMouseListener(this);

		// Create a timer that will call actionPerformed every second
		ticker = new Timer(1000, this);
		ticker.setInitialDelay(0);
	}

	/** Called when the applet is destroyed. */
	@Override
	public void destroy() {
		if (image != null)
			image.flush();
	}

	/** Called automatically, or when the web browser is told to do so. */
	@Override
	public void start() {
		startCountdown();   // Start the timer
	}

	/** Called automatically, or when the web browser is told to do so. */
	@Override
	public void stop() {
		pauseCountdown();  // Pause the timer
	}

	@Override public String getAppletInfo() {
		return QuizFrame.decode("");
	}
	@Override public String[][] getParameterInfo() { return parameterInfo; }

	/** Record the current time, and start the timer from there */
	public final void startCountdown() {
		lastStartMillis = System.currentTimeMillis();
		ticker.start();
	}

	/**
	 * Compute the new value of remainingMillis, and stop the timer.
	 */
	public final void pauseCountdown() {
		long now = System.currentTimeMillis();
	 	remainingMillis -= now - lastStartMillis;
		ticker.stop();
	}

	/**
	 * Update the countdown and its display. If the countdown expires,
	 * stop the timer, play a sound, and show the URL specified in the
	 * web page.
	 */
	public final void tick() {
		long now = System.currentTimeMillis();		// Get time now
		long elapsed = now - lastStartMillis;// Elapsed since last tick
		remainingMillis -= elapsed;				//Subtract from total
		lastStartMillis = now;						//Update for next tick.

		// If we're done, don't display negative time.
		if (remainingMillis < 0) 
			 remainingMillis = 0;

		// Convert to seconds and minutes for display.
		int minutes = (int)(remainingMillis / (60 * 1000));// minutes
		int seconds = (int)((remainingMillis % (60 * 1000)) / 1000);// seconds

		// Set the text of the label.
		display.setText(formatter.format(minutes) +
				QuizFrame.decode("") +
									   formatter.format(seconds));
		
		// If the countdown is finished, play a clip and show the URL.
		if (remainingMillis == 0) {
			ticker.stop();

			// Play audio clip
			if (alarmClip != null) alarmClip.play();

			// Show the URL specified in the web page.
			String jsURL = getParameter(QuizFrame.decode(""));
			if (jsURL != null) {
				try {
					URL url = new URL(getDocumentBase(), jsURL);
					this.getAppletContext( ).showDocument(url);
				} catch (MalformedURLException e) { showStatus(e.toString( )); }
			}
		}
	}

	@Override
	public void actionPerformed(ActionEvent e) { tick(); }

	@Override
	public void mouseEntered(MouseEvent e) {
		if (ticker.isRunning()) pauseCountdown();
		showStatus(QuizFrame.decode(""));
	}
	@Override
	public void mouseExited(MouseEvent e) {
		if (remainingMillis != 0) startCountdown();
		showStatus(QuizFrame.decode(""));
	}
	@Override public void mouseClicked(MouseEvent e) {}
	@Override public void mousePressed(MouseEvent e) {}
	@Override public void mouseReleased(MouseEvent e) {}
}
