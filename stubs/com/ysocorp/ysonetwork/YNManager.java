// Stand-in for the YSO Network SDK (not served): the manager of the network's ad requests. The network is not served, so a failed load ends its future with the failure.
package com.ysocorp.ysonetwork;

import java.util.concurrent.CompletableFuture;

public class YNManager {
    public static class YNRequest {
    }

    public interface ActionLoad {
    }

    public static Object e(YNManager manager, YNRequest request, long startTime, CompletableFuture future, ActionLoad action, Throwable throwable) {
        future.completeExceptionally(throwable);
        return null;
    }

    public static void f(YNManager manager, YNRequest request, ActionLoad action, long startTime) {
    }
}
