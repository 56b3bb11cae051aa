package com.ab.framework.android.network.transaction;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * TaskExecutor class is the sub class
 * of ThreadPoolExecutor which maintains task threads and schedule them for execution
 */
public final class TaskExecutor extends ThreadPoolExecutor {

    /**
     * Instantiates a new Transaction executor.
     *
     * @param corePoolSize the core pool size
     * @param maximumPoolSize the maximum core pool size
     */
    public TaskExecutor(int corePoolSize, int maximumPoolSize) {
        // The queue is unbounded, so threads beyond corePoolSize are never created; idle extra
        // threads would be kept for 60 milliseconds.
        super(corePoolSize, maximumPoolSize, 60, TimeUnit.MILLISECONDS, new LinkedBlockingDeque<Runnable>(),
                new ThreadFactory() {
                    private final AtomicInteger atomicInteger = new AtomicInteger();

                    @Override
                    public Thread newThread(Runnable r) {
                        // Numbering starts at 1, so threads are named TransactionThread-1,
                        // TransactionThread-2 and so on.
                        return new Thread(r, "TransactionThread-" + atomicInteger.incrementAndGet());
                    }
                });
    }

}
