/*
 * Holds constant MessageCodeError values, each pairing a StringWrapper message with a placeholder
 * state object.
 */
package app.ui4;

import app.error.PlaceholderStateFive;
import app.error.PlaceholderStateFour;
import app.error.PlaceholderStateOne;
import app.error.PlaceholderStateThree;
import com.selderia.techne_summit.R;

public abstract class ErrorMessages {

    public static final MessageCodeError signInPrompt = new MessageCodeError(new StringWrapper(Integer.valueOf(R.string.sign_in_prompt), null, null), new PlaceholderStateFour());
    /**
     * Unlike the others, this message carries literal text in the second slot of the
     * StringWrapper, with no resource id in the first.
     */
    public static final MessageCodeError guestNotice = new MessageCodeError(new StringWrapper(null, "User is a guest!", null), new PlaceholderStateOne());
    public static final MessageCodeError retryPrompt = new MessageCodeError(new StringWrapper(Integer.valueOf(R.string.retry_prompt), null, null), new PlaceholderStateThree());
    public static final MessageCodeError loadErrorPrompt = new MessageCodeError(new StringWrapper(Integer.valueOf(R.string.load_error_prompt), null, null), new PlaceholderStateFive());
    /**
     * Uses the same placeholder state class as guestNotice, but through its own separate instance.
     */
    public static final MessageCodeError logoutPrompt = new MessageCodeError(new StringWrapper(Integer.valueOf(R.string.logout_prompt), null, null), new PlaceholderStateOne());
}
