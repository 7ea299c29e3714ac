// Stand-in for a minified Kotlin function type that PayU CheckoutPro's UI passes to its search row (PayU is not served
// here): a no-argument function giving a value, i.e. Kotlin's Function0.
package kotlin.jvm.functions;

public interface a_2<R> extends Function0<R> {
}
