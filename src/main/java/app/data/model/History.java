/*
 * Immutable value holder for a history entry, with the same six fields and the same equality, hash
 * and text rules as Favorite. A History is never equal to a Favorite, because each equals requires
 * its own final class.
 */
package app.data.model;

import j.n.b.g_2;

public final class History {

	public final int id;
	public final String word;
	public final String meaning;
	public final String partOfSpeech;
	public final String language;
	public final int type;

	public History(int id, String word, String meaning, String pos, String lang, int type) {
		this.id = id;
		this.word = word;
		this.meaning = meaning;
		this.partOfSpeech = pos;
		this.language = lang;
		this.type = type;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;

		if (o instanceof History) {

			History h = (History) o;

			// The id gate comes first; the string comparisons run only when the ids match.
			if (id == h.id) {

				return g_2.a(word, h.word) && g_2.a(meaning, h.meaning)
					&& g_2.a(partOfSpeech, h.partOfSpeech) && g_2.a(language, h.language)
						&& type == h.type;
			} else {
				return false;
			}

		}

		return false;
	}

	@Override
	public int hashCode() {

		// Same 31-based fold, 0 for a null string. With id 0, word "a" (hash 97), the other
		// strings null and type 0: 97, 3007, 93217, 2889727, then 89581537.
		int res = id;
		res = res * 31 + (word != null ? word.hashCode() : 0);
		res = res * 31 + (meaning != null ? meaning.hashCode() : 0);
		res = res * 31 + (partOfSpeech != null ? partOfSpeech.hashCode() : 0);
		res = res * 31 + (language != null ? language.hashCode() : 0);
		res = res * 31 + type;
		return res;
	}

	@Override
	public String toString() {
		// Null fields are printed as "null" by StringBuilder.append.
		StringBuilder sb = new StringBuilder();
		sb.append("History(id=").append(id).append(", word=").append(word).append(", meaning=").append(meaning)
			.append(", pos=").append(partOfSpeech).append(", lang=").append(language).append(", type=").
			append(type).append(")");
		return sb.toString();
	}
}
