/*
 * Runs when the review flow launched in ReviewFlowListener succeeds. It ignores its argument, logs
 * a post_score analytics event with no parameters and returns Unit. One shared INSTANCE is enough
 * because the action holds no state.
 */
package app.main.handlers;

import analytics.AnalyticsLogger;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class PostScoreAction extends Lambda implements Function1 {
    public static final PostScoreAction INSTANCE = new PostScoreAction();

    public PostScoreAction() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Void voidResult = (Void) obj;

        // Log analytics event
        AnalyticsLogger.logEvent("post_score", null);

        return Unit.INSTANCE;
    }
}
