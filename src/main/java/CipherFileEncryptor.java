/*
 * Encrypts one file with a symmetric cipher. encryptFile builds a SecretKeySpec and a Cipher in
 * ENCRYPT_MODE from strings returned by QuizFrame.decode, and wraps the input file in a
 * CipherInputStream. It then copies the encrypted bytes into an output file whose name also comes
 * from QuizFrame.decode. main runs it on one decoded input path.
 */
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.spec.SecretKeySpec;

public class CipherFileEncryptor {

	public static void encryptFile(String inputFilePath, String secretKey) {
		try {
			File outFile = new File(QuizFrame.decode("file.aes"));
			FileInputStream fis = null;
			
			String keyStr = QuizFrame.decode("0123456789abcdef");
			// getBytes uses the platform default charset, so the key length printed next is the
			// decoded string's encoded byte count; Cipher.init rejects a length the algorithm does
			// not support.
			byte[] key = keyStr.getBytes();
			System.out.println(QuizFrame.decode("") + QuizFrame.decode("") + key.length);
			SecretKeySpec skeySpec = new SecretKeySpec(key, QuizFrame.decode("AES"));
			Cipher c = Cipher.getInstance(QuizFrame.decode("AES"));
			c.init(Cipher.ENCRYPT_MODE, skeySpec);
			  
			try { fis = new FileInputStream(inputFilePath); }
			catch(IOException e) 
			{
			  System.out.println(QuizFrame.decode(""));
			  // A missing or unreadable input file ends the whole JVM here instead of reaching the
			  // outer catch.
			  e.printStackTrace(); System.exit(-1); 
			}
			
			CipherInputStream cis = new CipherInputStream(fis, c);
			FileOutputStream fos = new FileOutputStream(outFile);

			byte[] buffer = new byte[8];
			// Encryption happens as bytes are pulled through cis, so the buffer size only sets the
			// copy granularity; a read can return fewer than 8 bytes, which is why only len bytes
			// are written.
			int len = cis.read(buffer);
			while (len != -1) {
				fos.write(buffer, 0, len);
				len = cis.read(buffer);
			}

			fos.flush();
			fos.close();
			cis.close();
			fis.close();

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public static void main(String[] args) {
		encryptFile(QuizFrame.decode("file.txt"), QuizFrame.decode(""));
	}

}
