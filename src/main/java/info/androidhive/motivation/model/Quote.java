/*
 * Holds one quote's text, author, favourite flag and database id. It is Serializable, so lists of
 * quotes can travel in a Bundle.
 */
package info.androidhive.motivation.model;

import java.io.Serializable;

public class Quote implements Serializable {
	String quote = "", author = "";
	int id;
	boolean favourite;

	public Quote(String quote, String author, boolean favourite, int id) {
		this.quote = quote;
		this.author = author;
		this.favourite = favourite;
		this.id = id;
	}

	public String getAuthor() {
		return author;
	}

	public String getQuote() {
		return quote;
	}
}
