/*
 * Serves as the callback set on DownloadTask's file request. Given a File, it logs whether the
 * file exists, its path and its length. Given two longs, it dispatches them to the task as a
 * BoundTask. Given a c exception, it passes the exception to Task.raise.
 */
package so.def.control.helper;

import java.io.File;

import workflow.Task;
import workflow.step.BoundTask;

final class DownloadCallback extends com.litesuits.http.d.c {
    final DownloadTask task;

    DownloadCallback(DownloadTask task) {
        this.task = task;
    }

    @Override
    public final void a(Object t) {
        File f = (File) t;
        com.litesuits.a.a.a_2.b("UpdateHelper", "file exist: " + f.exists());
        com.litesuits.a.a.a_2.b("UpdateHelper", "file path: " + f.getAbsolutePath());
        com.litesuits.a.a.a_2.b("UpdateHelper", "file len: " + f.length());
    }

    /**
     * Posts [total, loaded] narrowed to int, in the order DownloadTask.execute reads them.
     */
    @Override
    public final void a(long total, long loaded) {
        int[] ps = new int[2];
        ps[0] = (int) total;
        ps[1] = (int) loaded;
        task.dispatch(new BoundTask(task, ps));
    }

    @Override
    public final void a(com.litesuits.http.b.c e) {
        Task.raise(e);
    }
}
