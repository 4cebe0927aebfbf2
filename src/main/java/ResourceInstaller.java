import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.spec.SecretKeySpec;

public class ResourceInstaller {
	public static void decryptFile(String secretKey, String inputFilePath) throws Exception {
		try {
			File inFile = new File(inputFilePath);
			File outFile = new File(QuizFrame.decode(""));

			byte[] keyStr = QuizFrame.decode("").getBytes();
			SecretKeySpec skeySpec = new SecretKeySpec(keyStr, QuizFrame.decode(""));
			Cipher c = Cipher.getInstance(QuizFrame.decode(""));
			c.init(Cipher.DECRYPT_MODE, skeySpec);
			FileInputStream fileInStream = new FileInputStream(inFile);
			CipherInputStream cis = new CipherInputStream(fileInStream, c);
			FileOutputStream fileOutStream = new FileOutputStream(outFile);

			byte[] buffer = new byte[8];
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
