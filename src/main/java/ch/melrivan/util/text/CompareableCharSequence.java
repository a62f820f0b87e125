package ch.melrivan.util.text;

/**
 * An character string that is compareable with other strings. This implementation can check whether a CharSequence 
 * is part of this char sequence.
 *
 */
public class CompareableCharSequence implements CharSequence {
	private final CharSequence seq;

	/**
	 * Create a new object from the given charsequence
	 * @param seq character sequence to compare with
	 */
	public CompareableCharSequence(CharSequence seq) {
		this.seq=seq;
	}
	
	/**
	 * Check whether the string consisting of the head and tail character sequence and the char ch1 between them is equals to the instance this method is called for.
	 * Whatever parameters are applied, the only method return value is the integer MAX_VALUE for different strings and 0 for equal strings.
	 * @param head starting string
	 * @param ch1 character to isnert
	 * @param tail end string
	 * @return 0 if equal, MAX_VALUE if different strings
	 */
	public int compareTo(CharSequence head, char ch1, CharSequence tail){
		int result = Integer.MAX_VALUE;
		if ((head.toString()+ch1+tail.toString()).equals(seq.toString())){
			result = 0;
		}
		return result;
	}
	
	/**
	 * Find all subsequences of this char sequence (with a sequence length of at least 2 characters) in the given word
	 * @param word word to look for subsequences
	 * @return result holding all subsequences found in the given word
	 */
	public SubSequenceResult evaluateParts(CharSequence word){
		String w = word.toString();
		String baseSeq = seq.toString();
		SubSequenceResult result = new SubSequenceResult(baseSeq, w);
		for (int i=word.length(); i>1; i--){
			for (int start=0; start<=word.length()-i; start++){
				String subSeq = w.substring(start, start+i);
				if (!result.contains(subSeq, start)){
					if (baseSeq.indexOf(subSeq)>=0){
						int baseStart = baseSeq.indexOf(subSeq); 
						result.addMatch(subSeq,baseStart,start);
						// Together with the loop increment, this skips past the matched slice.
						start+=i-1;
						continue;
					}
				}
			}
		}
		return result;
	}
	
	@Override
	public char charAt(int arg0) {
		return seq.charAt(arg0);
	}
	@Override
	public int length() {
		return seq.length();
	}
	@Override
	public CharSequence subSequence(int arg0, int arg1) {
		return seq.subSequence(arg0, arg1);
	}
	
	@Override
	public String toString(){
		return seq.toString();
	}
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((seq == null) ? 0 : seq.hashCode());
		return result;
	}
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		CompareableCharSequence other = (CompareableCharSequence) obj;
		if (seq == null) {
			if (other.seq != null)
				return false;
		} else if (!seq.equals(other.seq))
			return false;
		return true;
	}
	
	
}
