/*
 * Wraps the BillingManager constructor as a one-argument Kotlin function for SingletonHolder.
 * invoke casts its argument to Context and builds a new manager on each call.
 */
package app.ads;

import android.content.Context;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ContextConstructor extends FunctionReferenceImpl implements Function1 {
    public static final ContextConstructor INSTANCE = new ContextConstructor();

    public ContextConstructor() {
        super(1, BillingManager.class, "<init>", "<init>(Landroid/content/Context;)V", 0);
    }
    @Override
    public final Object invoke(Object o) {
        final Context context = (Context) o;
        return new BillingManager(context);
    }
}
