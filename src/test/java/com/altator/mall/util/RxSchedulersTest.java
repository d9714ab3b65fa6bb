/*
 * Checks that applySchedulers moves delivery of an Rx value onto Android's main looper. The
 * subscriber records the looper it runs on and the value. The test then runs the Robolectric main
 * looper until the value arrives.
 */
package com.altator.mall.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RxSchedulersTest {

    @Test
    public void emptyMapIsDeliveredOnTheMainLooper() throws Exception {
        AtomicReference<Map<String, Object>> value = new AtomicReference<>();
        AtomicReference<Looper> looper = new AtomicReference<>();
        MapObservables.emptyMap()
                .compose(RxSchedulers.<Map<String, Object>>applySchedulers())
                .subscribe(map -> { looper.set(Looper.myLooper()); value.set(map); });

        // nothing arrives before the main looper runs
        assertEquals(null, value.get());
        // Polls at most 500 times with 10 ms sleeps, about 5 seconds. Each pass gives background
        // work time to finish, then idles the main looper so that tasks posted to it run.
        for (int n = 0; n < 500 && value.get() == null; n++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(value.get());
        assertTrue(value.get().isEmpty());
        // Comparing loopers by identity shows the callback ran on the main thread, not only that
        // it ran at all.
        assertSame(Looper.getMainLooper(), looper.get());
    }
}
