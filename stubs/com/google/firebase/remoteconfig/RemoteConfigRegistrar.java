// Stand-in for Firebase Remote Config's component registrar (its factory for the remote config
// component); the SDK is not served here.
package com.google.firebase.remoteconfig;

import android.content.Context;

import java.util.concurrent.Executor;

import components.ComponentLookup;
import components.QualifiedKey;
import config.RemoteConfigFetchResult;

public final class RemoteConfigRegistrar {
    private RemoteConfigRegistrar() {
    }

    /**
     * Builds remote config from the container's Context and the executor registered under
     * executorKey.
     */
    public static RemoteConfigFetchResult a(QualifiedKey<? extends Executor> executorKey, ComponentLookup container) {
        return new RemoteConfigFetchResult(container.get(Context.class), container.get(executorKey));
    }
}
