/*
 * IOException subtype carrying only a message, so it can be thrown wherever IOException is
 * declared.
 */
package app.network;

import j.n.b.g_2;

import java.io.IOException;

public final class ApiException extends IOException {

	public ApiException(String msg) {
		super(msg);
		g_2.e(msg, "msg");
	}
}
