/*
 * An empty package-private subclass of FlowBuilders, adding no members.
 */
package es;

class FlowInternalKt extends FlowBuilders {
}
