/*
 * Application class that sets up app-wide state when it starts. onMAMCreate stores the application
 * as a static context, registers it as the pass-code listener, and installs a lifecycle handler
 * for both activity and component callbacks. It also replaces the default uncaught-exception
 * handler, which logs the error, starts the splash screen in a new task with a reboot or crash
 * action, and then kills the process. A failed pass code kills the process at once. getAppContext
 * and self return null until onMAMCreate has run.
 */
package com.dalmenex.pacd.Manager;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Process;
import android.view.View;
import android.view.WindowManager;

import com.microsoft.intune.mam.client.app.MAMApplication;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;
import com.dalmenex.v2.screen.splash.SplashActivity;

@Instrumented
public class ApplicationManager extends MAMApplication implements PassCodeManager.PassCodeListener {
    private static final String logTag = com.dalmenex.pacd.Manager.ApplicationManager.class.getName();
    public boolean initialized = false;
    public View currentView = null;
    /**
     * Created in onMAMCreate; trackEvent and trackScreen dereference it, so both need onMAMCreate
     * to have run first.
     */
    LifecycleHandler lifecycleTracker;

    /**
     * get the limit of the memory of this app.
     *
     * @return - the memory limit in bytes.
     */
    public static int getMemoryLimitBytes() {
        Context context = getAppContext();

        ActivityManager activityManager = (ActivityManager)
                context.getSystemService(Context.ACTIVITY_SERVICE);

        // The large-heap manifest flag decides which memory class applies.
        final boolean am_LARGE_HEAP = (context.getApplicationInfo().flags &
                ApplicationInfo.FLAG_LARGE_HEAP) != 0;

        final int memoryClass = am_LARGE_HEAP ? activityManager.getLargeMemoryClass() :
                activityManager.getMemoryClass();
        // The memory class is in megabytes; a class of 256 gives 256 * 1024 * 1024 = 268,435,456
        // bytes.
        return memoryClass * 1024 * 1024;
    }

    private void handleUncaughtException(Thread thread, Throwable e)
    {
        // error - handle the exception
        LogInstrumentation.e(logTag, "Uncaught exception. thread=" +
                thread.getName(), e);

        Intent intent = new Intent(getApplicationContext(), SplashActivity.class);
        // The intent is started from the application context, not an activity, which requires a
        // new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // A BadTokenException sends the reboot action; every other throwable sends the crash
        // action.
        if(e instanceof WindowManager.BadTokenException)
            intent.setAction("com.dalmenex.ACTION_REBOOT");
        else
            intent.setAction("com.dalmenex.ACTION_CRASH");
        startActivity(intent);
        // Killing the process right after starting the splash screen ends the failed process, so
        // the app continues only in the newly started task.
        Process.killProcess(Process.myPid());
    }

    public static Context getAppContext() {
        return appContext;
    }

    private static Context appContext;

    /**
     * The same context as getAppContext: the application, once onMAMCreate has run.
     */
    public static Context self() {
        return appContext;
    }

    @Override
    public void onPassCodeFailed() {
        // A failed pass code ends the whole process rather than closing a single screen.
        Process.killProcess(Process.myPid());
    }

    public View getCurrentView() {
        return currentView;
    }

    public void trackEvent(LifecycleHandler.LifecycleListener listener, String screenName) {
        // Adds the listener under the given screen name.
        this.lifecycleTracker.addListener(listener, screenName);
    }

    public void trackScreen(String screenName) {
        // Removes the listener stored under this screen name.
        this.lifecycleTracker.removeListener(screenName);
    }

    public void setCurrentView(View currentView) {
        this.currentView = currentView;
    }

    @Override
    public void onMAMCreate() {
        super.onMAMCreate();

        // Set first, so getAppContext and self work for anything that the later setup calls.
        appContext = this;
        PassCodeManager manager = PassCodeManager.getManager();
        manager.setListener(this);

        lifecycleTracker = new LifecycleHandler(manager);
        // The same handler receives activity lifecycle events and component callbacks.
        registerActivityLifecycleCallbacks(lifecycleTracker);
        registerComponentCallbacks(lifecycleTracker);

        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> handleUncaughtException(thread, e));
    }
}
