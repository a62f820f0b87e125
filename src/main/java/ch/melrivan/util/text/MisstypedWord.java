package ch.melrivan.util.text;

public class MisstypedWord implements IComparable {
	private final IKeyboardContext context;
	private final String word;
	
	private static final int VERTICAL_DIFF=5;
	private static final int HORIZONTAL_DIFF=10;
	
	public MisstypedWord(IKeyboardContext context, CharSequence word) {
		this.context = context;
		this.word = word.toString();
	}

	/**
	 * Find the similarity between two words by adding up distances of all differences between the word.
	 * Word that are similar but not equal have different characters in the same position in the source word simultanously.
	 * 
	 * If both words are equal then 0 is returned. If the words differ in length, or differ in keys that are not
	 * neighbours, then MAX_VALUE is returned
	 */
	@Override
	public int similar(IComparable word) {
		if (this.word.equals(word.getString())){
			return 0;
		}
		if (this.word.length() != word.getString().length()){
			return Integer.MAX_VALUE;
		}
		final int length = this.word.length();
		int diff=0;
		String otherWord = word.getString();
		for (int i=0; i<length; i++){
			String s1 = new String(new char[]{this.word.charAt(i)});
			String s2 = new String(new char[]{otherWord.charAt(i)});
			if (s1.equals(s2)){
				continue;
			}
			// The keys are compared with equals, and Key does not override it, so this uses
			// reference identity.
			IKey key = context.toKey(s1);
			int keyDiff = diff;
			IKey[] keys = context.getHorizontalNeighbors(s2);
			for (IKey k : keys) {
				if (key.equals(k)){
					diff += HORIZONTAL_DIFF;
					break;
				}
			}
			keys = context.getVerticalNeighbors(s2);
			for (IKey k : keys) {
				if (key.equals(k)){
					diff += VERTICAL_DIFF;
				}
			}
			if (diff == keyDiff){
				return Integer.MAX_VALUE;
			}
		}
		return diff;
	}

	@Override
	public String getString() {
		return word;
	}

	@Override
	public IComparable newInstance(CharSequence word) {
		return new MisstypedWord(context, word);
	}

}
