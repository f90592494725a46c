/*
 * Repository that adds a TranslateApi to the two DAOs it hands to BaseRepository.
 */
package app.data.repositories;

import app.data.dao.FavoriteDao;
import app.data.dao.HistoryDao;
import app.network.TranslateApi;

import j.n.b.g_2;

public class RemoteRepository extends BaseRepository {

	public final TranslateApi api;

	public RemoteRepository(TranslateApi api, HistoryDao historyDao, FavoriteDao favoriteDao) {
		// Java requires the super call first, so the DAOs reach BaseRepository before the g_2.e
		// calls below see them.
		super(historyDao, favoriteDao);

		g_2.e(api, "api");
		g_2.e(historyDao, "historyDao");
		g_2.e(favoriteDao, "favoriteDao");
		this.api = api;
	}
}
