package ch.melrivan.util.text;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.ricecode.similarity.JaroWinklerStrategy;
import net.ricecode.similarity.SimilarityScore;
import net.ricecode.similarity.SimilarityStrategy;
import net.ricecode.similarity.StringSimilarityService;
import net.ricecode.similarity.StringSimilarityServiceImpl;

import org.apache.log4j.Logger;

/**
 * Starting from a directory all the filenames are read into a dictionary.
 * From this dictionary all words that occure only once are extracted. 
 * This assumes that the number of misspellings are small compared to the total number of words.
 * 
 */
public class BaseDictionary {
	private static final Logger logger = Logger.getLogger(BaseDictionary.class);
	private static final DecimalFormat formatter = new DecimalFormat("#.###");
	/**
	 * Main method. The argument has to be the base path name contain the mal spelled words
	 * @param args base directory
	 */
	public static void main(String[] args) {
		if (args.length != 1){
			usage();
			return;
		}
		String baseDir = args[0];
		BaseDictionary base = new BaseDictionary();
		List<String> filenames = base.getFileNames(new File(baseDir));
		AdaptiveDictionary<ComparableFilenameWord> dict = new AdaptiveDictionary<ComparableFilenameWord>();
		for (String fn : filenames) {
			String[] words = base.splitt(fn);
			for (String word : words) {
				ComparableFilenameWord w = new ComparableFilenameWord(word,fn);
				dict.add(w);
			}
		}
		List<ComparableFilenameWord> words = dict.findWords(1);
		for (ComparableFilenameWord misspelledWord : words) {
			StringBuilder sb = new StringBuilder();

			SimilarityStrategy strategy = new JaroWinklerStrategy();
			StringSimilarityService service = new StringSimilarityServiceImpl(strategy);
			List<SimilarityScore> scores = service.scoreAll(dict.getWords(), misspelledWord.toString());
			SimilarityScoreComparator comp = new SimilarityScoreComparator();
			// Scores are sorted in descending order, so the first score below 0.85 ends the
			// candidate list.
			Collections.sort(scores,comp);
			sb.append(misspelledWord).append(": ");
			for (SimilarityScore score : scores) {
				// The word always scores against itself, so that entry is skipped.
				if (score.getKey().equals(misspelledWord.toString())){
					continue;
				}
				if (score.getScore()<0.85){
					break;
				}
				sb.append(score.getKey()).append(" (").append(formatter.format(score.getScore())).append("), ");
			}
			if (sb.lastIndexOf(",")>0){
				// This removes the last comma while keeping the final trailing space before "from
				// file".
				sb.replace(sb.lastIndexOf(","), sb.length()-1,"");
				sb.append("from file '").append(misspelledWord.getFilenames().get(0)).append("'");
			} else {
				sb.append("no appripriate close match found");
			}
			logger.info(sb.toString());
		}
	}

	private static void usage() {
		StringBuilder sb = new StringBuilder();
		sb.append(BaseDictionary.class.getName()).append(": <base directory>");
		logger.info(sb.toString());
	}

	/**
	 * Get a recursive list of all file names in the given base directory
	 * @param baseDir base directory to start
	 * @return list of file names found
	 */
	public List<String> getFileNames(File baseDir){
		ArrayList<String> result = new ArrayList<String>();
		File[] files = baseDir.listFiles();
		if (files == null){
			return result;
		}
		for (File file : files) {
			if (file.isDirectory()){
				result.addAll(getFileNames(file));
			} else {
				result.add(file.getName());
			}
		}
		
		return result;
	}
	
	/**
	 * split the file name in words
	 * @param fileName file name
	 * @return array of single words
	 */
	public String[] splitt(String fileName){
		String s;
		if (fileName.lastIndexOf('.')>0){
			s = fileName.substring(0, fileName.lastIndexOf('.'));
		} else {
			s = fileName;
			if (logger.isDebugEnabled()){
				logger.debug("Filename without extension: "+fileName);
			}
		}
		return s.split("[ \\.\\-_+\\d]");
	}
}
