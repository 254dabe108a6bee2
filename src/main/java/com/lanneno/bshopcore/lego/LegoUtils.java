/*
 * Keeps a static mode flag. While the flag is on, messages passed to e or w are added to an
 * in-memory list and pushed to any subscribers of a PublishSubject, each from a background thread.
 * initialize() wraps the platform's current default uncaught exception handler. When the mode is
 * on, the wrapper records the crash stack trace the same way on the io scheduler. In every case
 * the wrapper then calls the previous handler and kills the process. All state is static and
 * shared by every thread that calls in.
 */
package com.lanneno.bshopcore.lego;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

/**
 * Collects errors while Lego mode is on and installs an uncaught exception
 * handler that ends the process.
 *
 */

public class LegoUtils {
    /**
     * Created on the first call and reused afterwards, so later calls ignore their argument and
     * return the handler bound to the first default.
     */
    private static Thread.UncaughtExceptionHandler mExceptionHandler;
    /**
     * A latch with a count of one; releaseApplication drops it to zero, which releases any thread
     * awaiting it.
     */
    private static CountDownLatch signal = new CountDownLatch(1);
    /**
     * Checked by e, w and the crash handler; it defaults to false, so those paths record nothing
     * until setLegoMODE(true) is called.
     */
    private static boolean mLegoMODE;
    /**
     * Gathers recorded messages in the order they are added; the crash path and setErro both
     * append here.
     */
    private static ArrayList<String> mListaErros = new ArrayList<>();
    /**
     * Hot subject: messages published while no observer is subscribed are dropped, not buffered.
     */
    private static PublishSubject<String> mErrorPublisher = PublishSubject.create();

    /**
     * In both branches the previous handler and the kill run on a thread other than the crashing
     * one, so the crashing thread just returns from the wrapper.
     */
    public static Thread.UncaughtExceptionHandler getLegoExceptionHandler(final Thread.UncaughtExceptionHandler defaultAndroidErrorHandler) {
        if (mExceptionHandler == null) {
            mExceptionHandler =
                    (t, e) -> {
                        // In this mode the stack trace is built twice, once for the list and once
                        // for subscribers. Whether that work completes or fails, the same
                        // delegate-then-kill sequence follows.
                        if (isLegoMODE()) {
                            Completable.fromAction(new Action() {
                                @Override
                                public void run() throws Exception {
                                    LegoUtils.salvaErroNaLista(buildStackTraceError(e));
                                    LegoUtils.enviaErroParaOTeste(buildStackTraceError(e));
                                }
                            })
                                    .subscribeOn(Schedulers.io())
                                    .subscribe(new CompletableObserver() {
                                        @Override
                                        public void onSubscribe(Disposable d) {

                                        }

                                        @Override
                                        public void onComplete() {
                                            // The previous handler receives the original thread
                                            // and throwable before the process is killed.
                                            defaultAndroidErrorHandler.uncaughtException(t, e);
                                            // Then kill the process
                                            killApplicationProcess();
                                        }

                                        @Override
                                        public void onError(Throwable throwable) {
                                            defaultAndroidErrorHandler.uncaughtException(t, e);
                                            // Then kill the process
                                            killApplicationProcess();
                                        }
                                    });
                        } else {
                            // Outside this mode nothing is recorded; the delegate call and the
                            // kill run on a new thread.
                            new Thread(() -> {
                                defaultAndroidErrorHandler.uncaughtException(t, e);
                                // Then kill the process
                                killApplicationProcess();
                            }).start();
                        }
                    };
        }

        return mExceptionHandler;
    }

    /**
     * Kills the current process by its pid, then also calls System.exit with status 2.
     */
    public static void killApplicationProcess() {
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(2);
    }

    /**
     * Builds the message line followed by one line per stack frame. For example, a throwable with
     * message x and two frames yields three lines. A null message is written as the text null by
     * StringBuilder.append.
     */
    public static String buildStackTraceError(Throwable e) {
        StringBuilder desc = new StringBuilder();
        desc.append("Error Message: ").append(e.getMessage()).append(System.lineSeparator());
        if (e.getStackTrace().length > 0) {
            for (int i = 0; i < e.getStackTrace().length; i++) {
                desc.append(e.getStackTrace()[i]).append(System.lineSeparator());
            }
        }

        return desc.toString();
    }

    /**
     * The observer receives only messages published after it subscribes; earlier entries stay in
     * the list only.
     */
    public static void subscribeErrorObserver(DisposableObserver<String> observer) {
        mErrorPublisher.subscribe(observer);
    }

    public static void releaseApplication() {
        signal.countDown();
    }

    /**
     * Chains whatever default handler is installed at call time into the wrapper. Until this runs,
     * crashes bypass the recording entirely.
     */
    public static void initialize() {
        //Starts exception listener
        Thread.setDefaultUncaughtExceptionHandler(
                LegoUtils.getLegoExceptionHandler(Thread.getDefaultUncaughtExceptionHandler()));
    }

    public static void e(String message) {
        if (isLegoMODE()) {
            setErro(message);
        }
    }

    /**
     * Records the full text from buildStackTraceError, not just the throwable's message.
     */
    public static void e(Throwable throwable) {
        if (isLegoMODE()) {
            setErro(buildStackTraceError(throwable));
        }
    }

    /**
     * Warnings take the same path as errors, with nothing to tell them apart in the list or the
     * stream.
     */
    public static void w(String warning) {
        if (isLegoMODE()) {
            setErro(warning);
        }
    }

    /**
     * Each call starts a new thread, so messages from calls in quick succession can reach the list
     * and subscribers in any order.
     */
    private static void setErro(String legoException) {
        new Thread(() -> {
            salvaErroNaLista(legoException);
            enviaErroParaOTeste(legoException);
        }).start();
    }

    /**
     * Synchronized on the class so that adds from the many short-lived recording threads are
     * serialized.
     */
    public static synchronized void salvaErroNaLista(String erro) {
        mListaErros.add(erro);
    }

    /**
     * Skips onNext when no one subscribes, so the message then exists only in the list.
     */
    public static synchronized void enviaErroParaOTeste(String erro) {
        if (mErrorPublisher.hasObservers()) {
            mErrorPublisher.onNext(erro);
        }
    }

    public static void limparErros() {
        mListaErros.clear();
    }

    /**
     * Returns the live list itself, so callers see later additions and any change they make
     * affects the shared state.
     */
    public static ArrayList<String> getListaErros() {
        return mListaErros;
    }

    public static boolean isLegoMODE() {
        return mLegoMODE;
    }

    /**
     * Takes effect for e, w and crash calls made afterwards.
     */
    public static void setLegoMODE(boolean legoMODE) {
        mLegoMODE = legoMODE;
    }
}
