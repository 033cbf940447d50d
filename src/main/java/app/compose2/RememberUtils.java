package app.compose2;

import app.nav.NavHost;

import g0.k_2;

public final class RememberUtils {

    // Creates the holder once and reuses the remembered instance on later compositions.
    public static final NavHost rememberHolder(k_2 k, int i) {
        k.z(1370041639);
        k.z(-3687241);

        Object t = k.A();

        if(t == k_2.a.a()) {
            t = new RememberHolder();

            k.p(t);
        }

        k.P();

        // The cast assumes this slot only ever holds a RememberHolder, which is returned as a
        // NavHost.
        RememberHolder holder = (RememberHolder) t;

        k.P();

        return holder;
    }
}
