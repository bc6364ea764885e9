package unnamed;

/**
 * Input checks for the login form; null counts as invalid.
 */
public class RegexUtils {

    /** An 11-digit mainland mobile number. */
    public static boolean checkPhone(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }

    /** The 6-digit SMS code. */
    public static boolean checkVerification(String code) {
        return code != null && code.matches("\\d{6}");
    }

    /** The 4-character image captcha. */
    public static boolean graphicsValidation(String code) {
        return code != null && code.matches("[A-Za-z0-9]{4}");
    }
}
