/*
 * Runs the smaller programs through their main methods or public members, and checks what they
 * print, draw, show or write. printed swaps System.out for an in-memory stream around a single
 * call and restores it in a finally. closeAll restores it once more and disposes all windows
 * through MainFrameTest's helper, so a failed test leaves neither redirected output nor open
 * windows behind.
 */
import static org.junit.Assert.*;

import java.awt.Graphics2D;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.swing.JDialog;
import javax.swing.JLabel;

import org.junit.After;
import org.junit.Test;

/** The programs beside the quiz, through their mains or public calls; run under a display (xvfb-run). */
public class OtherProgramsTest {

	/**
	 * Captured when the test instance is created, before any redirection.
	 */
	private final PrintStream out = System.out;

	@After
	public void closeAll() throws Exception {
		System.setOut(out);
		MainFrameTest.disposeAll();
	}

	private String printed(Runnable program) {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// Autoflush pushes each println into the buffer. toString then decodes the buffer with the
		// platform charset.
		System.setOut(new PrintStream(bytes, true));
		try {
			program.run();
		} finally {
			System.setOut(out);
		}
		return bytes.toString();
	}

	@Test
	public void clockDrawsTheTimeAndKeepsDrawingIt() throws Exception {
		ClockPanel.main(new String[0]);
		ClockPanel clock = (ClockPanel) MainFrameTest.shown(DefaultWindow.class).getContentPane().getComponent(0);
		// Waits up to 40 times 50 ms, two seconds, for the first paint to fill secondOnesText.
		for (int i = 0; i < 40 && clock.secondOnesText == null; i++) {
			Thread.sleep(50);
		}
		assertNotNull(clock.secondOnesText);
		// Clearing the field and finding it set again 600 ms later shows that the clock keeps
		// repainting itself.
		clock.secondOnesText = null;
		Thread.sleep(600);
		assertNotNull(clock.secondOnesText);
	}

	private static long timeOfDay(Calendar time) {
		// Calendar.HOUR runs 0 to 11, so this counts milliseconds within the half day. For
		// example, 13:05:07.250 gives ((1*60+5)*60+7)*1000+250 = 3,907,250.
		return ((time.get(Calendar.HOUR) * 60L + time.get(Calendar.MINUTE)) * 60 + time.get(Calendar.SECOND)) * 1000
				+ time.get(Calendar.MILLISECOND);
	}

	@Test
	public void clockDigitsStandForOneAndTwoDigitFields() throws Exception {
		ClockPanel clock = new ClockPanel();
		Graphics2D g = new BufferedImage(310, 120, BufferedImage.TYPE_INT_RGB).createGraphics();
		boolean shortMillis = false;
		long end = System.currentTimeMillis() + 3000;
		while (!shortMillis && System.currentTimeMillis() < end) {
			long before = timeOfDay(new GregorianCalendar());
			clock.paint(g);
			long after = timeOfDay(new GregorianCalendar());
			// Rebuilds milliseconds from two digit fields and a text digit. For example, 4, 7 and
			// "3" give 473.
			int millis = clock.hundredthsTens * 100 + clock.hundredthsOnes * 10 + Integer.parseInt(clock.millisOnesText);
			long shown = (((clock.hourTens * 10 + clock.hourOnes) * 60L + clock.minuteTens * 10 + clock.minuteOnes) * 60
					+ clock.secondTens * 10 + clock.secondOnes) * 1000 + millis;
			// When the samples straddle the half-day wrap, after falls below before, and the bound
			// check is skipped.
			if (before <= after) {
				assertTrue(before <= shown && shown <= after);
			}
			// Keeps sampling for up to three seconds until a reading under 100 ms occurs, so the
			// leading-zero case is covered.
			shortMillis = millis < 100;
			Thread.sleep(7);
		}
		assertTrue(shortMillis);
	}

	@Test
	public void countdownPanelTicksDownInItsWindow() throws Exception {
		String ticks = printed(() -> CountdownPanel.main(new String[0]));
		CountdownPanel countdown = (CountdownPanel) MainFrameTest.shown(DefaultWindow.class).getContentPane().getComponent(0);
		// The ticks printed to standard output must be digits and whitespace only.
		assertTrue(ticks, ticks.trim().matches("[\\d\\s]+"));
		// Six digits, hours then minutes then seconds: zero hours and 30 or 29 minutes right after
		// start.
		assertTrue(countdown.display.getText().matches("00(30|29)\\d\\d"));
		long start = countdown.remainingMillis;
		Thread.sleep(1700);
		assertTrue(countdown.remainingMillis <= start - 900);
		countdown.ticker.stop();
	}

	@Test
	public void countdownShowsHoursMinutesAndSecondsAndStopsAtZero() {
		CountdownPanel countdown = new CountdownPanel();
		// 1 h 2 min 3.5 s is 3,723,500 ms. The display shows 010203, with the half second dropped.
		countdown.remainingMillis = ((1 * 60 + 2) * 60 + 3) * 1000 + 500;
		countdown.lastTickMillis = System.currentTimeMillis();
		countdown.updateDisplay();
		assertEquals("010203", countdown.display.getText());
		countdown.remainingMillis = 1500; // the tick that passes one second left shows the dialog
		// The 700 ms since the last tick carry 1500 below one second.
		countdown.lastTickMillis = System.currentTimeMillis() - 700;
		countdown.updateDisplay();
		assertTrue(Arrays.stream(Window.getWindows()).anyMatch(each -> each instanceof JDialog && each.isShowing()));
		countdown.remainingMillis = -5000;
		countdown.updateDisplay();
		// A negative remainder is clamped to 0 and shown as six zeros.
		assertEquals(0, countdown.remainingMillis);
		assertEquals("000000", countdown.display.getText());
	}

	@Test
	public void appletCountsDownInTheHostAndStopsWhenClosed() throws Exception {
		CountdownApplet applet = new CountdownApplet();
		AppletHost host = new AppletHost(applet);
		Thread.sleep(1300);
		// After 1.3 s, the four-digit display reads 0058 or 0059. This shows the applet counts
		// down as soon as it is hosted.
		assertTrue(applet.display.getText().matches("005[89]"));
		assertTrue(applet.ticker.isRunning());
		// dispatchEvent delivers the closing event at once, as the window's close button would.
		// The host must then stop the ticker and dispose itself.
		host.dispatchEvent(new WindowEvent(host, WindowEvent.WINDOW_CLOSING));
		assertFalse(applet.ticker.isRunning());
		assertFalse(host.isDisplayable());
	}

	@Test
	public void appletPausesUnderTheMouseAndStopsAtZero() throws Exception {
		CountdownApplet applet = new CountdownApplet();
		new AppletHost(applet);
		// Passes a null event, so the applet's mouse handlers must not read it.
		applet.mouseEntered(null);
		long paused = applet.remainingMillis;
		Thread.sleep(1200);
		assertEquals(paused, applet.remainingMillis);
		applet.remainingMillis = 300;
		// 300 ms left and the mouse leaving resume the count. 1.7 s later, it must rest at zero
		// with the ticker stopped.
		applet.mouseExited(null);
		Thread.sleep(1700);
		assertEquals("0000", applet.display.getText());
		assertFalse(applet.ticker.isRunning());
		applet.mouseEntered(null); // once finished, the mouse passing over starts nothing again
		applet.mouseExited(null);
		assertFalse(applet.ticker.isRunning());
	}

	@Test
	public void splashWindowOpensWithItsLabel() {
		SplashWindow.main(new String[0]);
		assertTrue(MainFrameTest.shown(SplashWindow.class).getContentPane().getComponent(0) instanceof JLabel);
	}

	@Test
	public void entryPointAndExceptionDemoPrint() {
		assertEquals("1", printed(() -> EntryPoint.main(new String[0])).trim());
		// \R matches any line break, so the split works whatever separator the platform prints.
		String[] lines = printed(() -> ExceptionDemo.main(new String[0])).split("\\R");
		assertEquals("CustomException", lines[0]);
		assertEquals("null", lines[1]);
	}

	@Test
	public void fileGoesThroughEncryptorThenDecryptorAndTextCipher() throws Exception {
		File plain = new File("file.txt");
		File encrypted = new File("file.aes");
		File decrypted = new File("_file.aes");
		try {
			String text = "12 + 34\n= 46\n";
			Files.write(plain.toPath(), text.getBytes());
			CipherFileEncryptor.main(new String[0]);
			// The encrypted file must differ from the plain text.
			assertFalse(text.equals(new String(Files.readAllBytes(encrypted.toPath()))));

			// FileDecryptor prints the name of the file it wrote: the input's name prefixed with
			// an underscore.
			assertEquals("_file.aes", printed(() -> FileDecryptor.main(new String[0])).trim());
			assertArrayEquals(text.getBytes(), Files.readAllBytes(decrypted.toPath()));
			// TextCipher prints the decrypted text followed by println's line separator.
			assertEquals(text + System.lineSeparator(), printed(() -> TextCipher.main(new String[0])));

			// a missing input: the tools' own error output, no text and no output file's name
			assertEquals("", TextCipher.decryptToString("", "missing.aes"));
			assertNull(FileDecryptor.decryptFile("", "missing.aes"));
			assertFalse(new File("_missing.aes").exists());
		} finally {
			// Deletes all three files even when an assertion fails, so later runs start without
			// them.
			plain.delete();
			encrypted.delete();
			decrypted.delete();
		}
	}
}
