/*
 * Base for background jobs that report to an optional ProgressShower. Subclasses implement doWork,
 * and call wraps it: init first, then on success a COMPLETE_PROGRESS publish and complete, or on
 * an exception abort followed by a rethrow. Every progress helper does nothing when no shower was
 * given, so a task can run without any display.
 */
package com.dallevex.drinmanager.gui.esecutori;

import com.dallevex.drinmanager.gui.progresshower.ProgressShower;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public abstract class LoadableTask<T> implements Callable<T>{
        
    private ProgressShower load;

    protected LoadableTask() {
        this(null);
    }

    protected LoadableTask(ProgressShower load) {
        this.load = load;        
    }
        
    /**
     * The returned Future yields doWork's result; its get throws ExecutionException wrapping
     * whatever call rethrew.
     */
    protected static Future launchDefault(Callable callable) throws Exception{
        // Each launch creates a new single-thread executor, shut down once its one task is done.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Future future = executor.submit(callable);
        executor.shutdown();
        return future;
    }

    protected void publishProgress(int progress) {
        if (load != null) {
            load.publishProgress(progress);
        }
    }

    protected void addProgress(int progress) {
        if (load != null) {
            load.addProgress(progress);
        }
    }

    protected void publishText(String text) {
        if (load != null) {
            load.publishMessage(text);
        }
    }

    private void abort(Exception ex) {
        if (load != null) {
            load.abort(ex);
        }
    }

    private void complete() {
        if (load != null) {
            load.publishProgress(ProgressShower.COMPLETE_PROGRESS);
            load.complete();
        }
    }

    private void init() {
        if (load != null) {
            load.init();
        }
    }

    @Override
    public T call() throws Exception {
        init();
        try {
            T result = doWork();
            complete();
            return result;

        }
        catch (RuntimeException ec) {
            abort(ec);
            throw ec;
        }
        catch (Exception ex) {
            abort(ex);
            throw ex;
        }
    }

    protected abstract T doWork() throws Exception;
}
