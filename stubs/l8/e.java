// Stand-in for the Firebase Realtime Database wrapper of a token-request callback; Firebase is not
// served here. It moves the answer onto the database's executor.
package l8;

import java.util.concurrent.Executor;

/**
 * Answers a token request by posting the result for the target to the executor, so the target
 * never runs on the thread that produced the token.
 */
public final class e implements n0_2.a_2 {
    public final Executor a;
    public final n0_2.a_2 b;

    public e(Executor executor, n0_2.a_2 target) {
        this.a = executor;
        this.b = target;
    }

    @Override
    public void a(String token) {
        a.execute(() -> b.a(token));
    }

    @Override
    public void b(String error) {
        a.execute(new v3.h_2(6, b, error));
    }
}
