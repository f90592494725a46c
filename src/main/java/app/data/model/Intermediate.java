/*
 * Immutable entry with the same six fields and the same equality, hash and text rules as Favorite
 * and History, made Parcelable so it can be written into an Android Parcel and rebuilt from one.
 * writeToParcel writes the fields in a fixed order, and the nested creator reads them back in
 * exactly that order. The two must change together, or fields come back shifted or garbled.
 */
package app.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import j.n.b.g_2;

public final class Intermediate implements Parcelable {

	/**
	 * Android finds the Parcelable factory through this public static field named CREATOR, so its
	 * name and modifiers must stay as they are.
	 */
	public static final Parcelable.Creator<Intermediate> CREATOR = new IntermediateCreator();

	public final int id;
	public final String word;
	public final String meaning;
	public final String partOfSpeech;
	public final String language;
	public final int type;

	public Intermediate(int id, String word, String meaning, String pos, String lang, int type) {
		this.id = id;
		this.word = word;
		this.meaning = meaning;
		this.partOfSpeech = pos;
		this.language = lang;
		this.type = type;
	}

	@Override
	public int describeContents() {
		// 0 reports that the flattened form holds no special objects, such as file descriptors.
		return 0;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;

		if (o instanceof Intermediate) {

			Intermediate i = (Intermediate) o;

			// The id is compared first, so a mismatch skips the string comparisons.
			if (id == i.id) {

				return g_2.a(word, i.word) && g_2.a(meaning, i.meaning)
					&& g_2.a(partOfSpeech, i.partOfSpeech) && g_2.a(language, i.language)
						&& type == i.type;
			} else {
				return false;
			}

		}

		return false;
	}

	@Override
	public int hashCode() {

		// Same 31-based fold as the other entry types: 0 stands in for a null string, and int
		// overflow wraps.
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
		StringBuilder sb = new StringBuilder();
		sb.append("Intermediate(id=").append(id).append(", word=").append(word).append(", meaning=").append(meaning)
			.append(", pos=").append(partOfSpeech).append(", lang=").append(language).append(", type=").
			append(type).append(")");
		return sb.toString();
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		// The write order here is the wire format: one int, four strings, then one int.
		g_2.e(parcel, "parcel");
		parcel.writeInt(id);
		parcel.writeString(word);
		parcel.writeString(meaning);
		parcel.writeString(partOfSpeech);
		parcel.writeString(language);
		parcel.writeInt(type);
	}

	public static final class IntermediateCreator implements Parcelable.Creator {

		@Override
		public Object createFromParcel(Parcel in) {
			g_2.e(in, "in");
			// Java evaluates arguments left to right, so the reads happen in constructor-parameter
			// order, which matches writeToParcel.
			return new Intermediate(in.readInt(), in.readString(),
											in.readString(), in.readString(),
											in.readString(), in.readInt());
		}

		@Override
		public Object[] newArray(int size) {
			// Lets Android allocate a typed array for bulk unparceling; the entries start out
			// null.
			return new Intermediate[size];
		}

	}
}
