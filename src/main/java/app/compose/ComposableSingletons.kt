/*
 * Holds nine function values of type (f_2, k_2, Int) -> Unit, each built once by c_2.c with its
 * own integer key and false, so every reader gets the same instance from this object. All nine
 * bodies share one shape: they test their third argument and composer.i(), calling composer.J()
 * when both pass and otherwise calling u0_2.a with r0_2.o(g_2.q0, d2.g_2.k(n)), the composer and
 * 6. Only n differs, taking the value 24, 8 or 16, and the first parameter is never read.
 */
package app.compose

import g0.k_2
import app.functions.c_2
import r0.g_2
import u.r0_2
import u.u0_2
import v.f_2

// Cached list item lambdas; each one skips its content when recomposition may be skipped
internal object ComposableSingletons {
    val lambda1: (f_2, k_2, Int) -> Unit = c_2.c(
        123924225,
        false
    ) { _: f_2,
        composer: k_2,
        changed: Int ->
        var dirty = changed
        // The mask 0x51 keeps bits 1, 16 and 64, and the result equals 16 only when bit 16 is set
        // and the other two are clear: changed = 16 gives 16 and falls through to composer.i(),
        // while 17 or 80 give 17 or 80 and go straight to the else branch.
        if ((dirty and 0x51) == 16 && composer.i()) {
            composer.J()
        } else {
            // Here n is 24, as it is in lambda3, lambda6, lambda7, lambda8 and lambda9.
            u0_2.a(r0_2.o(g_2.q0, d2.g_2.k(24)), composer, 6)
        }
    }
    /**
     * Same body as lambda1 except that d2.g_2.k receives 8, a value shared only with lambda4.
     */
    val lambda2: (f_2, k_2, Int) -> Unit = c_2.c(
        -1010792391,
        false
    ) { _: f_2,
        composer: k_2,
        changed: Int ->
        var dirty = changed
        if ((dirty and 0x51) == 16 && composer.i()) {
            composer.J()
        } else {
            u0_2.a(r0_2.o(g_2.q0, d2.g_2.k(8)), composer, 6)
        }
    }
    val lambda3: (f_2, k_2, Int) -> Unit = c_2.c(
        -771773983,
        false
    ) { _: f_2,
        composer: k_2,
        changed: Int ->
        var dirty = changed
        if ((dirty and 0x51) == 16 && composer.i()) {
            composer.J()
        } else {
            u0_2.a(r0_2.o(g_2.q0, d2.g_2.k(24)), composer, 6)
        }
    }
    val lambda4: (f_2, k_2, Int) -> Unit = c_2.c(
        1838614821,
        false
    ) { _: f_2,
        composer: k_2,
        changed: Int ->
        var dirty = changed
        if ((dirty and 0x51) == 16 && composer.i()) {
            composer.J()
        } else {
            u0_2.a(r0_2.o(g_2.q0, d2.g_2.k(8)), composer, 6)
        }
    }
    /**
     * The only lambda passing 16 to d2.g_2.k.
     */
    val lambda5: (f_2, k_2, Int) -> Unit = c_2.c(
        998509344,
        false
    ) { _: f_2,
        composer: k_2,
        changed: Int ->
        var dirty = changed
        if ((dirty and 0x51) == 16 && composer.i()) {
            composer.J()
        } else {
            u0_2.a(r0_2.o(g_2.q0, d2.g_2.k(16)), composer, 6)
        }
    }
    val lambda6: (f_2, k_2, Int) -> Unit = c_2.c(
        893737244,
        false
    ) { _: f_2,
        composer: k_2,
        changed: Int ->
        var dirty = changed
        if ((dirty and 0x51) == 16 && composer.i()) {
            composer.J()
        } else {
            u0_2.a(r0_2.o(g_2.q0, d2.g_2.k(24)), composer, 6)
        }
    }
    val lambda7: (f_2, k_2, Int) -> Unit = c_2.c(
        -1363567193,
        false
    ) { _: f_2,
        composer: k_2,
        changed: Int ->
        var dirty = changed
        if ((dirty and 0x51) == 16 && composer.i()) {
            composer.J()
        } else {
            u0_2.a(r0_2.o(g_2.q0, d2.g_2.k(24)), composer, 6)
        }
    }
    val lambda8: (f_2, k_2, Int) -> Unit = c_2.c(
        -1648819136,
        false
    ) { _: f_2,
        composer: k_2,
        changed: Int ->
        var dirty = changed
        if ((dirty and 0x51) == 16 && composer.i()) {
            composer.J()
        } else {
            u0_2.a(r0_2.o(g_2.q0, d2.g_2.k(24)), composer, 6)
        }
    }
    val lambda9: (f_2, k_2, Int) -> Unit = c_2.c(
        1293833386,
        false
    ) { _: f_2,
        composer: k_2,
        changed: Int ->
        var dirty = changed
        if ((dirty and 0x51) == 16 && composer.i()) {
            composer.J()
        } else {
            u0_2.a(r0_2.o(g_2.q0, d2.g_2.k(24)), composer, 6)
        }
    }
}
