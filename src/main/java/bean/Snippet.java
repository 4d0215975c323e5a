/*
 * Holds one row of the snippet table as LoadDataset.readSnippets fills it, plus two derived forms
 * that Preprocessing.runPreprocessing sets afterwards: term counts for textual similarity and raw
 * tokens for Android-term matching.
 */
package bean;

import java.util.Map;

public class Snippet {

	/**
	 * Boxed while getId returns int, so getId throws NullPointerException on a snippet whose id
	 * was never set.
	 */
	private Integer id;
	private String code;
	private String shortDescription;
	private String longDescription;
	private String refinedDescription;
	/**
	 * Term to occurrence count, built from the code and, by the Preprocessing flags, the
	 * descriptions.
	 */
	private Map<String, Double> preprocessedCode;
	/**
	 * Cleaned tokens of the code alone, in their original case.
	 */
	private String[] tokenizedCode;

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public String getShortDescription() {
		return shortDescription;
	}
	public void setShortDescription(String shortDescription) {
		this.shortDescription = shortDescription;
	}
	public String getLongDescription() {
		return longDescription;
	}
	public void setLongDescription(String longDescription) {
		this.longDescription = longDescription;
	}
	public String getRefinedDescription() {
		return refinedDescription;
	}
	public void setRefinedDescription(String refinedDescription) {
		this.refinedDescription = refinedDescription;
	}
	public Map<String, Double> getPreprocessedCode() {
		return preprocessedCode;
	}
	public void setPreprocessedCode(Map<String, Double> preprocessedCode) {
		this.preprocessedCode = preprocessedCode;
	}
	public String[] getTokenizedCode() {
		return tokenizedCode;
	}
	public void setTokenizedCode(String[] tokenizedCode) {
		this.tokenizedCode = tokenizedCode;
	}

}
