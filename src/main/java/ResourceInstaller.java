/*
 * Decrypts an input file into an output file named by QuizFrame.decode. The key spec and cipher
 * come from decoded strings, and the cipher is set to DECRYPT_MODE. The bytes pass through a
 * CipherInputStream and are copied in 8-byte chunks. Any failure is rethrown to the caller.
 */
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.spec.SecretKeySpec;

public class ResourceInstaller {
	public static void install(String secretKey, String inputFilePath) throws Exception {
		try {
			File inFile = new File(inputFilePath);
			File outFile = new File(QuizFrame.decode("data/background.png"));

			byte[] keyStr = QuizFrame.decode("0123456789abcdef").getBytes();
			SecretKeySpec skeySpec = new SecretKeySpec(keyStr, QuizFrame.decode("AES"));
			Cipher c = Cipher.getInstance(QuizFrame.decode("AES"));
			c.init(Cipher.DECRYPT_MODE, skeySpec);
			FileInputStream fileInStream = new FileInputStream(inFile);
			CipherInputStream cis = new CipherInputStream(fileInStream, c);
			// FileOutputStream creates or truncates the output file; if its parent directory does
			// not exist, this throws FileNotFoundException.
			FileOutputStream fileOutStream = new FileOutputStream(outFile);

			byte[] buffer = new byte[8];
			// A wrong key or corrupt input surfaces as an IOException from read or close, which is
			// rethrown below.
			int length = cis.read(buffer);
			while (length != -1) {
				fileOutStream.write(buffer, 0, length);
				length = cis.read(buffer);
			}

			fileOutStream.flush();
			fileOutStream.close();
			cis.close();
			fileInStream.close();
		} catch (Exception e) { 
			throw e; 
		}
	}
}
