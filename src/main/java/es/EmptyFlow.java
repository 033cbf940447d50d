/*
 * A single shared empty Flow: its iterator comes from Kotlin's EmptyIterator and asking for
 * capacity returns the same instance.
 */
package es;

import java.util.Iterator;

import kotlin.collections.EmptyIterator;

final class EmptyFlow implements Flow, CapacityHint {
   public static final EmptyFlow instance = new EmptyFlow();

   private EmptyFlow() {
   }

   @Override
   public Iterator iterator() {
      return EmptyIterator.INSTANCE;
   }

   @Override
   public EmptyFlow withCapacity(int initialCapacity) {
      return instance;
   }
}
