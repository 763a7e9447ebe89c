/*
 * Lets one class serve as an RxJava subscribe source, a three-argument combiner or a filter
 * predicate. Each interface method casts the stored target to the type it expects and forwards the
 * call, with its arguments, to a static helper on OpenFirstChannelUseCase$get$2.
 */
package alnera.ru.domain.usecases;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Function3;
import io.reactivex.functions.Predicate;

import kotlin.jvm.functions.Function1;

// One adapter for three lambdas; the meaning of target depends on the interface used.
public final class OpenFirstChannelAdapter implements ObservableOnSubscribe, Function3, Predicate {
   /**
    * Each method casts this to a different type, so an instance works only through the interface
    * whose cast matches what it was built with; any other call throws ClassCastException.
    */
   public final Object target;

   public OpenFirstChannelAdapter(Object object) {
      this.target = object;
   }

   @Override
   public Object apply(Object first, Object second, Object third) {
      return OpenFirstChannelUseCase$get$2.invokeCombiner((kotlin.jvm.functions.Function3) this.target, first, second, third);
   }

   @Override
   public void subscribe(ObservableEmitter observableEmitter) {
      OpenFirstChannelUseCase$get$2.subscribeEmitter((OpenFirstChannelUseCase) this.target, observableEmitter);
   }

   @Override
   public boolean test(Object value) {
      // The tested value comes first and the filter function second, the reverse of the other two
      // helpers, which take the target first.
      return OpenFirstChannelUseCase$get$2.testWithFilter(value, (Function1) this.target);
   }
}
