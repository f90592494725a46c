/*
 * BaseRepository subtype with no members of its own; its constructor forwards both DAOs and then
 * passes them to g_2.e.
 */
package app.data.repositories;

import app.data.dao.FavoriteDao;
import app.data.dao.HistoryDao;

import j.n.b.g_2;

public final class RoomRepository extends BaseRepository {

	public RoomRepository(HistoryDao historyDao, FavoriteDao favoriteDao) {
		super(historyDao, favoriteDao);
		g_2.e(historyDao, "historyDao");
		g_2.e(favoriteDao, "favoriteDao");
	}


}
