import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.UUID;

import javax.swing.JOptionPane;

/**
 * The machine's serial, and activation. Activation asks a licence server, and no licence
 * server answers here: getCode is a stand-in that refuses every code, so status never becomes 2.
 */
public class SerialInfo {

	public static int status;

	/** Nineteen digits derived from this machine, the same at every call */
	public static String getSerial() {
		String machine = System.getProperty(QuizFrame.decode("os.name")) + System.getProperty(QuizFrame.decode("os.arch"))
				+ System.getProperty(QuizFrame.decode("user.name"));
		try {
			machine += InetAddress.getLocalHost().getHostName();
		} catch (UnknownHostException e) {
			e.printStackTrace();
		}
		long bits = UUID.nameUUIDFromBytes(machine.getBytes()).getMostSignificantBits() & Long.MAX_VALUE;
		return String.format(QuizFrame.decode("%019d"), bits);
	}

	/** Asks for the activation code; no licence server answers, so it is refused */
	public static int getCode() {
		JOptionPane.showInputDialog(null, getSerial());
		return 0;
	}
}
