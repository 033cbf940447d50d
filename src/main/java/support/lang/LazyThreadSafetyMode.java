/*
 * Three modes a caller passes to LazyKt.lazyWithMode, which forwards them to LazyCore.
 */
package support.lang;

public enum LazyThreadSafetyMode
{
    SYNCHRONIZED,
    PUBLICATION,
    NONE
}
