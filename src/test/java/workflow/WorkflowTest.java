/*
 * Robolectric tests of the Task chain: the order of its steps, the thread each step runs on, how
 * errors are routed, and how a chain can end quietly. The shared record step appends its input and
 * its thread to seen, so one list captures both order and thread. Each test builds a chain, calls
 * run(), settles with Host.settle() and compares seen with the expected list.
 */
package workflow;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import so.def.control.Host;
import so.def.control.helper.ActivityFinishChecker;
import workflow.step.ActionStep;
import workflow.step.PredicateStep;
import workflow.step.SupplierBase;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class WorkflowTest {
    /**
     * JUnit makes a new instance for every test, so each test starts with an empty list.
     */
    final List<String> seen = new ArrayList<>();

    final ActionStep<Object> record = new ActionStep<Object>() {
        @Override
        public void run(Object o) {
            seen.add("step " + o + (ThreadUtil.isMainThread() ? " on main" : " on pool"));
        }
    };

    @Test
    public void stepsRunInOrderOnTheirThreadsAndAnErrorReachesTheHandlerOnce() {
        // As the expected list shows, the then() record step runs on the pool and the thenAsync()
        // one on main. Both receive the supplier's "loaded", so an action step passes its input on
        // unchanged.
        Task.start()
                .then(new SupplierBase<Object>() {
                    @Override
                    public Object get() {
                        return "loaded";
                    }
                })
                .then(record)
                .thenAsync(record)
                .then(new SupplierBase<Object>() {
                    @Override
                    public Object get() {
                        // Task.raise ends the chain here: the last thenAsync step never records,
                        // and the handler gets the IOException once, on main.
                        Task.raise(new IOException("down"));
                        return null;
                    }
                })
                .thenAsync(record)
                .withErrorHandler(new ErrorCallback() {
                    @Override
                    public void onError(Throwable e) {
                        seen.add("error " + e.getMessage() + (ThreadUtil.isMainThread() ? " on main" : " on pool"));
                    }
                })
                .run();
        // Settled before asserting, so the pool step and the main-thread callbacks have all run.
        Host.settle();
        assertEquals(Arrays.asList("step loaded on pool", "step loaded on main", "error down on main"), seen);
    }

    @Test
    public void aFailedPredicateOrAFinishingCheckEndsTheChainQuietly() {
        ErrorCallback fail = new ErrorCallback() {
            @Override
            public void onError(Throwable e) {
                seen.add("error");
            }
        };
        Task quiet = Task.start();
        // A predicate that returns false stops the chain: record never runs and the error handler
        // is not called.
        quiet.thenAsync(new PredicateStep<Object>() {
            @Override
            public boolean test(Object o) {
                return false;
            }
        }).thenAsync(record).withErrorHandler(fail).run();
        Task checked = Task.start();
        checked = checked.thenAsync(record).withErrorHandler(fail);
        Activity finishing = Robolectric.buildActivity(Activity.class).setup().get();
        finishing.finish();
        // The checker is set on the built workflow before run(). Because the activity is already
        // finishing, the single step never runs and no error is reported.
        checked.getWorkflow().cancelChecker = new ActivityFinishChecker(finishing);
        checked.run();
        Host.settle();
        assertEquals(new ArrayList<String>(), seen);
    }
}
