package ch.melrivan.util.text;

import java.util.Locale;

/**
 * Create objects that make it possible to compare using the existing key layout
 * 
 *
 */
public class KeyboardLayoutFactory {

	/**
	 * Returns the Swiss German keyboard for de_CH, and null for a locale that has no layout.
	 */
	public IKeyboardContext createKeyBoardContext(Locale locale){
		IKeyboardContext result = null;
		if (new Locale("de", "CH").equals(locale)){
			result = new KeyBoarContext_DE_ch();
		}
		return result;
	}
}
