/*
 * Hosts an applet in a window as an applet viewer would, taking its parameters from name=value
 * command-line arguments and calling init, start, stop and destroy around the window's life.
 */
import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.JFrame;

/**
 * Stand-in applet host: no browser or applet viewer can be had here, so this window hosts
 * CountdownApplet. It gives the applet its stub and context (parameters from the command line
 * as name=value; status and documents printed; images and clips through the JDK), calls init()
 * and start(), and stop() and destroy() when it is closed.
 */
public class AppletHost extends JFrame implements AppletStub, AppletContext {

	private final Applet applet;
	private final Map<String, String> parameters = new HashMap<>();
	private final Map<String, InputStream> streams = new HashMap<>();
	private final URL base;

	public AppletHost(Applet applet, String... args) throws MalformedURLException {
		this.applet = applet;
		for (String arg : args) {
			int eq = arg.indexOf('=');
			parameters.put(arg.substring(0, eq), arg.substring(eq + 1));
		}
		base = new File(".").toURI().toURL();
		applet.setStub(this);
		add(applet);
		setSize(300, 150);
		addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent e) {
				applet.stop();
				applet.destroy();
				dispose();
			}
		});
		applet.init();
		setVisible(true);
		applet.start();
	}

	public static void main(String[] args) throws MalformedURLException {
		new AppletHost(new CountdownApplet(), args);
	}

	@Override public boolean isActive() { return isDisplayable(); }
	@Override public URL getDocumentBase() { return base; }
	@Override public URL getCodeBase() { return base; }
	@Override public String getParameter(String name) { return parameters.get(name); }
	@Override public AppletContext getAppletContext() { return this; }
	@Override public void appletResize(int width, int height) { setSize(width, height); }

	@Override public AudioClip getAudioClip(URL url) { return Applet.newAudioClip(url); }
	@Override public Image getImage(URL url) { return Toolkit.getDefaultToolkit().getImage(url); }
	/**
	 * Gives null for every name, even the hosted applet's, whereas a browser's context returns the
	 * named applet on its page.
	 */
	@Override public Applet getApplet(String name) { return null; }
	@Override public Enumeration<Applet> getApplets() { return Collections.enumeration(Collections.singleton(applet)); }
	@Override public void showDocument(URL url) { System.out.println(url); }
	@Override public void showDocument(URL url, String target) { System.out.println(url); }
	@Override public void showStatus(String status) { System.out.println(status); }
	@Override public void setStream(String key, InputStream stream) { streams.put(key, stream); }
	@Override public InputStream getStream(String key) { return streams.get(key); }
	@Override public Iterator<String> getStreamKeys() { return streams.keySet().iterator(); }
}
