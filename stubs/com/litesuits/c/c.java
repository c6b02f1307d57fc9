// Stand-in for the obfuscated LiteGo thread pool (com.litesuits.c): fixed-size pool with a
// bounded queue and daemon threads named "lite-pool-N".
package com.litesuits.c;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class c extends ThreadPoolExecutor {
    private static final AtomicInteger COUNT = new AtomicInteger();

    public c(int coreSize, int queueSize) {
        super(coreSize, coreSize, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(queueSize), new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "lite-pool-" + COUNT.incrementAndGet());
                t.setDaemon(true);
                return t;
            }
        });
        allowCoreThreadTimeOut(true);
    }
}
