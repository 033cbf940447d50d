package es;

import java.util.Iterator;

import support.lang.z_2;
import rr.b_2;

public abstract class FlowEmitter<T> {
   public abstract Object emit(T value, qr.d_2<? super z_2> continuation);

   public abstract Object emitAll(Iterator<? extends T> iterator, qr.d_2<? super z_2> continuation);

   /**
    * Drains the flow's iterator through emitAll. Any result other than the suspension marker is
    * turned into z_2.a.
    */
   public final Object collect(Flow<? extends T> flow, qr.d_2<? super z_2> continuation) {
      Object result = this.emitAll(flow.iterator(), continuation);
      // Passes the suspension marker through when emitAll suspended
      return result == b_2.d() ? result : z_2.a;
   }
}
