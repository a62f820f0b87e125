package ch.melrivan.util.text;

import java.util.ArrayList;
import java.util.List;

/**
 * A word found in a file name. Equality and hash code follow the word's string, as in
 * ComparableWord; the file name it was made with is kept beside it.
 */
public class ComparableFilenameWord extends ComparableWord implements IComparableFilenameWord {
	/**
	 * getFilenames returns this list itself, so names added through it stay with the word; it
	 * always starts with the constructor's file name.
	 */
	private final List<String> filenames = new ArrayList<String>();

	public ComparableFilenameWord(String word, String filename) {
		super(word);
		filenames.add(filename);
	}

	@Override
	public List<String> getFilenames() {
		return filenames;
	}
}
