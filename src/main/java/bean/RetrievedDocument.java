/*
 * Holds one search result: a corpus snippet id with its combined, textual and Android similarity
 * scores. compareTo compares the other object's score to this one's, so sorting puts the highest
 * score first; given 0.9 and 0.75, the 0.9 result comes first.
 */
package bean;

public class RetrievedDocument  implements Comparable<RetrievedDocument>  {
	
	private Integer cloneId;
	private Double similarityScore;
	private Double irSimilarity;
	private Double androidSimilarity;
	
	
	public int getCloneId() {
		return cloneId;
	}
	public void setCloneId(int cloneId) {
		this.cloneId = cloneId;
	}
	public Double getSimilarityScore() {
		return similarityScore;
	}
	public void setSimilarityScore(Double similarityScore) {
		this.similarityScore = similarityScore;
	}

	@Override
	public int compareTo(RetrievedDocument irResult) {
		return irResult.similarityScore.compareTo(this.similarityScore);
	}

	/**
	 * Equality depends only on the clone id, not on any score.
	 */
	@Override
	public boolean equals(Object toCompare) {
		return this.cloneId.equals(((RetrievedDocument)toCompare).cloneId);
    }
	public Double getIrSimilarity() {
		return irSimilarity;
	}
	public void setIrSimilarity(Double irSimilarity) {
		this.irSimilarity = irSimilarity;
	}
	public Double getAndroidSimilarity() {
		return androidSimilarity;
	}
	public void setAndroidSimilarity(Double androidSimilarity) {
		this.androidSimilarity = androidSimilarity;
	}

}
