/*
 * Wraps a word as an IComparable whose add method feeds one dictionary shared by every instance,
 * because the dictionary field is static.
 */
package ch.melrivan.util.text;

public class ComparableAdaptiveDictionary implements IComparable {
	private static AdaptiveDictionary<? extends IComparableWord> dict = new AdaptiveDictionary<ComparableWord>();
	private final ComparableWord w;
	
	ComparableAdaptiveDictionary(CharSequence word){
		w = new ComparableWord(word.toString());
	}
	
	@Override
	public int similar(IComparable word) {
		if (dict.contains(w.toString())){
			return 0;
		}
		return 0;
	}

	@Override
	public String getString() {
		return w.toString();
	}

	@Override
	public IComparable newInstance(CharSequence word) {
		return new ComparableAdaptiveDictionary(word);
	}

	/**
	 * The cast is unchecked because of generic erasure, so any IComparableWord can reach the
	 * shared dictionary, not only a ComparableWord.
	 */
	@SuppressWarnings("unchecked")
	public boolean add(IComparableWord word) {
		return ((AdaptiveDictionary<IComparableWord>)dict).add(word);
	}

}
