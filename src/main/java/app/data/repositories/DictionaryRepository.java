/*
 * Holds a history DAO and a favorite DAO; the constructor passes each argument, along with its
 * parameter name, to g_2.e before storing it.
 */
package app.data.repositories;

import app.data.dao.FavoriteDao;
import app.data.dao.HistoryDao;

import j.n.b.g_2;

public final class DictionaryRepository {

	public final HistoryDao historyDao;
	public final FavoriteDao favoriteDao;

	public DictionaryRepository(HistoryDao historyDao, FavoriteDao favoriteDao) {
		g_2.e(historyDao, "historyDao");
		g_2.e(favoriteDao, "favoriteDao");
		this.historyDao = historyDao;
		this.favoriteDao = favoriteDao;
	}
}
