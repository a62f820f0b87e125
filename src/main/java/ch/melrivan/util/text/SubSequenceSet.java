/*
 * Record of one common slice found by CompareableCharSequence.evaluateParts: the slice text, its
 * start in the base sequence and its start in the compared sequence. SubSequenceResult.contains
 * uses the compared-sequence start and the slice length to reject overlapping slices.
 */
package ch.melrivan.util.text;

class SubSequenceSet{
	private final CharSequence subSeq;
	private final int baseSeqIndex;
	private final int compSeqIndex;

	public SubSequenceSet(CharSequence subSeq, int baseSeqIndex, int compSeqIndex) {
		super();
		this.subSeq = subSeq;
		this.baseSeqIndex = baseSeqIndex;
		this.compSeqIndex = compSeqIndex;
	}
	
	public int getSubSequenceLength(){
		return subSeq.length();
	}
	
	public int getBaseSequenceIndex(){
		return baseSeqIndex;
	}
	
	public int getCompareSequenceIndex(){
		return compSeqIndex;
	}
	
	public CharSequence getSequence(){
		return subSeq;
	}

	@Override
	public String toString() {
		return "SubSequenceSet [subSeq=" + subSeq + ", baseSeqIndex="
				+ baseSeqIndex + ", compSeqIndex=" + compSeqIndex + "]";
	}
}
