/*
 * Provides a stateless PermissionDialog.Builder action that checks that the builder is not null
 * and otherwise does nothing, so the builder keeps its defaults. Its body matches
 * DefaultBuilderAction, and one shared INSTANCE serves every caller.
 */
package app.main.handlers;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import app.locker.work.PermissionDialog;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoOpBuilderAction extends Lambda implements Function1 {

    public static final NoOpBuilderAction INSTANCE = new NoOpBuilderAction();

    public NoOpBuilderAction() {
        super(1);
    }

    @Override
    public final Object invoke(Object builder) {
        PermissionDialog.Builder builder_ = (PermissionDialog.Builder) builder;
        Intrinsics.checkNotNullParameter(builder_, "$this$build");
        return Unit.INSTANCE;
    }

}
