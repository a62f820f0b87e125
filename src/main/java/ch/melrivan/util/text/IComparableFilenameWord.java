package ch.melrivan.util.text;

import java.util.List;

/**
 * Word that makes references to the file it was extracted from
 *
 */
public interface IComparableFilenameWord extends IComparableWord{

	/**
	 * This word was found in which files
	 * @return names of the files
	 */
	public List<String> getFilenames();
}
