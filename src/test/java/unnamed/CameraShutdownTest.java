/*
 * Robolectric tests for futures tied to jobs and for the camera holder's shutdown. Shutdown moves
 * every camera into releasing, and its future completes only after the last camera's release does.
 * After that the resources, threads and executors are all closed. A repeated shutdown shares the
 * pending deinit, and once no camera is left, shutdown completes at once.
 */
package unnamed;

import static org.junit.Assert.*;

import android.os.HandlerThread;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.IOException;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CameraShutdownTest {
    /**
     * Registers a camera under id whose lambda returns a completer, so the test decides when that
     * camera finishes releasing.
     */
    private static CallbackCompleter addCamera(CameraRepository repository, String id) {
        CallbackCompleter released = new CallbackCompleter();
        repository.cameras.put(id, () -> released);
        return released;
    }

    @Test
    public void jobCompletionCompletesTheFuture() throws Exception {
        JobScope done = new JobScope();
        JobScope cancelled = new JobScope();
        JobScope failed = new JobScope();
        // With mode 0 each future follows its job through normal completion, cancellation and
        // failure.
        ListenableFuture doneFuture = FutureUtils.futureOf(new ActionHandler(done, 0));
        ListenableFuture cancelledFuture = FutureUtils.futureOf(new ActionHandler(cancelled, 0));
        ListenableFuture failedFuture = FutureUtils.futureOf(new ActionHandler(failed, 0));
        done.complete(null);
        cancelled.cancel(null);
        // Completing with an exception fails the job, and the future carries that exception as its
        // cause.
        failed.complete(new IOException("lost"));
        assertNull(doneFuture.get());
        assertTrue(cancelledFuture.isCancelled());
        try {
            failedFuture.get();
            fail();
        } catch (ExecutionException e) {
            assertEquals("lost", e.getCause().getMessage());
        }
    }

    @Test
    public void shutdownStopsEverythingAndCompletesAfterTheLastCamera() throws Exception {
        // A real scheduler thread, so the test can check that shutdown makes it quit.
        HandlerThread scheduler = new HandlerThread("scheduler");
        scheduler.start();
        CameraShutdownHolder holder = new CameraShutdownHolder(RuntimeEnvironment.getApplication(), null, scheduler);
        CameraBinding binding = (CameraBinding) holder.lazyBinding.getValue();
        // Forces binding state 1, so the change to -1 below is visible.
        binding.state = 1;
        CameraPipeResources resources = holder.resources;
        // Getting the shared resource creates it, and that installs the handle read on the next
        // line.
        SharedCameraResource pipe = (SharedCameraResource) resources.sharedResource.getValue();
        CameraHandle handle = resources.handleRef.get();
        JobScope job = new JobScope();
        // Simulates a running presence collection, so shutdown has a job to cancel and a flag to
        // clear.
        resources.presenceSource.collectionJob = job;
        resources.presenceSource.collecting.set(true);
        resources.stateRegistry.pending.add("open");
        CameraRepository repository = holder.repository;
        CallbackCompleter first = addCamera(repository, "0");
        CallbackCompleter second = addCamera(repository, "1");

        // Mode 2 runs the shutdown; the checks below run before any camera has finished releasing.
        ListenableFuture shutdown = FutureUtils.futureOf(new ActionHandler(holder, 2));
        assertTrue(holder.worker.isShutdown());
        assertEquals(-1, binding.state);
        assertTrue(repository.cameras.isEmpty());
        // Both cameras moved from cameras to releasingCameras, and the deinit future is the
        // completer object itself.
        assertEquals(2, repository.releasingCameras.size());
        assertSame(repository.deinitFuture, repository.deinitCompleter);

        // One camera's release is not enough; deinit waits for them all.
        first.set(null);
        assertFalse(repository.deinitFuture.isDone());
        second.set(null);
        // After the last release the repository drops both references, and the shutdown future
        // finishes within the timeout.
        assertNull(repository.deinitFuture);
        assertNull(repository.deinitCompleter);
        assertNull(shutdown.get(5, TimeUnit.SECONDS));

        // Every piece set up above is torn down: registry, collection, shared pipe, handle thread,
        // executor delegate and scheduler.
        assertTrue(resources.closed.get());
        assertFalse(resources.stateRegistry.active);
        assertTrue(resources.stateRegistry.pending.isEmpty());
        assertTrue(job.cause instanceof CancellationException);
        assertFalse(resources.presenceSource.collecting.get());
        assertNull(resources.presenceSource.collectionJob);
        assertTrue(pipe.released);
        // join limits how long the test waits for the handle's thread to exit.
        handle.thread.join(5000);
        assertFalse(handle.thread.isAlive());
        // The executor wraps a delegate, and the delegate is what was shut down.
        assertTrue(((GuardedExecutor) holder.executor).delegate.isShutdown());
        scheduler.join(5000);
        assertFalse(scheduler.isAlive());
    }

    @Test
    public void repeatedShutdownSharesTheDeinitAndClosesResourcesOnce() throws Exception {
        // An inline executor and no scheduler, so completions run inside set and can be checked
        // right after it.
        CameraShutdownHolder holder = new CameraShutdownHolder(RuntimeEnvironment.getApplication(), Utils.defaultExecutor(), null);
        SharedCameraResource pipe = (SharedCameraResource) holder.resources.sharedResource.getValue();
        CallbackCompleter camera = addCamera(holder.repository, "0");
        ListenableFuture firstShutdown = FutureUtils.futureOf(new ActionHandler(holder, 2));
        ListenableFuture deinit = holder.repository.deinitFuture;
        // The second shutdown, started while the first still waits, reuses the same deinit future.
        ListenableFuture secondShutdown = FutureUtils.futureOf(new ActionHandler(holder, 2));
        assertSame(deinit, holder.repository.deinitFuture);
        // A binding never used is not created by shutdown.
        assertFalse(holder.lazyBinding.isInitialized());
        assertFalse(secondShutdown.isDone());

        // One release completes both shutdowns at once and releases the shared pipe.
        camera.set(null);
        assertTrue(firstShutdown.isDone());
        assertTrue(secondShutdown.isDone());
        assertTrue(pipe.released);
        // With no camera left, shutdown completes at once.
        assertNull(FutureUtils.futureOf(new ActionHandler(holder, 2)).get());
    }
}
