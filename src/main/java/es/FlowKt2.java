/*
 * Public static entry points for flows, where each method forwards its arguments unchanged to
 * FlowBuilder, FlowBuilders or FlowOperators and returns that result with no logic of its own. The
 * builders create a flow from a block, an iterator, a seed with a next function, or fixed
 * elements. The operators filter, map, limit, sort or collect an existing flow. The class extends
 * FlowOperators, so static members inherited from it can also be reached through this class.
 */
package es;

import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FlowKt2 extends FlowOperators {
   /**
    * Goes to FlowBuilder, singular, while the other builders here go to FlowBuilders.
    */
   public static Flow flow(Function2 block) {
      return FlowBuilder.flow(block);
   }

   public static Flow asFlow(Iterator iterator) {
      return FlowBuilders.asFlow(iterator);
   }

   public static Flow emptyFlow() {
      return FlowBuilders.emptyFlow();
   }

   public static Flow generateFlow(Object seed, Function1 next) {
      return FlowBuilders.generateFlow(seed, next);
   }

   public static Flow flowOf(Object... elements) {
      return FlowBuilders.flowOf(elements);
   }

   public static Iterable asIterable(Flow flow) {
      return FlowOperators.asIterable(flow);
   }

   public static Flow take(Flow flow, int count) {
      return FlowOperators.take(flow, count);
   }

   public static Flow filter(Flow flow, Function1 predicate) {
      return FlowOperators.filter(flow, predicate);
   }

   public static Flow filterNotNull(Flow flow) {
      return FlowOperators.filterNotNull(flow);
   }

   public static Object first(Flow flow) {
      return FlowOperators.first(flow);
   }

   /**
    * The mask and marker are passed through untouched, so how they select default arguments is
    * decided entirely by FlowOperators.joinToString$default.
    */
   public static String joinToString$default(Flow flow, CharSequence separator, CharSequence prefix,
         CharSequence postfix, int limit, CharSequence truncated, Function1 transform, int mask, Object marker) {
      return FlowOperators.joinToString$default(flow, separator, prefix, postfix, limit, truncated, transform, mask,
            marker);
   }

   public static Object last(Flow flow) {
      return FlowOperators.last(flow);
   }

   public static Flow map(Flow flow, Function1 transform) {
      return FlowOperators.map(flow, transform);
   }

   public static Flow mapNotNull(Flow flow, Function1 transform) {
      return FlowOperators.mapNotNull(flow, transform);
   }

   public static Comparable maxOrNull(Flow flow) {
      return FlowOperators.maxOrNull(flow);
   }

   public static Flow sortedWith(Flow flow, Comparator comparator) {
      return FlowOperators.sortedWith(flow, comparator);
   }

   public static Flow takeWhile(Flow flow, Function1 predicate) {
      return FlowOperators.takeWhile(flow, predicate);
   }

   /**
    * Both list conversions simply forward, and any difference between the two lists comes from
    * FlowOperators.
    */
   public static List toList(Flow flow) {
      return FlowOperators.toList(flow);
   }

   public static List toMutableList(Flow flow) {
      return FlowOperators.toMutableList(flow);
   }
}
