/*
 * Compares words for a match that differs only in letter case. It returns 0 for identical text, 1
 * when the other word in lower case equals this one, and Integer.MAX_VALUE otherwise.
 */
package ch.melrivan.util.text;

public class MissspelledWord implements IComparable{
	private final String w;

	public MissspelledWord(CharSequence w) {
		this.w = w.toString();
	}
	
	@Override
	public int similar(IComparable word) {
		if (w.equals(word.getString())){
			return 0;
		}
		int diff = lowerUppercase(word.getString());
		if (diff < Integer.MAX_VALUE){
			return diff;
		}
		return diff;
	}

	private int lowerUppercase(CharSequence  word) {
		int result = Integer.MAX_VALUE;
		// Only the other word is lower-cased, so this word must already be lower case: "file"
		// against "FILE" gives 1, but "File" against "file" gives MAX_VALUE.
		if (word.toString().toLowerCase().equals(w)){
			result  = 1;
		}
		return result;
	}

	private int doublicationSimilarity(CharSequence word) {
		int result = 0;
		if (word.length()<=w.length()){
			return Integer.MAX_VALUE;
		} 
		char[] thisWord = w.toCharArray();
		
		for (int i=0; i<thisWord.length; i++){
			
		}
		return result;
	}

	private boolean equals(char[] ch1, char[] ch2){
		if (ch1.length != ch2.length){
			return false;
		}
		for (int i=0; i<ch2.length; i++){
			if (ch1[i]!=ch2[i]){
				return false;
			}
		}
		return true;
	}
	
	@Override
	public String getString() {
		return w;
	}

	@Override
	public IComparable newInstance(CharSequence word) {
		return new MissspelledWord(word);
	}


}
