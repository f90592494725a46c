/*
 * Application class that adds nothing to the BaseApplication it extends.
 */
package mdtl.apps.basedictionary;

import app.component.BaseApplication;

public final class App extends BaseApplication {
}
