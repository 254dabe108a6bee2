/*
 * Contract supplying RxJava schedulers for computation, I/O and UI work, letting callers depend on
 * an interface rather than fixed schedulers.
 */
package com.lanneno.bshopcore.di.scopes.schedulers;

import io.reactivex.Scheduler;

public interface BaseSchedulerProvider {
    Scheduler computation();

    Scheduler io();

    Scheduler ui();
}
