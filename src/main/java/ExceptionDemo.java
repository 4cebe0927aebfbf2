public class ExceptionDemo {

	public static void main(String[] args) {
		try {
			CustomException exception = new CustomException();
			throw exception;
		} catch (CustomException e) {
			System.out.println(e);
			System.out.println(QuizFrame.decode("") + e.getMessage());
		}
	}
}
