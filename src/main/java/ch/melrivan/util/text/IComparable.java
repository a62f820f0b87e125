package ch.melrivan.util.text;

public interface IComparable {
	
	/**
	 * @param word
	 * @return distance 0 means the words are similar, consider a perfect match not the same as similar
	 */
	int similar(IComparable word);
	/**
	 * The string that was given as the word
	 * @return word
	 */
	String getString();
	
	/**
	 * Create a new instance with the given word
	 * @param word
	 * @return new instance
	 */
	IComparable newInstance(CharSequence word);

}
