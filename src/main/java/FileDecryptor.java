/*
 * Decrypts a file with AES and writes the plaintext to a new file whose path is the input name
 * with a decoded prefix. It returns that output path, or null if any step throws. The key bytes
 * come from a decoded literal run through QuizFrame.decode. main runs the method once on a fixed
 * file name and prints the result.
 */
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.spec.SecretKeySpec;

public class FileDecryptor {
	public static String decryptFile(String keyString,String inputFileName){
        try{
         File file = new File(inputFileName);
        File f = new File(QuizFrame.decode("_")+inputFileName);
        
           String key = QuizFrame.decode("0123456789abcdef");
           // getBytes uses the platform default charset, and AES accepts only 16, 24 or 32 key
           // bytes; any other length makes init throw, so the method returns null.
           byte[] bytes = key.getBytes();
           // Create a secret key.
           SecretKeySpec sks = new SecretKeySpec(bytes, QuizFrame.decode("AES"));
           // Create cipher.
          
           Cipher cipher = Cipher.getInstance(QuizFrame.decode("AES"));
           cipher.init(Cipher.DECRYPT_MODE, sks);
           // Wrap the input stream.
           FileInputStream  inputStream = new FileInputStream(file);
           // The stream decrypts as bytes are read, so the loop below receives plaintext directly.
           CipherInputStream cis = new CipherInputStream(inputStream,cipher);
           FileOutputStream      outputStream = new FileOutputStream(f);
        // The buffer only sets the chunk size; read may return fewer bytes, which is why write is
        // given len.
        byte[] ibuf = new byte[8];
           int len = cis.read(ibuf);
           while (len != -1) {
               outputStream.write(ibuf, 0, len);
               len = cis.read(ibuf);
           }
           outputStream.flush();
           outputStream.close();
           cis.close();
           inputStream.close();
       } catch (Exception e) {
           e.printStackTrace();
           return null;
       }
       // The returned path is rebuilt with the same prefix used for the output File, so the two
       // expressions must stay identical.
       return QuizFrame.decode("_")+inputFileName;
	}
	public static void main(String[] args) {
		System.out.println(FileDecryptor.decryptFile(QuizFrame.decode(""),QuizFrame.decode("file.aes")));

	}

}
