package ch.melrivan.util.text;

public final class Key implements IKey {
	private final String value;
	private final ESpecialKey specialKey;
	
	/**
	 * Create a key
	 * @param value character that this key represents
	 * @param specialKey special key that augments this key or null for a non augmented key
	 */
	public Key(String value, ESpecialKey specialKey) {
		this.value = value;
		this.specialKey = specialKey;
	}
	
	
	/**
	 * get the representing character
	 * @return single char
	 */
	@Override
	public String getString() {
		return value;
	}

	public boolean isAugmented(){
		return specialKey != null;
	}
	
	/**
	 * If this key is augmented this method returns the special value that is encoded.
	 * @return special value
	 */
	public ESpecialKey getSpecialKey(){
		return specialKey;
	}
	
	
}
