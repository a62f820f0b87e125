/*
 * Sorting with SimilarityScoreComparator puts the higher score first, so 0.91 comes ahead of 0.90
 * even though it was added after it.
 */
package ch.melrivan.util.text;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.ricecode.similarity.SimilarityScore;

import org.junit.jupiter.api.Test;

public class SimilarityScoreComparatorTest {

	@Test
	public void higherScoreComesFirst() {
		SimilarityScore low = new SimilarityScore("low", 0.90);
		SimilarityScore high = new SimilarityScore("high", 0.91);
		List<SimilarityScore> scores = new ArrayList<SimilarityScore>(Arrays.asList(low, high));
		Collections.sort(scores, new SimilarityScoreComparator());
		assertEquals(Arrays.asList(high, low), scores);
	}
}
