package ch.melrivan.util.text;

public enum ESpecialKey {
	/**
	 * Shift key, typically used for upper case characters 
	 */
	SHIFT,
	/**
	 * ALTGR key typically used for some country specific code
	 * If pressed only together with SHIFT then it does not make sense, use a real key in this case
	 */
	ALTGR
}
