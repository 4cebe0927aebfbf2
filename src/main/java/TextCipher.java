/*
 * Decrypts a file and returns its contents as one String. The key spec and cipher come from
 * decoded strings and are applied through a CipherInputStream that a Scanner reads. On any
 * failure, the decoded default assigned at the start is returned. main prints the result for one
 * decoded path.
 */
import java.io.File;
import java.io.FileInputStream;
import java.util.Scanner;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.spec.SecretKeySpec;

public class TextCipher {

	public static String decryptToString(String secretKey, String inputFilePath) {
		String text = QuizFrame.decode("");
		try {
			File inFile = new File(inputFilePath);
			byte[] keyStr = QuizFrame.decode("0123456789abcdef").getBytes();
			SecretKeySpec skeySpec = new SecretKeySpec(keyStr, QuizFrame.decode("AES"));
			Cipher c = Cipher.getInstance(QuizFrame.decode("AES"));
			c.init(Cipher.DECRYPT_MODE, skeySpec);
			FileInputStream inStream = new FileInputStream(inFile);
			CipherInputStream cis = new CipherInputStream(inStream, c);
			// Scanner decodes the decrypted bytes with the platform default charset; the delimiter
			// it splits on comes from QuizFrame.decode.
			Scanner sc = new Scanner(cis).useDelimiter(QuizFrame.decode("\\A"));
			// hasNext guards against an empty stream, which would make next throw
			// NoSuchElementException.
			text = sc.hasNext() ? sc.next( ) : QuizFrame.decode("");

			cis.close();
			inStream.close();
		} catch (Exception e) {
			// After an error, text still holds whatever it had, usually the initial value, because
			// assignment happens only at the end.
			e.printStackTrace();
		}
		
		return text;
	}

	public static void main(String[] args) {
		System.out.println(decryptToString(QuizFrame.decode(""), QuizFrame.decode("file.aes")));
	}

}
