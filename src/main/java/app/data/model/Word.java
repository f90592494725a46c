/*
 * Immutable dictionary word with four fields: id, word, meaning and part of speech, with no
 * language or type. equals checks id first and then the three strings through g_2.a, and hashCode
 * and toString use the same four fields.
 */
package app.data.model;

import j.n.b.g_2;

public final class Word {

	public final int id;
	public final String word;
	public final String meaning;
	public final String partOfSpeech;

	public Word(int id, String word, String meaning, String pos) {
		this.id = id;
		this.word = word;
		this.meaning = meaning;
		this.partOfSpeech = pos;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;

		if (o instanceof Word) {

			Word w = (Word) o;

			if (id == w.id) {

				return g_2.a(word, w.word) && g_2.a(meaning, w.meaning)
					&& g_2.a(partOfSpeech, w.partOfSpeech);
			} else {
				return false;
			}

		}

		return false;
	}

	@Override
	public int hashCode() {

		// Same 31-based fold over four fields, with 0 for a null string. With id 0, word "a" (hash
		// 97) and the others null, the steps are 97, 3007, 93217.
		int res = id;
		res = res * 31 + (word != null ? word.hashCode() : 0);
		res = res * 31 + (meaning != null ? meaning.hashCode() : 0);
		res = res * 31 + (partOfSpeech != null ? partOfSpeech.hashCode() : 0);
		return res;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("Word(id=").append(id).append(", word=").append(word).append(", meaning=").append(meaning)
			.append(", pos=").append(partOfSpeech).append(")");
		return sb.toString();
	}

}
