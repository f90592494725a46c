/*
 * Holds a single WordDao, which is passed to g_2.e with its name before being stored.
 */
package app.data.repositories;

import app.data.dao.WordDao;

import j.n.b.g_2;

public final class WordStore {

	public final WordDao wordDao;

	public WordStore(WordDao wordDao) {
		g_2.e(wordDao, "wordDao");
		this.wordDao = wordDao;
	}
}
