/*
 * Callback through which BaseApplication.onCreate hands the App to its component.
 */
package app.component;

import mdtl.apps.basedictionary.App;

public interface AppInitializer {
    void initialize(App application);
}
