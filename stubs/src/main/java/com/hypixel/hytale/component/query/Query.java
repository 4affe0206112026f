/* Stand-in for the Hytale server API: written from how this plug-in calls it, so that the plug-in builds and runs here. */
package com.hypixel.hytale.component.query;

import com.hypixel.hytale.component.Ref;
import com.hypixel.hytale.component.Store;

/** Which entities a system ticks. */
@FunctionalInterface
public interface Query<S> {
    boolean test(Store<S> store, Ref<S> ref);

    @SafeVarargs
    static <S> Query<S> and(Query<S>... queries) {
        return (store, ref) -> {
            for (Query<S> query : queries) {
                if (!query.test(store, ref)) {
                    return false;
                }
            }
            return true;
        };
    }
}
