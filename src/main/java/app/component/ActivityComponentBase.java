/*
 * Abstract base for ActivityComponentImpl that combines four interfaces and declares no members.
 */
package app.component;

import h.a.a.b.a;

public abstract class ActivityComponentBase implements a,
        h.a.a.c.c.a.a_2,
        h.a.a.c.c.b_2.d_2,
        h.a.b.a {
}
