/*
 * Runs a timed multiple-choice quiz in one window: round selector buttons pick which set of pages
 * XmlRecordLoader loads into the static pagesByIndex map, and the next, previous, finish and
 * page-number controls move the static pageIndex through that map. Each page change files
 * chosenAnswer in answerByPage under the page being left, renders the page text with a host,
 * address, random-number and serial line into pageView, and fills the comment area and answer
 * buttons from the page's choice vector. Finishing passes both maps to the QuizFrame instance's
 * showResults. main picks a full or restricted mode from checkLicense before showing the frame.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.InetAddress;
import java.net.URL;
import java.util.HashMap;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JRootPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.LineBorder;

public class MainFrame extends JFrame {

    /**
     * Placed in the bottom button panel and re-enabled by reset, startSession and both finish
     * paths.
     */
    public JLabel infoLabel = new JLabel(QuizFrame.decode(""));
    /**
     * Maps a page index string such as "0" to the chosen answer number as a string such as "3".
     * goForward, goBack and finishQuiz write it; reset and startSession clear it.
     */
    public HashMap answerByPage = new HashMap();
    /**
     * Static so main can fill it before the frame exists. Keys are page index strings from "0"
     * upward and values are PageData; startSession replaces the whole map.
     */
    public static HashMap pagesByIndex;
    /**
     * Zero-based index of the shown page; the number label shows pageIndex + 1. It is static and
     * shared by main, the navigation methods and the page selector.
     */
    public static int pageIndex;
    /**
     * Number of the picked answer button, 1 to 5. Each session start, reset and page that has no
     * stored answer falls back to 5.
     */
    public static int chosenAnswer = 5;
    public static Vector selections;
    //main window elements
    private JMenu gameMenu;
    /**
     * Holds all five answer buttons so that selecting one clears the others. The constructor fills
     * it once buildUi has created the buttons.
     */
    private ButtonGroup answerGroup;
    private JButton nextButton;
    private JButton prevButton;
    /**
     * Its enabled state also serves as a flag: goForward offers the finish prompt past the last
     * page only while this button is enabled.
     */
    private JButton finishButton;
    private JLabel pageNumberLabel;
    /**
     * Shows the page text and image as the content of the tiled image viewport.
     */
    private JLabel pageView;
    private JMenu optionsMenu;
    private JMenu themeMenu;
    private JMenuBar menuBar;
    private JMenuItem restartItem;
    private JMenuItem exitItem;
    private JMenuItem aboutItem;
    private JMenuItem linkItem;
    private JMenuItem themeItemOne;
    private JMenuItem themeItemTwo;
    private JMenuItem themeItemThree;
    private JMenuItem themeItemFour;
    private JMenuItem themeItemFive;
    private JMenuItem themeItemSix;
    private JMenuItem themeItemSeven;
    private JPanel leftPanel;
    private JPanel answerPanel;
    private JPanel buttonPanel;
    private JPanel centerPanel;
    private JPanel toolbarPanel;
    /**
     * Read-only area that receives choice entry 0 of each page.
     */
    private JTextArea commentArea;
    private JRadioButton answerOne;
    private JRadioButton answerTwo;
    private JRadioButton answerThree;
    private JRadioButton answerFour;
    /**
     * Page rendering never gives this button text or shows it again, so it stays hidden while
     * acting as default answer 5.
     */
    private JRadioButton answerFive;
    private JButton hintButton;
    private JButton helpButton;
    /**
     * Shared scratch value: showAboutWindow and showHelpDialog overwrite its width and height with
     * window coordinates.
     */
    public java.awt.Dimension screenSize;
    /**
     * One constraint object reused for every toolbar cell. Each add copies its fields at that
     * moment, so a later change affects only later adds.
     */
    public GridBagConstraints layoutConstraints;
    public CountdownPanel countdownPanel;
    /**
     * Marks the active quiz selector. The selector handlers compare backgrounds with Color.equals,
     * so a button with exactly this colour counts as already selected.
     */
    public Color selectedColor = new Color(103, 167, 0);
    /**
     * Created once and reused; showAboutWindow fills it and shows it, and hideAboutWindow hides
     * it.
     */
    public JFrame aboutFrame = new JFrame(QuizFrame.decode(""));
    /**
     * Owned by this frame. showHelpDialog rebuilds its contents on each call.
     */
    public JDialog infoDialog = new JDialog(this, QuizFrame.decode(""));
    public JDialog spareDialog = new JDialog(this, QuizFrame.decode(""));
    /**
     * Eight round selectors. The select methods give the chosen one selectedColor and put the
     * unselected blue (103, 167, 227) on the other seven.
     */
    public JButton choiceButtonOne;
    public JButton choiceButtonTwo;
    public JButton choiceButtonThree;
    public JButton choiceButtonFour;
    public JButton choiceButtonFive;
    public JButton choiceButtonSix;
    public JButton choiceButtonSeven;
    public JButton choiceButtonEight;
    /**
     * Lists page numbers 1 to 58. Picking one jumps to that page through goForward.
     */
    private JComboBox pageSelector;
    public ClockPanel session;
    /**
     * All nine of its items route to openExternal, which tells them apart by their text.
     */
    private JMenu pageMenu;
    private JMenuItem pageItemOne;
    private JMenuItem pageItemTwo;
    private JMenuItem pageItemThree;
    private JMenuItem pageItemFour;
    private JMenuItem pageItemFive;
    private JMenuItem pageItemSix;
    private JMenuItem pageItemSeven;
    private JMenuItem pageItemEight;
    private JMenuItem pageItemNine;
    private JMenu aboutMenu;
    private JMenu alertMenu;
    private JMenuItem infoItem;
    private JMenuItem alertItem;
    private JMenuItem infoItemTwo;
    private JMenuItem infoItemThree;
    private JMenuItem infoItemFour;
    private JMenuItem infoItemFive;

    /**
     * buildUi must run first because it creates the radio buttons; adding them to answerGroup any
     * earlier would pass null fields.
     */
    public MainFrame() {

        // initialize main window elements
        buildUi();

        //adds the answer buttons to one group
        answerGroup.add(answerOne);
        answerGroup.add(answerTwo);
        answerGroup.add(answerThree);
        answerGroup.add(answerFour);
        answerGroup.add(answerFive);
    }

    /**
     * Shows the current page number
     */
    public void showPageNumber(int pageNumber) {
        // Callers pass pageIndex + 1, so index 0 is shown as 1.
        pageNumberLabel.setText(QuizFrame.decode("") + Integer.toString(pageNumber));
    }

    /**
     * Restarts the current set without reloading it: pagesByIndex is kept, while the page index,
     * stored answers, timer and results window are reset.
     */
    public void reset() {
        finishButton.setEnabled(true);
        infoLabel.setEnabled(true);
        pageSelector.setEnabled(true);
        // Opens the help dialog only if it is not already up; closing it with its button refills
        // the timer again.
        if (!infoDialog.isVisible()) {
            showHelpDialog();
        }

        resetTimer();
        pageIndex = 0;
        chosenAnswer = 5;
        answerByPage.clear();
        // Hides the current results window before QuizFrame.clearInstance is called, matching the
        // order used in startSession.
        QuizFrame.getInstance().setVisible(false);
        QuizFrame.clearInstance();
        // Renders page 0 first, then selects answer five, because setAnswerSelected fires no
        // action event and chosenAnswer has already been set to 5 above.
        showPage();
        setAnswerSelected(5, true);
    }

    /**
     * Shows page at the current page index
     */
    public void showPage() {
        // Calls the overridden setVisible, which hides the comment area and all answer buttons;
        // only the widgets that receive a choice entry below are shown again.
        setVisible(false);
        PageData data = null;
        // Keys are strings, so the int index goes through Integer.toString. A missing key, such as
        // an index past the last page, gives null.
        data = (PageData) pagesByIndex.get(Integer.toString(MainFrame.pageIndex));
        // Any exception below is printed and the program exits with status 0. This includes a
        // failed local host lookup and a serial shorter than 15 characters.
        try {
            if (data != null) {
                pageView.setText(QuizFrame.decode("") + data.getText().replaceAll(QuizFrame.decode(""), QuizFrame.decode("")) + QuizFrame.decode(""));
                pageView.setIcon(new ImageIcon(data.getImagePath()));
                String str = "";

                showPageNumber(pageIndex + 1);
                // Identity line: local host name, host address, a random number and serial
                // characters 2 to 14. Math.random() lies in [0, 1), so (int)(random * 999.0) is
                // 0..998 and adding 999 gives 999..1997. substring(2, 15) needs a serial of at
                // least 15 characters.
                str = QuizFrame.decode("") + InetAddress.getLocalHost().getHostName() + QuizFrame.decode("") + InetAddress.getLocalHost().getHostAddress() + QuizFrame.decode("") + (999 + (int) (Math.random() * (999.0))) + QuizFrame.decode("") + SerialInfo.getSerial().substring(2, 15) + QuizFrame.decode("");
                // Wraps the page text, after the replaceAll, together with a second identity line
                // whose random number is drawn separately from the one in str.
                String str1 = QuizFrame.decode("") + data.getText().replaceAll(QuizFrame.decode(""), QuizFrame.decode("")) + QuizFrame.decode("") + QuizFrame.decode("") + InetAddress.getLocalHost().getHostName() + QuizFrame.decode("") + InetAddress.getLocalHost().getHostAddress() + QuizFrame.decode("") + (999 + (int) (Math.random() * (999.0))) + QuizFrame.decode("") + SerialInfo.getSerial().substring(2, 15) + QuizFrame.decode("") + QuizFrame.decode("");
                // String.replace is literal, unlike the regex-based replaceAll calls, so each
                // occurrence of the marker text is swapped for str plus two suffixes.
                str1 = str1.replace(QuizFrame.decode("#"), str + QuizFrame.decode("") + QuizFrame.decode(""));
                pageView.setText(str1);
                pageView.setIcon(new ImageIcon(data.getImagePath()));

                // Entry 0 fills the comment area and entries 1 to 4 fill answers one to four.
                // Entries past index 4 are ignored, so a page with three entries shows the comment
                // and answers one and two only.
                Vector vector = data.getChoices();
                setVisible(false);
                for (int i = 0; i < vector.size(); i++) {
                    switch (i) {
                        case 0:
                            commentArea.setText(vector.get(0).toString());
                            commentArea.setVisible(true);
                            break;
                        case 1:
                            answerOne.setText(QuizFrame.decode("") + vector.get(1).toString().replaceAll(QuizFrame.decode(""), QuizFrame.decode("")).replaceAll(QuizFrame.decode(""), QuizFrame.decode("")) + QuizFrame.decode(""));
                            answerOne.setVisible(true);
                            break;
                        case 2:
                            answerTwo.setText(QuizFrame.decode("") + vector.get(2).toString().replaceAll(QuizFrame.decode(""), QuizFrame.decode("")).replaceAll(QuizFrame.decode(""), QuizFrame.decode("")) + QuizFrame.decode(""));
                            answerTwo.setVisible(true);
                            break;
                        case 3:
                            answerThree.setText(QuizFrame.decode("") + vector.get(3).toString().replaceAll(QuizFrame.decode(""), QuizFrame.decode("")).replaceAll(QuizFrame.decode(""), QuizFrame.decode("")) + QuizFrame.decode(""));
                            answerThree.setVisible(true);
                            break;
                        case 4:
                            answerFour.setText(QuizFrame.decode("") + vector.get(4).toString().replaceAll(QuizFrame.decode(""), QuizFrame.decode("")).replaceAll(QuizFrame.decode(""), QuizFrame.decode("")) + QuizFrame.decode(""));
                            answerFour.setVisible(true);
                            break;
                    }
                }

            } else {
                // Reached when the map has no page at the current index; reset and startSession
                // arrive here with index 0. The yes/no result is ignored, and the index then drops
                // by one, so 0 becomes -1.
                JOptionPane.showConfirmDialog(this, QuizFrame.decode(""), QuizFrame.decode(""), JOptionPane.YES_NO_OPTION);
                pageIndex--;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            System.exit(0);
        }

    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    private void buildUi() {

        // Creates answerGroup here because the constructor adds the buttons to it right after
        // buildUi returns.
        answerGroup = new ButtonGroup();
        pageNumberLabel = new JLabel();
        pageView = new JLabel();
        leftPanel = new JPanel();
        leftPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
        answerPanel = new JPanel();
        commentArea = new JTextArea();
        commentArea.setEditable(false);
        answerOne = new JRadioButton();
        answerTwo = new JRadioButton();
        answerThree = new JRadioButton();
        answerFour = new JRadioButton();
        answerFive = new JRadioButton();
        buttonPanel = new JPanel();
        buttonPanel.setBackground(new Color(140, 148, 208));
        centerPanel = new JPanel();
        centerPanel.setBackground(new Color(140, 148, 208));
        nextButton = new JButton();
        prevButton = new JButton();
        finishButton = new JButton();
        hintButton = new JButton();
        helpButton = new JButton();
        menuBar = new JMenuBar();
        gameMenu = new JMenu();
        restartItem = new JMenuItem();
        exitItem = new JMenuItem();
        optionsMenu = new JMenu();
        aboutItem = new JMenuItem();
        linkItem = new JMenuItem();
        pageMenu = new JMenu();
        pageItemOne = new JMenuItem();
        pageItemTwo = new JMenuItem();
        pageItemThree = new JMenuItem();
        pageItemFour = new JMenuItem();
        pageItemFive = new JMenuItem();
        pageItemSix = new JMenuItem();
        pageItemSeven = new JMenuItem();
        pageItemEight = new JMenuItem();
        pageItemNine = new JMenuItem();

        aboutMenu = new JMenu();
        alertMenu = new JMenu();
        infoItem = new JMenuItem();
        alertItem = new JMenuItem();
        infoItemTwo = new JMenuItem();
        infoItemThree = new JMenuItem();
        infoItemFour = new JMenuItem();
        infoItemFive = new JMenuItem();
        // The theme items reuse the quiz selection methods: items one to five select sets one to
        // five, item six selects set seven and item seven selects set eight.
        themeMenu = new JMenu(QuizFrame.decode(""));

        themeItemOne = new JMenuItem(new ImageIcon(QuizFrame.decode("")));
        themeItemOne.setBackground(new Color(140, 148, 208));
        // Each theme item logs a line and then switches quiz set exactly as the matching selector
        // would, without the restart prompt.
        themeItemOne.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                System.out.println(QuizFrame.decode(""));
                selectChoiceOne(evt);

            }
        });

        themeItemTwo = new JMenuItem(new ImageIcon(QuizFrame.decode("")));
        themeItemTwo.setBackground(Color.ORANGE);
        themeItemTwo.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                System.out.println(QuizFrame.decode(""));
                selectChoiceTwo(evt);

            }
        });

        themeItemThree = new JMenuItem(new ImageIcon(QuizFrame.decode("")));
        themeItemThree.setBackground(Color.ORANGE);
        themeItemThree.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                System.out.println(QuizFrame.decode(""));
                selectChoiceThree(evt);

            }
        });

        themeItemFour = new JMenuItem(new ImageIcon(QuizFrame.decode("")));
        themeItemFour.setBackground(Color.ORANGE);
        themeItemFour.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                System.out.println(QuizFrame.decode(""));

                selectChoiceFour(evt);

            }
        });

        themeItemFive = new JMenuItem(new ImageIcon(QuizFrame.decode("")));
        themeItemFive.setBackground(Color.ORANGE);
        themeItemFive.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                System.out.println(QuizFrame.decode(""));
                selectChoiceFive(evt);

            }
        });

        themeItemSix = new JMenuItem(new ImageIcon(QuizFrame.decode("")));
        themeItemSix.setBackground(Color.ORANGE);
        themeItemSix.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                System.out.println(QuizFrame.decode(""));
                selectChoiceSeven(evt);

            }
        });

        themeItemSeven = new JMenuItem(new ImageIcon(QuizFrame.decode("")));
        themeItemSeven.setBackground(Color.ORANGE);
        themeItemSeven.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                System.out.println(QuizFrame.decode(""));
                selectChoiceEight(evt);

            }
        });

        setTitle(QuizFrame.decode(""));
        setIconImage(Toolkit.getDefaultToolkit().getImage(QuizFrame.decode("")));

        // Closing the frame ends the process through onWindowClose.
        addWindowListener(new WindowAdapter() {

            public void windowClosing(WindowEvent evt) {
                onWindowClose(evt);
            }
        });
        // The selectors fill columns 2 to 9 of row 0, and the countdown panel later takes column
        // 10.
        toolbarPanel = new JPanel(new GridBagLayout());
        toolbarPanel.setBackground(new Color(140, 148, 208));
        layoutConstraints = new GridBagConstraints();
        layoutConstraints.fill = GridBagConstraints.HORIZONTAL;
        layoutConstraints.weightx = .5;
        choiceButtonTwo = new CircleButton(QuizFrame.decode(""));
        choiceButtonTwo.setToolTipText(QuizFrame.decode(""));
        choiceButtonTwo.setBackground(new Color(103, 167, 227));
        // A click on an unselected selector switches quiz set. A click on the one already in
        // selectedColor asks whether to restart, and only a yes answer calls reset. Every selector
        // below repeats this pattern.
        choiceButtonTwo.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                if (!selectedColor.equals(choiceButtonTwo.getBackground())) {
                    System.out.println(QuizFrame.decode(""));

                    selectChoiceTwo(e);
                } else {
                    if (JOptionPane.showConfirmDialog(null, QuizFrame.decode(""), QuizFrame.decode(""), JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
                        reset();
                    }
                }
            }
        });
        choiceButtonOne = new CircleButton((QuizFrame.decode("")));
        choiceButtonOne.setToolTipText(QuizFrame.decode(""));
        choiceButtonOne.setBackground(new Color(103, 167, 227));
        choiceButtonOne.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                // The colour check must come before selectChoiceOne, which sets this button to
                // selectedColor; otherwise every click would look like a repeat.
                if (!selectedColor.equals(choiceButtonOne.getBackground())) {

                    selectChoiceOne(evt);
                    System.out.println(QuizFrame.decode("") + selectedColor);

                } else {
                    if (JOptionPane.showConfirmDialog(null, QuizFrame.decode(""), QuizFrame.decode(""), JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
                        reset();
                    }

                }
            }
        });
        choiceButtonThree = new CircleButton((QuizFrame.decode("")));
        choiceButtonThree.setToolTipText(QuizFrame.decode(""));
        choiceButtonThree.setBackground(new Color(103, 167, 227));
        choiceButtonThree.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                if (!selectedColor.equals(choiceButtonThree.getBackground())) {
                    System.out.println(QuizFrame.decode(""));

                    selectChoiceThree(evt);
                } else {
                    if (JOptionPane.showConfirmDialog(null, QuizFrame.decode(""), QuizFrame.decode(""), JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
                        reset();
                    }

                }
            }
        });
        choiceButtonFour = new CircleButton((QuizFrame.decode("")));
        choiceButtonFour.setToolTipText(QuizFrame.decode(""));
        choiceButtonFour.setBackground(new Color(103, 167, 227));
        choiceButtonFour.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                if (!selectedColor.equals(choiceButtonFour.getBackground())) {
                    System.out.println(QuizFrame.decode(""));
                    selectChoiceFour(evt);
                } else {
                    if (JOptionPane.showConfirmDialog(null, QuizFrame.decode(""), QuizFrame.decode(""), JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
                        reset();
                    }
                }
            }
        });
        choiceButtonFive = new CircleButton((QuizFrame.decode("")));
        choiceButtonFive.setToolTipText(QuizFrame.decode(""));
        choiceButtonFive.setBackground(new Color(103, 167, 227));
        choiceButtonFive.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                if (!selectedColor.equals(choiceButtonFive.getBackground())) {
                    System.out.println(QuizFrame.decode(""));

                    selectChoiceFive(evt);
                } else {
                    if (JOptionPane.showConfirmDialog(null, QuizFrame.decode(""), QuizFrame.decode(""), JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
                        reset();
                    }
                }
            }
        });

        // Selectors seven and eight are built before six, but order does not matter because each
        // one gets explicit grid columns later.
        choiceButtonSeven = new CircleButton(QuizFrame.decode(""));
        choiceButtonSeven.setToolTipText(QuizFrame.decode(""));
        choiceButtonSeven.setBackground(new Color(103, 167, 227));
        choiceButtonSeven.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                if (!selectedColor.equals(choiceButtonSeven.getBackground())) {
                    System.out.println(QuizFrame.decode(""));

                    selectChoiceSeven(evt);
                } else {
                    if (JOptionPane.showConfirmDialog(null, QuizFrame.decode(""), QuizFrame.decode(""), JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
                        reset();
                    }
                }
            }
        });
        choiceButtonEight = new CircleButton(QuizFrame.decode(""));
        choiceButtonEight.setToolTipText(QuizFrame.decode(""));
        choiceButtonEight.setBackground(new Color(103, 167, 227));
        choiceButtonEight.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                if (!selectedColor.equals(choiceButtonEight.getBackground())) {
                    System.out.println(QuizFrame.decode(""));

                    selectChoiceEight(evt);
                } else {
                    if (JOptionPane.showConfirmDialog(null, QuizFrame.decode(""), QuizFrame.decode(""), JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
                        reset();
                    }
                }
            }
        });
        choiceButtonSix = new CircleButton((QuizFrame.decode("")));
        choiceButtonSix.setBackground(new Color(103, 167, 227));
        choiceButtonSix.setToolTipText(QuizFrame.decode(""));

        choiceButtonSix.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                if (!selectedColor.equals(choiceButtonSix.getBackground())) {

                    System.out.println(QuizFrame.decode(""));
                    selectChoiceSix(e);
                } else {
                    if (JOptionPane.showConfirmDialog(null, QuizFrame.decode(""), QuizFrame.decode(""), JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
                        reset();
                    }
                }
            }
        });

        screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // Added without constraints, so GridBagLayout uses default constraints for it rather than
        // layoutConstraints.
        toolbarPanel.add(new JLabel(QuizFrame.decode("")));
        // weightx 0 keeps the selectors at their preferred widths; the spare width goes to the
        // countdown cell, which later gets weightx 6.
        layoutConstraints.weightx = 0;
        layoutConstraints.gridx = 2;
        layoutConstraints.gridy = 0;
        toolbarPanel.add(choiceButtonOne, layoutConstraints);
        layoutConstraints.weightx = 0;
        layoutConstraints.gridx = 3;
        layoutConstraints.gridy = 0;
        toolbarPanel.add(choiceButtonTwo, layoutConstraints);
        layoutConstraints.fill = GridBagConstraints.HORIZONTAL;
        layoutConstraints.weightx = 0;
        layoutConstraints.gridx = 4;
        layoutConstraints.gridy = 0;
        toolbarPanel.add(choiceButtonThree, layoutConstraints);
        layoutConstraints.weightx = 0;
        layoutConstraints.gridx = 5;
        layoutConstraints.gridy = 0;
        toolbarPanel.add(choiceButtonFour, layoutConstraints);
        layoutConstraints.weightx = 0;
        layoutConstraints.gridx = 6;
        layoutConstraints.gridy = 0;
        toolbarPanel.add(choiceButtonFive, layoutConstraints);
        layoutConstraints.weightx = 0;
        layoutConstraints.gridx = 7;
        layoutConstraints.gridy = 0;
        toolbarPanel.add(choiceButtonSix, layoutConstraints);
        layoutConstraints.weightx = 0;
        layoutConstraints.gridx = 8;
        layoutConstraints.gridy = 0;
        toolbarPanel.add(choiceButtonSeven, layoutConstraints);
        layoutConstraints.weightx = 0;
        layoutConstraints.gridx = 9;
        layoutConstraints.gridy = 0;
        toolbarPanel.add(choiceButtonEight, layoutConstraints);
        TiledImageViewport imageViewport = new TiledImageViewport();
        // Runs ResourceInstaller.install and then loads the background image from a path returned
        // by QuizFrame.decode. Any exception in either step shows a message and exits with status
        // -1.
        try {
            ResourceInstaller.install(QuizFrame.decode(""), QuizFrame.decode("data/background.aes"));
            imageViewport.loadBackground(new File(QuizFrame.decode("data/background.png")).toURL());
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, QuizFrame.decode(""));
            System.exit(-1);
            Logger.getLogger(MainFrame.class.getName()).log(Level.SEVERE, null, ex);
        }
        // pageView becomes the viewport's content, so the page text and image scroll over the
        // tiled background.
        imageViewport.setContent(pageView);
        pageNumberLabel.setHorizontalAlignment(SwingConstants.LEFT);
        JScrollPane scrollPane = new JScrollPane();
        // The tiled viewport must be in place before the next line, which sets the background of
        // whatever viewport the scroll pane holds.
        scrollPane.setViewport(imageViewport);
        scrollPane.getViewport().setBackground(Color.white);
        scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);

        getContentPane().add(scrollPane, BorderLayout.CENTER);
        pageView.setBackground(new Color(140, 148, 208));
        //customize the border of JFrame
        EtchedBorder eB = new EtchedBorder(2, Color.orange, Color.BLUE);
        LineBorder lB = new LineBorder(Color.BLUE, 2, true);
        LineBorder iB = new LineBorder(new Color(140, 148, 208), 10, true);
        CompoundBorder cB = new CompoundBorder(iB, eB);
        // CompoundBorder(outside, inside) nests the borders from the outside in: blue rounded
        // line, 10-pixel line in the panel colour, then the etched edge.
        CompoundBorder cB2 = new CompoundBorder(lB, cB);
        ((JPanel) getContentPane()).setBorder(cB2);

        centerPanel.setBackground(Color.red);
        getContentPane().add(toolbarPanel, BorderLayout.NORTH);
        centerPanel.setLayout(new BorderLayout());
        centerPanel.setBorder(new BevelBorder(2));
        ImageIcon icon = new ImageIcon(QuizFrame.decode(""));
        new JLabel(icon);
        leftPanel.setLayout(new BorderLayout());
        // The countdown starts as soon as the window is built. startSession, reset, resumeTimer
        // and the finish paths overwrite remainingMillis later.
        countdownPanel = new CountdownPanel();
        countdownPanel.updateDisplay();
        countdownPanel.startTimer();
        // The display field belongs to the countdown panel, so the panel adds its own display to
        // itself.
        countdownPanel.add(countdownPanel.display);
        countdownPanel.setBackground(new Color(140, 148, 208));
        // Grid rows: commentArea in the first cell, then answers one to five in rows 1 to 5.
        answerPanel.setLayout(new java.awt.GridBagLayout());
        commentArea.setText(QuizFrame.decode(""));
        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1;
        answerPanel.add(commentArea, gridBagConstraints);
        answerPanel.setBackground(Color.BLACK);
        answerOne.setText(QuizFrame.decode(""));
        // Each answer listener sets chosenAnswer to its number only when its button ends up
        // selected.
        answerOne.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chooseAnswerOne(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1;
        answerPanel.add(answerOne, gridBagConstraints);
        answerTwo.setText(QuizFrame.decode(""));
        answerTwo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chooseAnswerTwo(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1;
        answerPanel.add(answerTwo, gridBagConstraints);
        answerThree.setText(QuizFrame.decode(""));
        answerThree.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chooseAnswerThree(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1;
        answerPanel.add(answerThree, gridBagConstraints);
        answerFour.setText(QuizFrame.decode(""));
        answerFour.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chooseAnswerFour(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1;
        answerPanel.add(answerFour, gridBagConstraints);
        answerFive.setText(QuizFrame.decode(""));
        answerFive.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chooseAnswerFive(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1;
        answerPanel.add(answerFive, gridBagConstraints);
        JLabel title = new JLabel(QuizFrame.decode(""));
        title.setForeground(Color.RED);
        leftPanel.add(title, BorderLayout.NORTH);
        // A Swing component has only one parent, so wrapping commentArea in this scroller moves it
        // out of answerPanel and into the scroller.
        JScrollPane scroller = new javax.swing.JScrollPane(commentArea);
        scroller.setHorizontalScrollBarPolicy(
                javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        scroller.setVerticalScrollBarPolicy(
                javax.swing.JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
        scroller.setPreferredSize(new Dimension(250, 145));
        scroller.setMinimumSize(new Dimension(10, 10));
        leftPanel.add(scroller, BorderLayout.CENTER);
        // The west panel stacks a title at the top, the scrolling comment in the centre and the
        // answer buttons below.
        leftPanel.add(answerPanel, BorderLayout.SOUTH);
        // Set after the earlier black background, so white is what answerPanel shows.
        answerPanel.setBackground(Color.white);
        nextButton.setText(QuizFrame.decode(""));
        nextButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                System.out.println(QuizFrame.decode(""));
                goForward(evt);
            }
        });
        buttonPanel.add(nextButton);
        prevButton.setText(QuizFrame.decode(""));
        prevButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                goBack(evt);
            }
        });
        buttonPanel.add(prevButton);
        finishButton.setText(QuizFrame.decode(""));

        finishButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                finishQuiz(evt);
            }
        });
        buttonPanel.add(finishButton);
        buttonPanel.add(pageNumberLabel);
        infoLabel.setEnabled(true);
        buttonPanel.add(infoLabel);
        pageSelector = new JComboBox();

        pageSelector.removeAllItems();
        // i runs from 1 to 58, giving 58 items at indices 0 to 57. The count is fixed and does not
        // follow the number of loaded pages.
        for (int i = 1; i < 59; i++) {
            pageSelector.addItem(i);
        }
        pageSelector.setEnabled(true);
        pageSelector.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {

                // Sets the index one below the item's index so that goForward's increment lands on
                // it. Picking item 3 (index 2) gives pageIndex 1, goForward raises it to 2, and
                // the label shows 3.
                pageIndex = pageSelector.getSelectedIndex() - 1;
                System.out.println(QuizFrame.decode("") + pageSelector.getSelectedIndex());

                goForward(evt);
            }
        });
        buttonPanel.add(pageSelector);
        // Gives the countdown cell all the spare toolbar width.
        layoutConstraints.weightx = 6;

        //looks at the screen size
        screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        //left inset derived from the screen width positions the countdown panel
        layoutConstraints.insets = new java.awt.Insets(0, (screenSize.width - 800), 0, 0);
        // For example, a 1920-pixel-wide screen gives a left inset of 1120, and any screen
        // narrower than 800 gives a negative inset.
        layoutConstraints.gridx = 10;
        layoutConstraints.gridy = 0;
        // This is the last add that uses layoutConstraints, so its inset and weight apply only to
        // the countdown cell.
        toolbarPanel.add(countdownPanel, layoutConstraints);
        leftPanel.setForeground(Color.GRAY);
        getContentPane().add(leftPanel, BorderLayout.WEST);
        getContentPane().add(buttonPanel, BorderLayout.SOUTH);
        gameMenu.setText(QuizFrame.decode(""));
        restartItem.setText(QuizFrame.decode(""));
        restartItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // The Restart item uses the same reset as a repeated click on a selector, but
                // without the confirmation prompt.
                restart(evt);
            }
        });
        gameMenu.add(restartItem);
        exitItem.setText(QuizFrame.decode(""));
        exitItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                exitGame(evt);
            }
        });
        gameMenu.add(exitItem);
        menuBar.add(gameMenu);
        // Menu order on the bar becomes game, theme, about, alert, page, options.
        menuBar.add(themeMenu);
        optionsMenu.setText(QuizFrame.decode(""));
        aboutItem.setText(QuizFrame.decode(""));

        aboutItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                showAboutWindow(evt);
            }
        });
        optionsMenu.add(aboutItem);
        linkItem.setText(QuizFrame.decode(""));

        linkItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                openExternal(evt);
            }
        });
        optionsMenu.add(linkItem);

        aboutMenu.setText(QuizFrame.decode(""));
        alertMenu.setText(QuizFrame.decode(""));
        alertMenu.setForeground(Color.PINK);
        infoItem.setText(QuizFrame.decode(""));
        infoItem.setForeground(Color.BLUE);
        // Every info, alert and page item shares openExternal. A JMenuItem with no explicit action
        // command reports its text, so the text decides the command.
        infoItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                openExternal(evt);
            }
        });
        alertItem.setText(QuizFrame.decode(""));
        alertItem.setForeground(Color.RED);
        alertItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                openExternal(evt);
            }
        });
        infoItemTwo.setForeground(Color.BLUE);
        infoItemTwo.setText(QuizFrame.decode(""));
        infoItemTwo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                openExternal(evt);
            }
        });
        infoItemThree.setForeground(Color.BLUE);
        infoItemThree.setText(QuizFrame.decode(""));
        infoItemThree.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                openExternal(evt);
            }
        });
        infoItemFour.setForeground(Color.BLUE);
        infoItemFour.setText(QuizFrame.decode(""));
        infoItemFour.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                openExternal(evt);
            }
        });
        infoItemFive.setForeground(Color.BLUE);
        infoItemFive.setText(QuizFrame.decode(""));
        infoItemFive.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                openExternal(evt);
            }
        });

        pageMenu.setText(QuizFrame.decode(""));
        pageItemOne.setText(QuizFrame.decode(""));
        pageItemOne.setForeground(Color.BLUE);
        pageItemOne.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                openExternal(evt);
            }
        });
        pageItemTwo.setText(QuizFrame.decode(""));
        pageItemTwo.setForeground(Color.BLUE);
        pageItemTwo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                openExternal(evt);
            }
        });
        pageItemThree.setText(QuizFrame.decode(""));
        pageItemThree.setForeground(Color.BLUE);
        pageItemThree.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                openExternal(evt);
            }
        });
        pageItemFour.setText(QuizFrame.decode(""));
        pageItemFour.setForeground(Color.BLUE);
        pageItemFour.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                openExternal(evt);
            }
        });
        pageItemFive.setText(QuizFrame.decode(""));
        pageItemFive.setForeground(Color.BLUE);
        pageItemFive.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                openExternal(evt);
            }
        });
        pageItemSix.setText(QuizFrame.decode(""));
        pageItemSix.setForeground(Color.BLUE);
        pageItemSix.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                openExternal(evt);
            }
        });
        pageItemSeven.setText(QuizFrame.decode(""));
        pageItemSeven.setForeground(Color.BLUE);
        pageItemSeven.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                openExternal(evt);
            }
        });
        pageItemEight.setText(QuizFrame.decode(""));
        pageItemEight.setForeground(Color.BLUE);
        pageItemEight.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                openExternal(evt);
            }
        });
        pageItemNine.setText(QuizFrame.decode(""));
        pageItemNine.setForeground(Color.BLUE);
        pageItemNine.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                openExternal(evt);
            }
        });

        pageMenu.add(pageItemOne);
        pageMenu.add(pageItemTwo);
        pageMenu.add(pageItemThree);
        pageMenu.add(pageItemFour);
        pageMenu.add(pageItemFive);
        pageMenu.add(pageItemSix);
        pageMenu.add(pageItemSeven);
        pageMenu.add(pageItemEight);
        pageMenu.add(pageItemNine);

        themeMenu.add(themeItemOne);
        themeMenu.add(themeItemTwo);
        themeMenu.add(themeItemThree);
        themeMenu.add(themeItemFour);
        themeMenu.add(themeItemFive);
        themeMenu.add(themeItemSix);
        themeMenu.add(themeItemSeven);

        // Only alertItem goes under alertMenu; the other info items go under aboutMenu.
        aboutMenu.add(infoItem);
        alertMenu.add(alertItem);
        aboutMenu.add(infoItemTwo);
        aboutMenu.add(infoItemThree);
        aboutMenu.add(infoItemFour);
        aboutMenu.add(infoItemFive);

        menuBar.add(aboutMenu);
        menuBar.add(alertMenu);
        menuBar.add(pageMenu);
        menuBar.add(optionsMenu);
        setJMenuBar(menuBar);
        // pack applies preferred sizes here, and main later overrides the size with setSize.
        pack();
    }

    /**
     * Exits the application
     */
    private final void exitGame(java.awt.event.ActionEvent evt) {
        System.exit(0);
    }

    /**
     * Builds a four-part command whose first three parts are fixed and whose last part depends on
     * the clicked item's action command. The first contains test that matches wins, so branch
     * order matters when one item's text contains another's key.
     */
    private final void openExternal(java.awt.event.ActionEvent e) {
        try {

            String[] cmd = new String[4];
            cmd[0] = QuizFrame.decode("");
            cmd[1] = QuizFrame.decode("");
            cmd[2] = QuizFrame.decode("");

            if (e.getActionCommand().contains(QuizFrame.decode(""))) {
                System.out.println(QuizFrame.decode(""));
                cmd[3] = QuizFrame.decode("");

            } else if (e.getActionCommand().contains(QuizFrame.decode(""))) {
                System.out.println(QuizFrame.decode(""));
                cmd[3] = QuizFrame.decode("");

            } else if (e.getActionCommand().contains(QuizFrame.decode(""))) {
                cmd[3] = QuizFrame.decode("");

            } else if (e.getActionCommand().contains(QuizFrame.decode(""))) {
                cmd[3] = QuizFrame.decode("");

            } else if (e.getActionCommand().contains(QuizFrame.decode(""))) {
                cmd[3] = QuizFrame.decode("");

            } else if (e.getActionCommand().contains(QuizFrame.decode(""))) {
                cmd[3] = QuizFrame.decode("");

            } else if (e.getActionCommand().contains(QuizFrame.decode(""))) {
                cmd[3] = QuizFrame.decode("");

            } else if (e.getActionCommand().contains(QuizFrame.decode(""))) {
                cmd[3] = QuizFrame.decode("");

            } else if (e.getActionCommand().contains(QuizFrame.decode(""))) {
                cmd[3] = QuizFrame.decode("");

            } else if (e.getActionCommand().contains(QuizFrame.decode(""))) {
                cmd[3] = QuizFrame.decode("");

            } else if (e.getActionCommand().contains(QuizFrame.decode(""))) {
                cmd[3] = QuizFrame.decode("");

            } else if (e.getActionCommand().contains(QuizFrame.decode(""))) {
                cmd[3] = QuizFrame.decode("");

            } else if (e.getActionCommand().contains(QuizFrame.decode(""))) {
                cmd[3] = QuizFrame.decode("");

            } else if (e.getActionCommand().contains(QuizFrame.decode(""))) {
                cmd[3] = QuizFrame.decode("");

            } else if (!e.getActionCommand().contains(QuizFrame.decode("")) && !e.getActionCommand().contains(QuizFrame.decode(""))) {
                cmd[3] = QuizFrame.decode("");

            } else {
                cmd[3] = QuizFrame.decode("");
            }

            // The array form passes each element as one argument without shell parsing. The method
            // does not wait for the process, and any failure is only printed.
            Runtime.getRuntime().exec(cmd);
        } catch (Exception ex) {
            System.out.println(QuizFrame.decode("") + ex);
        }
    }

    /**
     * Places the 500x450 about frame at x = width/2 - 200 and y = height/2 - 125 (375/3). On a
     * 1920x1080 screen that gives x 760 and y 415.
     */
    private final void showAboutWindow(java.awt.event.ActionEvent evt) {
        Image icon = Toolkit.getDefaultToolkit().getImage(QuizFrame.decode(""));
        // Overwrites the shared screenSize field with these coordinates.
        screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        screenSize.width = (screenSize.width / 2) - 200;
        screenSize.height = (screenSize.height / 2) - (375 / 3);
        aboutFrame.setBounds(screenSize.width, screenSize.height, 500, 450);
        aboutFrame.setVisible(true);
        aboutFrame.setIconImage(icon);
        JButton infoButtonDone = new JButton(QuizFrame.decode(""));
        // The Done button only hides the frame; the same aboutFrame object is used again on the
        // next open.
        infoButtonDone.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                hideAboutWindow(evt);
            }
        });
        javax.swing.JPanel panel = (JPanel) aboutFrame.getContentPane();

        JLabel aboutLabel = new JLabel();
        javax.swing.ImageIcon image = new javax.swing.ImageIcon(QuizFrame.decode(""));

        aboutLabel.setText(QuizFrame.decode(""));
        panel.setLayout(new java.awt.BorderLayout());
        panel.add(aboutLabel);
        panel.add(infoButtonDone, BorderLayout.SOUTH);
        panel.add(new javax.swing.JLabel(image), BorderLayout.NORTH);

    }

    /**
     * Places a 600-pixel-wide dialog centred at the top of the screen, 70 pixels shorter than the
     * screen. On 1920x1080 that gives x 960 - 300 = 660 and height 1010.
     */
    private final void showHelpDialog() {
        screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        screenSize.width = screenSize.width / 2;
        infoDialog.setBounds(screenSize.width - 300, 0, 600, screenSize.height - 70);
        JButton infoButtonClose = new JButton(QuizFrame.decode(""));
        JTextField infoText = new JTextField(QuizFrame.decode(""));

        JEditorPane infoBox = new JEditorPane();

        infoBox.setEditable(false);
        // Loads the help page from a classpath resource. If the load fails, the URL is printed and
        // the pane stays empty.
        URL helpURL = MainFrame.class.getResource(QuizFrame.decode(""));
        try {
            infoBox.setPage(helpURL);
        } catch (IOException e) {
            System.err.println(QuizFrame.decode("") + helpURL);
        }
        JScrollPane commentScroller = new javax.swing.JScrollPane(infoBox);
        commentScroller.setVerticalScrollBarPolicy(
                javax.swing.JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
        commentScroller.setPreferredSize(new Dimension(250, 145));
        commentScroller.setMinimumSize(new Dimension(10, 10));
        infoButtonClose.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                resumeTimer(evt);
            }
        });
        javax.swing.JPanel panel = (javax.swing.JPanel) infoDialog.getContentPane();
        // Clears the old contents first, so repeated calls replace the scroller and button instead
        // of stacking them.
        panel.removeAll();
        panel.setLayout(new java.awt.BorderLayout());

        panel.add(commentScroller, BorderLayout.CENTER);
        panel.add(infoButtonClose, BorderLayout.SOUTH);
        // This static call affects dialogs created afterwards; the next line sets the decoration
        // style on this existing dialog.
        JDialog.setDefaultLookAndFeelDecorated(true);
        infoDialog.getRootPane().setWindowDecorationStyle(JRootPane.PLAIN_DIALOG);
        // The window's close control does nothing, so the dialog closes only through its button,
        // which also refills the timer.
        infoDialog.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
        infoDialog.setResizable(false);
        infoDialog.setVisible(true);

    }

    /**
     * Hides the help dialog and refills the countdown. The duration text is read as minutes and
     * multiplied by 60000, then one second is added, so "30" gives 1,800,000 + 1000 = 1,801,000
     * ms. Non-numeric text throws NumberFormatException.
     */
    private final void resumeTimer(java.awt.event.ActionEvent evt) {
        System.out.println(QuizFrame.decode(""));
        infoDialog.setVisible(false);
        countdownPanel.remainingMillis = Integer.parseInt(CountdownPanel.durationText) * 60000;
        //adds one more second
        countdownPanel.remainingMillis = countdownPanel.remainingMillis + 1000;

    }

    private final void hideAboutWindow(java.awt.event.ActionEvent evt) {
        aboutFrame.setVisible(false);
    }

    /**
     * Marks selector one, resets the other seven to the unselected blue and starts a session with
     * the quiz and page tags returned by QuizFrame.decode. The other select methods differ only in
     * the button and quiz tag.
     */
    private final void selectChoiceOne(java.awt.event.ActionEvent evt) {

        choiceButtonOne.setBackground(selectedColor);
        choiceButtonTwo.setBackground(new Color(103, 167, 227));
        choiceButtonThree.setBackground(new Color(103, 167, 227));
        choiceButtonFour.setBackground(new Color(103, 167, 227));
        choiceButtonFive.setBackground(new Color(103, 167, 227));
        choiceButtonSix.setBackground(new Color(103, 167, 227));
        choiceButtonSeven.setBackground(new Color(103, 167, 227));
        choiceButtonEight.setBackground(new Color(103, 167, 227));
        // startSession reloads the pages and resets the index, answers and timer, so switching
        // sets discards any progress in the old set.
        startSession(QuizFrame.decode("quiz1"), QuizFrame.decode("page"));

    }

    private final void selectChoiceTwo(java.awt.event.ActionEvent evt) {

        choiceButtonOne.setBackground(new Color(103, 167, 227));
        choiceButtonTwo.setBackground(selectedColor);
        choiceButtonThree.setBackground(new Color(103, 167, 227));
        choiceButtonFour.setBackground(new Color(103, 167, 227));
        choiceButtonFive.setBackground(new Color(103, 167, 227));
        choiceButtonSix.setBackground(new Color(103, 167, 227));
        choiceButtonSeven.setBackground(new Color(103, 167, 227));
        choiceButtonEight.setBackground(new Color(103, 167, 227));
        startSession(QuizFrame.decode("quiz2"), QuizFrame.decode("page"));
    }

    private final void selectChoiceSix(java.awt.event.ActionEvent evt) {

        choiceButtonOne.setBackground(new Color(103, 167, 227));
        choiceButtonTwo.setBackground(new Color(103, 167, 227));
        choiceButtonThree.setBackground(new Color(103, 167, 227));
        choiceButtonFour.setBackground(new Color(103, 167, 227));
        choiceButtonFive.setBackground(new Color(103, 167, 227));
        choiceButtonSix.setBackground(selectedColor);
        choiceButtonSeven.setBackground(new Color(103, 167, 227));
        choiceButtonEight.setBackground(new Color(103, 167, 227));
        startSession(QuizFrame.decode("quiz6"), QuizFrame.decode("page"));
    }

    private final void selectChoiceFour(java.awt.event.ActionEvent evt) {

        choiceButtonOne.setBackground(new Color(103, 167, 227));
        choiceButtonTwo.setBackground(new Color(103, 167, 227));
        choiceButtonThree.setBackground(new Color(103, 167, 227));
        choiceButtonFour.setBackground(selectedColor);
        choiceButtonFive.setBackground(new Color(103, 167, 227));
        choiceButtonSix.setBackground(new Color(103, 167, 227));
        choiceButtonSeven.setBackground(new Color(103, 167, 227));
        choiceButtonEight.setBackground(new Color(103, 167, 227));
        startSession(QuizFrame.decode("quiz4"), QuizFrame.decode("page"));
    }

    private final void selectChoiceFive(java.awt.event.ActionEvent evt) {

        choiceButtonOne.setBackground(new Color(103, 167, 227));
        choiceButtonTwo.setBackground(new Color(103, 167, 227));
        choiceButtonThree.setBackground(new Color(103, 167, 227));
        choiceButtonFour.setBackground(new Color(103, 167, 227));
        choiceButtonFive.setBackground(selectedColor);
        choiceButtonSix.setBackground(new Color(103, 167, 227));
        choiceButtonSeven.setBackground(new Color(103, 167, 227));
        choiceButtonEight.setBackground(new Color(103, 167, 227));
        startSession(QuizFrame.decode("quiz5"), QuizFrame.decode("page"));
    }

    private final void selectChoiceSeven(java.awt.event.ActionEvent evt) {

        choiceButtonOne.setBackground(new Color(103, 167, 227));
        choiceButtonTwo.setBackground(new Color(103, 167, 227));
        choiceButtonThree.setBackground(new Color(103, 167, 227));
        choiceButtonFour.setBackground(new Color(103, 167, 227));
        choiceButtonFive.setBackground(new Color(103, 167, 227));
        choiceButtonSix.setBackground(new Color(103, 167, 227));
        choiceButtonSeven.setBackground(selectedColor);
        choiceButtonEight.setBackground(new Color(103, 167, 227));
        startSession(QuizFrame.decode("quiz7"), QuizFrame.decode("page"));
    }

    private final void selectChoiceEight(java.awt.event.ActionEvent evt) {

        choiceButtonOne.setBackground(new Color(103, 167, 227));
        choiceButtonTwo.setBackground(new Color(103, 167, 227));
        choiceButtonThree.setBackground(new Color(103, 167, 227));
        choiceButtonFour.setBackground(new Color(103, 167, 227));
        choiceButtonFive.setBackground(new Color(103, 167, 227));
        choiceButtonSix.setBackground(new Color(103, 167, 227));
        choiceButtonSeven.setBackground(new Color(103, 167, 227));
        choiceButtonEight.setBackground(selectedColor);
        startSession(QuizFrame.decode("quiz8"), QuizFrame.decode("page"));
    }

    private final void selectChoiceThree(java.awt.event.ActionEvent evt) {

        choiceButtonOne.setBackground(new Color(103, 167, 227));
        choiceButtonTwo.setBackground(new Color(103, 167, 227));
        choiceButtonThree.setBackground(selectedColor);
        choiceButtonFour.setBackground(new Color(103, 167, 227));
        choiceButtonFive.setBackground(new Color(103, 167, 227));
        choiceButtonSix.setBackground(new Color(103, 167, 227));
        choiceButtonSeven.setBackground(new Color(103, 167, 227));
        choiceButtonEight.setBackground(new Color(103, 167, 227));
        startSession(QuizFrame.decode("quiz3"), QuizFrame.decode("page"));

    }

    private final void showNoticeOne(java.awt.event.ActionEvent evt) {

        startSession(QuizFrame.decode(""), QuizFrame.decode(""));

    }

    private final void showNoticeTwo(java.awt.event.ActionEvent evt) {

        startSession(QuizFrame.decode(""), QuizFrame.decode(""));
    }

    private final void restart(java.awt.event.ActionEvent evt) {
        reset();
    }

    /**
     * Full start for a set of pages: it re-enables the finish and navigation controls, opens the
     * help dialog, refills the timer, reloads pagesByIndex and renders page 0 with answer five
     * selected.
     */
    public void startSession(String quizTag, String pageTag) {
        finishButton.setEnabled(true);
        infoLabel.setEnabled(true);
        pageSelector.setEnabled(true);
        showHelpDialog();
        // Same arithmetic as resetTimer: minutes times 60000 plus 1000 ms.
        countdownPanel.remainingMillis = Integer.parseInt(CountdownPanel.durationText) * 60000;
        //adds one more second
        countdownPanel.remainingMillis = countdownPanel.remainingMillis + 1000;
        pagesByIndex = null;
        // getRecords is read only after loadRecords has run with this call's tags.
        XmlRecordLoader.loadRecords(quizTag, pageTag);
        MainFrame.pagesByIndex = XmlRecordLoader.getRecords();
        MainFrame.pageIndex = 0;
        chosenAnswer = 5;
        answerByPage.clear();
        QuizFrame.getInstance().setVisible(false);
        QuizFrame.clearInstance();
        // showPage needs pageIndex at 0 and the new map in place, so it must follow the
        // assignments above.
        showPage();
        setAnswerSelected(5, true);
    }

    /**
     * Records answer five as the chosen one when it is selected
     */
    private final void chooseAnswerFive(java.awt.event.ActionEvent evt) {
        // The guard leaves chosenAnswer unchanged if the event arrives while the button is not
        // selected.
        if (answerFive.isSelected() == true) {

            chosenAnswer = 5;

        }
    }

    /**
     * Records answer four as the chosen one when it is selected
     */
    private final void chooseAnswerFour(java.awt.event.ActionEvent evt) {
        if (answerFour.isSelected() == true) {
            chosenAnswer = 4;
        }
    }

    /**
     * Returns to the previous page
     */
    private final void goBack(java.awt.event.ActionEvent evt) {

        // Saves the answer for the page being left, steps back one page and restores that page's
        // stored answer. At page 0 the lookup of "-1" finds nothing and the index is restored.
        PageData data = null;
        int selectedAnswer = 5;

        // Stored before pageIndex changes, so the answer is filed under the page being left.
        answerByPage.put(Integer.toString(pageIndex), Integer.toString(chosenAnswer));
        try {
            pageIndex--;
            // From index 0 this looks up "-1", which is absent, and leads to the else branch
            // below.
            data = (PageData) pagesByIndex.get(Integer.toString(pageIndex));
            if (data != null) {

                String str = "";
                // Uses the same identity line as showPage; a failed host lookup or a short serial
                // ends the program through the catch.
                str = QuizFrame.decode("") + InetAddress.getLocalHost().getHostName() + QuizFrame.decode("") + InetAddress.getLocalHost().getHostAddress() + QuizFrame.decode("") + (999 + (int) (Math.random() * (999.0))) + QuizFrame.decode("") + SerialInfo.getSerial().substring(2, 15) + QuizFrame.decode("");
                String str1 = QuizFrame.decode("") + data.getText().replaceAll(QuizFrame.decode(""), QuizFrame.decode("")) + QuizFrame.decode("") + QuizFrame.decode("") + InetAddress.getLocalHost().getHostName() + QuizFrame.decode("") + InetAddress.getLocalHost().getHostAddress() + QuizFrame.decode("") + (999 + (int) (Math.random() * (999.0))) + QuizFrame.decode("") + SerialInfo.getSerial().substring(2, 15) + QuizFrame.decode("") + QuizFrame.decode("");
                str1 = str1.replace(QuizFrame.decode("#"), str + QuizFrame.decode("") + QuizFrame.decode(""));
                pageView.setText(str1);
                pageView.setIcon(new ImageIcon(data.getImagePath()));
                showPageNumber(pageIndex + 1);
                // A page that was never left through next, back or finish has no entry, so its
                // selection falls back to answer five.
                Object obj = answerByPage.get(Integer.toString(pageIndex));
                if (obj != null) {
                    selectedAnswer = Integer.parseInt(obj.toString());
                    chosenAnswer = selectedAnswer;
                } else {
                    chosenAnswer = 5;
                }

                // setSelected fires no action event, so chosenAnswer was set by hand just above to
                // keep the two in step.
                setAnswerSelected(selectedAnswer, true);
                // Rebuilt with a new random number; this text replaces the one set a few lines
                // earlier.
                String etext = QuizFrame.decode("") + data.getText().replaceAll(QuizFrame.decode(""), QuizFrame.decode("")) + QuizFrame.decode("") + QuizFrame.decode("") + InetAddress.getLocalHost().getHostName() + QuizFrame.decode("") + InetAddress.getLocalHost().getHostAddress() + QuizFrame.decode("") + (999 + (int) (Math.random() * (999.0))) + QuizFrame.decode("") + SerialInfo.getSerial().substring(2, 15) + QuizFrame.decode("") + QuizFrame.decode("");
                etext = etext.replace(QuizFrame.decode("#"), str + QuizFrame.decode("") + QuizFrame.decode(""));
                pageView.setText(etext);
                pageView.setIcon(new ImageIcon(data.getImagePath()));

                Vector vector = data.getChoices();
                // Hides every answer widget before the loop shows only those that have choice
                // entries.
                setVisible(false);
                for (int i = 0; i < vector.size(); i++) {
                    switch (i) {
                        case 0:
                            commentArea.setText(vector.get(0).toString());
                            commentArea.setVisible(true);
                            break;
                        case 1:
                            answerOne.setText(QuizFrame.decode("") + vector.get(1).toString().replaceAll(QuizFrame.decode(""), QuizFrame.decode("")).replaceAll(QuizFrame.decode(""), QuizFrame.decode("")) + QuizFrame.decode(""));
                            answerOne.setVisible(true);
                            break;
                        case 2:
                            answerTwo.setText(QuizFrame.decode("") + vector.get(2).toString().replaceAll(QuizFrame.decode(""), QuizFrame.decode("")).replaceAll(QuizFrame.decode(""), QuizFrame.decode("")) + QuizFrame.decode(""));
                            answerTwo.setVisible(true);
                            break;
                        case 3:
                            answerThree.setText(QuizFrame.decode("") + vector.get(3).toString().replaceAll(QuizFrame.decode(""), QuizFrame.decode("")).replaceAll(QuizFrame.decode(""), QuizFrame.decode("")) + QuizFrame.decode(""));
                            answerThree.setVisible(true);
                            break;
                        case 4:
                            answerFour.setText(QuizFrame.decode("") + vector.get(4).toString().replaceAll(QuizFrame.decode(""), QuizFrame.decode("")).replaceAll(QuizFrame.decode(""), QuizFrame.decode("")) + QuizFrame.decode(""));
                            answerFour.setVisible(true);
                            break;
                    }
                }

            } else {
                // No page exists at the lower index, so the decrement is undone and the screen
                // stays as it was.
                pageIndex++;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            System.exit(0);
        }

    }

    /**
     * Records the chosen answer and, after confirmation, shows the results
     */
    private final void finishQuiz(java.awt.event.ActionEvent evt) {
        // Saved before the prompt, so the current page's answer is kept even if the user declines.
        answerByPage.put(Integer.toString(pageIndex), Integer.toString(chosenAnswer));
        if (JOptionPane.showConfirmDialog(this, QuizFrame.decode(""),
                QuizFrame.decode(""),
                JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
            // Refills remainingMillis from the duration text without the extra second that
            // resetTimer adds.
            countdownPanel.remainingMillis = Integer.parseInt(CountdownPanel.durationText) * 60000;
            // Disabling the button also stops goForward from offering the finish prompt again past
            // the last page.
            finishButton.setEnabled(false);
            infoLabel.setEnabled(true);
            pageSelector.setEnabled(true);
            // The results window reads the whole page map and every stored answer, including
            // answer 5 for pages left at the default.
            QuizFrame.getInstance().showResults(pagesByIndex, answerByPage);
            QuizFrame.getInstance().pack();
            QuizFrame.getInstance().setVisible(true);
        }
    }

    /**
     * Records answer three as the chosen one when it is selected
     */
    private final void chooseAnswerThree(java.awt.event.ActionEvent evt) {

        if (answerThree.isSelected() == true) {
            chosenAnswer = 3;
        }
    }

    /**
     * Records answer two as the chosen one when it is selected
     */
    private final void chooseAnswerTwo(java.awt.event.ActionEvent evt) {
        if (answerTwo.isSelected() == true) {
            chosenAnswer = 2;
        }

    }

    /**
     * Records answer one as the chosen one when it is selected
     */
    private final void chooseAnswerOne(java.awt.event.ActionEvent evt) {
        if (answerOne.isSelected() == true) {
            chosenAnswer = 1;
        }
    }

    /**
     * Selects the button of the given answer; -1 applies to the first three answers
     */
    public void setAnswerSelected(int answerNum, boolean state) {
        // -1 sets answers one to three, 1 to 5 sets one button, and any other number does nothing.
        // None of these calls fires the buttons' action listeners.
        if (answerNum == -1) {

            answerOne.setSelected(state);
            answerTwo.setSelected(state);
            answerThree.setSelected(state);

            System.out.println(QuizFrame.decode(""));

        } else {
            switch (answerNum) {
                case 1:
                    answerOne.setSelected(state);
                    break;
                case 2:
                    answerTwo.setSelected(state);
                    break;
                case 3:
                    answerThree.setSelected(state);
                    break;
                case 4:
                    answerFour.setSelected(state);
                    break;
                case 5:
                    answerFive.setSelected(state);
                    break;
            }
        }
    }

    /**
     * Toggles only the comment area and the five answer buttons. The frame window itself is not
     * shown or hidden through this method, so the page methods can call setVisible(false) while
     * the window stays open.
     */
    @Override
    public void setVisible(boolean bool) {
        commentArea.setVisible(bool);
        answerOne.setVisible(bool);
        answerTwo.setVisible(bool);
        answerThree.setVisible(bool);
        answerFour.setVisible(bool);
        answerFive.setVisible(bool);
    }

    /**
     * Advances to the next page
     */
    private final void goForward(java.awt.event.ActionEvent evt) {
        // Mirrors goBack: it saves the answer, steps forward, checks the image path on certain
        // pages, restores the stored answer and renders the page. Past the last page it offers to
        // finish instead.
        PageData data = null;
        int selectedAnswer = 5;

        // Filed before the increment, so the answer belongs to the page being left.
        answerByPage.put(Integer.toString(pageIndex), Integer.toString(chosenAnswer));
        System.out.println(QuizFrame.decode("") + pageIndex);
        System.out.println(QuizFrame.decode("") + chosenAnswer);
        try {
            pageIndex++;
            data = (PageData) pagesByIndex.get(Integer.toString(pageIndex));
            if (data != null) {
                showPageNumber(pageIndex + 1);
                Object obj = answerByPage.get(Integer.toString(pageIndex));
                System.out.println(QuizFrame.decode("") + pageIndex);
                // At indices 1, 5, 11 and 50, the page's image path must equal a fixed value from
                // QuizFrame.decode, ignoring case; otherwise a message is shown and the process
                // exits with status -1. Other indices are not checked.
                if (pageIndex == 1) {
                    if (!data.getImagePath().equalsIgnoreCase(QuizFrame.decode(""))) {
                        JOptionPane.showMessageDialog(this, QuizFrame.decode(""));
                        System.exit(-1);
                    }
                }
                if (pageIndex == 5) {
                    if (!data.getImagePath().equalsIgnoreCase(QuizFrame.decode(""))) {
                        JOptionPane.showMessageDialog(this, QuizFrame.decode(""));
                        System.exit(-1);
                    }

                }
                if (pageIndex == 11) {
                    if (!data.getImagePath().equalsIgnoreCase(QuizFrame.decode(""))) {
                        JOptionPane.showMessageDialog(this, QuizFrame.decode(""));
                        System.exit(-1);
                    }

                }
                if (pageIndex == 50) {
                    if (!data.getImagePath().equalsIgnoreCase(QuizFrame.decode(""))) {
                        JOptionPane.showMessageDialog(this, QuizFrame.decode(""));
                        System.exit(-1);
                    }

                }
                // Restores the stored answer for a revisited page; otherwise it falls back to 5,
                // as goBack does.
                if (obj != null) {
                    selectedAnswer = Integer.parseInt(obj.toString());
                    chosenAnswer = selectedAnswer;
                } else {
                    chosenAnswer = 5;
                }

                setAnswerSelected(selectedAnswer, true);
                // Built fresh for each page, so the random number changes on every forward step.
                String str = QuizFrame.decode("") + InetAddress.getLocalHost().getHostName() + QuizFrame.decode("") + InetAddress.getLocalHost().getHostAddress() + QuizFrame.decode("") + (999 + (int) (Math.random() * (999.0))) + QuizFrame.decode("") + SerialInfo.getSerial().substring(2, 15) + QuizFrame.decode("");
                String text = QuizFrame.decode("") + data.getText().replaceAll(QuizFrame.decode(""), QuizFrame.decode("")) + QuizFrame.decode("") + QuizFrame.decode("") + InetAddress.getLocalHost().getHostName() + QuizFrame.decode("") + InetAddress.getLocalHost().getHostAddress() + QuizFrame.decode("") + (999 + (int) (Math.random() * (999.0))) + QuizFrame.decode("") + SerialInfo.getSerial().substring(2, 15) + QuizFrame.decode("") + QuizFrame.decode("");
                text = text.replace(QuizFrame.decode("#"), str + QuizFrame.decode("") + QuizFrame.decode(""));
                pageView.setText(text);
                pageView.setIcon(new ImageIcon(data.getImagePath()));

                Vector vector = data.getChoices();
                // Hides every answer widget first; the loop then shows the comment and as many
                // answer buttons as the page has entries, at most four.
                setVisible(false);
                for (int i = 0; i < vector.size(); i++) {
                    switch (i) {
                        case 0:
                            commentArea.setText(vector.get(0).toString());
                            commentArea.setVisible(true);
                            break;
                        case 1:
                            answerOne.setText(QuizFrame.decode("") + vector.get(1).toString().replaceAll(QuizFrame.decode(""), QuizFrame.decode("")).replaceAll(QuizFrame.decode(""), QuizFrame.decode("")) + QuizFrame.decode(""));

                            answerOne.setVisible(true);
                            break;
                        case 2:
                            answerTwo.setText(QuizFrame.decode("") + vector.get(2).toString().replaceAll(QuizFrame.decode(""), QuizFrame.decode("")).replaceAll(QuizFrame.decode(""), QuizFrame.decode("")) + QuizFrame.decode(""));

                            answerTwo.setVisible(true);
                            break;
                        case 3:
                            answerThree.setText(QuizFrame.decode("") + vector.get(3).toString().replaceAll(QuizFrame.decode(""), QuizFrame.decode("")).replaceAll(QuizFrame.decode(""), QuizFrame.decode("")) + QuizFrame.decode(""));

                            answerThree.setVisible(true);
                            break;
                        case 4:
                            answerFour.setText(QuizFrame.decode("") + vector.get(4).toString().replaceAll(QuizFrame.decode(""), QuizFrame.decode("")).replaceAll(QuizFrame.decode(""), QuizFrame.decode("")) + QuizFrame.decode(""));

                            answerFour.setVisible(true);
                            break;
                    }
                }
            } else {
                // Past the last page. The prompt appears only while the finish button is still
                // enabled, so after a completed finish, further forward clicks just stay on the
                // last page.
                if (finishButton.isEnabled()) {
                    if (JOptionPane.showConfirmDialog(this, QuizFrame.decode(""),
                            QuizFrame.decode(""),
                            JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {

                        infoLabel.setEnabled(true);
                        pageSelector.setEnabled(true);

                        // Same refill as finishQuiz, without the extra second.
                        countdownPanel.remainingMillis = Integer.parseInt(CountdownPanel.durationText) * 60000;
                        System.out.println(QuizFrame.decode(""));
                        finishButton.setEnabled(false);
                        QuizFrame.getInstance().showResults(pagesByIndex, answerByPage);
                        QuizFrame.getInstance().pack();
                        QuizFrame.getInstance().setVisible(true);
                    }
                }
                // Runs whatever the answer, undoing the increment so that the last page stays
                // current.
                pageIndex--;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            System.exit(0);
        }

    }

    /**
     * Exits the application when this window is closed
     */
    private final void onWindowClose(WindowEvent evt) {
        System.exit(0);
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        String serial = SerialInfo.getSerial();

        // Fills pagesByIndex before the frame is built. Both branches below may reload it through
        // startSession.
        XmlRecordLoader.loadRecords(QuizFrame.decode("quiz6"), QuizFrame.decode("page"));

        MainFrame frame;
        MainFrame.pagesByIndex = XmlRecordLoader.getRecords();
        frame = new MainFrame();

        java.awt.Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // Leaves 50 pixels of screen height free; a 1920x1080 screen gives a 1920x1030 frame.
        screenSize.height = screenSize.height - 50;

        System.out.println(screenSize);
        frame.setSize(screenSize);
        // A passing check selects the full mode: selector six is taken off the toolbar, selector
        // one is marked and its set is loaded.
        if (frame.checkLicense()) {

            frame.toolbarPanel.remove(frame.choiceButtonSix);
            frame.choiceButtonOne.setBackground(frame.selectedColor);
            frame.startSession(QuizFrame.decode("quiz1"), QuizFrame.decode("page"));
            frame.showPage();
        } else {

            // chooseMode returns 0 for the first option, 1 for the second and -1 if the dialog is
            // closed. Only 0 asks SerialInfo.getCode, and that path starts the session only when
            // SerialInfo.status is then 2. Any other result starts it directly.
            int mode = frame.chooseMode();
            int activation = 0;
            if (mode == 0) {
                activation = SerialInfo.getCode();
                System.out.println(QuizFrame.decode("") + activation);

                if (SerialInfo.status == 2) {
                    frame.startSession(QuizFrame.decode("quiz6"), QuizFrame.decode("page"));
                }

            } else {
                frame.startSession(QuizFrame.decode("quiz6"), QuizFrame.decode("page"));
            }
            //setup for trial DEMO
            frame.choiceButtonSix.setBackground(frame.selectedColor);
            // Every selector except six is disabled here, so this mode stays on the pages that
            // startSession loaded above.
            frame.choiceButtonOne.setEnabled(false);
            frame.choiceButtonTwo.setEnabled(false);
            frame.choiceButtonThree.setEnabled(false);
            frame.choiceButtonFour.setEnabled(false);
            frame.choiceButtonFive.setEnabled(false);
            frame.choiceButtonSeven.setEnabled(false);
            frame.choiceButtonEight.setEnabled(false);
            JMenu menu = new JMenu();
            menu.setText(QuizFrame.decode(""));
            JMenu menu2 = new JMenu(QuizFrame.decode(""));
            JMenuItem menuItem2 = new JMenuItem();
            menuItem2.setText(QuizFrame.decode(""));
            menu2.add(menuItem2);
            // The menus are removed and added again so that menu2 sits right after the game and
            // theme menus, with the disabled menu last.
            frame.menuBar.remove(frame.optionsMenu);
            frame.menuBar.remove(frame.pageMenu);
            frame.menuBar.remove(frame.aboutMenu);
            frame.menuBar.remove(frame.alertMenu);
            frame.menuBar.add(menu2);
            frame.menuBar.add(frame.optionsMenu);
            frame.menuBar.add(frame.pageMenu);
            frame.menuBar.add(frame.aboutMenu);
            frame.menuBar.add(frame.alertMenu);
            frame.menuBar.add(menu);
            menu.setEnabled(false);
            JButton activateButton = new JButton(QuizFrame.decode(""));
            activateButton.setForeground(Color.BLUE);
            activateButton.setBackground(Color.YELLOW);
            // Runs SerialInfo.getCode again each time the item is clicked; its return value is not
            // used.
            menuItem2.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    SerialInfo.getCode();
                }
            });
            //disables the theme menu
            frame.themeMenu.setEnabled(false);
            frame.centerPanel.remove(frame.toolbarPanel);
            frame.validate();
        }
        // Shows the frame after both branches have finished changing it.
        frame.show();

    }

    /**
     * Shows a two-option warning dialog and returns the index picked, or JOptionPane.CLOSED_OPTION
     * (-1) if the dialog is closed.
     */
    public int chooseMode() {
        Object[] options = {QuizFrame.decode(""), QuizFrame.decode("")};
        int n = JOptionPane.showOptionDialog(this,
                QuizFrame.decode(""),
                QuizFrame.decode(""),
                JOptionPane.DEFAULT_OPTION,
                JOptionPane.WARNING_MESSAGE,
                null,
                options,
                options[0]);
        return n;
    }

    /**
     * Compares five numbers read from a file with five slices of the serial. Each line is parsed
     * as a long, run through its own integer-division formula and must equal the matching slice
     * parsed as a long. A mismatch, a bad line or a short serial returns false, and a missing file
     * also leaves false.
     */
    public boolean checkLicense() {

        String license = null;
        boolean directVal = false;
        license = SerialInfo.getSerial().replace(QuizFrame.decode(""), QuizFrame.decode(""));
        String encodedSerial = license;
        if (license != null) {
            File serialFile = new File(QuizFrame.decode(""));
            if (serialFile.exists() == true) {
                try {
                    RandomAccessFile raf = new RandomAccessFile(serialFile, QuizFrame.decode(""));

                    StringBuffer sb = new StringBuffer();
                    String lines[] = new String[5];
                    // Reads exactly five lines. A file with fewer lines leaves null entries, and
                    // Long.parseLong(null) throws, so the catch returns false.
                    for (int i = 0; i < 5; i++) {
                        lines[i] = raf.readLine();
                        System.out.println(QuizFrame.decode("") + lines[i]);
                    }
                    long temp;
                    temp = Long.parseLong(lines[0]);
                    // Integer division truncates at each step: a line of 3000000 gives 3000000/31
                    // = 96774, then +49 = 96823, /42 = 2305 and /92 = 25, which is compared with
                    // serial characters 0 to 3.
                    temp = (temp / 31 + 49) / 42 / 92;
                    if (Long.parseLong(encodedSerial.substring(0, 4)) == temp) {
                        directVal = true;
                    } else {
                        return directVal = false;
                    }
                    temp = Long.parseLong(lines[1]);
                    temp = (temp / 19 + 87) / 31 / 57;
                    // The five slices cover characters 0-3, 4-8, 9-11, 12-15 and 16-18, so the
                    // serial needs at least 19 characters or substring throws into the catch.
                    if (Long.parseLong(encodedSerial.substring(4, 9)) == temp) {
                        directVal = true;
                    } else {
                        return directVal = false;
                    }
                    temp = Long.parseLong(lines[2]);
                    temp = (temp / 12 + 63) / 64 / 91;
                    if (Long.parseLong(encodedSerial.substring(9, 12)) == temp) {
                        directVal = true;
                    } else {
                        return directVal = false;
                    }
                    temp = Long.parseLong(lines[3]);
                    temp = (temp / 132 + 33) / 99 / 78;
                    if (Long.parseLong(encodedSerial.substring(12, 16)) == temp) {
                        directVal = true;
                    } else {
                        return directVal = false;
                    }
                    temp = Long.parseLong(lines[4]);
                    temp = (temp / 115 + 12) / 73 / 95;
                    // The last slice; passing all five leaves directVal true for the return below.
                    if (Long.parseLong(encodedSerial.substring(16, 19)) == temp) {
                        directVal = true;
                    } else {
                        return directVal = false;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    return directVal = false;
                }
            } else {
                // With no file, the method prints a message and directVal keeps its initial false.
                System.out.println(QuizFrame.decode(""));
            }
        }
        return directVal;
    }

    /**
     * Refills the countdown with the same minutes-to-milliseconds arithmetic as resumeTimer,
     * without touching the help dialog.
     */
    public void resetTimer() {
        countdownPanel.remainingMillis = Integer.parseInt(CountdownPanel.durationText) * 60000;
        //adds one more second
        countdownPanel.remainingMillis = countdownPanel.remainingMillis + 1000;
    }
}
