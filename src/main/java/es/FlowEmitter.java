package es;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public abstract class FlowEmitter<T> {
   public abstract Object emit(T value, kotlin.coroutines.Continuation<? super Unit> continuation);

   public abstract Object emitAll(Iterator<? extends T> iterator, kotlin.coroutines.Continuation<? super Unit> continuation);

   /**
    * Drains the flow's iterator through emitAll. Any result other than the suspension marker is
    * turned into Unit.INSTANCE.
    */
   public final Object collect(Flow<? extends T> flow, kotlin.coroutines.Continuation<? super Unit> continuation) {
      Object result = this.emitAll(flow.iterator(), continuation);
      // Passes the suspension marker through when emitAll suspended
      return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
   }
}
