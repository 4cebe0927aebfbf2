/**
 * Checked exception type that declares no members beyond those of Exception.
 */
public class CustomException extends Exception {
}
