/*
 * Checks that RxBus hands each post only to subscribers of its type, and that an unsubscribed
 * observer gets nothing more. The asserts follow the posts with no wait, so delivery happens
 * inside post.
 */
package com.altator.mall.bus;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import rx.Subscription;

public class RxBusTest {

    @Test
    public void postReachesOnlySubscribersOfItsType() {
        List<String> strings = new ArrayList<>();
        List<Integer> ints = new ArrayList<>();
        Subscription s = RxBus.getInstance().toObservable(String.class).subscribe(strings::add);
        Subscription i = RxBus.getInstance().toObservable(Integer.class).subscribe(ints::add);

        RxBus.getInstance().post("refresh");
        RxBus.getInstance().post(7);
        s.unsubscribe();
        // By now only the Integer subscriber is left, so this string reaches nobody.
        RxBus.getInstance().post("after unsubscribe");
        i.unsubscribe();

        assertEquals(Collections.singletonList("refresh"), strings);
        assertEquals(Collections.singletonList(7), ints);
    }
}
