package ch.melrivan.util.text;

import java.util.ArrayList;
import java.util.List;

public class SubSequenceResult {
	private final CharSequence baseSeq;
	private final CharSequence compSeq;
	private final List<SubSequenceSet> matches = new ArrayList<SubSequenceSet>();

	/**
	 * Instantiate this result
	 * @param baseSeq base character sequence
	 * @param compSeq compared character sequence
	 */
	public SubSequenceResult(CharSequence baseSeq, CharSequence compSeq) {
		this.baseSeq = baseSeq;
		this.compSeq = compSeq;
	}
	
	/**
	 * Add a match of subsequences. The subsequenece is the same in base and comparison sequence
	 * @param subSeq common character sequence
	 * @param baseIndex index of subsequence in base
	 * @param compIndex index in comparison sequence
	 */
	public void addMatch(CharSequence subSeq, int baseIndex, int compIndex){
		matches.add(new SubSequenceSet(subSeq,baseIndex,compIndex));
	}
	

	/**
	 * Check whether a sequence with the given spositioning is already found
	 * @param subSequence sequence to look for
	 * @param subSeqStartIndex index in comparison sequence where the sequence starts
	 * @return true if a sequence with overlapping indicies is already in the list
	 */
	public boolean contains(CharSequence subSequence, int subSeqStartIndex) {
		boolean result = false;
		for (SubSequenceSet entry : matches) {
			int compSeqStartIndex = entry.getCompareSequenceIndex();
			// The end is exclusive, so an entry at index 2 of length 3 covers 2..4 and ends at 5.
			int compSeqEndIndex = compSeqStartIndex+entry.getSubSequenceLength();
			int subSeqEndIndex = subSeqStartIndex+subSequence.length();
			
			// First check whether the new sequence is contained in an already found one
			// as soon as we have the new sequence already covered by a longer string
			// we return without checking further
			if (entry.getSequence().toString().indexOf(subSequence.toString())>=0){
				// match must be within boundaries
				// because we might have several occurrences of the same word, e.g. abcabd -> abc will be found twice
				if (subSeqStartIndex>=compSeqStartIndex || subSeqEndIndex>compSeqStartIndex){
					if (subSeqStartIndex<compSeqEndIndex){
						result = true;
						break;
					}
				}
			} else {
				// check whether the new sequence ends within an already found sequence
				if (subSeqEndIndex>compSeqStartIndex && subSeqEndIndex<compSeqEndIndex){
					result = true;
					break;
				} 
				// check whether the new sequence starts within the reach of old entry
				if (subSeqStartIndex>compSeqStartIndex && subSeqStartIndex<compSeqEndIndex){
					result = true;
					break;
				}
			}
		}
		return result;
	}
}
