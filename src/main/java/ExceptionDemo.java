/**
 * Throws, catches and prints a CustomException and its message.
 */
public class ExceptionDemo {

	public static void main(String[] args) {
		try {
			throw new CustomException();
		} catch (CustomException e) {
			System.out.println(e);
			System.out.println(QuizFrame.decode("") + e.getMessage());
		}
	}
}
