/*
 * Abstract base that AppComponentImpl extends; it adds AppInitializer to two other interfaces.
 */
package app.component;

import h.a.b.a;

public abstract class FragmentComponentBase implements h.a.a.c.c.b_2.b_3,
        a,
        AppInitializer {
}
