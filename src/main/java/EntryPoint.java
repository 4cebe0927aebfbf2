/**
 * Prints a decoded label followed by Character.getNumericValue('1'), which is 1.
 */
public class EntryPoint {

	public static void main(String[] args) {
		Character.getNumericValue('9');
		System.out.println(QuizFrame.decode("") + Character.getNumericValue('1'));
	}
}
