package ch.melrivan.util.text;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.apache.log4j.Logger;

/**
 * This dictionary counts the occurrence of a word using non unified files.
 * The words have to implement the equals and the hashcode method with equals to the String representation (@see {@link ComparableFilenameWord})
 * 
 *
 * @param <T>
 */
public class AdaptiveDictionary<T extends IComparableWord> implements Iterable<T> {
	private static final Logger logger = Logger.getLogger(AdaptiveDictionary.class);
	private static final String newline = System.getProperty("line.separator");
	private HashMap<T, Integer> dict = new HashMap<T, Integer>();
	private HashMap<String, T> fastLookup = new HashMap<String, T>();
	
	/**
	 * Add this word to the dictionary
	 * @param word
	 * @return false for new words
	 */
	public boolean add(T word){
		boolean result = false;
		if (contains(word.toString())){
			try {
				// Counts are keyed by the word object, so the increment relies on equals and
				// hashCode following the string form; otherwise dict.get returns null and the
				// unboxing throws.
				dict.put(word, dict.get(word)+1);
				result = true;
			} catch (Exception e) {
				e.printStackTrace();
				result=true;
			}
		} else {
			// A first occurrence starts at 1 and registers the word in fastLookup, which keeps the
			// first instance seen for each string.
			dict.put(word, 1);
			fastLookup.put(word.toString(), word);
			result = false;
		}
		return result;
	}
	
	/**
	 * Membership is decided by the string form only, through fastLookup.
	 */
	public boolean contains(String word){
		return fastLookup.containsKey(word);
	}
	
	public int getWordCount(T word){
		if (contains(word.toString())){
			return dict.get(word);
		} else {
			return 0;
		}
	}
	
	/**
	 * Only distances strictly below maxDist are kept. The TreeMap is keyed by distance, so two
	 * words at the same distance keep only the last one visited, and results come back in
	 * ascending distance.
	 */
	public Map<Integer,T> findSimilarWords(IComparable comparable, int maxDist){
		Map<Integer, T> result = new TreeMap<Integer, T>();
		for (T s: dict.keySet()){
			int dist = comparable.similar(comparable.newInstance(s.toString())); 
			if (dist<maxDist){
				result.put(dist, s);
			}
		}
		
		return result;
	}
	
	@Override
	public Iterator<T> iterator() {
		return dict.keySet().iterator();
	}
	
	
	public List<String> getWords(){
		List<T> list = new ArrayList<T>(dict.keySet());
		List<String> result = new ArrayList<String>(list.size());
		for (T t : list) {
			result.add(t.toString());
		}
		return result;
	}
	
	public void printStats(){
		int wordlength = 20; 
		StringBuilder sb = new StringBuilder();
		sb.append("Statistic of the diconary").append(newline);
		sb.append("Total words: ").append(dict.size()).append(newline);
		for (Map.Entry<T, Integer> entry : dict.entrySet()) {
			sb.append(entry.getKey()).append(padding(entry.getKey(),wordlength)).append(":\t").append(entry.getValue()).append(newline);
		}
		logger.info(sb.toString());
	}

	/**
	 * With the default length 20, a word of 15 characters gets 6 spaces because the loop runs
	 * size+1 times. Words of length 20 or more get no padding.
	 */
	private String padding(T word, int length) {
		int size = length-word.toString().length();
		if (size<=0){
			return "";
		}
		StringBuilder sb = new StringBuilder();
		for (int i=0; i<=size; i++){
			sb.append(" ");
		}
		return sb.toString();
	}
	
	/**
	 * Find all words that occure the given number of times
	 * @param nbOccurrence number of times it occures
	 * @return list of words
	 */
	public List<T> findWords(int nbOccurrence){
		ArrayList<T> result = new ArrayList<T>();
		for (Map.Entry<T, Integer> entry : dict.entrySet()) {
			if (entry.getValue()==nbOccurrence){
				result.add(entry.getKey());
			}
		}
		return result;
	}

	
}
