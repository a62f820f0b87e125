package ch.melrivan.util.text;

import java.util.Comparator;

import net.ricecode.similarity.SimilarityScore;

/**
 * SimilarityScore comparator ordering by descending score. The score difference is multiplied by a scale factor
 * before rounding, so scores that differ by less than half of one over the scale factor are considered equal.
 * 
 *
 */
public class SimilarityScoreComparator implements Comparator<SimilarityScore> {
	private final int SCALE_FACTOR;
	
	public SimilarityScoreComparator(){
		super();
		SCALE_FACTOR=10000;
	}
	
	/**
	 * Construct a comparator with a given scale factor
	 * @param scaleFactor scale factor to multiply the score difference before making an rounding
	 */
	public SimilarityScoreComparator(int scaleFactor){
		super();
		this.SCALE_FACTOR=scaleFactor;
	}
	
	// (o1.getScore()-o2.getScore()) the result is between -1 and 1 if the strings are equal it is 0. For comparison a factor improves the readabillity of the comparator.
	// The sign is reversed because the score is higher if the strings are similar.
	@Override
	public int compare(SimilarityScore o1, SimilarityScore o2) {
		// Scores 0.91 and 0.90 give -100, putting the higher score first. A difference below
		// 0.00005 rounds to 0 and counts as equal. The scaled difference must fit in an int.
		return (int) -Math.rint((o1.getScore()-o2.getScore())*SCALE_FACTOR);
	}

}
