package ch.melrivan.util.text;

/**
 * This is the basic functionality needed for a comparator to detect mistyped words
 *
 */
public interface IKeyboardContext {

	/**
	 * Get all neighbors from the same row as a list.
	 * @param k key to take the neighbors from
	 * @return array of all keys on the samr row or empty if nothing found
	 */
	IKey[] getHorizontalNeighbors(String k);
	
	/**
	 * Get all vertically adjacent keys as a list including some from the row above and below if items
	 * are displaced in the row (similar to typevriter keyboards)
	 * @param k key to take the neighbors from
	 * @return array of all vertical keys or empty if nothing found
	 */
	IKey[] getVerticalNeighbors(String k);
	
	IKey toKey(String c);

}
