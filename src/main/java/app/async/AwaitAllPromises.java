/*
 * Collects the values of a list of promises, in list order, and resolves an outer promise with
 * them. g receives the outer promise with its resolve and reject functions, attaches a
 * SettleHandler per inner promise, blocks on the shared latch, then reads the shared map by index.
 * Keying results by position makes the output order independent of completion order. Resolve is
 * skipped if the outer promise is already settled.
 */
package app.async;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;

public final class AwaitAllPromises extends ii.m_2 implements hi.q_2 {
    /**
     * Iteration order here fixes each promise's index, which is its key in results.
     */
    public final List<Promise<Object>> promises;
    /**
     * await returns only when the count reaches zero, so the count must equal the number of
     * handlers that count it down.
     */
    public final CountDownLatch latch;
    public final ConcurrentHashMap<Integer, IndexedResult<Object>> results;

    public AwaitAllPromises(
        List<? extends Promise<Object>> list,
        CountDownLatch latch,
        ConcurrentHashMap<Integer, IndexedResult<Object>> map
    ) {
        super(3);
        // Unchecked cast; the list is only read, never added to.
        promises = (List<Promise<Object>>) (List) list;
        this.latch = latch;
        results = map;
    }

    @Override
    public final Object g(Object receiver, Object o1, Object o2) {
        try {
            Promise promise = (Promise) receiver;
            kotlin.jvm.functions.Function1 resolve = (kotlin.jvm.functions.Function1) o1;
            kotlin.jvm.functions.Function1 reject = (kotlin.jvm.functions.Function1) o2;
            ii.l_2.f("$this$promise", promise);
            ii.l_2.f("resolve", resolve);
            ii.l_2.f("reject", reject);
            List<Promise<Object>> promiseList;
            List list = promiseList = this.promises;
            Iterator iterator = ((Iterable) promiseList).iterator();
            int i = 0;

            ConcurrentHashMap<Integer, IndexedResult<Object>> results;
            CountDownLatch latch;

            // Subscribe to every promise; each handler stores its result by index and counts down the latch.
            while (true) {
                boolean hasNext = iterator.hasNext();
                results = this.results;
                latch = this.latch;

                if (!hasNext) {
                    break;
                }

                Object item = iterator.next();
                int next = i + 1;

                // i goes negative only if the counter overflows past Integer.MAX_VALUE elements.
                if (i < 0) {
                    o9.l0_2.A();
                    throw null;
                }

                PromiseImpl p = (PromiseImpl) (Promise) item;
                // Each handler captures its own index, e.g. the third promise stores under key 2.
                SettleHandler handler = new SettleHandler(results, i, reject, latch);
                p.getClass();
                PromiseImpl.then(p, new ResultKt(handler), new RejectHandler(handler), 1);
                i = next;
            }

            // Blocks the calling thread with no timeout; an InterruptedException escapes through
            // rethrow.
            latch.await();
            if (!((PromiseImpl) promise).isSettled()) {
                Collection collection = (Collection) list;
                ii.l_2.f("<this>", collection);
                // For an empty list this is 0..-1, so resolve receives an empty list.
                kotlin.ranges.IntProgression range = new kotlin.ranges.IntRange(0, collection.size() - 1);
                ArrayList resultList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(range, 10));
                Iterator iterator1 = range.iterator();

                while (iterator1.hasNext()) {
                    Object result = results.get(((kotlin.collections.IntIterator) iterator1).nextInt());
                    // Every index must have an entry by now, since all handlers ran before the
                    // latch opened.
                    ii.l_2.c(result);
                    resultList.add(((IndexedResult) result).value);
                }

                resolve.invoke(kotlin.collections.CollectionsKt.toMutableList(resultList));
            }

            return uh.u_2.a;
        } catch (Throwable undeclared$) {
            throw rethrow(undeclared$);
        }
    }

    /**
     * The cast to T is erased, so checked exceptions pass through g without being declared; this
     * never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
