// Stand-in for Play services' TaskApiCall (compile-only: the unnamed auth calls and FeatureApiCall build and extend it).
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class TaskApiCall<A extends Api.AnyClient, R> {
    protected TaskApiCall(Feature[] features, boolean autoResolve) {}
    protected abstract void doExecute(A client, TaskCompletionSource<R> source) throws android.os.RemoteException;

    public static <A extends Api.AnyClient, R> Builder<A, R> builder() { return new Builder<>(); }

    public static class Builder<A extends Api.AnyClient, R> {
        public static RemoteCall a(Builder builder) { return null; }
        public Builder<A, R> setAutoResolveMissingFeatures(boolean value) { return this; }
        public Builder<A, R> setFeatures(Feature... features) { return this; }
        public Builder<A, R> run(RemoteCall<A, TaskCompletionSource<R>> call) { return this; }
        /**
         * Always throws here, whereas Play services' builder returns a TaskApiCall running the
         * call passed to run.
         */
        public TaskApiCall<A, R> build() { throw new UnsupportedOperationException(); }
    }
}
