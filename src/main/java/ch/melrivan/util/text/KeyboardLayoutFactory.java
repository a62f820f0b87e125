package ch.melrivan.util.text;

import java.util.Locale;

/**
 * Create objects that make it possible to compare using the existing key layout
 * 
 *
 */
public class KeyboardLayoutFactory {

	/**
	 * This always returns null.
	 */
	public IKeyboardContext createKeyBoardContext(Locale locale){
		IKeyboardContext result = null;
		return result;
	}
}
