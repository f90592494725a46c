/*
 * Immutable value holder for a favorite entry: the constructor sets six public final fields once,
 * and equals, hashCode and toString all read those same six fields. equals checks id first, then
 * compares the four strings through g_2.a and the type int.
 */
package app.data.model;

import j.n.b.g_2;

public final class Favorite {

	public final int id;
	public final String word;
	public final String meaning;
	public final String partOfSpeech;
	public final String language;
	public final int type;

	public Favorite(int id, String word, String meaning, String pos, String lang, int type) {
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

		if (o instanceof Favorite) {

			Favorite f = (Favorite) o;

			// A differing id returns false at once, so the string comparisons below run only when
			// the ids match.
			if (id == f.id) {

				return g_2.a(word, f.word) && g_2.a(meaning, f.meaning)
					&& g_2.a(partOfSpeech, f.partOfSpeech) && g_2.a(language, f.language)
						&& type == f.type;
			} else {
				return false;
			}

		}

		return false;
	}

	@Override
	public int hashCode() {

		// Starts from id and folds in each field with the multiply-by-31 step, using 0 for a null
		// string; int overflow wraps. With id 1, every string null and type 2: 1, 31, 961, 29791,
		// 923521, then 923521*31+2 = 28629153.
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
		// Null fields print as "null", e.g. Favorite(id=1, word=null, meaning=null, pos=null,
		// lang=null, type=2).
		StringBuilder sb = new StringBuilder();
		sb.append("Favorite(id=").append(id).append(", word=").append(word).append(", meaning=").append(meaning)
			.append(", pos=").append(partOfSpeech).append(", lang=").append(language).append(", type=").
			append(type).append(")");
		return sb.toString();
	}
}
