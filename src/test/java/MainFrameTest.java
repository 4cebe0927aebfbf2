/*
 * Drives the quiz window end to end, through MainFrame.main or a MainFrame built the same way.
 * Reflection reaches the private buttons, labels and menus. A background thread answers the modal
 * option panes that a click would otherwise wait on. Tests check MainFrame's static session state
 * (pagesByIndex, pageIndex, chosenAnswer) and the results frame from QuizFrame.getInstance.
 * Because that state is static, every test reloads a quiz before acting. After each test, closeAll
 * stops the countdown timer and disposes every window, so no test inherits another's windows or
 * ticks.
 */
import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Frame;
import java.awt.Window;
import java.io.File;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.nio.file.Files;
import java.util.HashMap;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

/** The quiz, through MainFrame as its main() joins it; run under a display (xvfb-run). */
public class MainFrameTest {

	/**
	 * Kept so closeAll can stop this frame's timer. It stays null if a test fails before setting
	 * it.
	 */
	private MainFrame frame;

	/** The frame as main() builds it, before the licence check; a test then starts a session of a choice */
	private MainFrame newFrame() {
		// Loads quiz6 into the static page map before building the frame. This matches the state
		// main() leaves, where choice six is the one selected and enabled.
		XmlRecordLoader.loadRecords("quiz6", "page");
		MainFrame.pagesByIndex = XmlRecordLoader.getRecords();
		frame = new MainFrame();
		frame.show();
		return frame;
	}

	@After
	public void closeAll() throws Exception {
		if (frame != null) {
			// Stops the timer before disposing, so its ticks do not run on into later tests.
			frame.countdownPanel.ticker.stop();
		}
		disposeAll();
	}

	/**
	 * Disposes every window on the event thread: a window disposed from another thread waits for an
	 * event that the shared owner frame's own dispose, after a dialog closed, may take off the queue
	 */
	static void disposeAll() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			for (Window window : Window.getWindows()) {
				window.dispose();
			}
		});
	}

	/** Answers the option panes that open next, one value each, from another thread */
	private static void answer(Object... values) {
		// Uses its own thread because a click that opens a modal pane does not return until the
		// pane closes. The test must therefore call answer before that click.
		Thread thread = new Thread(() -> {
			try {
				for (Object value : values) {
					JOptionPane pane = null;
					// Polls up to 200 times at 50 ms, about ten seconds, for the next pane. If
					// none shows, pane stays null and the failure is only printed.
					for (int i = 0; i < 200 && pane == null; i++) {
						Thread.sleep(50);
						for (Window window : Window.getWindows()) {
							// Looks for a showing JDialog whose first content component is a
							// JOptionPane, which is how an option pane's own dialog is laid out.
							if (window instanceof JDialog && window.isShowing()
									&& ((JDialog) window).getContentPane().getComponent(0) instanceof JOptionPane) {
								pane = (JOptionPane) ((JDialog) window).getContentPane().getComponent(0);
							}
						}
					}
					JOptionPane shown = pane;
					Thread.sleep(300); // the pane resets its value when its shown event comes
					// Sets the value on the event thread. This closes the pane's dialog with that
					// value as its result.
					SwingUtilities.invokeAndWait(() -> shown.setValue(value));
					// Waits until the dialog is gone before looking for the next pane, so the same
					// pane is never given two values.
					while (shown.isShowing()) {
						Thread.sleep(50);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		});
		// A daemon thread that is still polling cannot keep the JVM alive after the tests end.
		thread.setDaemon(true);
		thread.start();
	}

	@SuppressWarnings("unchecked")
	private static <T> T field(Object owner, String name) throws Exception {
		Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return (T) field.get(owner);
	}

	/**
	 * doClick runs the button's action listeners at once on the calling thread, as a real press
	 * would.
	 */
	private void click(String buttonName) throws Exception {
		((AbstractButton) field(frame, buttonName)).doClick();
	}

	private static PageData page(int index) {
		return (PageData) MainFrame.pagesByIndex.get(Integer.toString(index));
	}

	/** The newest showing frame of a type: how a test reaches what a main() opened */
	static <T extends Frame> T shown(Class<T> type) {
		// Keeps the last match in the order that getFrames returns.
		T found = null;
		for (Frame each : Frame.getFrames()) {
			if (type.isInstance(each) && each.isShowing()) {
				found = type.cast(each);
			}
		}
		return found;
	}

	@Test
	public void startWithoutLicenceGivesTheTrialDemo() throws Exception {
		// Deletes the file first, so the assertion below shows that startup wrote it again as a
		// byte-for-byte copy of blank.png.
		new File("data/background.png").delete();
		answer(JOptionPane.CLOSED_OPTION); // Escape on the mode dialog
		MainFrame.main(new String[0]);
		frame = shown(MainFrame.class);

		assertArrayEquals(Files.readAllBytes(new File("data/blank.png").toPath()),
				Files.readAllBytes(new File("data/background.png").toPath()));
		String serial = SerialInfo.getSerial();
		// The serial is a non-negative long (masked with Long.MAX_VALUE) printed with %019d. The
		// largest long, 9223372036854775807, has 19 digits, so the result is always 19 digits.
		assertTrue(serial.matches("\\d{19,}"));
		assertEquals(serial, SerialInfo.getSerial());
		assertFalse(frame.checkLicense());
		assertEquals("61", page(0).getName());
		// Without a licence, the trial leaves only choice six enabled and marked with
		// selectedColor.
		assertEquals(frame.selectedColor, frame.choiceButtonSix.getBackground());
		assertTrue(frame.choiceButtonSix.isEnabled());
		assertFalse(frame.choiceButtonOne.isEnabled());
		assertFalse(frame.choiceButtonEight.isEnabled());
		assertTrue(frame.infoDialog.isVisible());
	}

	@Test
	public void activationIsRefusedAndStartsNoSession() throws Exception {
		answer("", JOptionPane.CANCEL_OPTION); // the first option (activation), then the code dialog
		MainFrame.main(new String[0]);
		frame = shown(MainFrame.class);

		// The refused code must leave status other than 2 and start no session: no help dialog,
		// and choice two stays disabled.
		assertNotEquals(2, SerialInfo.status);
		assertFalse(frame.infoDialog.isVisible());
		assertFalse(frame.choiceButtonTwo.isEnabled());
	}

	@Test
	public void choiceButtonsAndThemeMenuStartTheirQuiz() throws Exception {
		newFrame();
		assertTrue(frame.choiceButtonThree.isShowing());
		// Choice three loads its three pages, moves selectedColor onto its button and takes it off
		// six.
		frame.choiceButtonThree.doClick();
		assertEquals("31", page(0).getName());
		assertEquals(3, MainFrame.pagesByIndex.size());
		assertEquals(frame.selectedColor, frame.choiceButtonThree.getBackground());
		assertNotEquals(frame.selectedColor, frame.choiceButtonSix.getBackground());

		((JMenuBar) field(frame, "menuBar")).getMenu(1).getItem(5).doClick(); // sixth theme item: choice seven
		// Menus and items are counted from 0, so this is menu 1, item 5.
		assertEquals("71", page(0).getName());
		assertEquals(frame.selectedColor, frame.choiceButtonSeven.getBackground());

		click("nextButton");
		answer(JOptionPane.NO_OPTION); // choosing the green one again asks to restart
		frame.choiceButtonSeven.doClick();
		// No keeps the session, so the page reached by Next stays current.
		assertEquals(1, MainFrame.pageIndex);
		answer(JOptionPane.YES_OPTION);
		frame.choiceButtonSeven.doClick();
		// Yes restarts the same quiz at its first page.
		assertEquals(0, MainFrame.pageIndex);
	}

	@Test
	public void pageShowsTextMachineLineImageCommentAndAnswers() throws Exception {
		newFrame();
		frame.choiceButtonOne.doClick();
		JLabel pageView = field(frame, "pageView");
		String text = pageView.getText();
		// The raw text keeps a '#' marker. The shown text must have none left, and must contain
		// the host name with its address and the serial's thirteen digits at indices 2 to 14.
		assertTrue(text.startsWith("1 + 1 = "));
		assertFalse(text.contains("#"));
		assertTrue(text.contains(InetAddress.getLocalHost().getHostName() + InetAddress.getLocalHost().getHostAddress()));
		assertTrue(text.contains(SerialInfo.getSerial().substring(2, 15)));
		// The first page of quiz one shows a 64-pixel-wide image.
		assertEquals(64, pageView.getIcon().getIconWidth());
		assertEquals("11", ((JTextArea) field(frame, "commentArea")).getText());
		assertEquals("0", ((JRadioButton) field(frame, "answerOne")).getText());
		assertEquals("3", ((JRadioButton) field(frame, "answerFour")).getText());
		assertEquals("1", ((JLabel) field(frame, "pageNumberLabel")).getText());
	}

	@Test
	public void nextPreviousAndPageSelectorMove() throws Exception {
		newFrame();
		frame.choiceButtonOne.doClick();
		JLabel pageNumberLabel = field(frame, "pageNumberLabel");
		click("nextButton");
		assertEquals("2", pageNumberLabel.getText());
		assertTrue(((JLabel) field(frame, "pageView")).getText().startsWith("1 + 2 = "));
		// The second page has no image, and its icon reports a width of -1.
		assertEquals(-1, ((JLabel) field(frame, "pageView")).getIcon().getIconWidth());
		click("prevButton");
		assertEquals("1", pageNumberLabel.getText());
		click("prevButton"); // before the first page: stays
		assertEquals(0, MainFrame.pageIndex);
		((JComboBox) field(frame, "pageSelector")).setSelectedIndex(2);
		assertEquals("3", pageNumberLabel.getText());
		assertEquals(2, MainFrame.pageIndex);

		answer(JOptionPane.NO_OPTION); // past the last page: the confirm to finish
		click("nextButton");
		assertEquals(2, MainFrame.pageIndex);
		// Declining the confirm keeps the last page and leaves the results frame hidden.
		assertFalse(QuizFrame.getInstance().isVisible());
	}

	@Test
	public void answerIsKeptPerPage() throws Exception {
		newFrame();
		frame.choiceButtonOne.doClick();
		click("answerTwo");
		click("nextButton");
		// A page not yet answered shows answerFive, the "none" answer 5.
		assertTrue(((JRadioButton) field(frame, "answerFive")).isSelected());
		click("answerFour");
		click("prevButton");
		assertTrue(((JRadioButton) field(frame, "answerTwo")).isSelected());
		// chosenAnswer follows whichever page is shown, and is restored from the answer saved for
		// it.
		assertEquals(2, MainFrame.chosenAnswer);
		click("nextButton");
		assertTrue(((JRadioButton) field(frame, "answerFour")).isSelected());
		assertEquals(4, MainFrame.chosenAnswer);
	}

	@Test
	public void finishShowsEachAnswerAgainstTheRightOneAndTheScore() throws Exception {
		newFrame();
		frame.choiceButtonOne.doClick();
		click("answerThree"); // right
		click("nextButton");
		click("answerOne"); // wrong: the right one is four; the third page stays unanswered
		assertTrue(((JButton) field(frame, "finishButton")).isShowing());
		answer(JOptionPane.YES_OPTION);
		click("finishButton");

		QuizFrame results = QuizFrame.getInstance();
		assertTrue(results.isVisible());
		JPanel rows = (JPanel) results.getContentPane();
		// Three pages give three cells each, plus the score: 10. The rows read page, chosen,
		// right: 1/3/3 scores, 2/1/4 misses, 3/5/1 is unanswered, so the score is 1.
		assertEquals(10, rows.getComponentCount());
		String[] expected = { "1", "3", "3", "2", "1", "4", "3", "5", "1", "1" };
		for (int i = 0; i < expected.length; i++) {
			Component cell = rows.getComponent(i);
			assertEquals(expected[i], cell instanceof JButton ? ((JButton) cell).getText() : ((JLabel) cell).getText());
		}
		// The second row's button carries "1", the index of page 2 counted from 0.
		assertEquals("1", ((JButton) rows.getComponent(3)).getActionCommand());
		// Once finished, the Finish button stays disabled until a restart or a new session.
		assertFalse(((JButton) field(frame, "finishButton")).isEnabled());

		// a restart, or a new session, can be finished again
		((JMenuBar) field(frame, "menuBar")).getMenu(0).getItem(0).doClick();
		assertTrue(((JButton) field(frame, "finishButton")).isEnabled());
		answer(JOptionPane.YES_OPTION);
		click("finishButton");
		frame.choiceButtonTwo.doClick();
		assertTrue(((JButton) field(frame, "finishButton")).isEnabled());
	}

	@Test
	public void pastTheLastPageConfirmShowsTheResults() throws Exception {
		newFrame();
		frame.choiceButtonSix.doClick();
		click("nextButton");
		answer(JOptionPane.YES_OPTION);
		click("nextButton");
		// Confirming Yes past the last page shows the results and leaves pageIndex at 1, the last
		// of quiz6's pages.
		assertTrue(QuizFrame.getInstance().isVisible());
		assertEquals(1, MainFrame.pageIndex);
	}

	@Test
	public void resultButtonShowsThePageInMainWindow() throws Exception {
		newFrame();
		frame.choiceButtonTwo.doClick();
		answer(JOptionPane.YES_OPTION);
		click("finishButton");
		((JButton) QuizFrame.getInstance().getContentPane().getComponent(3)).doClick();

		// The second results button opens MainWindow with that page's raw text, '#' marker
		// included.
		MainWindow window = MainWindow.getInstance();
		assertTrue(window.isVisible());
		assertEquals("2+2=#22", window.textArea.getText());
	}

	@Test
	public void restartClearsAnswersAndTimer() throws Exception {
		newFrame();
		frame.choiceButtonOne.doClick();
		click("answerTwo");
		click("nextButton");
		// Lowers the remaining time, so the check below can tell that the restart reset it.
		frame.countdownPanel.remainingMillis = 5000;
		((JMenuBar) field(frame, "menuBar")).getMenu(0).getItem(0).doClick();
		assertEquals(0, MainFrame.pageIndex);
		assertEquals(5, MainFrame.chosenAnswer);
		assertTrue(((JRadioButton) field(frame, "answerFive")).isSelected());
		// Restart clears the saved answers along with the page index and the chosen answer.
		assertTrue(((HashMap) frame.answerByPage).isEmpty());
		// 30 * 60000 is 1,800,000 ms. Anything above 1,795,000 shows a reset from 5000, allowing
		// for ticks already passed.
		assertTrue(frame.countdownPanel.remainingMillis > 30 * 60000 - 5000);
		// Restart reloads the same quiz from its first page.
		assertEquals("11", page(0).getName());
	}

	@Test
	public void helpDialogResumesTheCountdownAndAboutWindowOpens() throws Exception {
		newFrame();
		frame.choiceButtonFour.doClick();
		assertTrue(frame.infoDialog.isVisible());
		frame.countdownPanel.remainingMillis = 5000;
		JPanel help = (JPanel) frame.infoDialog.getContentPane();
		((JButton) help.getComponent(help.getComponentCount() - 1)).doClick();
		assertFalse(frame.infoDialog.isVisible());
		// The count must exceed 1,800,000 ms. Closing the help starts the countdown again at full
		// length, not at the 5000 set above.
		assertTrue(frame.countdownPanel.remainingMillis > 30 * 60000);

		((JMenuBar) field(frame, "menuBar")).getMenu(5).getItem(0).doClick();
		// Menu 5, item 0 opens the about frame. Clicking every button in it is expected to close
		// it.
		assertTrue(frame.aboutFrame.isVisible());
		for (Component each : frame.aboutFrame.getContentPane().getComponents()) {
			if (each instanceof JButton) {
				((JButton) each).doClick();
			}
		}
		assertFalse(frame.aboutFrame.isVisible());
	}

	@Test
	public void countdownTicksAndIsResetOnEachSession() throws Exception {
		newFrame();
		frame.choiceButtonFive.doClick();
		long start = frame.countdownPanel.remainingMillis;
		// Each session starts at about 1,801,000 ms; the delta of 1000 accepts 1,800,000 to
		// 1,802,000.
		assertEquals(30 * 60000 + 1000, start, 1000);
		Thread.sleep(1700);
		// After 1.7 s, at least 900 ms must be gone. The margin allows for the timer's coarse
		// ticks.
		assertTrue(frame.countdownPanel.remainingMillis < start - 900);
		frame.choiceButtonEight.doClick();
		assertEquals(30 * 60000 + 1000, frame.countdownPanel.remainingMillis, 1000);
	}

	@Test
	public void everyQuizHasPagesThatTheQuizCanShow() {
		for (int quiz = 1; quiz <= 8; quiz++) {
			XmlRecordLoader.loadRecords("quiz" + quiz, "page");
			HashMap pages = XmlRecordLoader.getRecords();
			// Every quiz needs at least two pages, since the tests go to a second page.
			assertTrue(pages.size() >= 2);
			for (int i = 0; i < pages.size(); i++) {
				PageData page = (PageData) pages.get(Integer.toString(i));
				// Five choices per page: the comment, then the four answers.
				assertEquals(5, page.getChoices().size());
				assertTrue(page.getAnswer() >= 1 && page.getAnswer() <= 4);
				// Every page's text carries the '#' marker that the shown text replaces.
				assertTrue(page.getText().contains("#"));
			}
			// goForward ends the program when page index 1 has an image
			assertEquals("", ((PageData) pages.get("1")).getImagePath());
		}
	}
}
