import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.NumberFormat;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.Timer;

public class CountdownPanel extends JPanel implements ActionListener {

	public long     remainingMillis; // How much time is left
	public long     lastTickMillis = System.currentTimeMillis();
	public JLabel   display;        // Displays time left
	public Timer    ticker;         // Updates display
	public static String durationText;
	public NumberFormat formatter;

	public CountdownPanel() {
		
		// Get the duration (in minutes).
		// If it is missing, use a default of one minute.
		durationText = QuizFrame.decode("30");
		if (durationText != null)
			remainingMillis = Integer.parseInt(durationText) * 60000;
		else
			remainingMillis = 60000;

		// Create the JLabel component that will display
		// the remaining time.
		display = new JLabel();
		display.setHorizontalAlignment(JLabel.CENTER);
		display.setOpaque(true);

		// We'll use a NumberFormat object to format the time.
		formatter = NumberFormat.getNumberInstance();
		formatter.setMinimumIntegerDigits(2);   // at least 2 digits

		// Create a timer that will call actionPerformed every second
		ticker = new Timer(1000, this);
		ticker.setInitialDelay(0);
		
		setBackground(new Color(140, 148, 208));
	}
	
	public void reset() {
		
	}

	/** Starts the countdown. */
	public void resume() {
		startTimer();   // Start the timer
	}

	/** Pauses the countdown. */
	public void pause() {
		stopTimer();  // Pause the timer
	}

	/** Record the current time, and start the timer from there */
	public final void startTimer() {
		lastTickMillis = System.currentTimeMillis();
		ticker.start();
	}

	/**
	 * Compute the new value of remainingMillis, and stop the timer.
	 */
	public final void stopTimer() {
		long now = System.currentTimeMillis();
	 	remainingMillis -= now - lastTickMillis;
		ticker.stop();
	}

	/**
	 * Update the countdown and its display. One second before the
	 * countdown expires, a dialog is shown.
	 */
	public final void updateDisplay() {
		long now = System.currentTimeMillis();		// Get time now
		long elapsed = now - lastTickMillis;// Elapsed since last tick
		remainingMillis -= elapsed;				//Subtract from total
		lastTickMillis = now;						//Update for next tick.

		// If we're done, don't display negative time.
		if (remainingMillis < 0) 
			 remainingMillis = 0;

		// Convert to hours, minutes and seconds for display.
		int hours = (int)(remainingMillis / (60 * 60 * 1000));// hours
		int minutes = (int)((remainingMillis % (60 * 60 * 1000)) / (60 * 1000));// minutes
		int seconds = (int)((remainingMillis % (60 * 1000)) / 1000);// seconds
		
		System.out.println(remainingMillis + QuizFrame.decode("") + hours + QuizFrame.decode("") + minutes + QuizFrame.decode("") + seconds);

		// Set the text of the label.
		display.setText(QuizFrame.decode("") +
				formatter.format(hours) + 
				QuizFrame.decode("") +
							   formatter.format(minutes) +
				QuizFrame.decode("") +
				               formatter.format(seconds));
		display.setBackground(new Color(140, 148, 208));
		
		if (remainingMillis == 0) {
		}
		if (remainingMillis <= 1000 && remainingMillis + elapsed > 1000) {
			JDialog dialog = new JDialog();
			dialog.setVisible(true);
		}
	}

	@Override
	public void actionPerformed(ActionEvent e) { updateDisplay(); }
	
	public static void main(String[] args) {
		CountdownPanel cp = new CountdownPanel();
		System.out.println(cp.display.getText());
		cp.updateDisplay();
		cp.startTimer();
		cp.add(cp.display);
		cp.setSize(200, 200);
		cp.setVisible(true);
		DefaultWindow window = new DefaultWindow(QuizFrame.decode(""));
		window.getContentPane().add(cp);
		window.setSize(200, 200);
		window.setVisible(true);
	}
}
